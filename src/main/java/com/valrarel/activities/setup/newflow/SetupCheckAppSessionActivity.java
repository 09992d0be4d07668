/*
 * Waits until the server reports a device key for the current access-point session, then moves on
 * to naming the box. onStart starts a 60-second countdown that ticks every 1.8 seconds. While
 * offline, each tick starts a background probe that sets isConnectedToInternet. The first tick
 * that sees the flag set cancels the countdown and sends the first check request, using the time
 * left as the retry budget. Replies arrive on the Otto bus in onResponseReceived: errors, non-zero
 * codes or a missing key schedule a budgeted retry, and a key leads on to Setup6SetNameActivity.
 * Running out of time opens the reset screen.
 */
package com.valrarel.activities.setup.newflow;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.activities.setup.BaseWizardActivity;
import com.valrarel.activities.setup.Setup6SetNameActivity;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.CheckApSessionDto;
import com.valrarel.api.dtos.request.SetupWifiDto;
import com.valrarel.api.dtos.response.CheckApSessionResponse;
import com.valrarel.api.requests.CheckApSessionRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

import Logger.AppLogger;

public class SetupCheckAppSessionActivity extends BaseWizardActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.ivConnecting)
    ImageView ivConnecting;

    /**
     * Governs the reachability phase only; onStart restarts it each time the screen becomes
     * visible and onStop cancels it.
     */
    private CountDownTimer connectionTimeoutCountdown;

    private Runnable internet_connection_runnable;

    /**
     * isConnectedToInternet is written by probe threads and read in onTick; timer_canceled records
     * that the countdown has been stopped, so onFinish does not open the failure screen and onStop
     * does not cancel twice.
     */
    private boolean isConnectedToInternet = false,timer_canceled = false;

    private Handler handler;

    /**
     * Each retry waits 5000 ms but costs 5500 ms of budget. Starting with 48000 ms left, the
     * budget stays above zero for nine retries (48000, 42500, ... 4000), then drops to -1500 and
     * the failure screen opens.
     */
    final static private long LONG_CONNECTION_ATTEMPT_TIME_MILLISECONDS = 60000,
            LONG_COUNTDOWN_ATTEMPT_INTERVAL_TIME_MILLISECONDS = 1800,
            SHORT_CHECK_AP_SESSION_REQUEST_INTERVAL_MILLIS = 5000,
            millis_between_attempts = SHORT_CHECK_AP_SESSION_REQUEST_INTERVAL_MILLIS + 500;

    /**
     * Retry budget for check requests, seeded from the countdown's millisUntilFinished on the
     * first connected tick and reduced by each scheduled retry.
     */
    private long millis_left_to_try_to_connect_and_request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sp_new_activity_wizard_connecting_to_valrarel);

        ButterKnife.bind(this);

        setAppTheme(root);

        setToolbar(getString(R.string.sp_new_title_wizard),toolbar);

        handler = new Handler();

        /*-------------Internet and api availability-------------*/
        internet_connection_runnable = new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because it tests reachability over the network; the
                // result is only seen on a later tick.
                isConnectedToInternet = HelperUtils.isConnectedToInternetTestWithValrarelServer();
            }
        };

        /*-------------Internet and api availability-------------*/
        connectionTimeoutCountdown = new CountDownTimer(LONG_CONNECTION_ATTEMPT_TIME_MILLISECONDS,LONG_COUNTDOWN_ATTEMPT_INTERVAL_TIME_MILLISECONDS) {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // A new probe thread starts on every offline tick, so probes can overlap if one
                // takes longer than 1.8 s.
                if(timer_canceled == false && isConnectedToInternet == false) {
                    AppLogger.e("Internet is NOT connected");
                    new Thread(internet_connection_runnable).start();
                }else if (timer_canceled == false) {
                    // Set before cancelling so later lifecycle calls see the countdown as already
                    // stopped; the remaining time becomes the request budget.
                    timer_canceled = true;
                    this.cancel();
                    AppLogger.e("Internet is connected");
                    FirstCallToCheckApSessionRequest(millisUntilFinished);
                }
            }

            @Override
            public void onFinish()
            {
                AppLogger.e("onFinish connectionTimeoutCountdown");
                // Reached only when no tick saw a connection within the 60 seconds.
                if(timer_canceled == false) {
                    openResetYourValrarelActivityOnFail();
                }
            }
        };
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent event)
    {
        // A transport error counts as one failed attempt and goes through the same budgeted retry
        // as a bad reply.
        if(event.getError()!=null) {
            AppLogger.e("response event.getError()!=null");
            CallDelayedCheckApSessionRequest();
            return;
        }

        // Only RequestCheckApSession events are handled; other event types on the bus fall through
        // without effect.
        switch (event.getType())
        {
            case RequestCheckApSession:
                try {
                    CheckApSessionResponse checkApSessionResponse = CheckApSessionResponse.fromJson(event.getResponse());

                    if (checkApSessionResponse.error_code == 0) {
                        // A null key means the session has no device yet, so polling continues.
                        Integer deviceKey = checkApSessionResponse.getData().getDevice_key();
                        AppLogger.e("response device_key: %s",deviceKey);

                        if (deviceKey == null) {
                            CallDelayedCheckApSessionRequest();
                        } else {
                            // Built from the user's token and the received key, then stored so
                            // later wizard screens can read it.
                            SetupWifiDto setupWifiDto = new SetupWifiDto(Me.getMe().getToken(), deviceKey, "Valrarel", "12345678");
                            SPAppSettings.getSharedInstance().saveWifiSetupDTO(setupWifiDto);

                            final Intent intent = new Intent(SetupCheckAppSessionActivity.this, Setup6SetNameActivity.class);
                            intent.putExtra("VALRAREL_BOX", checkApSessionResponse.getData());
                            intent.putExtra("VER_2",2);
                            startActivity(intent);
                            finish();
                        }
                    }
                    else
                    {
                        AppLogger.e("checkApSessionResponse: " + checkApSessionResponse.reason);
                        CallDelayedCheckApSessionRequest();
                    }
                }catch (Exception e){
                    AppLogger.e("response Exception "+e);
                    CallDelayedCheckApSessionRequest();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        AppLogger.e("onStart SetupCheckAppSessionActivity");

        AnimationDrawable spinner_animation = (AnimationDrawable) ivConnecting.getBackground();
        spinner_animation.start();

        /*-------------Internet and api availability-------------*/
        timer_canceled = false;
        // The flag is reset first so ticks of the new run act again after a previous stop.
        connectionTimeoutCountdown.start();

        OnPageStartPostToServer("wizard_waiting_for_connection");
    }

    @Override
    protected void onStop() {
        super.onStop();

        AppLogger.e("onStop SetupCheckAppSessionActivity");

        // Only cancels when no tick has already done so.
        if(timer_canceled ==false) {

            connectionTimeoutCountdown.cancel();

            timer_canceled =true;
        }

        // Drops any pending delayed retry so no new request is sent after the screen stops.
        handler.removeCallbacksAndMessages(null);
    }

    /*********************************************************Helper methods********************************************************************************/
    private void FirstCallToCheckApSessionRequest(long millisUntilFinished) {
        // The countdown's remaining time becomes the whole budget for all later retries.
        millis_left_to_try_to_connect_and_request = millisUntilFinished;

        CallCheckApSessionRequest();
    }

    private void CallDelayedCheckApSessionRequest() {
        AppLogger.e("time left " + millis_left_to_try_to_connect_and_request);

        // Schedules the next attempt and charges its cost right away, before the delay has passed.
        if(!isTimeOut()){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CallCheckApSessionRequest();
                }
            }, SHORT_CHECK_AP_SESSION_REQUEST_INTERVAL_MILLIS);

            millis_left_to_try_to_connect_and_request -= millis_between_attempts;
        }else{
            openResetYourValrarelActivityOnFail();
        }
    }

    private void CallCheckApSessionRequest() {
        Me me = Me.getMe();
        CheckApSessionRequest request = new CheckApSessionRequest(
                new CheckApSessionDto(me.getToken(), me.getAp_session_id()).toJson());
        ClientManager.getInstance().executeRequest(request);
    }

    private boolean isTimeOut() {
        // A budget of exactly zero also counts as timed out.
        return millis_left_to_try_to_connect_and_request<=0;
    }

    private void openResetYourValrarelActivityOnFail() {
        // Opens the Wi-Fi connection error screen; result 500 reaches this screen's caller, which
        // passes it on to its own caller.
        startActivity(new Intent(this, SetupResetYourValrarelDeviceActivity.class));
        setResult(ConstUtils.Results.SETUP_WIFI_CONNECTION_FAILED);
        finish();
    }
}
