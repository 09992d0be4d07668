package com.valrarel;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.valrarel.listeners.ApplicationStateListener;
import com.valrarel.listeners.ApplicationStateObserver;

import java.util.Calendar;

import timber.log.Timber;

/**
 * The Application: holds the shared Gson, the server switch, the current activity and whether the
 * app is in the foreground. The activities report their onResume/onPause here; the app counts as
 * in the foreground while one of them is resumed. ApplicationStateObserver watches the process
 * lifecycle (ProcessLifecycleOwner) and passes its ON_START/ON_STOP to the listener set with
 * setApplicationStateListener.
 */
public class ValrarelApp extends Application {

    /**
     * True selects the development server (ServerApi, SocketIOManager); LoginActivity flips it.
     */
    public static boolean IsInDebugMode = false;

    /**
     * Set by Me the first time it is created in this process.
     */
    public static boolean meInitialized = false;

    private static ValrarelApp sharedInstance;
    private static final Gson gson = new Gson();
    private static final ApplicationStateObserver applicationStateObserver = new ApplicationStateObserver();

    private Activity activity;
    private Activity resumedActivity;
    private boolean appInForeground;

    public static ValrarelApp getSharedInstance() {
        return sharedInstance;
    }

    public static Gson getGson() {
        return gson;
    }

    public static void setApplicationStateListener(ApplicationStateListener listener) {
        applicationStateObserver.setApplicationStateListener(listener);
    }

    public static boolean isMondayFirstWeekDay() {
        return Calendar.getInstance().getFirstDayOfWeek() == Calendar.MONDAY;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedInstance = this;
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(applicationStateObserver);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void onActivityResumed(Activity activity) {
        this.activity = activity;
        resumedActivity = activity;
        foregroundOrBackground();
    }

    public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
        foregroundOrBackground();
    }

    /**
     * Works out from the resumed activity whether the app is in the foreground; read the result
     * with isAppInForeground(). Safe to call from any thread.
     */
    public void foregroundOrBackground() {
        appInForeground = resumedActivity != null;
    }

    public boolean isAppInForeground() {
        return appInForeground;
    }
}
