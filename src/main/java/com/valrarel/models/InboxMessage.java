/*
 * Inbox message model passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle title, message, date and the read flag in the same order, or the
 * fields come back shifted.
 */
package com.valrarel.models;

import android.os.Parcel;
import android.os.Parcelable;

public class InboxMessage implements Parcelable {

    private String title;
    private String message;
    private String date;
    private boolean alreadyRead;
    /**
     * id is neither set by the public constructor nor written to the parcel, so it is null after
     * unparceling.
     */
    private String id;

    public InboxMessage(String title, String message, String date, boolean alreadyRead) {
        this.title = title;
        this.message = message;
        this.date = date;
        this.alreadyRead = alreadyRead;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAlreadyRead() {
        return alreadyRead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.date);
        // The boolean is stored as one byte, 1 for read and 0 for unread. Reading treats any
        // nonzero byte as true.
        dest.writeByte(this.alreadyRead ? (byte) 1 : (byte) 0);
    }

    protected InboxMessage(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.date = in.readString();
        this.alreadyRead = in.readByte() != 0;
    }

    /**
     * The Android Parcelable contract requires CREATOR to rebuild single instances and arrays from
     * a parcel.
     */
    public static final Parcelable.Creator<InboxMessage> CREATOR = new Parcelable.Creator<InboxMessage>() {
        @Override
        public InboxMessage createFromParcel(Parcel source) {
            return new InboxMessage(source);
        }

        @Override
        public InboxMessage[] newArray(int size) {
            return new InboxMessage[size];
        }
    };
}
