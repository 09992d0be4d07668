/*
 * Static helpers that record or clear the push token in SPAppSettings: register stores the given
 * id and unregister stores an empty string.
 */
package com.valrarel.notifications.gcm;

import android.util.Log;

import com.valrarel.SPAppSettings;

import java.io.IOException;

public final class ServerUtilities {

    /**
     * Returns false only if sendTokenToServer throws IOException; unregister instead prints the
     * stack trace and returns nothing.
     */
    public static boolean register(final String regId) {
        Log.i("ServerUtilities", "registering device (regId = " + regId + ")");
        try {
            sendTokenToServer(regId, true);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void unregister(final String regId) {
        Log.i("ServerUtilities", "unregistering device (regId = " + regId + ")");

        try {
            sendTokenToServer(regId, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void sendTokenToServer(String regId, boolean reg) throws IOException {
        if (reg)
            SPAppSettings.getSharedInstance().savePushToken(regId);
        else
            SPAppSettings.getSharedInstance().savePushToken("");
    }
}
