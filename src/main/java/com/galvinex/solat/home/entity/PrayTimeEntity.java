/*
 * A stored prayer time row keyed by date and key with a string value, which can be sorted and
 * passed between Android components as a Parcelable. equals and hashCode use date plus key, while
 * compareTo orders by date then value, so sorting and equality look at different fields. The
 * parcel carries mId, date, key, value and the sound flag in a fixed order.
 */
package com.galvinex.solat.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "prayTime")
public class PrayTimeEntity extends Model implements Comparable<PrayTimeEntity>, Parcelable {

    @Column(name = "cDate")
    public String date;
    @Column(name = "cKey")
    public String key;
    @Column(name = "cValue")
    public String value;


    @Deprecated
    @Column(name = "cSound")
    public boolean isSoundOn = true;

    public PrayTimeEntity() {
    }

    protected PrayTimeEntity(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; changing one side alone
        // shifts every later field.
        mId = in.readLong();
        date = in.readString();
        key = in.readString();
        value = in.readString();
        isSoundOn = in.readByte() != 0;
    }

    public PrayTimeEntity(String mDate, String mKey, String mValue) {
        // Nulls become empty strings, so objects built here never hold null fields. Those from the
        // no-argument constructor start with nulls.
        this.date = (mDate == null) ? "" : mDate;
        this.key = (mKey == null) ? "" : mKey;
        this.value = (mValue == null ) ? "" : mValue;
    }

    public static final Creator<PrayTimeEntity> CREATOR = new Creator<PrayTimeEntity>() {
        @Override
        public PrayTimeEntity createFromParcel(Parcel in) {
            return new PrayTimeEntity(in);
        }

        @Override
        public PrayTimeEntity[] newArray(int size) {
            return new PrayTimeEntity[size];
        }
    };

    public String getFormatKey() {
        String mFormatKey = "";
        if (key == null || key.isEmpty()) {
            return mFormatKey;
        }
        // Only the first character is upper-cased, so "abc" gives "Abc"; the empty prefix turns
        // the char concatenation into a String.
        return (mFormatKey + key.charAt(0)).toUpperCase() + key.substring(1);
    }

    public boolean sameKey(PrayTimeEntity other) {
        // Matches on key alone, so the same key on two dates matches; this.key must not be null.
        return other != null &&
                this.key.equals(other.key);
    }

    /**
     * Plain string order of date, then of value, so that the times of several days stay apart.
     * This is chronological only when all values share one fixed-width format.
     */
    @Override
    public int compareTo(PrayTimeEntity another) {
        int byDate = this.date.compareTo(another.date);
        // For example, on the same date "05:30" sorts before "13:05", but "9:05" sorts after
        // "13:05".
        return byDate != 0 ? byDate : this.value.compareTo(another.value);
    }

    @Override
    public Long save() {
        return super.save();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof PrayTimeEntity) {
            PrayTimeEntity other = (PrayTimeEntity) obj;
            // Two rows with the same date and key but different values are equal.
            return (date + key).equals(other.date + other.key);
        } else {
            // Objects of any other type fall back to Model's equals.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return (date + key).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(date);
        dest.writeString(key);
        dest.writeString(value);
        // The boolean is written as one byte, 1 or 0, which the Parcel constructor turns back with
        // != 0.
        dest.writeByte((byte) (isSoundOn ? 1 : 0));
    }
}
