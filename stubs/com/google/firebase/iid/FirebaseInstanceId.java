// Stand-in for Firebase's FirebaseInstanceId (not the real library; there is no push service
// here). The first call makes a push token for this install and keeps it in the app's shared
// preferences; every later call returns the same token. When the token is new, the app's
// FirebaseMessagingService hears it through onNewToken, as it would from the push service.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.valrarel.ValrarelApp;

import java.security.SecureRandom;
import java.util.List;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    /**
     * Works on the app's own Application (ValrarelApp), as the real one does on the application
     * its start-up provider is given.
     */
    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult(load()));
    }

    /**
     * The same token as getInstanceId gives; the sender id and scope do not change it.
     */
    public String getToken(String senderId, String scope) {
        return load();
    }

    private synchronized String load() {
        Context context = ValrarelApp.getSharedInstance();
        SharedPreferences prefs = context.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            SecureRandom random = new SecureRandom();
            token = randomText(random, 8) + ":" + randomText(random, 105);
            prefs.edit().putString("token", token).apply();
            announceNewToken(context, token);
        }
        return token;
    }

    private static String randomText(SecureRandom random, int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static void announceNewToken(Context context, String token) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        for (ResolveInfo info : services) {
            context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .setClassName(info.serviceInfo.packageName, info.serviceInfo.name)
                    .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
        }
    }
}
