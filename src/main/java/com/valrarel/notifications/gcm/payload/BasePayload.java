package com.valrarel.notifications.gcm.payload;

import com.valrarel.ValrarelApp;
import com.valrarel.notifications.gcm.PayloadType;

/**
 * Base class for the payload from push notification
 * If you need to add a different PayloadType, it should extend this Class
 */
public abstract class BasePayload {

    /**
     * Subclasses return the type of payload they represent
     * @return payload type
     */
    public abstract PayloadType getPayloadType();

    /**
     * serialize this object to Json string
     * @return
     */
    public String toJson(){
        // Gson writes the runtime subclass's fields, such as data and favorite_id, and not the
        // payload type.
        return ValrarelApp.getGson().toJson(this);
    }

}
