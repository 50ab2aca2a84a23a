/*
 * Holds seven string values named after order states and lets Android pass them between components
 * through Parcelable. writeToParcel writes the fields in a fixed order and the Parcel constructor
 * reads them back in that same order; reordering, adding or removing a field on only one of the
 * two sides shifts every later value into the wrong field.
 */
package com.torsania.client.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderTypeCount  implements Parcelable {
    private String confirmed;
    private String waitPayment;
    private String preparing;
    private String completeReported;
    private String commented;
    private String received;
    private String signed;

    public String getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(String confirmed) {
        this.confirmed = confirmed;
    }

    public String getWaitPayment() {
        return waitPayment;
    }

    public void setWaitPayment(String waitPayment) {
        this.waitPayment = waitPayment;
    }

    public String getPreparing() {
        return preparing;
    }

    public void setPreparing(String preparing) {
        this.preparing = preparing;
    }

    public String getCompleteReported() {
        return completeReported;
    }

    public void setCompleteReported(String completeReported) {
        this.completeReported = completeReported;
    }

    public String getCommented() {
        return commented;
    }

    public void setCommented(String commented) {
        this.commented = commented;
    }

    public String getReceived() {
        return received;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public String getSigned() {
        return signed;
    }

    public void setSigned(String signed) {
        this.signed = signed;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in declaration order; a null field is written as null and readString
        // returns it as null.
        dest.writeString(this.confirmed);
        dest.writeString(this.waitPayment);
        dest.writeString(this.preparing);
        dest.writeString(this.completeReported);
        dest.writeString(this.commented);
        dest.writeString(this.received);
        dest.writeString(this.signed);
    }

    /**
     * The no-arg constructor leaves every value null, so callers must set them before display.
     */
    public OrderTypeCount() {
    }

    protected OrderTypeCount(Parcel in) {
        this.confirmed = in.readString();
        this.waitPayment = in.readString();
        this.preparing = in.readString();
        this.completeReported = in.readString();
        this.commented = in.readString();
        this.received = in.readString();
        this.signed = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so it must stay
     * public static final and keep that name.
     */
    public static final Parcelable.Creator<OrderTypeCount> CREATOR = new Parcelable.Creator<OrderTypeCount>() {
        @Override
        public OrderTypeCount createFromParcel(Parcel source) {
            return new OrderTypeCount(source);
        }

        @Override
        public OrderTypeCount[] newArray(int size) {
            return new OrderTypeCount[size];
        }
    };
}
