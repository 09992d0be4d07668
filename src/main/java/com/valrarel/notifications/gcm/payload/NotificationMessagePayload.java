package com.valrarel.notifications.gcm.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrarel.ValrarelApp;

/**
 * A user-facing push message: title, body and the url of the page it opens. Parsed from the push's
 * "data" JSON and passed to the message screens as the "NOTIFICATION_MESSAGE" extra.
 */
public class NotificationMessagePayload implements Parcelable {

    private String title;
    private String body;
    private String url;

    public NotificationMessagePayload(String title, String body, String url) {
        this.title = title;
        this.body = body;
        this.url = url;
    }

    public static NotificationMessagePayload fromJson(String json) {
        return ValrarelApp.getGson().fromJson(json, NotificationMessagePayload.class);
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.url);
    }

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    protected NotificationMessagePayload(Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<NotificationMessagePayload> CREATOR = new Parcelable.Creator<NotificationMessagePayload>() {
        @Override
        public NotificationMessagePayload createFromParcel(Parcel source) {
            return new NotificationMessagePayload(source);
        }

        @Override
        public NotificationMessagePayload[] newArray(int size) {
            return new NotificationMessagePayload[size];
        }
    };
}
