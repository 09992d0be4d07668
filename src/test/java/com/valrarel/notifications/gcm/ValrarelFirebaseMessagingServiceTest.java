package com.valrarel.notifications.gcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrarel.AppTest;
import com.valrarel.R;
import com.valrarel.activities.InboxActivity;
import com.valrarel.activities.MainActivity;
import com.valrarel.activities.MessageActivity;
import com.valrarel.activities.SplashScreenActivity;
import com.valrarel.activities.WebContentNotificationActivity;
import com.valrarel.datamanagment.Me;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.Servers;

/**
 * Job 15: a push message with a url, handed over as the push service (the stand-in in stubs/)
 * hands it while the app is closed, becomes a notification that opens the page; back goes to the
 * message, then through the start of the app to the inbox.
 */
public class ValrarelFirebaseMessagingServiceTest extends AppTest {

    @Test
    public void notificationOpensPageThenMessageThenInbox() throws Exception {
        Me.getMeForLoad().setToken(cloud.seedAccount(Servers.EMAIL, Servers.PASSWORD, Servers.DEVICE_NAME));
        String url = System.getProperty("valrarel.api.base") + "news/autumn";
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("data", "{\"title\":\"New scent\",\"body\":\"Try it today\",\"url\":\"" + url + "\"}");

        Robolectric.buildService(ValrarelFirebaseMessagingService.class, push).create().startCommand(0, 1);

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The push service delivers on a worker thread, so the notification comes a moment later.
        waitUntil("notification posted", () -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("New scent", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try it today", notification.extras.getString(Notification.EXTRA_TEXT));

        notification.contentIntent.send();
        WebContentNotificationActivity page = follow(WebContentNotificationActivity.class);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.terms_webview)).getLastLoadedUrl());
        page.onBackPressed();
        MessageActivity message = follow(MessageActivity.class);
        assertEquals("Try it today", ((TextView) message.findViewById(R.id.tvMessage)).getText().toString());
        message.onBackPressed();
        follow(SplashScreenActivity.class);
        follow(MainActivity.class);
        follow(InboxActivity.class);
    }
}
