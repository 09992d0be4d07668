/*
 * Reports an action on a PushNotificationMessageData. The action is meant to be one of the int
 * constants DELETE (0) or READ (1), and the constructor stores it unchanged, without checking it.
 */
package com.valrarel.otto.events;

import com.valrarel.api.dtos.subs.PushNotificationMessageData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OnInboxMessageItemClickedEvent {
    @ACTION
    private int action;
    private PushNotificationMessageData inboxMessage;
    public static final int DELETE = 0;
    public static final int READ = 1;

    public OnInboxMessageItemClickedEvent(PushNotificationMessageData inboxMessage, @ACTION int action) {
        this.inboxMessage = inboxMessage;
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public PushNotificationMessageData getInboxMessage() {
        return inboxMessage;
    }

    /**
     * SOURCE retention means the compiler discards this annotation, so it marks intent for readers
     * and tools and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ACTION {
    }
}
