/*
 * Groups the notification settings for four categories. Each is null when the reply omits it, so
 * any getter may return null.
 */
package com.valrarel.api.dtos.subs;

public class NotificationsData
{
    private NotificationItem global;
    private NotificationItem about;
    private NotificationItem offers;
    private NotificationItem updates;

    public NotificationItem getAbout()
    {
        return about;
    }

    public NotificationItem getGlobal()
    {
        return global;
    }

    public NotificationItem getOffers()
    {
        return offers;
    }

    public NotificationItem getUpdates()
    {
        return updates;
    }
}
