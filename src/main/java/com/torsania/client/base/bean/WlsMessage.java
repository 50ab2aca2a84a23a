/*
 * Holds one message record as mutable fields and implements Android's Parcelable so it can be
 * flattened into a Parcel and rebuilt on the other side. writeToParcel and the protected Parcel
 * constructor form a pair that must write and read the fields in the same order and with the same
 * types. CREATOR is how the platform reaches that constructor.
 */
package com.torsania.client.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WlsMessage implements Parcelable {

    private String api_cid;
    private String api_sid;
    private String accid;
    private String id;
    /**
     * The only int field. In the parcel it sits between id and subject and is written with
     * writeInt and read with readInt, so changing its type means changing both sides.
     */
    private int state;
    private String time;
    private String subject;
    private String isdiscard;
    private String msg;
    private String up_datelineDate;

    public String getUp_datelineDate() {
        return up_datelineDate;
    }

    public void setUp_datelineDate(String up_datelineDate) {
        this.up_datelineDate = up_datelineDate;
    }

    public String getIsdiscard() {
        return isdiscard;
    }

    public void setIsdiscard(String isdiscard) {
        this.isdiscard = isdiscard;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getApi_cid() {
        return api_cid;
    }

    public void setApi_cid(String api_cid) {
        this.api_cid = api_cid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getApi_sid() {
        return api_sid;
    }

    public void setApi_sid(String api_sid) {
        this.api_sid = api_sid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written here, so a copy rebuilt from a parcel keeps all values. A new
        // field must be added at the same position in both this method and the Parcel constructor.
        dest.writeString(this.isdiscard);
        dest.writeString(this.msg);
        dest.writeString(this.time);
        dest.writeString(this.api_cid);
        dest.writeString(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.subject);
        dest.writeString(this.accid);
        dest.writeString(this.api_sid);
        dest.writeString(this.up_datelineDate);
    }

    /**
     * Empty constructor for building a message through setters; all fields start as null, and
     * state starts as 0.
     */
    public WlsMessage() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Parcel reads are positional, so
     * reading a string where an int was written would misread that field and every one after it.
     */
    protected WlsMessage(Parcel in) {
        this.isdiscard = in.readString();
        this.msg = in.readString();
        this.time = in.readString();
        this.api_cid = in.readString();
        this.id = in.readString();
        this.state = in.readInt();
        this.subject = in.readString();
        this.accid = in.readString();
        this.api_sid = in.readString();
        this.up_datelineDate = in.readString();
    }

    /**
     * Android requires a public static field named CREATOR to unparcel this type. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<WlsMessage> CREATOR = new Parcelable.Creator<WlsMessage>() {
        @Override
        public WlsMessage createFromParcel(Parcel source) {
            return new WlsMessage(source);
        }

        @Override
        public WlsMessage[] newArray(int size) {
            return new WlsMessage[size];
        }
    };
}
