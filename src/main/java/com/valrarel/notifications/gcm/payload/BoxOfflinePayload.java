package com.valrarel.notifications.gcm.payload;

import com.valrarel.ValrarelApp;
import com.valrarel.models.ValrarelBox;
import com.valrarel.notifications.gcm.PayloadType;

/**
 * Get payload from notification and parse it to object
 * this class also knows how to parse payload string to the object
 * It will be Called if the payload type was box_offline
 */
public class BoxOfflinePayload extends BasePayload {
    /**
     * The data from the push notification
     */
    private ValrarelBox data;

    /**
     * Deserialize Json to object
     * @param json
     * @return corrospanding object
     */
    public static BoxOfflinePayload fromJson(String json) {
        // The whole push JSON is mapped onto this class. Only a top-level "data" object fills the
        // field, and Gson skips other keys such as type and sent.
        return ValrarelApp.getGson().fromJson(json, BoxOfflinePayload.class);
    }

    /**
     * Get the ValrarelBox config data
     * @return
     */
    public ValrarelBox getData() {
        // Null when the push JSON had no "data" key.
        return data;
    }

    @Override
    public PayloadType getPayloadType() {
        return PayloadType.box_offline;
    }
}
