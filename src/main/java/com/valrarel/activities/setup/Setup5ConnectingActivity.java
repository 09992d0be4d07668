/*
 * Runs the connecting step of the setup wizard. It polls the server for device keys seen on the
 * phone's hotspot, sends the saved Wi-Fi setup to the one device found, and then polls until that
 * device reports itself online. The hotspot timer starts in onResume, and each tick sends a key
 * request. Replies come back through the Otto-subscribed onResponseReceived. A reply with exactly
 * one key stops that timer and fires an initial online check plus the Wi-Fi setup request. A
 * successful setup reply starts a second timer that polls the online state, and the first positive
 * answer opens the naming step. Either timer running out finishes this activity with a failure
 * result code.
 */
package com.valrarel.activities.setup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetHotSpotDevicesDto;
import com.valrarel.api.dtos.request.IsOnlineDto;
import com.valrarel.api.dtos.request.SetupWifiDto;
import com.valrarel.api.dtos.response.GetDevicesResponse;
import com.valrarel.api.dtos.response.IsOnlineResponse;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.IsOnlineObject;
import com.valrarel.api.dtos.subs.ValrarelBasicInfo;
import com.valrarel.api.requests.GetHotSpotDevicesKeysRequest;
import com.valrarel.api.requests.SetupWifiRequest;
import com.valrarel.api.requests.isOnlineInitialRequest;
import com.valrarel.api.requests.isOnlineRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

public class Setup5ConnectingActivity extends BaseWizardActivity {

    /**
     * Both timers run for 70 s and tick every 3 s, which gives roughly 23 requests each. The
     * hotspot timer is created once in onResume. The online timer is created on the first
     * successful setup reply.
     */
    CountDownTimer connectedHotSpotTimer, isOnlineTimer;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.setup_root)
    LinearLayout setupRoot;
    @BindView(R.id.connecting_anim)
    ImageView connectingAnim;
    /**
     * The key of the single device found on the hotspot. It is sent in the initial online check
     * and passed on to the naming step.
     */
    private int device_key;
    /**
     * Set once the device is confirmed online, so that the online timer's onFinish reports no
     * failure if it still fires.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private boolean setupFinished = false;
    private boolean mHotSpotKeysTimerFinished = false, mIsOnlineTimerFinished = false;
    /**
     * Filled with box_ip from the initial online check, but only when that check says the box is
     * online.
     */
    private String previousBoxIpAddress = "";

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing
     * Setup2TurnOnActivity in the task, so the wizard resumes from that step. This activity then
     * finishes itself.
     */
    private void cleanStackAndOpenFirstActivity() {
        Intent intent = new Intent(this, Setup2TurnOnActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The status goes back to the caller as the result code: 300 when the hotspot timer expires,
     * and 500 when the online wait expires or the Wi-Fi setup request fails.
     */
    private void restartOnFailedConnection(int status) {
        setResult(status);
        finish();
    }

    /**
     * Shows the given error message; confirming it restarts the wizard from the turn-on step.
     */
    protected void alertNoInternetMessage(String errorMessage) {
        Dialog dialog = new AlertDialog.Builder(this)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cleanStackAndOpenFirstActivity();
                    }
                })
                .setMessage(errorMessage)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }).create();
        // Tapping outside does not close the dialog, which steers the user to OK. The dismiss
        // listener does nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling here stops polling after leaving the screen and keeps onFinish from setting a
        // failure result later.
        if (connectedHotSpotTimer != null) {
            connectedHotSpotTimer.cancel();
        }
        if (isOnlineTimer != null) {
            isOnlineTimer.cancel();
        }
    }

    ////////////////////////////////////// Lifecycle ////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup5_connecting);
        ButterKnife.bind(this);
        setAppTheme(setupRoot);
        setToolbar(getString(R.string.setting_network), toolbar);
        toolbar.setLeftIconEnabled(false);
        ((AnimationDrawable) connectingAnim.getBackground()).start();
        Logger.AppLogger.write("onCreate");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps ticks and onFinish from running against a destroyed activity.
        if (connectedHotSpotTimer != null) {
            connectedHotSpotTimer.cancel();
        }
        if (isOnlineTimer != null) {
            isOnlineTimer.cancel();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent responseBusEvent) {
        Logger.AppLogger.write("onResponseReceived");
        // A failed setup request ends the step; other error events are dropped and any running
        // timer keeps polling until it expires.
        if (responseBusEvent.getError() != null) {
            switch (responseBusEvent.getType()) {
                case RequestSetupWifi:
                    restartOnFailedConnection(ConstUtils.Results.SETUP_WIFI_CONNECTION_FAILED);
                    break;
            }
            return;
        }
        switch (responseBusEvent.getType()) {
            case RequestGetHotSpotDevices: {
                try {
                    LogIt.writeToLog(responseBusEvent.getResponse());
                    GetDevicesResponse devicesResponse = GetDevicesResponse.fromJson(responseBusEvent.getResponse());
                    // A non-success result drops this reply, and the hotspot timer keeps polling.
                    if (!devicesResponse.result.equals("success")) {
                        return;
                    }
                    // Zero keys does nothing, so polling continues. One key moves on to the Wi-Fi
                    // setup. More than one key opens the multiple-devices screen without finishing
                    // this activity.
                    int arrLen = devicesResponse.data.length;
                    if (arrLen == 1) {
                        connectedHotSpotTimer.cancel();
                        device_key = devicesResponse.data[0];
                        // The reply to this initial check is handled under RequestInitialIsOnline,
                        // and it only records the box IP.
                        ClientManager.getInstance().executeRequest(new isOnlineInitialRequest(new IsOnlineDto(Me.getMe().getToken(), device_key).toJson()));

                        // The saved setup DTO gets the new key and is written back. The online
                        // timer reads the token and key from this saved copy on every tick. The
                        // saved box MAC is cleared at the same time.
                        SetupWifiDto setupWifiDto = SPAppSettings.getSharedInstance().getWifiSetupDTO();
                        setupWifiDto.device_key = device_key;
                        SPAppSettings.getSharedInstance().saveBoxMac("");
                        SPAppSettings.getSharedInstance().saveWifiSetupDTO(setupWifiDto);
                        ClientManager.getInstance().executeRequest(new SetupWifiRequest(setupWifiDto.toJson()));
                    } else if (arrLen > 1) {
                        connectedHotSpotTimer.cancel();
                        startActivity(new Intent(this, Setup5ManyMoodosConnectedActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case RequestSetupWifi: {
                Logger.AppLogger.write("RequestSetupWifi");
                LogIt.writeToLog(responseBusEvent.getResponse());
                BaseResponse setupWifiResponse = BaseResponse.fromJson(responseBusEvent.getResponse());
                if (!setupWifiResponse.is_success) {
                    Logger.AppLogger.write("setup5Connecting " + setupWifiResponse.reason + " code: " + setupWifiResponse.error_code);
                    // Code 1 shows the reason; any other failure code restarts the connection.
                    switch (setupWifiResponse.error_code) {
                        case 1:
                            alertNoInternetMessage(setupWifiResponse.reason);
                            break;
                        default:
                            restartOnFailedConnection(ConstUtils.Results.SETUP_WIFI_CONNECTION_FAILED);
                            break;
                    }
                    return;
                }
                // The null check keeps a repeated setup reply from starting a second online timer.
                if (isOnlineTimer == null) {
                    isOnlineTimer = new CountDownTimer(70000L, 3000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            SetupWifiDto setupWifiDto = SPAppSettings.getSharedInstance().getWifiSetupDTO();
                            ClientManager.getInstance().executeRequest(new isOnlineRequest(new IsOnlineDto(setupWifiDto.token, setupWifiDto.device_key).toJson()));
                        }

                        @Override
                        public void onFinish() {
                            if (setupFinished) {
                                return;
                            }
                            LogIt.writeToLog("UnAbleToConnect");
                            restartOnFailedConnection(ConstUtils.Results.SETUP_WIFI_CONNECTION_FAILED);
                        }
                    }.start();
                }
                break;
            }
            case RequestIsOnline: {
                LogIt.writeToLog(responseBusEvent.getResponse());
                IsOnlineResponse response = IsOnlineResponse.fromJson(responseBusEvent.getResponse());
                // Null data or is_online false leaves the timer polling. A true answer cancels it
                // and moves to naming.
                if (response.data != null && response.data.is_online) {
                    isOnlineTimer.cancel();
                    setupFinished = true;
                    Intent intent = new Intent(this, Setup6SetNameActivity.class);
                    // Setup6SetNameActivity reads this parcelable under the same "VALRAREL_BOX"
                    // key. It uses the name as the default text and the key for the naming
                    // request.
                    intent.putExtra("VALRAREL_BOX", new ValrarelBasicInfo(device_key, response.data.name));
                    startActivity(intent);
                    finish();
                }
                break;
            }
            case RequestInitialIsOnline: {
                LogIt.writeToLog(responseBusEvent.getResponse());
                IsOnlineObject onlineData = IsOnlineResponse.fromJson(responseBusEvent.getResponse()).data;
                if (onlineData != null && onlineData.is_online) {
                    previousBoxIpAddress = onlineData.box_ip;
                }
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to this screen, and the null check keeps it to a single
        // hotspot timer. A timer that was cancelled earlier is not restarted here.
        if (connectedHotSpotTimer == null) {
            connectedHotSpotTimer = new CountDownTimer(70000L, 3000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogIt.writeToLog("@@connectedHotSpotTimer >>> GetHotSpotDevicesKeysRequest @@");
                    // Each poll sends the user token with the MAC saved in app settings.
                    ClientManager.getInstance().executeRequest(new GetHotSpotDevicesKeysRequest(new GetHotSpotDevicesDto(Me.getMe().getToken(), SPAppSettings.getSharedInstance().getMac()).toJson()));
                }

                @Override
                public void onFinish() {
                    LogIt.writeToLog("UnAbleToConnect");
                    mHotSpotKeysTimerFinished = true;
                    restartOnFailedConnection(ConstUtils.Results.SETUP_HOTSPOT_CONNECTION_FAILED);
                }
            }.start();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports this wizard page to the server under its page tag each time the activity starts.
        OnPageStartPostToServer("wizard_connect_valrarel");
    }

}
