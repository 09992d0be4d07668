package com.valrarel.activities.setup.wizard3;

import android.content.Intent;

import com.valrarel.otto.events.ResponseBusEvent;
import com.squareup.otto.Subscribe;

/**
 * The same step as in newflow, leading to this package's connection check with the caller's
 * WIZARD_VERSION (3: the device's network list instead of its page).
 */
public class SetupTurnOnWiFiActivity extends com.valrarel.activities.setup.newflow.SetupTurnOnWiFiActivity {

    @Override
    protected Intent getConnectingIntent() {
        return new Intent(this, SetupConnectingAfterWiFiSettingsActivity.class)
                .putExtra("WIZARD_VERSION", getIntent().getIntExtra("WIZARD_VERSION", 3));
    }

    /**
     * Otto only finds the handlers declared in the registered class itself, so the inherited one is
     * declared again here.
     */
    @Subscribe
    @Override
    public void onResponseReceived(ResponseBusEvent event) {
        super.onResponseReceived(event);
    }
}
