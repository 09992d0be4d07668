package com.valrarel.notifications.gcm.payload;

/**
 * Simple generic interface that can parse payload from string to any type
 * which extends BasePayload
 * @see BasePayload
 * @param <In> the type of object
 *
 */
public interface PushPayloadParser<In extends BasePayload> {
    /**
     * Parses the string payload to the corrosponding object type
     * @param push
     * @return
     */
    In parse(String push);
}
