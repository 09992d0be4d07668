package com.valrarel.notifications.gcm.payload;

import com.valrarel.ValrarelApp;
import com.valrarel.models.ValrarelBox;
import com.valrarel.notifications.gcm.PayloadType;

/**
 * Get payload from notification and parse it to object
 * this class also knows how to parse payload string to the object
 * It will be Called if the payload type was box_shuffle
 */
public class BoxShufflePayload extends BasePayload {
    /**
     * The data from the push notification
     */
    private ValrarelBox data;
    /**
     * Favorite id for the ValrarelBox
     */
    private String favorite_id;

    /**
     * Deserialize Json to object
     * @param json
     * @return corrospanding object
     */
    public static BoxShufflePayload fromJson(String json) {
        // The whole push JSON is mapped here. Top-level "data" and "favorite_id" fill the two
        // fields, and Gson skips other keys.
        return ValrarelApp.getGson().fromJson(json, BoxShufflePayload.class);
    }

    /**
     * Get the ValrarelBox config data
     * @return
     */
    public ValrarelBox getData() {
        return data;
    }

    /**
     * Read from the top-level favorite_id key; null when that key is absent.
     */
    public String getFavoriteId() {
        return favorite_id;
    }

    @Override
    public PayloadType getPayloadType() {
        return PayloadType.box_shuffle;
    }
}
