/*
 * Runs an inactivity timeout for demo accounts. While a demo activity is started, a Handler waits
 * the account's demo timeout and then restarts MainActivity in a fresh task, and each touch-down
 * resets the wait. For other accounts, the only part that runs is stopping the timer on destroy.
 */
package com.valrarel.activities;

import Logger.AppLogger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.valrarel.datamanagment.Me;

public abstract class BaseInitialScreenNavigationActivity extends AppCompatActivity {
    public BaseInitialScreenNavigationActivity() {
        super();
    }

    @SuppressLint("HandlerLeak")
    protected Handler timer = new Handler();

    private void restartTimer() {
        stopTimer();
        startTimer();
    }

    private void startTimer() {
        // The delay is in milliseconds, so a demo timeout of 30 seconds posts the return for 30000
        // ms later.
        timer.postDelayed(() -> shouldGoBackToDJ(true), Me.getMe().getDemoTimeoutSeconds() * 1000);
        AppLogger.Default.e("Started");
    }

    private void stopTimer() {
        // A null token removes every pending callback and message on this handler, so a restart
        // never leaves two returns queued.
        timer.removeCallbacksAndMessages(null);
        AppLogger.Default.e("Stopped");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (Me.getMe().getIsDemoAccount() && ev.getAction() == MotionEvent.ACTION_DOWN)
            restartTimer();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Me.getMe().getIsDemoAccount()) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (Me.getMe().getIsDemoAccount()) startTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Me.getMe().getIsDemoAccount()) stopTimer();
    }

    protected void shouldGoBackToDJ(boolean fromDemo) {
        AppLogger.Default.e("GoingBackToDJ");
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so back cannot return to the
        // screens left idle.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("fromDemo", fromDemo);
        startActivity(intent);
    }
}
