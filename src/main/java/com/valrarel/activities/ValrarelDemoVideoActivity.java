/*
 * Plays a looping demo video full screen, taking its URL from app settings or, when none is saved,
 * fetching it from the server and saving it. The URL is turned into a cache proxy URL and kept in
 * pathStr, so playback can be reloaded after the app returns from background and seek to the
 * position polled once a second. An anonymous Otto listener shows a no-internet dialog on failed
 * requests and handles server error codes, while the activity itself handles the URL reply. A tap
 * anywhere on the layout closes the screen.
 */
package com.valrarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetBoxesDto;
import com.valrarel.api.dtos.request.GetDemoAccountVideoUrlDto;
import com.valrarel.api.dtos.response.GetDemoAccountVideoUrlResponse;
import com.valrarel.api.requests.GetBoxesRequest;
import com.valrarel.api.requests.GetDemoAccountVideoUrlRequest;
import com.valrarel.api.requests.RequestType;
import com.valrarel.datamanagment.Me;
import com.valrarel.datamanagment.VideoCacher;
import com.valrarel.enums.DialogType;
import com.valrarel.fragments.dialogs.ValrarelAlertSimpleDialog;
import com.valrarel.notifications.gcm.ValrarelFirebaseMessagingService;
import com.valrarel.notifications.socketio.SocketIOManager;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.RequestFailEvent;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.otto.events.ResponseErrorCodeEvent;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.utilities.LogIt;
import com.squareup.otto.Subscribe;

public class ValrarelDemoVideoActivity extends AppCompatActivity {

    @BindView(R.id.clDemoVideo)
    ConstraintLayout activityLayout;
    @BindView(R.id.vvDemoVideoView)
    VideoView videoView;
    @BindView(R.id.pbLoadingHomeVideo)
    ProgressBar progressBar;
    /**
     * Runs the polling loop on the main thread; its pending callbacks are dropped in
     * onSaveInstanceState and onDestroy.
     */
    private Handler currentPositionHandler = new Handler();
    private Object busBaseEventListener;
    /**
     * Last nonzero playback position in milliseconds, used by onStart to seek after a return from
     * background.
     */
    private int currentPosition;
    /**
     * Kept so that a second failure does not stack another dialog on top of the one already shown.
     */
    private AlertDialog alertDialog = null;

    // Polls the playback position every second so it can be restored after returning from background
    private void saveCurrentPosition() {
        currentPositionHandler.postDelayed(() -> {
            int position = videoView.getCurrentPosition();
            // A zero reading keeps the previous value, so a report of zero does not wipe the saved
            // position.
            if (position != 0) {
                currentPosition = position;
            }
            System.out.println("VALRAREL " + currentPosition);
            // Reposting itself makes this an endless loop that runs until the handler's callbacks
            // are removed.
            saveCurrentPosition();
        }, 1000);
    }

    private void showNoInternetDialog() {

        if (isFinishing()) {
            return;
        }

        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }

        alertDialog =
                new AlertDialog.Builder(ValrarelDemoVideoActivity.this)
                        .setPositiveButton(R.string.label_ok, (dialog, which) -> dialog.dismiss())
                        .setMessage(R.string.error_check_internet_connection)
                        .create();
        alertDialog.setCanceledOnTouchOutside(false);
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so dismissing the dialog with OK or back ends more than this screen.
        alertDialog.setOnDismissListener(dialog -> finishAffinity());
        alertDialog.show();

    }

    private void startVideo(String pathUrl) {
        progressBar.setVisibility(View.GONE);
        // The proxy URL, not the original one, is kept in pathStr, and onStart reloads that same
        // path after background.
        pathStr = VideoCacher.getInstance(ValrarelDemoVideoActivity.this).getProxyUrl(pathUrl);
        videoView.setVideoPath(pathStr);
        videoView.start();
    }

    protected void logOut() {
        String myToken = Me.getMe().getToken();
        // Without a token there is no session to end, so nothing is cleared and the login screen
        // is not opened.
        if (myToken == null || myToken.isEmpty()) return;
        Logger.AppLogger.logError("logOut() " + String.valueOf(getClass()));
        Intent intent = new Intent(this, LoginActivity.class);
        // The new-task and clear-task flags make the login screen the only activity in a fresh
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Session state, the socket connection and both push listeners are cleared before the
        // login screen starts.
        Me.getMe().clearMe();
        SocketIOManager.instance().disconnect();
        ValrarelFirebaseMessagingService.setOnPushPayloadArrivedListener(null);
        SocketIOManager.setOnPushPayloadArrivedListener(null);
        ValrarelApp.getSharedInstance().setActivity(null);
        startActivity(intent);
    }

    private String pathStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valrarel_demo_video);
        ButterKnife.bind(this);
        // Otto finds the @Subscribe methods on this object's own class, so it has to be registered
        // on the bus separately from the activity, as done below.
        busBaseEventListener = new Object() {
            @Subscribe
            public void onRequestFailed(RequestFailEvent event) {
                showNoInternetDialog();
            }

            @Subscribe
            public void onResponseWithErrorCodeReceived(ResponseErrorCodeEvent event) {
                Logger.AppLogger.logError("onResponseWithErrorCodeReceived" + toString());
                int errorCode = event.getError_code();
                // Code 26 is dropped with no logout, no request and no dialog.
                if (errorCode == 26) {
                    return;
                }

                // Either of these codes ends the session through logOut, which does nothing when
                // no token is stored.
                if (errorCode == 401 || errorCode == 402) {
                    logOut();
                    return;
                }

                // Errors from the password check request show no dialog and trigger no request
                // here.
                if (!(event.getRequestType().equals(RequestType.RequestCheckPassword))) {
                    if (errorCode == 3 || errorCode == 4) {
                        Logger.AppLogger.logError("error_code==3 || error_code==4  : " + errorCode);
                        // Codes 3 and 4 lead to a fresh get-boxes request instead of a dialog.
                        ClientManager.getInstance().executeRequest(new GetBoxesRequest(new GetBoxesDto(Me.getMe().getToken()).toJson()));
                    } else {
                        int errorRes = HelperUtils.getErrorStringResByKeyword(errorCode);
                        // A result above zero is a string resource; otherwise the server's own
                        // reason text is shown.
                        if (errorRes > 0) {
                            showCustomDialog(errorRes, DialogType.ERROR);
                        } else {
                            showCustomDialog(event.getErrorReason(), DialogType.ERROR);
                        }
                    }
                }
            }
        };
        AppBus.getBus().register(this);
        AppBus.getBus().register(busBaseEventListener);
        activityLayout.setOnClickListener(view -> finish());
        MediaController mc = new MediaController(ValrarelDemoVideoActivity.this);
        mc.setVisibility(View.GONE);
        videoView.setMediaController(mc);
        videoView.requestFocus();
        videoView.setOnPreparedListener(mp -> {
            // Runs on each prepare, including the reload in onStart, so looping, the screen-on
            // flag and polling are set up again after each return from background.
            mp.setLooping(true);
            mp.setScreenOnWhilePlaying(true);
            saveCurrentPosition();
        });
        String jsonUrl = SPAppSettings
                .getSharedInstance()
                .getAppObject(SPAppSettings.AppObjects.demoAccountVideoUrl);
        // With no saved URL a server request is sent, and playback then starts from
        // onResponseReceived.
        if (jsonUrl == null) {
            ClientManager
                    .getInstance()
                    .executeRequest(new GetDemoAccountVideoUrlRequest(new GetDemoAccountVideoUrlDto(Me.getMe().getToken()).toJson()));
        } else {
            // The saved value is stored as JSON, so Gson parses it back to a plain string.
            Gson gson = new Gson();
            String savedUrl = gson.fromJson(jsonUrl, String.class);
            startVideo(savedUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentPositionHandler.removeCallbacksAndMessages(null);
        // Each unregister has its own try, so a failure on one still lets the other run; the
        // exceptions are ignored.
        try {
            AppBus.getBus().unregister(busBaseEventListener);
        } catch (Exception e) {
        }
        try {
            AppBus.getBus().unregister(this);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {
        if (event.getError() != null) {
            LogIt.writeToLog("Exception");
            return;
        }

        switch (event.getType()) {
            case RequestGetDemoAccountVideoUrl:
                GetDemoAccountVideoUrlResponse response = GetDemoAccountVideoUrlResponse.fromJson(event.getResponse());
                // A null or unsuccessful reply closes the screen, since there is no URL to play.
                if (response != null && response.is_success) {
                    String url = response.getData().demo_account_video_url;
                    SPAppSettings
                            .getSharedInstance()
                            .saveAppObject(url, SPAppSettings.AppObjects.demoAccountVideoUrl);
                    // The check keeps a video that is already playing from being restarted by a
                    // late or repeated reply.
                    if (!videoView.isPlaying()) {
                        startVideo(url);
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Set when instance state is saved, typically as the activity leaves the foreground; nothing
     * in this class clears it once it is set.
     */
    private boolean afterBackground;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        afterBackground = true;
        // Polling stops here and starts again through the prepared listener when onStart reloads
        // the video.
        currentPositionHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start the flag is false and playback is left to onCreate. After background
        // a stored path, if any, is reloaded and resumed at the saved position.
        if (afterBackground && pathStr != null) {
            videoView.setVideoPath(pathStr);
            videoView.seekTo(currentPosition);
            videoView.start();
        }
    }

    protected void showCustomDialog(int messageRes, DialogType type) {
        // The resource-id variant is used for errors with a known string; the String variant below
        // shows the server's text.
        ValrarelAlertSimpleDialog.newInstance(
                messageRes, type, null)
                .show(getSupportFragmentManager(), "ValrarelAlertSimpleDialog");
    }

    protected void showCustomDialog(String msg, DialogType type) {
        ValrarelAlertSimpleDialog.newInstance(msg, type, null)
                .show(getSupportFragmentManager(), "ValrarelAlertSimpleDialog");
    }
}
