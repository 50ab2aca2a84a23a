/*
 * Holds two lists of CityDetialBean entries, defarea and usearea, and passes them through an
 * Android Parcel, writing and reading defarea first and usearea second.
 */
package com.torsania.client.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelectCityBean implements Parcelable {

    private ArrayList<CityDetialBean> defarea;
    private ArrayList<CityDetialBean> usearea;

    public ArrayList<CityDetialBean> getDefarea() {
        return defarea;
    }

    public void setDefarea(ArrayList<CityDetialBean> defarea) {
        this.defarea = defarea;
    }

    public ArrayList<CityDetialBean> getUsearea() {
        return usearea;
    }

    public void setUsearea(ArrayList<CityDetialBean> usearea) {
        this.usearea = usearea;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so null survives the round trip; both sides must keep the defarea-then-usearea
        // order.
        dest.writeTypedList(this.defarea);
        dest.writeTypedList(this.usearea);
    }

    public SelectCityBean() {
    }

    protected SelectCityBean(Parcel in) {
        // Each element is rebuilt with CityDetialBean.CREATOR, so that class must stay Parcelable.
        this.defarea = in.createTypedArrayList(CityDetialBean.CREATOR);
        this.usearea = in.createTypedArrayList(CityDetialBean.CREATOR);
    }

    public static final Parcelable.Creator<SelectCityBean> CREATOR = new Parcelable.Creator<SelectCityBean>() {
        @Override
        public SelectCityBean createFromParcel(Parcel source) {
            return new SelectCityBean(source);
        }

        @Override
        public SelectCityBean[] newArray(int size) {
            return new SelectCityBean[size];
        }
    };
}
