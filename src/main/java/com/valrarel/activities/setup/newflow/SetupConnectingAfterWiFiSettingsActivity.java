/*
 * Runs after the user returns from Wi-Fi settings to check whether the phone joined the box's
 * network. onStart posts an SSID check after 3 seconds; a match sends a connection test to the
 * box. The box's reply arrives on the bus in onValrarelBoxResponse. A wrong SSID and a non-200
 * reply each count as one failure, and the second failure ends the screen with a hotspot-failure
 * result. A 200 reply with a valid regulation type starts SetupValrarelBrowserActivity for request
 * 2; its result is passed up when it returns.
 */
package com.valrarel.activities.setup.newflow;

import com.valrarel.utilities.ConstUtils;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.activities.setup.BaseWizardActivity;
import com.valrarel.api.ClientManager;
import com.valrarel.api.requests.GetValrarelBoxWifiConnectionTestRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ValrarelBoxWifiConnectionTestResponseEvent;
import com.valrarel.views.CustomToolbar;
import com.valrarel.wifi.WifiApManager;
import com.squareup.otto.Subscribe;

import java.util.Locale;

import Logger.AppLogger;

public class SetupConnectingAfterWiFiSettingsActivity extends BaseWizardActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.ivConnecting)
    ImageView ivConnecting;

    @BindView(R.id.root)
    LinearLayout root;

    private Handler handler;

    final private int browser_on_result=0;

    private WifiApManager wifiApManager;

    /**
     * Shared by both failure paths and reset only in onCreate, so failures from an earlier start
     * still count after the screen is restarted.
     */
    private int valrarelWifiConnectionTriesCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sp_new_activity_wizard_provision_valrarel_box);

        ButterKnife.bind(this);

        setAppTheme(root);

        setToolbar(getString(R.string.sp_new_title_wizard),toolbar);

        /*-------------Check WiFi-------------*/
        wifiApManager = new WifiApManager(ValrarelApp.getSharedInstance());

        /*-------------Handler that checks WiFi and triggers the webView -------------*/
        handler = new Handler();

        valrarelWifiConnectionTriesCounter =0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 2 is the browser screen; its result, including failure codes it passes up from
        // later screens, is handed to this screen's caller.
        if (requestCode == 2)
        {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        OnPageStartPostToServer("valrarel_ap_connecting");

        AnimationDrawable spinner_animation = (AnimationDrawable) ivConnecting.getBackground();

        spinner_animation.start();

        // Each start posts a fresh delayed check; onStop removes it, so returning to the screen
        // begins a new 3-second wait.
        checkConnectionDelayed();
    }

    @Override
    protected void onStop() {
        // Pending checks are removed before super so a delayed check cannot run after the screen
        // stops.
        handler.removeCallbacksAndMessages(null);

        super.onStop();
    }

/*******************************ValrarelBox result********************************/
    @Subscribe
    public void onValrarelBoxResponse(ValrarelBoxWifiConnectionTestResponseEvent event)
    {
        AppLogger.e(event.getStatus_code()+"");

        // Any status other than 200 is handled exactly like a wrong SSID: one failed try.
        if (event.getStatus_code() != 200)
        {
            onConnectionFailed();
        } else
        {
            AppLogger.e(" received GetValrarelBoxWifiConnectionTestRequest");

            final int wifi_regulation_type = Me.getMe().getWifiRegulationData().getWifi_regulation_type();

            // -1 is treated as no valid regulation type; the screen closes with result 300 instead
            // of opening the setup page.
            if (wifi_regulation_type == -1)
            {
                AppLogger.e("Wifi regulation type isn't valid %d",wifi_regulation_type);

                setResult(300);

                finish();
                return;
            }

            //Add parameters for the setup page
            final String myUrl = String.format(Locale.getDefault(), ConstUtils.VALRAREL_WEB_URL_FORMAT_SESSION_ID,
                    Me.getMe().getAp_session_id(),
                    wifi_regulation_type);
            AppLogger.e(myUrl);

            final Intent intent = new Intent(SetupConnectingAfterWiFiSettingsActivity.this, SetupValrarelBrowserActivity.class);

            intent.putExtra("ACTIVITY_EXTRA_DATA", myUrl);

            // Request code 2 matches the check in onActivityResult.
            startActivityForResult(intent, 2);
        }
    }

    /*******************************Helper methods********************************/
    private void checkConnectionDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread 3 seconds after posting; a match moves on to the box
                // test, anything else counts as one failure.
                if (wifiApManager.checkConnectionToWifiBySsid("\"Valrarel\""))
                {
                    runValrarelBoxWifiConnectionTestGetRequest();

                } else
                {
                    onConnectionFailed();
                }
            }
        }, 3000L);
    }

    private void onConnectionFailed() {
        valrarelWifiConnectionTriesCounter++;

        AppLogger.e("onConnectionFailed valrarelWifiConnectionTriesCounter = " + valrarelWifiConnectionTriesCounter);

        // With a limit of one retry, the first failure schedules another check after 3 seconds;
        // the second (counter 2) ends with SETUP_HOTSPOT_CONNECTION_FAILED.
        if (valrarelWifiConnectionTriesCounter > 1)
        {
            setResult(ConstUtils.Results.SETUP_HOTSPOT_CONNECTION_FAILED);

            finish();
        } else
        {
            checkConnectionDelayed();
        }
    }

    private void runValrarelBoxWifiConnectionTestGetRequest() {
        AppLogger.e(" ClientManager.getInstance().testConnectionToValrarelDevice(new GetValrarelBoxWifiConnectionTestRequest());");
        // The outcome is delivered later through onValrarelBoxResponse rather than returned here.
        ClientManager.getInstance().testConnectionToValrarelDevice(new GetValrarelBoxWifiConnectionTestRequest());
    }
}
