/*
 * Firebase messaging entry point that routes each data message one of two ways. A payload carrying
 * a URL refreshes the visible list or totals and posts a system notification that opens
 * WebContentNotificationActivity. Any other payload is parsed and handed to the static listener,
 * but only while the socket is disconnected and the app is in the foreground. Token refreshes are
 * saved locally and, when a user token exists, sent as a SetDeviceSettingsRequest.
 */
package com.valrarel.notifications.gcm;

import channels.NotificationChannelFactory;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.activities.InboxActivity;
import com.valrarel.activities.MainActivity;
import com.valrarel.activities.WebContentNotificationActivity;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetPushNoticationTotalsDto;
import com.valrarel.api.dtos.request.GetPushNotificationsDto;
import com.valrarel.api.dtos.request.SetDeviceSettingsDto;
import com.valrarel.api.requests.GetPushNoticationTotalsRequest;
import com.valrarel.api.requests.GetPushNotificationsRequest;
import com.valrarel.api.requests.SetDeviceSettingsRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.listeners.OnPushPayloadArrivedListener;
import com.valrarel.notifications.gcm.payload.BasePayload;
import com.valrarel.notifications.gcm.payload.NotificationMessagePayload;
import com.valrarel.notifications.gcm.payload.PushPayloadManager;
import com.valrarel.notifications.socketio.SocketIOManager;
import com.valrarel.utilities.HelperUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

public class ValrarelFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Single listener slot shared by all instances; while it is null, non-URL payloads are
     * dropped.
     */
    private static OnPushPayloadArrivedListener mOnPushPayloadArrivedListener;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.AppLogger.e("onMessageReceived");

        // Messages with an empty data map are ignored entirely; only the value under the "data"
        // key is parsed.
        if (remoteMessage.getData().size() > 0) {
            Logger.AppLogger.e("Message data payload: " + remoteMessage.getData());

            NotificationMessagePayload notificationPayload = NotificationMessagePayload.fromJson(remoteMessage.getData().get("data"));

            // A non-null URL decides the branch: URL payloads always produce a notification,
            // whatever the listener, socket or foreground state.
            if (notificationPayload.getUrl() != null) {
                Logger.AppLogger.e("payload.getUrl() != null");

                getMessages();
                createNotification(notificationPayload);
            } else if (mOnPushPayloadArrivedListener != null && !SocketIOManager.instance().connected()) {
                ValrarelApp.getSharedInstance().foregroundOrBackground();
                if (ValrarelApp.getSharedInstance().isAppInForeground()) {
                    Logger.AppLogger.e("ValrarelApp.getSharedInstance().isAppInForeground()");

                    handleNow(remoteMessage.getData());
                }
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // The new token is saved before the user-token check, so it is kept even when no request
        // follows.
        SPAppSettings.getSharedInstance().savePushToken(token);
        Logger.AppLogger.e("onNewToken firebase token %s", token);
        String userToken = Me.getMeForLoad().getToken();
        // With a null or empty user token no SetDeviceSettingsRequest is sent; otherwise the
        // request carries that token, the flag true and the real screen width and height in
        // pixels.
        if (userToken != null
                && !userToken.isEmpty()) {
            Point size = HelperUtils.getRealSizeOfDeviceInPixels(((WindowManager) getBaseContext()
                    .getSystemService(Context.WINDOW_SERVICE)));
            ClientManager.getInstance().executeRequest(new SetDeviceSettingsRequest(
                    new SetDeviceSettingsDto(Me.getMeForLoad().getToken(),
                            true,
                            size.x, size.y).toJson()));
        }

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param notificationPayload FCM message body received.
     */
    private void createNotification(NotificationMessagePayload notificationPayload) {
        Logger.AppLogger.e("notificationPayload.getUrl() " + notificationPayload.getUrl());
        Intent intent = new Intent(this, WebContentNotificationActivity.class);
        intent.putExtra("NOTIFICATION_MESSAGE", notificationPayload);
        intent.putExtra("FROM_NOTIFICATION", true);
        // The time-based id serves as both the PendingIntent request code and the notification id,
        // so each notification gets its own one-shot PendingIntent instead of matching an earlier
        // one with the same request code.
        int id = createID();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "valrarel_app_push_notification__channel_id")
                        .setContentTitle(notificationPayload.getTitle())
                        .setContentText(notificationPayload.getBody())
                        .setVibrate(new long[]{0, 500, 1000})
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorCgirlPrimary));
        notificationBuilder.setSmallIcon(R.drawable.logo);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O on; creating one whose id already exists just updates
        // its name and description, so repeating this for each notification does not duplicate it.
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
     * Builds the id from day of month, hour, minute and second: on day 5 at 14:03:09 the text
     * 05140309 parses to 5140309, and the largest value, 31235959, fits in an int.
     */
    private int createID() {
        Date now = new Date();
        int id = Integer.parseInt(new SimpleDateFormat("ddHHmmss").format(now));
        Logger.AppLogger.e("createID notification " + id);
        return id;
    }

    /**
     * Refreshes whichever list the foreground screen shows: MainActivity gets the totals request,
     * InboxActivity the notifications request, and any other screen or a background app gets
     * nothing.
     */
    private void getMessages() {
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
     * Schedules a job on ValrarelJobService through the Google Play driver under a fixed tag, with
     * the builder's default settings.
     */
    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        dispatcher.schedule(dispatcher.newJobBuilder()
                .setService(ValrarelJobService.class)
                .setTag("my-job-tag")
                .build());
    }

    /**
     * The caller has already checked that the listener is set and the socket is disconnected; the
     * listener is read once here and skipped if it has since been cleared.
     */
    private void handleNow(Map<String, String> data) {
        Logger.AppLogger.e("handleNow");

        String payload = data.get("data");
        BasePayload pushPayload = PushPayloadManager.getInstance().parse(payload);

        Logger.AppLogger.e("mOnPushPayloadArrivedListener != null && !SocketIOManager.instance().connected()");
        OnPushPayloadArrivedListener listener = mOnPushPayloadArrivedListener;
        if (listener != null) {
            listener.onPushArrived(pushPayload);
        }
    }

    /**
     * Replaces any previous listener; passing null also stops delivery.
     */
    public static void setOnPushPayloadArrivedListener(OnPushPayloadArrivedListener onPushPayloadArrivedListener) {
        mOnPushPayloadArrivedListener = onPushPayloadArrivedListener;
    }

    /**
     * Clears the slot only when the given listener is the current one, so removing an older
     * listener leaves a newer registration in place.
     */
    public static void disablePushPayloadArrivedListener(OnPushPayloadArrivedListener onPushPayloadArrivedListener) {
        if (mOnPushPayloadArrivedListener == onPushPayloadArrivedListener) {
            mOnPushPayloadArrivedListener = null;
        }
    }
}
