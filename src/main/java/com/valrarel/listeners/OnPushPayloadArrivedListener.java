/*
 * Callback that receives an arrived push payload through its base payload type.
 */
package com.valrarel.listeners;

import com.valrarel.notifications.gcm.payload.BasePayload;

public interface OnPushPayloadArrivedListener {
    void onPushArrived(BasePayload basePayload);
}
