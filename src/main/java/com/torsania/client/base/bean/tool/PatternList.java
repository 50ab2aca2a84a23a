/*
 * Wraps a single image URL so it can be passed between components as a Parcelable. writeToParcel
 * and the Parcel constructor are the two halves of that copy.
 */
package com.torsania.client.base.bean.tool;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商标图样 image; img is its URL.
 */
public class PatternList implements Parcelable {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only img. The Parcel constructor must read fields in this same order, so any new
        // field has to be added to both methods.
        dest.writeString(this.img);
    }

    public PatternList() {
    }

    protected PatternList(Parcel in) {
        this.img = in.readString();
    }

    /**
     * Android looks up this exact field name, CREATOR, when it rebuilds the object from a parcel.
     */
    public static final Parcelable.Creator<PatternList> CREATOR = new Parcelable.Creator<PatternList>() {
        @Override
        public PatternList createFromParcel(Parcel source) {
            return new PatternList(source);
        }

        @Override
        public PatternList[] newArray(int size) {
            return new PatternList[size];
        }
    };
}
