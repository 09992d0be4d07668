/*
 * Holds one push notification message, read from JSON through the app Gson and passed between
 * Android components as a Parcelable. The created_timestamp field goes through
 * TimeStampTypeAdapter, which turns epoch seconds into a Date. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel carries values without names.
 */
package com.valrarel.api.dtos.subs;

import Logger.AppLogger;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class PushNotificationMessageData implements Parcelable {

    private String id;
    private String title;
    private String body;
    private String url;
    @JsonAdapter(TimeStampTypeAdapter.class)
    private Date created_timestamp;
    private boolean is_read;

    public PushNotificationMessageData(String id, String title, String body, String url, Date created_timestamp, boolean is_read) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.url = url;
        this.created_timestamp = created_timestamp;
        this.is_read = is_read;
    }

    public String getBody() {
        return body;
    }

    public Date getDate() {
        return created_timestamp;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isIs_read() {
        return is_read;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.url);
        // Writes the Date through Java serialization, and the Parcel constructor casts it back
        // after readSerializable.
        dest.writeSerializable(this.created_timestamp);
        // Stored as a byte, 1 for read and 0 for unread; the constructor treats any nonzero byte
        // as true.
        dest.writeByte(this.is_read ? (byte) 1 : (byte) 0);
    }

    protected PushNotificationMessageData(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.body = in.readString();
        this.url = in.readString();
        this.created_timestamp = (Date) in.readSerializable();
        this.is_read = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild messages and arrays from a Parcel, for example when one
     * travels in an Intent or Bundle.
     */
    public static final Parcelable.Creator<PushNotificationMessageData> CREATOR = new Parcelable.Creator<PushNotificationMessageData>() {
        @Override
        public PushNotificationMessageData createFromParcel(Parcel source) {
            return new PushNotificationMessageData(source);
        }

        @Override
        public PushNotificationMessageData[] newArray(int size) {
            return new PushNotificationMessageData[size];
        }
    };

    public static class TimeStampTypeAdapter extends TypeAdapter<Date> {

        // The JSON value is read as seconds since the epoch
        @Override
        public Date read(JsonReader in) throws IOException {
            // Scales seconds to milliseconds, so a value of 90 becomes 90000. The token must be
            // numeric, or nextLong throws.
            final long time = in.nextLong() * 1000;
            // Logs the millisecond value at error level on every read.
            AppLogger.e("gson read(JsonReader in) %d", time);
            // The Calendar only converts the millis to a Date; its time zone does not change the
            // instant.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(time);
            return cal.getTime();
        }

        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            // Emits seconds since the epoch, matching what read expects.
            out.value(value.getTime() / 1000);
        }
    }

}
