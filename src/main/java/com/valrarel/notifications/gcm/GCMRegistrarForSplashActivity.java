/*
 * Abstract loading-activity base that starts RegistrationIntentService on every creation so the
 * push token is fetched and stored. It also publishes the running instance through the static
 * mContext until that same instance is destroyed.
 */
package com.valrarel.notifications.gcm;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;

import com.valrarel.activities.BaseLoadingActivity;

public abstract class GCMRegistrarForSplashActivity extends BaseLoadingActivity
{

    public static String TokenType = "1";
    public static String UserUID = "";

    public static String ApplicationUID = "";
    public static String BaseUrl = "";

    public static Activity mContext;

    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    String regId = "";
    AsyncTask<Void, Void, Void> mRegisterTask;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = this;

        Intent i = new Intent(this, RegistrationIntentService.class);
        startService(i);
    }

    @Override
    protected void onDestroy()
    {
        // Clears mContext only if it still points here, so a newer instance created before this
        // one's onDestroy keeps its reference.
        if (mContext == this)
        {
            mContext = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

}
