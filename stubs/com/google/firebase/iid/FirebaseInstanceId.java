// Stand-in for Firebase's FirebaseInstanceId (not the real library; there is no push service
// here). The first call makes an id and a push token for this install and keeps them in the app's
// shared preferences; every later call returns the same pair. When the token is new, the app's
// FirebaseMessagingService hears it through onNewToken, as it would from the push service.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.security.SecureRandom;
import java.util.List;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /**
     * Bound to the running application, as the real one is through its start-up provider.
     */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            Application application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("no application is running");
            }
            instance = new FirebaseInstanceId(application);
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(load());
    }

    /**
     * The same token as getInstanceId gives; the sender id and scope do not change it.
     */
    public String getToken(String senderId, String scope) {
        return load().getToken();
    }

    private synchronized InstanceIdResult load() {
        SharedPreferences prefs = context.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        String token = prefs.getString("token", null);
        if (id == null || token == null) {
            SecureRandom random = new SecureRandom();
            id = randomText(random, 8);
            token = id + ":" + randomText(random, 105);
            prefs.edit().putString("id", id).putString("token", token).apply();
            announceNewToken(token);
        }
        return new InstanceIdResult(id, token);
    }

    private static String randomText(SecureRandom random, int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private void announceNewToken(String token) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        for (ResolveInfo info : services) {
            context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .setClassName(info.serviceInfo.packageName, info.serviceInfo.name)
                    .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
        }
    }
}
