/*
 * Carries one brand record with its list of PatternList entries, and lets Android pass it between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, with ints and strings interleaved, because a Parcel is read back by position and
 * has no field names. CREATOR is the entry point Android uses to rebuild single instances and
 * arrays.
 */
package com.torsania.client.base.bean.tool;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BrandResult implements Parcelable {

    private int usertype;
    private int recorddate;
    private String id;
    private int deleted;
    private String content;
    private int userid;
    private List<PatternList> patternList;

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public int getRecorddate() {
        return recorddate;
    }

    public void setRecorddate(int recorddate) {
        this.recorddate = recorddate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public List<PatternList> getPatternList() {
        return patternList;
    }

    public void setPatternList(List<PatternList> patternList) {
        this.patternList = patternList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract with BrandResult(Parcel). Adding, removing or
     * reordering a field in one place without the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.usertype);
        dest.writeInt(this.recorddate);
        dest.writeString(this.id);
        dest.writeInt(this.deleted);
        dest.writeString(this.content);
        dest.writeInt(this.userid);
        // writeTypedList writes the list length first, or a null marker. A null patternList
        // therefore comes back as null rather than as an empty list from createTypedArrayList.
        dest.writeTypedList(this.patternList);
    }

    public BrandResult() {
    }

    /**
     * Used by CREATOR. It reads the values in exactly the order writeToParcel wrote them, ending
     * with the typed PatternList list.
     */
    protected BrandResult(Parcel in) {
        this.usertype = in.readInt();
        this.recorddate = in.readInt();
        this.id = in.readString();
        this.deleted = in.readInt();
        this.content = in.readString();
        this.userid = in.readInt();
        this.patternList = in.createTypedArrayList(PatternList.CREATOR);
    }

    public static final Parcelable.Creator<BrandResult> CREATOR = new Parcelable.Creator<BrandResult>() {
        @Override
        public BrandResult createFromParcel(Parcel source) {
            return new BrandResult(source);
        }

        @Override
        public BrandResult[] newArray(int size) {
            return new BrandResult[size];
        }
    };
}
