/*
 * Keeps the current activity's screen on, then lets it turn off again after five minutes without a
 * reset. getInstance hands out one lazily created shared object. startTimer sets
 * FLAG_KEEP_SCREEN_ON and schedules a java.util.Timer task; the timer thread posts to a Handler,
 * so the flag is cleared on that handler's thread. stopTimer cancels the timer, the task and any
 * pending posts, and clears the flag. resetTimer runs stop and then start to restart the
 * countdown.
 */
package com.valrarel.utilities;

import android.app.Activity;
import android.os.Handler;
import android.view.WindowManager;

import com.valrarel.ValrarelApp;

import java.util.Timer;
import java.util.TimerTask;

public class ScreenTimeoutTask {
    private Timer mTimer;
    private TimerTask timerTask;
    /**
     * 5 * 60 * 1000 = 300000 milliseconds, which is five minutes.
     */
    private static final int SCREEN_OFF_TIMEOUT = 5 * 60 * 1000;

    /**
     * Bound to the looper of the thread that builds the instance, so the clearing runnable runs
     * there and not on the Timer thread.
     */
    private Handler mTimerHandler = new Handler();

    private static ScreenTimeoutTask sharedInstance;

    public static ScreenTimeoutTask getInstance() {

        if (sharedInstance == null) {
            sharedInstance = new ScreenTimeoutTask();
        }

        return sharedInstance;
    }

    /**
     * Stopping first cancels the earlier timer, so a reset does not leave the old countdown
     * running beside the new one.
     */
    public void resetTimer() {
        stopTimer();
        startTimer();

    }

    public void startTimer() {
        mTimer = new Timer();
        timerTask = new TimerTask() {
            public void run() {
                mTimerHandler.post(new Runnable() {
                    public void run() {

                        Activity activity = ValrarelApp.getSharedInstance().getActivity();

                        if (activity == null)
                            return;

                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
            }
        };

        // With no current activity the method returns before scheduling, so no countdown starts
        // and the flag is not set.
        Activity activity = ValrarelApp.getSharedInstance().getActivity();

        if (activity == null)
            return;

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mTimer.schedule(timerTask, SCREEN_OFF_TIMEOUT);

    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        // Drops any clearing runnable that was already posted but has not run yet.
        if (mTimerHandler != null) {
            mTimerHandler.removeCallbacksAndMessages(null);
        }

        Activity activity = ValrarelApp.getSharedInstance().getActivity();

        if (activity == null)
            return;

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


    }
}
