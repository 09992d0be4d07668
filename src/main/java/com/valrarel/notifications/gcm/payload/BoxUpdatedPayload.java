package com.valrarel.notifications.gcm.payload;

import com.valrarel.ValrarelApp;
import com.valrarel.models.ValrarelBox;
import com.valrarel.notifications.gcm.PayloadType;

/**
 * Payload for box_updated pushes. A top-level "data" object maps onto a ValrarelBox, and other keys
 * are skipped.
 */
public class BoxUpdatedPayload extends BasePayload {
    private ValrarelBox data;

    public static BoxUpdatedPayload fromJson(String json){
        return ValrarelApp.getGson().fromJson(json,BoxUpdatedPayload.class);
    }

    public ValrarelBox getData(){
        return data;
    }

    @Override
    public PayloadType getPayloadType() {
        return PayloadType.box_updated;
    }
}
