package com.valrarel.activities.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.AppTest;
import com.valrarel.R;
import com.valrarel.activities.setup.newflow.SetupCheckAppSessionActivity;
import com.valrarel.activities.setup.newflow.SetupConnectingAfterWiFiSettingsActivity;
import com.valrarel.activities.setup.newflow.SetupTurnOnWiFiActivity;
import com.valrarel.activities.setup.wizard3.SetupChooseNetworkFromListActivity;

import org.junit.Test;

/**
 * The rules and branches that the three ways of adding a device rest on, against the cloud and
 * device stand-ins (the ways themselves, from the wizard's start: jobs 44-48 in SetupJobsTest).
 */
public class SetupWizardFlowsTest extends AppTest {

    /**
     * A phone that stays on its home network fails both checks for the device's network, and the
     * step shows the "no Valrarel network" hint and stays.
     */
    @Test
    public void deviceNetworkNotJoined() throws Exception {
        signedIn();
        Activity turnOn = open(SetupTurnOnWiFiActivity.class);
        waitUntil("access-point session fetched", turnOn.findViewById(R.id.bt_to_device_settings)::isEnabled);
        joinWifi("Home");
        returnFromSystemScreen(turnOn, R.id.bt_to_device_settings);
        Activity connecting = follow(SetupConnectingAfterWiFiSettingsActivity.class);
        waitUntil("checks given up", connecting::isFinishing);
        assertEquals(300, shadowOf(connecting).getResultCode());
        passUp(connecting, turnOn);
        assertEquals(View.VISIBLE, turnOn.findViewById(R.id.ll_no_valrarel_network).getVisibility());
        assertFalse(turnOn.isFinishing());
    }

    /**
     * The device's list loses nameless networks and puts the strongest first; an open network is
     * sent to the device at once, without the password step.
     */
    @Test
    public void openNetworkFromDeviceList() throws Exception {
        signedIn();
        Activity turnOn = open(com.valrarel.activities.setup.wizard3.SetupTurnOnWiFiActivity.class);
        waitUntil("access-point session fetched", turnOn.findViewById(R.id.bt_to_device_settings)::isEnabled);
        joinWifi("Valrarel");
        returnFromSystemScreen(turnOn, R.id.bt_to_device_settings);
        follow(com.valrarel.activities.setup.wizard3.SetupConnectingAfterWiFiSettingsActivity.class);
        RecyclerView networks = follow(SetupChooseNetworkFromListActivity.class).findViewById(R.id.rv_network_list);
        waitUntil("networks shown", () -> networks.getChildCount() == 3);
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            names[i] = ((TextView) networks.getChildAt(i).findViewById(R.id.tvNetworkName)).getText().toString();
        }
        assertEquals("Home Home-5G Cafe guest", String.join(" ", names));

        networks.getChildAt(2).performClick();
        assertNotStarted(Setup3GetWifiPasswordActivity.class);
        follow(SetupCheckAppSessionActivity.class);
    }

    /**
     * The hotspot way: the network name and password must be given (quotes leave the name); two
     * devices on the hotspot open the several-devices screen, whose retry looks again.
     */
    @Test
    public void hotspotChecksAndSeveralDevices() throws Exception {
        signedIn();
        cloud.addDevice(null, "Second");
        Activity ssid = open(Setup3GetWifiSSIDActivity.class);
        ssid.findViewById(R.id.nextBtn).performClick();
        assertNotStarted(Setup3GetWifiPasswordActivity.class);
        shadowOf(Looper.getMainLooper()).idle(); // the button takes taps again from the next frame
        type(ssid, R.id.input_network_name, "\"Home\"");
        ssid.findViewById(R.id.nextBtn).performClick();
        Activity password = follow(Setup3GetWifiPasswordActivity.class);
        assertEquals("Home", password.getIntent().getStringExtra("WIFI_SSID"));
        password.findViewById(R.id.submitWifiBtn).performClick();
        assertNotStarted(Setup3TurnOnHotSpotActivity.class);
        type(password, R.id.wifi_pass_et, "secret");
        password.findViewById(R.id.submitWifiBtn).performClick();
        returnFromSystemScreen(follow(Setup3TurnOnHotSpotActivity.class), R.id.bt_to_device_settings);

        follow(Setup5ConnectingActivity.class);
        follow(Setup5ManyMoodosConnectedActivity.class).findViewById(R.id.retry).performClick();
        follow(Setup5ConnectingActivity.class);
    }

    /** Takes the screens started so far; none may be of this class. */
    private void assertNotStarted(Class<?> screen) {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(screen.getName(), next.getComponent().getClassName());
        }
    }
}
