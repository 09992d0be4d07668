/*
 * Read-only counts of all notifications and of the unread ones.
 */
package com.valrarel.api.dtos.subs;

public class PushNotificationTotalsData {

    private int total;
    private int unread;

    public int getTotal() {
        return total;
    }

    public int getUnread() {
        return unread;
    }
}
