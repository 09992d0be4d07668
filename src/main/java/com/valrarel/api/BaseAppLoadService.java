package com.valrarel.api;

import android.app.Service;
import android.widget.Toast;

import com.valrarel.enums.LoadType;
import com.valrarel.otto.AppBus;

public abstract class BaseAppLoadService extends Service {

    /**
     * Keeps bus calls paired, so repeated start() or stop() calls reach the bus at most once each.
     */
    private boolean isEventsRegistered = false;

    /**
     * Determine how we go through loading process.
     */
    protected LoadType loadType;

    /**
     * Register events in order to receive responses
     */
    private void registerOttoBus() {
        if (!isEventsRegistered) {
            AppBus.getBus().register(this);
            isEventsRegistered = true;
        }
    }

    /**
     * Unregister events
     */
    private void unregisterOttoBus() {
        if (isEventsRegistered) {
            AppBus.getBus().unregister(this);
            isEventsRegistered = false;
        }
    }

    /**
     * Informing user by this toast.
     */
    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * loadType is set before registering, so it is already in place when the first event arrives.
     * This sends no requests; startRequests() must be called for that.
     */
    public void start(LoadType loadType) {
        this.loadType = loadType;
        registerOttoBus();
    }

    /**
     * Starts the load requests; subclasses override it.
     */
    public void startRequests() {

    }

    /**
     * Unregister Otto events.
     */
    public void stop() {
        unregisterOttoBus();
    }
}
