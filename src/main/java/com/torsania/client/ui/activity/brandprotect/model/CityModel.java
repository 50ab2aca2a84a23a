package com.torsania.client.ui.activity.brandprotect.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One city row of the city picker. sticky is the index letter shown as the group header, selected
 * the tick state; the lists share these objects, so a tick made in one list shows in the others.
 */
public class CityModel implements Parcelable {
    public String sticky;
    public String name;
    public String cityid;
    public boolean selected;

    public CityModel(String sticky, String name, String cityid, boolean selected) {
        this.sticky = sticky;
        this.name = name;
        this.cityid = cityid;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getCityid() {
        return cityid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sticky);
        dest.writeString(this.name);
        dest.writeString(this.cityid);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected CityModel(Parcel in) {
        this.sticky = in.readString();
        this.name = in.readString();
        this.cityid = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CityModel> CREATOR = new Parcelable.Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel source) {
            return new CityModel(source);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };
}
