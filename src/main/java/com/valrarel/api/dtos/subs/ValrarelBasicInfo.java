/*
 * Pairs a box's nullable device_key with its name and passes them between Android components as a
 * Parcelable.
 */
package com.valrarel.api.dtos.subs;

import android.os.Parcel;
import android.os.Parcelable;

public class ValrarelBasicInfo implements Parcelable {

    private Integer device_key;
    private String name;

    public ValrarelBasicInfo(Integer device_key, String name) {
        this.device_key = device_key;
        this.name = name;
    }

    public Integer getDevice_key() {
        return device_key;
    }

    public String getName() {
        return name;
    }

    public void setDevice_key(Integer device_key) {
        this.device_key = device_key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt cannot carry null, so a marker byte comes first: null writes just 0, while a
        // key of 7 writes 1 and then 7.
        if (device_key == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.device_key);
        }
        dest.writeString(this.name);
    }

    /**
     * Reads in the order writeToParcel writes; changing the marker check or the order of the name
     * read would misalign every later value.
     */
    protected ValrarelBasicInfo(Parcel in) {
        if (in.readByte() == 0) {
            device_key = null;
        } else {
            device_key = in.readInt();
        }
        this.name = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ValrarelBasicInfo> CREATOR = new Parcelable.Creator<ValrarelBasicInfo>() {
        @Override
        public ValrarelBasicInfo createFromParcel(Parcel source) {
            return new ValrarelBasicInfo(source);
        }

        @Override
        public ValrarelBasicInfo[] newArray(int size) {
            return new ValrarelBasicInfo[size];
        }
    };
}
