/*
 * Holds a mail recipient's name and phone, province, city and area ids, their combined display
 * text, and the street address. It implements Parcelable, so it can be put in a Bundle or Intent.
 * The ids and provinceCityArea are set separately, so code that changes an id must also update the
 * text or the two will disagree. writeToParcel and the Parcel constructor move the seven fields in
 * one fixed order.
 */
package com.torsania.client.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 官文邮寄收件信息. provinceCityArea is the display text of the three area ids.
 */
public class ReceiverInfoBean implements Parcelable {
    private String receiver;
    private String phone;
    private String provinceId;
    private String cityId;
    private String areaId;
    private String provinceCityArea;
    private String mailAddress;

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getProvinceCityArea() {
        return provinceCityArea;
    }

    public void setProvinceCityArea(String provinceCityArea) {
        this.provinceCityArea = provinceCityArea;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order receiver, phone, provinceId, cityId, areaId, provinceCityArea, mailAddress
        // must equal the read order in the Parcel constructor, because Parcel stores values by
        // position only.
        dest.writeString(this.receiver);
        dest.writeString(this.phone);
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.areaId);
        dest.writeString(this.provinceCityArea);
        dest.writeString(this.mailAddress);
    }

    public ReceiverInfoBean() {
    }

    /**
     * Reads back field by field in writeToParcel's order, and a null written there returns null.
     */
    protected ReceiverInfoBean(Parcel in) {
        this.receiver = in.readString();
        this.phone = in.readString();
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.areaId = in.readString();
        this.provinceCityArea = in.readString();
        this.mailAddress = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild the object. newArray returns an
     * array of null slots.
     */
    public static final Parcelable.Creator<ReceiverInfoBean> CREATOR = new Parcelable.Creator<ReceiverInfoBean>() {
        @Override
        public ReceiverInfoBean createFromParcel(Parcel source) {
            return new ReceiverInfoBean(source);
        }

        @Override
        public ReceiverInfoBean[] newArray(int size) {
            return new ReceiverInfoBean[size];
        }
    };
}
