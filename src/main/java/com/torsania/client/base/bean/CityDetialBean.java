/*
 * Holds one city's id, name and index letter. It implements Parcelable, so a city can be put in a
 * Bundle or Intent and rebuilt on the other side. writeToParcel and the Parcel constructor move
 * the three fields in one fixed order.
 */
package com.torsania.client.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One city of the brand protection city list; first_letter is its index letter.
 */
public class CityDetialBean implements Parcelable {
    private String id;
    private String name;
    private String first_letter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirst_letter() {
        return first_letter;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, first_letter must match the read order in the Parcel
        // constructor. A new field has to be added at the same position in both.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.first_letter);
    }

    public CityDetialBean() {
    }

    /**
     * Rebuilds the fields in the exact order writeToParcel wrote them. A null string written there
     * comes back as null.
     */
    protected CityDetialBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.first_letter = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name when unparceling. newArray returns a
     * sized array of null slots.
     */
    public static final Parcelable.Creator<CityDetialBean> CREATOR = new Parcelable.Creator<CityDetialBean>() {
        @Override
        public CityDetialBean createFromParcel(Parcel source) {
            return new CityDetialBean(source);
        }

        @Override
        public CityDetialBean[] newArray(int size) {
            return new CityDetialBean[size];
        }
    };
}
