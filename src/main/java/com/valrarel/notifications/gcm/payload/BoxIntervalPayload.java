package com.valrarel.notifications.gcm.payload;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.IntervalBoxData;
import com.valrarel.notifications.gcm.PayloadType;

/**
 * Get payload from notification and parse it to object
 * this class also knows how to parse payload string to the object
 * It will be Called if the payload type was box_interval
 */
public class BoxIntervalPayload extends BasePayload {
    /**
     * The data from the push notification
     */
    private IntervalBoxData data;

    /**
     * Deserialize Json to object
     * @param json
     * @return corrospanding object
     */
    public static BoxIntervalPayload fromJson(String json) {
        // The whole push JSON is mapped onto this class. A top-level "data" object becomes
        // IntervalBoxData, and Gson skips keys without a matching field.
        return ValrarelApp.getGson().fromJson(json, BoxIntervalPayload.class);
    }

    /**
     * Get the IntervalBoxData from the payload
     * @return
     */
    public IntervalBoxData getData() {
        // Null when the push JSON had no "data" key.
        return data;
    }

    @Override
    public PayloadType getPayloadType() {
        return PayloadType.box_interval;
    }
}
