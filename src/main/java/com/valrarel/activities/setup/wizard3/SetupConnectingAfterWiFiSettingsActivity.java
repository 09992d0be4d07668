/*
 * Waits for the phone to join the device's own access point, confirms the link with a test
 * request, then moves to the next setup step. Each start schedules a check three seconds later. No
 * Wi-Fi link, or a test reply other than 200, counts as a failure, and a second failure finishes
 * with the hotspot-failure result. On success, wizard version 3 fetches the device's network list
 * and opens the network-list screen, while other versions open the device's web page; both run
 * under request code 2, whose result this activity forwards before finishing.
 */
package com.valrarel.activities.setup.wizard3;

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
import com.valrarel.api.requests.GetValrarelBoxNetworksListRequest;
import com.valrarel.api.requests.GetValrarelBoxWifiConnectionTestRequest;
import com.valrarel.api.requests.RequestType;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.RequestFailEvent;
import com.valrarel.otto.events.ValrarelBoxWifiConnectionTestResponseEvent;
import com.valrarel.otto.events.ResponseGetNetworksList;
import com.valrarel.views.CustomToolbar;
import com.valrarel.wifi.WifiApManager;
import com.squareup.otto.Subscribe;

import java.util.Locale;

import Logger.AppLogger;

public class SetupConnectingAfterWiFiSettingsActivity extends BaseWizardActivity {

    private final int browser_on_result = 0;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ivConnecting)
    ImageView ivConnecting;
    @BindView(R.id.root)
    LinearLayout root;

    private WifiApManager wifiApManager;
    private Handler handler;
    /**
     * Counts failed checks; it is reset only in onCreate, so failures from an earlier start still
     * count after the activity is stopped and started again.
     */
    private int valrarelWifiConnectionTriesCounter;
    /**
     * Read from the WIZARD_VERSION extra, defaulting to 2 when absent; only the value 3 selects
     * the network-list path.
     */
    private int valrarelVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_connecting_after_wifi_settings);

        ButterKnife.bind(this);
        setAppTheme(root);
        setToolbar(getString(R.string.setup_tab_title_wifi), toolbar);
        valrarelVersion = getIntent().getIntExtra("WIZARD_VERSION", 2);

        wifiApManager = new WifiApManager(ValrarelApp.getSharedInstance());
        // Holds the pending delayed check so that onStop can cancel it.
        handler = new Handler();
        valrarelWifiConnectionTriesCounter = 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnPageStartPostToServer("valrarel_ap_connecting");
        AnimationDrawable mSetupImageAnimation = (AnimationDrawable) ivConnecting.getBackground();
        // The ImageView's background must be an AnimationDrawable, or this cast throws.
        mSetupImageAnimation.start();

        checkConnectionDelayed();
    }

    @Override
    protected void onStop() {
        // Removing every pending callback keeps a scheduled check from running while the activity
        // is stopped; onStart schedules a fresh one.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    // Checks after a delay whether the phone is on the device's access point
    private void checkConnectionDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (wifiApManager.checkConnectionToWifiBySsid("\"Valrarel\"")) {
                    // This only means the phone is on the access point; the device itself must
                    // still answer the test request.
                    runValrarelBoxWifiConnectionTestGetRequest();
                } else {
                    onConnectionFailed();
                }
            }
        }, 3 * 1000);
    }

    @Subscribe
    public void onValrarelBoxResponse(ValrarelBoxWifiConnectionTestResponseEvent response) {
        AppLogger.e("" + response.getStatus_code());
        // Any status other than 200 counts as a failure, which may schedule another delayed check.
        if (response.getStatus_code() != 200) {
            onConnectionFailed();
        } else {
            AppLogger.e(" received GetValrarelBoxWifiConnectionTestRequest");
            onConnectedToValrarel();
        }
    }

    private void runValrarelBoxNetworksListGetRequest() {
        AppLogger.e(" ClientManager.getInstance().executeBoxRequest(new GetValrarelBoxNetworksListRequest());");
        GetValrarelBoxNetworksListRequest boxRequest = new GetValrarelBoxNetworksListRequest();
        ClientManager.getInstance().executeBoxRequest(boxRequest);
    }

    private void runValrarelBoxWifiConnectionTestGetRequest() {
        AppLogger.e(" ClientManager.getInstance().testConnectionToValrarelDevice(new GetValrarelBoxWifiConnectionTestRequest());");
        GetValrarelBoxWifiConnectionTestRequest boxRequest = new GetValrarelBoxWifiConnectionTestRequest();
        // Uses testConnectionToValrarelDevice rather than executeBoxRequest; the reply arrives as
        // a ValrarelBoxWifiConnectionTestResponseEvent.
        ClientManager.getInstance().testConnectionToValrarelDevice(boxRequest);
    }

    // Retries once, then gives up
    private void onConnectionFailed() {
        valrarelWifiConnectionTriesCounter++;
        AppLogger.e("onConnectionFailed valrarelWifiConnectionTriesCounter = " + valrarelWifiConnectionTriesCounter);
        // On the first failure the counter becomes 1 and a new check is scheduled three seconds
        // later; on the second, 2 exceeds 1 and the activity finishes.
        if (valrarelWifiConnectionTriesCounter > 1) {
            setResult(ConstUtils.Results.SETUP_HOTSPOT_CONNECTION_FAILED);
            finish();
        } else {
            checkConnectionDelayed();
        }
    }

    private void onConnectedToValrarel() {
        if (valrarelVersion == 3) {
            runValrarelBoxNetworksListGetRequest();
        } else {
            // Same page address the connected screen builds, from the session id and regulation
            // type in Me.
            String url = String.format(Locale.getDefault(), ConstUtils.VALRAREL_WEB_URL_FORMAT_SESSION_ID, Me.getMe().getAp_session_id(), Me.getMe().getWifiRegulationData().getWifi_regulation_type());
            AppLogger.e(url);
            Intent intent = new Intent(this, SetupValrarelBrowserActivity.class).putExtra("ACTIVITY_EXTRA_DATA", url);
            // Unlike on the connected screen, the browser is started for a result here, so its
            // outcome reaches onActivityResult.
            startActivityForResult(intent, 2);
        }
    }

    @Subscribe
    public void onValrarelBoxResponse(ResponseGetNetworksList message) {
        Intent intent = new Intent(this, SetupChooseNetworkFromListActivity.class);
        intent.putExtra("AVAILABLE_NETWORK_DATA", message.getResponseData());
        startActivityForResult(intent, 2);
    }

    @Subscribe
    public void onNetworksListFails(RequestFailEvent message) {
        // Only a failed network-list request ends this step, with result 300, as a failed
        // credentials post does on the next screen.
        if (message.getType() == RequestType.GetValrarelBoxNetworksListRequest) {
            setResult(ConstUtils.Results.SETUP_HOTSPOT_CONNECTION_FAILED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 covers both the list screen and the browser, so the result code of either is
        // passed back unchanged.
        if (requestCode == 2) {
            setResult(resultCode);
            finish();
        }
    }
}
