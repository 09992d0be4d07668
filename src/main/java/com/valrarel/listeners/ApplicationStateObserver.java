/*
 * Connects androidx lifecycle start and stop events to one optional ApplicationStateListener. Each
 * event is logged, then start is forwarded as foreground and stop as background.
 */
package com.valrarel.listeners;

import Logger.AppLogger;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ApplicationStateObserver implements LifecycleObserver {

    /**
     * Only one listener is held: a later setter call replaces it, and passing null stops
     * forwarding.
     */
    private ApplicationStateListener applicationStateListener;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        AppLogger.e("Lifecycle.Event.ON_START");

        // Events that arrive before a listener is set are logged but otherwise dropped.
        if (applicationStateListener != null) {
            applicationStateListener.onForeground();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        AppLogger.e("Lifecycle.Event.ON_STOP");

        if (applicationStateListener != null) {
            applicationStateListener.onBackground();
        }
    }

    public void setApplicationStateListener(ApplicationStateListener listener) {
        applicationStateListener = listener;
    }
}
