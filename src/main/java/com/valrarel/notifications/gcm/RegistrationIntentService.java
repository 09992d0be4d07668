/*
 * Background service that obtains the Firebase push token once and records it locally, tracking
 * success with SPAppSettings' sent-to-server flag. Work runs on the IntentService worker thread,
 * so the blocking token fetch stays off the main thread.
 */
package com.valrarel.notifications.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.valrarel.R;
import com.valrarel.SPAppSettings;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};

    public static String Token;

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        PreferenceManager.getDefaultSharedPreferences(this);

        try {
            // When the flag is already set, the stored token is only logged and no fetch happens.
            if (SPAppSettings.getSharedInstance().getSentToServer()) {
                Log.i(TAG, "GCM Registration Token ( SAVED ): " + SPAppSettings.getSharedInstance().getPushToken());
            } else {
                Token = FirebaseInstanceId.getInstance().getToken(
                        getString(R.string.gcm_defaultSenderId),
                        "FCM");
                Log.i(TAG, "GCM Registration Token: " + Token);

                ServerUtilities.register(Token);

                SPAppSettings.getSharedInstance().saveSentToServer(true);
            }

        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            // Any failure clears the flag so the next start of this service fetches and registers
            // again.
            SPAppSettings.getSharedInstance().saveSentToServer(false);
        }
    }
}
