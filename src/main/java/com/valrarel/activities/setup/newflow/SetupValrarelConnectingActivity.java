/*
 * onStart builds a fresh 30-second timeout and binds the service. Once bound, the activity sends
 * the connection test at once if the phone is already on the device's network; otherwise it starts
 * an async connect and the timer. A ValrarelWifiConnectionResultEvent from the bus sends the test
 * at most once per start. If the timer expires first, it falls back to SetupTurnOnWiFiActivity
 * instead. The test reply decides between the browser step and that fallback. The broadcast
 * receiver is registered only between onResume and onPause.
 */
package com.valrarel.activities.setup.newflow;

import com.valrarel.utilities.ConstUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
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
import com.valrarel.otto.events.ValrarelWifiConnectionResultEvent;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.CustomToolbar;
import com.valrarel.wifi.ValrarelWifiBoundService;
import com.valrarel.wifi.ValrarelWifiBroadcastReceiver;
import com.valrarel.wifi.WifiApManager;
import com.squareup.otto.Subscribe;

import java.util.Locale;

import Logger.AppLogger;

/**
 * Wizard step that binds ValrarelWifiBoundService and waits for the phone to join the device's Wi-Fi.
 * It then tests the connection and moves on to the browser step. Results from later steps are
 * passed back to the caller unchanged.
 */
public class SetupValrarelConnectingActivity extends BaseWizardActivity {

    /**
     * Request code for the browser step. Code 2 marks the other children started here, and their
     * results are passed straight up.
     */
    private final int browser_on_result = 0;
    private WifiApManager wifiApManager;

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.ivConnecting)
    ImageView ivConnecting;

    /**
     * The null check covers a service that has not connected yet. The timer is cancelled in every
     * case, so it must already exist, which onStart makes sure of.
     */
    private void finishConnectionSearch(){
            if(valrarelWifiBoundService!=null)
            valrarelWifiBoundService.stopSearch();
            connectionTimeoutCountdown.cancel();
    }

    private CountDownTimer connectionTimeoutCountdown;
    /**
     * Reset in onStart and set by the first bus event that reports the device's network. After
     * that, later events and the timer's onFinish do nothing more.
     */
    private boolean already_connected=false;

    /**
     * The test request is sent 1.1 s after this call, on the looper of the calling thread. The
     * reply comes back as a ValrarelBoxWifiConnectionTestResponseEvent.
     */
    private void makeRequestToValrarelBoxWifi() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GetValrarelBoxWifiConnectionTestRequest request
                        = new GetValrarelBoxWifiConnectionTestRequest();
                ClientManager.getInstance().testConnectionToValrarelDevice(request);
            }
        }, 1100L);
    }

    private void onSetupWifiActivityConnectionFail() {
        AppLogger.e("onSetupWifiActivityConnectionFail");

        // Skips the fallback screen when the activity is already finishing, for example if the
        // timer or a late reply fires after finish.
        if(!isFinishing()) {
            Intent intent = new Intent(this, SetupTurnOnWiFiActivity.class);
            startActivityForResult(intent, 2);
        }
    }

    private void onSetupWifiActivityConnectionSuccess() {

        // Fills the URL format with the access-point session id and the regulation type that the
        // earlier step stored on Me.
        String setupUrl = String.format(Locale.getDefault(),
                ConstUtils.VALRAREL_WEB_URL_FORMAT_SESSION_ID,
                Me.getMe().getAp_session_id(), Me.getMe().getWifiRegulationData().getWifi_regulation_type());

        AppLogger.e(setupUrl);

        Intent intent =
                new Intent(this, SetupValrarelBrowserActivity.class)
                        .putExtra("ACTIVITY_EXTRA_DATA", setupUrl);

        startActivityForResult(intent, browser_on_result);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.e("onActivityResult");
        switch (requestCode) {
            case browser_on_result:
                // Only an explicit connection failure from the browser ends this step with that
                // result. Any other result, including a cancel, moves on to
                // SetupCheckAppSessionActivity.
                if (resultCode == ConstUtils.Results.SETUP_WIFI_CONNECTION_FAILED) {
                    setResult(resultCode);
                    finish();
                }
                else
                    startActivityForResult(new Intent(this, SetupCheckAppSessionActivity.class), 2);
                break;
            // Whatever the session check or the fallback screen returns is handed to this screen's
            // caller unchanged.
            case 2:
                setResult(resultCode);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_moodobox_connecting);

        ButterKnife.bind(this);
        setAppTheme(root);
        setToolbar(getString(R.string.title_activity_setup_wifi_description), toolbar);
        wifiApManager = new WifiApManager(ValrarelApp.getSharedInstance());
        // The receiver is created once here and then registered and unregistered on each resume
        // and pause.
        valrarelWifiBroadcastReceiver=new ValrarelWifiBroadcastReceiver();


    }

    @Subscribe
    public void onValrarelBoxResponse(ValrarelBoxWifiConnectionTestResponseEvent response){
        AppLogger.e(""+response.getStatus_code());
        // Any status other than 200 counts as a failure and opens the fallback screen.
        if (response.getStatus_code() != 200) {
            onSetupWifiActivityConnectionFail();
        } else {
            onSetupWifiActivityConnectionSuccess();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so the receiver only runs while this screen is
        // in front.
        unregisterReceiver(valrarelWifiBroadcastReceiver);
    }

    private ValrarelWifiBroadcastReceiver valrarelWifiBroadcastReceiver;
    @Override
    public void onResume() {
        super.onResume();
        final IntentFilter intentFilter = new IntentFilter();
        // Supplicant state changes are the Wi-Fi connection changes that the receiver watches for.
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(valrarelWifiBroadcastReceiver, intentFilter);
    }

    private ValrarelWifiBoundService valrarelWifiBoundService;
    private boolean mBound = false;

    /** Defines callbacks for service binding, passed to bindService() */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // We've bound to ValrarelWifiBoundService, cast the IBinder and get its instance
            ValrarelWifiBoundService.LocalBinder binder = (ValrarelWifiBoundService.LocalBinder) service;
            valrarelWifiBoundService = binder.getService();
            mBound = true;
            LogIt.writeToLog("wifi service bound");

            // The password is set and the search reset before either branch, so both the immediate
            // test and the async connect start from a fresh search.
            valrarelWifiBoundService.setPassword("\"12345678\"");
            valrarelWifiBoundService.resetSearch();
            // If the phone is already on the device's network, the test is sent at once and the
            // timer is not started. Otherwise an async connect runs, and the 30 s timer bounds it.
            if (valrarelWifiBoundService.isValrarelWifiConnected()){
                AppLogger.e("onServiceConnected scentbox is connected");
                makeRequestToValrarelBoxWifi();
            }
            else {
                AppLogger.e("using service method: tryToConnectToValrarelWifiAsync");
                valrarelWifiBoundService.tryToConnectToValrarelWifiAsync();
                connectionTimeoutCountdown.start();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs when the service connection is lost unexpectedly. Clearing mBound makes the bus
            // handler ignore any later connection events.
            mBound = false;
            if(valrarelWifiBoundService!=null)
                valrarelWifiBoundService.stopSearch();
            AppLogger.e("wifi service Unbound onServiceDisconnected");

        }
    };

    @Subscribe
    public void wifiChangedToValrarelBroadcastReceived(ValrarelWifiConnectionResultEvent response) {
        // All three conditions must hold: the service is bound, this is the first event since
        // onStart, and the phone is on the device's network. Together they make the test go out at
        // most once per start.
        if (mBound && !already_connected && response.isConnectedToValrarel()) {
            already_connected = true;
            // The timer is cancelled before the test is sent, so the timeout can't open the
            // fallback screen while the test is running.
            finishConnectionSearch();
            makeRequestToValrarelBoxWifi();
        }
    }

    //region Activity Life Cycles
    @Override
    protected void onStart() {
        super.onStart();

        already_connected = false;
        // The tick interval equals the total time, so onTick has no work and only onFinish
        // matters. A new timer is built on each start, but it is started only in
        // onServiceConnected.
        connectionTimeoutCountdown = new CountDownTimer(30000L, 30000L) {
            public void onTick(long millisUntilFinished) {}

            public void onFinish() {
                // If the timer runs out with no connection event, the search stops and the
                // fallback screen opens.
                if(!already_connected){
                    AppLogger.e("Timer finished and <not already_connected>");
                    valrarelWifiBoundService.stopSearch();
                    onSetupWifiActivityConnectionFail();
                }else{
                    AppLogger.e("Timer finished and <already_connected>");
                }
            }
        };

        // The cast expects the layout to give the image an AnimationDrawable background, and the
        // frames start playing here.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivConnecting.getBackground();
        animationDrawable.start();
        // Bind to ValrarelWifiBoundService
        Intent intent = new Intent(this, ValrarelWifiBoundService.class);
        // BIND_AUTO_CREATE creates the service if it isn't running. The flow then continues
        // asynchronously in mConnection.onServiceConnected.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        OnPageStartPostToServer("wizard_connecting_to_valrarel_v2");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The search and timer stop before unbinding. mBound is cleared by hand because
        // onServiceDisconnected is not called on a normal unbind.
        finishConnectionSearch();
        mBound = false;
        unbindService(mConnection);
        AppLogger.e("wifi service Unbound activity onStop");
    }

    @Override
    protected void onDestroy() {
        // The route to the device's network ends with the setup steps that this screen started.
        valrarelWifiBroadcastReceiver.release();
        super.onDestroy();
    }
}
