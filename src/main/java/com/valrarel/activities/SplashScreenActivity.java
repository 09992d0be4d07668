/*
 * Shows the splash screen with an animated logo and the app version, then decides whether to load
 * data or send the user to login. On the first onResume a background thread tests connectivity;
 * success leads to loadValrarelData, failure to a dialog that finishes the activity when
 * dismissed. loadValrarelData either requests a device uuid, whose answer arrives in
 * onResponseReceived, or goes straight to posting mRunnable after 2300 ms. mRunnable reads the
 * saved token: with none it opens LoginActivity, otherwise it waits for the load service bound
 * through the ServiceConnection from initServiceConnection and then starts its requests. onDestroy
 * dismisses the dialog and drops pending mRunnable posts.
 */
package com.valrarel.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.api.ClientManager;
import com.valrarel.api.DataAppLoadFromDeviceService;
import com.valrarel.api.DataAppLoadFromServerService;
import com.valrarel.api.dtos.request.GetDeviceUuidDto;
import com.valrarel.api.dtos.response.GetDeviceUuidResponse;
import com.valrarel.api.requests.GetDeviceUuidRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.LoadType;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.utilities.HelperUtils;
import com.squareup.otto.Subscribe;

import androidx.core.splashscreen.SplashScreen;

public class SplashScreenActivity extends BaseLoadingActivity {

    @BindView(R.id.ivSplashLogo)
    ImageView ivSplashLogo;
    @BindView(R.id.root_splash)
    RelativeLayout splashRoot;
    @BindView(R.id.tvVersion)
    TextView version;
    protected AlertDialog alertDialog = null;
    /**
     * Set on the first onResume and never cleared, so the connectivity check and load start run
     * once per activity instance, not on every resume.
     */
    private Thread splash_start_thread = null;

    private Handler mHandler = new Handler();
    /**
     * retries counts how often mRunnable has rescheduled itself while the load service is not yet
     * bound; with maxRetries 3 it reposts at most three times before recreating the activity,
     * whose new instance starts again at zero.
     */
    private int retries = 0, maxRetries = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen.installSplashScreen(this);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        // Fades of 500 ms are set between animation frames; any exception here is swallowed so a
        // logo problem cannot stop onCreate.
        try {
            Drawable d = ivSplashLogo.getDrawable();
            if (d instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) d;
                animationDrawable.setEnterFadeDuration(500);
                animationDrawable.setExitFadeDuration(500);
                animationDrawable.start();
            }
        } catch (Exception e) {
        }

        // The version name is both shown and stored in Me for loading; if the package lookup fails
        // the exception is only printed and the text view keeps its layout value.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setText(versionName);
            Me.getMeForLoad().setAppVersion(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void OnResponseGetAccountInvalid(String reason) {
        // Finishing after starting login keeps the splash off the back stack.
        SplashScreenActivity.this.startActivity(LoginActivity.class);
        SplashScreenActivity.this.finish();
    }

    @Override
    protected void OnResponseGetBoxesInvalid() {
        super.OnResponseGetBoxesInvalid();
        SplashScreenActivity.this.finish();
    }

    protected void alertNoInternetMessage() {
        // The OK button only dismisses; the dismiss listener then finishes the activity, so every
        // way of closing the dialog ends the splash.
        alertDialog = new AlertDialog.Builder(this)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Logger.AppLogger.e("onClick ok alertNoInternetMessage");
                    dialog.dismiss();
                })
                .setMessage(R.string.no_net_please_fix_it)
                .setOnDismissListener(dialogInterface -> {
                    Logger.AppLogger.e("onDismiss alertNoInternetMessage");
                    SplashScreenActivity.this.finish();
                })
                .create();
        // Taps outside the dialog do not close it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        Logger.AppLogger.e("BaseActivity onDestroy");
        // A dialog still showing is dismissed here before the window goes away.
        if (alertDialog != null && alertDialog.isShowing()) {
            Logger.AppLogger.e("BaseActivity onDestroy alertDialog.dismiss();");
            alertDialog.dismiss();
        }
        // Removes any pending mRunnable post, whether the first 2300 ms one or a 1000 ms retry, so
        // it cannot run after the activity is destroyed.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {
        // A bus error only shows a toast; no navigation or retry follows, and response types other
        // than the device uuid are ignored.
        if (event.getError() != null) {
            showToast(event.getError().getValue());
            return;
        }
        switch (event.getType()) {
            case RequestGetDeviceUuid:
                GetDeviceUuidResponse res = GetDeviceUuidResponse.fromJson(event.getResponse());
                // A non-zero error_code stops the flow. The uuid is not stored, mRunnable is not
                // posted and the splash closes, as it does without internet.
                if (res.error_code != 0) {
                    showToast(res.reason);
                    finish();
                    return;
                }
                Me.getMeForLoad().setDeviceUuid(res.data);
                // The same 2300 ms delay as in loadValrarelData, so both paths reach mRunnable
                // after an equal wait.
                mHandler.postDelayed(mRunnable, 2300L);
                break;
            default:
                break;
        }
    }

    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            SPAppSettings spAppSettings = SPAppSettings.getSharedInstance();

            String token = spAppSettings.getToken();

            // A null or empty token sends the user to login instead of loading data.
            if (isTokenValid(token)) {
                // baseAppLoadService is set only in onServiceConnected. Example: if it never
                // binds, mRunnable runs at 2300 ms, then retries at about 3300, 4300 and 5300 ms;
                // on that fourth run retries equals 3 and the activity is recreated.
                if (baseAppLoadService == null) {
                    if (retries < maxRetries) {
                        retries++;
                        mHandler.postDelayed(this, 1000);
                    } else {
                        recreate();
                    }
                    return;
                }
                // Token and its CRC are copied into Me before startRequests, so the requests find
                // them there.
                Me.getMeForLoad().setToken(token);
                String tokenCrc = spAppSettings.getTokenCrc();
                Me.getMeForLoad().setTokenCrc(tokenCrc);
                baseAppLoadService.startRequests();
            } else {
                startActivityWithFadeAnim(new Intent(SplashScreenActivity.this, LoginActivity.class));
                SplashScreenActivity.this.finish();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (splash_start_thread == null) {
            splash_start_thread = new Thread(() -> {
                // The network test runs off the main thread; the UI step is posted back with
                // runOnUiThread and skipped when the activity is already finishing.
                boolean isConnected = HelperUtils.isConnectedToInternetTestWithValrarelServer();
                Logger.AppLogger.e("isFinishing %s", isFinishing());
                if (!isFinishing())
                    runOnUiThread(() -> {
                        if (isConnected) {
                            loadValrarelData();
                        } else
                            alertNoInternetMessage();
                    });
            });
            splash_start_thread.start();
        }
    }

    private void loadValrarelData() {
        // An empty stored uuid means one must be fetched first; the flow then continues from
        // onResponseReceived.
        if (Me.getMeForLoad().getDeviceUuid().isEmpty()) {
            GetDeviceUuidDto objDto = new GetDeviceUuidDto();
            ClientManager.getInstance().executeRequest(new GetDeviceUuidRequest(objDto.toJson()));
        } else {
            mHandler.postDelayed(mRunnable, 2300L);
        }
    }

    private boolean isTokenValid(String token) {
        // Only null and "" count as invalid; a token of spaces passes.
        return (token != null && !token.equals(""));
    }

    @Override
    protected LoadType getLoadType() {
        return LoadType.SPLASH;
    }

    @Override
    protected Intent serviceToBind() {
        // needToDownloadFromServer picks between the server and device load services.
        return (SPAppSettings.getSharedInstance().needToDownloadFromServer() ? new Intent(this, DataAppLoadFromServerService.class)
                : new Intent(this, DataAppLoadFromDeviceService.class));
    }

    @Override
    protected void initServiceConnection() {
        mConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className,
                                           IBinder service) {
                // The binder is cast by reading the same setting serviceToBind used, so the cast
                // type matches the service that was bound.
                if (SPAppSettings.getSharedInstance().needToDownloadFromServer()) {
                    DataAppLoadFromServerService.LocalBinder binder = (DataAppLoadFromServerService.LocalBinder) service;
                    baseAppLoadService = binder.getService();
                } else {
                    DataAppLoadFromDeviceService.LocalBinder binder = (DataAppLoadFromDeviceService.LocalBinder) service;
                    baseAppLoadService = binder.getService();
                }
                mBound = true;
                Logger.AppLogger.e("load service bound");
                // Loading starts with the SPLASH load type as soon as the service connects.
                baseAppLoadService.start(getLoadType());
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // On disconnection the flag is cleared and the service is told to stop.
                mBound = false;
                baseAppLoadService.stop();
                Logger.AppLogger.e("load service Unbound onServiceDisconnected");
            }
        };
    }

    private void startActivityWithFadeAnim(Intent intent) {
        startActivity(intent);
        // Replaces the default transition with a fade for the launched screen.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }
}
