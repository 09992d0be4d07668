/*
 * Turns a push message string into a typed BasePayload: the "type" field picks a PayloadType, then
 * that subclass's fromJson maps the whole string with Gson. Each parse also stores the "sent"
 * value as the latest push timestamp, and isNeedToUpdate compares it with the app timestamp passed
 * to setLastAppBoxConfigTimestamp. Both timestamps live on the one instance from getInstance, so
 * every caller shares them.
 */
package com.valrarel.notifications.gcm.payload;

import com.valrarel.notifications.gcm.PayloadType;

import org.json.JSONObject;

public class PushPayloadManager implements PushPayloadParser<BasePayload>{

    private static PushPayloadManager sharedInstance;
    private long lastAppBoxConfigTimestamp;
    private long lastPushBoxConfigTimestamp;

    public static PushPayloadManager getInstance() {
        if (sharedInstance == null){
            sharedInstance = new PushPayloadManager();
        }
        return sharedInstance;
    }

    /**
     * Zero is the field default and means "never set", which forces an update; otherwise only a
     * strictly newer push does, e.g. app 1000 with push 1500 gives true, push 1000 gives false.
     */
    public boolean isNeedToUpdate(){
        if (lastAppBoxConfigTimestamp == 0 || lastPushBoxConfigTimestamp == 0){
            return true;
        } else if (lastPushBoxConfigTimestamp > lastAppBoxConfigTimestamp){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public BasePayload parse(String push) {
        BasePayload payload;
        try {
            JSONObject json = new JSONObject(push);
            // An unknown type name or a missing "type" key throws, and the catch below turns that
            // into a null result.
            PayloadType payloadType = PayloadType.valueOf(json.getString("type"));
            // Read for every type before the switch, so a message without "sent" yields null even
            // when its type is valid.
            lastPushBoxConfigTimestamp = json.getLong("sent");

            switch (payloadType){
                case box_config:
                    // Each fromJson re-reads the full string, so subclass fields bind to top-level
                    // keys such as "data".
                    payload = BoxConfigPayload.fromJson(push);
                    break;
                case box_offline:
                    payload = BoxOfflinePayload.fromJson(push);
                    break;
                case box_schedule:
                    payload = BoxSchedulePayload.fromJson(push);
                    break;
                case box_shuffle:
                    payload = BoxShufflePayload.fromJson(push);
                    break;
                case box_updated:
                    payload = BoxUpdatedPayload.fromJson(push);
                    break;
                case box_interval:
                    payload = BoxIntervalPayload.fromJson(push);
                    break;
                default:
                    payload = null;
            }
        } catch (Exception e){
            payload = null;
            e.printStackTrace();
        }
        return payload;
    }

    public void setLastAppBoxConfigTimestamp(long lastAppBoxConfigTimestamp) {
        this.lastAppBoxConfigTimestamp = lastAppBoxConfigTimestamp;
    }
}
