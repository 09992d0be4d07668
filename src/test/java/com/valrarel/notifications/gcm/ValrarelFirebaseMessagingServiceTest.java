package com.valrarel.notifications.gcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * A push message with a url, handed over as the push service (the stand-in in stubs/) hands it,
 * becomes a system notification.
 */
@RunWith(RobolectricTestRunner.class)
public class ValrarelFirebaseMessagingServiceTest {

    @Test
    public void messageWithUrlPostsNotification() throws Exception {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("data", "{\"title\":\"New scent\",\"body\":\"Try it today\",\"url\":\"http://127.0.0.1/page\"}");

        Robolectric.buildService(ValrarelFirebaseMessagingService.class, push).create().startCommand(0, 1);

        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // The push service delivers on a worker thread, so the notification comes a moment later.
        for (int i = 0; i < 50 && notifications.size() == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("New scent", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try it today", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
