/*
 * Static counterpart of the messaging service's handling, working through the ValrarelApp shared
 * instance instead of a service context. onPushDataReceived takes the raw payload string and, when
 * the app is in the foreground, the socket is disconnected and a listener is set, parses it and
 * hands it to the listener. onNotificationMessageReceived refreshes the visible list or totals,
 * then posts a system notification. Its listener slot is separate from the one in
 * ValrarelFirebaseMessagingService, so each must be registered on its own.
 */
package com.valrarel.notifications.gcm;

import channels.NotificationChannelFactory;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.activities.InboxActivity;
import com.valrarel.activities.MainActivity;
import com.valrarel.activities.WebContentNotificationActivity;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetPushNoticationTotalsDto;
import com.valrarel.api.dtos.request.GetPushNotificationsDto;
import com.valrarel.api.requests.GetPushNoticationTotalsRequest;
import com.valrarel.api.requests.GetPushNotificationsRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.listeners.OnPushPayloadArrivedListener;
import com.valrarel.notifications.gcm.payload.BasePayload;
import com.valrarel.notifications.gcm.payload.NotificationMessagePayload;
import com.valrarel.notifications.gcm.payload.PushPayloadManager;
import com.valrarel.notifications.socketio.SocketIOManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

public final class ValrarelNotificationHandler {
    /**
     * Single shared listener slot; while it is null, onPushDataReceived drops every payload.
     */
    private static OnPushPayloadArrivedListener mOnPushPayloadArrivedListener;

    static void onPushDataReceived(String message) {
        ValrarelApp.getSharedInstance().foregroundOrBackground();
        // The foreground check comes first here, the reverse of the messaging service's order, so
        // nothing is parsed while the app is in the background.
        if (ValrarelApp.getSharedInstance().isAppInForeground()) {
            Logger.AppLogger.e("ValrarelApp.getSharedInstance().isAppInForeground()");

            if (mOnPushPayloadArrivedListener != null && !SocketIOManager.instance().connected()) {
                Logger.AppLogger.e("mOnPushPayloadArrivedListener != null && !SocketIOManager.instance().connected()");

                // Parsing happens only once all three conditions hold.
                BasePayload pushPayload = PushPayloadManager.getInstance().parse(message);


                mOnPushPayloadArrivedListener.onPushArrived(pushPayload);
            }
        }

    }

    static void onNotificationMessageReceived(NotificationMessagePayload notificationPayload) {
        // The refresh request goes out before the notification is posted; getMessages skips it
        // when the app is in the background.
        getMessages();
        createNotification(notificationPayload);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param notificationPayload FCM message body received.
     */
    private static void createNotification(NotificationMessagePayload notificationPayload) {
        Logger.AppLogger.e("notificationPayload.getUrl() " + notificationPayload.getUrl());
        // Every context argument below comes from ValrarelApp.getSharedInstance(), so no service
        // or activity context is needed.
        Intent intent = new Intent(ValrarelApp.getSharedInstance(), WebContentNotificationActivity.class);
        intent.putExtra("NOTIFICATION_MESSAGE", notificationPayload);
        intent.putExtra("FROM_NOTIFICATION", true);
        // The id doubles as the PendingIntent request code and the notification id, keeping each
        // notification's one-shot intent separate.
        int id = createID();
        PendingIntent pendingIntent = PendingIntent.getActivity(ValrarelApp.getSharedInstance(), id, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(ValrarelApp.getSharedInstance(), "valrarel_app_push_notification__channel_id")
                        .setContentTitle(notificationPayload.getTitle())
                        .setContentText(notificationPayload.getBody())
                        .setVibrate(new long[]{0, 500, 1000})
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        notificationBuilder.setColor(ContextCompat.getColor(ValrarelApp.getSharedInstance(), R.color.colorCgirlPrimary));
        notificationBuilder.setSmallIcon(R.drawable.logo);

        NotificationManager notificationManager =
                (NotificationManager) ValrarelApp.getSharedInstance().getSystemService(Context.NOTIFICATION_SERVICE);

        // Channel registration is needed from Android O on, and its id must match the builder's
        // channel id or the notification is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = NotificationChannelFactory.createChannel("valrarel_app_push_notification__channel_id",
                    "valrarel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("push_notifications");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        if (notificationManager != null) {
            notificationManager.notify(id, notificationBuilder.build());
        }

    }

    /**
     * Same layout as the service's id: day 12 at 08:30:00 gives 12083000.
     */
    private static int createID() {
        Date now = new Date();
        int id = Integer.parseInt(new SimpleDateFormat("ddHHmmss").format(now));
        Logger.AppLogger.e("createID notification " + id);
        return id;
    }


    /**
     * Picks the refresh by foreground screen: totals for MainActivity, the notification list for
     * InboxActivity, nothing otherwise.
     */
    private static void getMessages() {
        if (ValrarelApp.getSharedInstance() != null) {
            ValrarelApp.getSharedInstance().foregroundOrBackground();
            if (ValrarelApp.getSharedInstance().isAppInForeground()) {
                Activity activity = ValrarelApp.getSharedInstance().getActivity();
                Logger.AppLogger.e(activity.getLocalClassName());

                if (activity instanceof MainActivity) {
                    ClientManager.getInstance().executeRequest(new GetPushNoticationTotalsRequest(
                            new GetPushNoticationTotalsDto(
                                    Me.getMe().getToken()).toJson()));
                } else if (activity instanceof InboxActivity) {
                    ClientManager.getInstance().executeRequest(new GetPushNotificationsRequest(
                            new GetPushNotificationsDto(
                                    Me.getMe().getToken()).toJson()));
                }
            }
        }
    }

    /**
     * Overwrites any previous listener; null stops payload delivery.
     */
    public static void setOnPushPayloadArrivedListener(OnPushPayloadArrivedListener onPushPayloadArrivedListener) {
        mOnPushPayloadArrivedListener = onPushPayloadArrivedListener;
    }

    /**
     * Only the currently registered listener can clear itself, so a late call from an older
     * listener leaves a newer one in place.
     */
    public static void disablePushPayloadArrivedListener(OnPushPayloadArrivedListener onPushPayloadArrivedListener) {
        if (mOnPushPayloadArrivedListener == onPushPayloadArrivedListener) {
            setOnPushPayloadArrivedListener(null);
        }
    }


}
