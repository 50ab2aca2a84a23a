/*
 * Holds one meeting's id, title, cover, start time, status and the enter and live flags, all as
 * strings. It implements Parcelable, so a meeting can be passed in a Bundle or Intent.
 * writeToParcel and the Parcel constructor move the seven fields in one fixed order. The flags are
 * text, so checks compare against "0" instead of using booleans.
 */
package com.torsania.client.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会议活动. start_time is epoch seconds as text; enter "0" means not signed up, live "0" means
 * no live stream.
 */
public class MeetingBean implements Parcelable {
    private String id;
    private String title;
    private String cover;
    private String start_time;
    /**
     * status is carried as text, with no set of values enforced here.
     */
    private String status;
    private String enter;
    private String live;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEnter() {
        return enter;
    }

    public void setEnter(String enter) {
        this.enter = enter;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, title, cover, start_time, status, enter, live must match the Parcel
        // constructor exactly. Parcel keeps no field names, so swapping two lines silently mixes
        // the values.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.start_time);
        dest.writeString(this.status);
        dest.writeString(this.enter);
        dest.writeString(this.live);
    }

    public MeetingBean() {
    }

    /**
     * Mirrors writeToParcel field for field, and null strings come back as null.
     */
    protected MeetingBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.start_time = in.readString();
        this.status = in.readString();
        this.enter = in.readString();
        this.live = in.readString();
    }

    /**
     * Android finds this field only because it is public, static and named CREATOR. newArray
     * returns an array of null slots.
     */
    public static final Parcelable.Creator<MeetingBean> CREATOR = new Parcelable.Creator<MeetingBean>() {
        @Override
        public MeetingBean createFromParcel(Parcel source) {
            return new MeetingBean(source);
        }

        @Override
        public MeetingBean[] newArray(int size) {
            return new MeetingBean[size];
        }
    };
}
