/*
 * Shared behavior for the app's screens. Each instance registers itself with the app as the
 * current activity and as the app-state listener. While started, it listens on the Otto bus for
 * failed requests, get-boxes responses and server error codes. While resumed, it receives push
 * payloads from both Firebase messaging and Socket.IO, merges box changes into the Me store and
 * calls overridable UI hooks on the main thread. Subclasses fill in those hooks and use the
 * toolbar, keyboard, toast and dialog helpers, and forward navigation and finish get matching
 * slide animations.
 */
package com.valrarel.activities;

import Logger.AppLogger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.activities.setup.Setup2TurnOnActivity;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetBoxesDto;
import com.valrarel.api.dtos.response.ValrarelBoxesResponse;
import com.valrarel.api.dtos.subs.IntervalBoxData;
import com.valrarel.api.requests.GetBoxesRequest;
import com.valrarel.api.requests.RequestType;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.DialogType;
import com.valrarel.fragments.dialogs.ValrarelAlertSimpleDialog;
import com.valrarel.listeners.ApplicationStateListener;
import com.valrarel.listeners.IToolbarOnItemClickListener;
import com.valrarel.listeners.OnPushPayloadArrivedListener;
import com.valrarel.models.ValrarelBox;
import com.valrarel.notifications.gcm.ValrarelFirebaseMessagingService;
import com.valrarel.notifications.gcm.payload.BasePayload;
import com.valrarel.notifications.gcm.payload.BoxConfigPayload;
import com.valrarel.notifications.gcm.payload.BoxIntervalPayload;
import com.valrarel.notifications.gcm.payload.BoxOfflinePayload;
import com.valrarel.notifications.gcm.payload.BoxShufflePayload;
import com.valrarel.notifications.gcm.payload.BoxUpdatedPayload;
import com.valrarel.notifications.gcm.payload.PushPayloadManager;
import com.valrarel.notifications.socketio.SocketIOManager;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.OnValrarelErrorOccurredBusEvent;
import com.valrarel.otto.events.RequestFailEvent;
import com.valrarel.otto.events.ResponseErrorCodeEvent;
import com.valrarel.otto.events.ResponseGetBoxesEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

/**
 * Base activity for all activities that interacts with the network
 */
public abstract class BaseActivity extends BaseInitialScreenNavigationActivity implements IToolbarOnItemClickListener, OnPushPayloadArrivedListener, ApplicationStateListener {

    /**
     * Holds the Otto subscriber methods in a separate object, registered in onStart and
     * unregistered in onStop, so these bus events reach only started activities.
     */
    protected Object busBaseEventListener;
    /**
     * The plain no-internet dialog currently on screen. It is kept so a second one is not stacked
     * on it and so onDestroy can dismiss it.
     */
    protected AlertDialog alertDialog = null;
    protected boolean detectedRecreationAfterProcessTermination = false;

    /**
     * Shows nothing if the activity is finishing or the previous dialog is still visible. Touching
     * outside cannot dismiss it. With finishApp, dismissing it closes every activity in the task
     * through finishAffinity.
     */
    private void showNoInternetDialog(final boolean finishApp) {
        if (!isFinishing()) {
            if (alertDialog == null || !alertDialog.isShowing()) {
                alertDialog = new AlertDialog.Builder(this).setPositiveButton(
                        R.string.ok, (dialog, which) -> dialog.dismiss()).setMessage(R.string.no_net_please_fix_it).create();
                alertDialog.setCanceledOnTouchOutside(false);
                if (finishApp) {
                    alertDialog.setOnDismissListener(dialog -> finishAffinity());
                }
                alertDialog.show();
            }
        }
    }

    protected void OnPageStartPostToServer(String pageName) {
        ClientManager.getInstance().executeAppPageVisit(pageName);
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    protected void hideKeyboard(View v) {
        // A null view is ignored; otherwise the keyboard is hidden through the view's window
        // token.
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    protected void logOut() {
        String token = Me.getMe().getToken();
        // Runs only while a non-empty token is stored. Local data is cleared, the socket is
        // disconnected and both push sources lose their listener. Then LoginActivity starts with
        // NEW_TASK and CLEAR_TASK, which removes every activity in the task. The keep-screen-on
        // flag that demo accounts set is cleared from this window first.
        if (token != null && !token.isEmpty()) {
            AppLogger.Default.e("logOut() " + getClass());
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            Me.getMe().clearMe();
            SocketIOManager.instance().disconnect();
            ValrarelFirebaseMessagingService.setOnPushPayloadArrivedListener(null);
            SocketIOManager.setOnPushPayloadArrivedListener(null);
            ValrarelApp.getSharedInstance().setActivity(null);
            startActivity(intent);
        }
    }

    @Override
    public void onBackground() {
        AppLogger.Default.e("onBackground");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the app and as its state listener; onDestroy undoes the
        // listener registration.
        ValrarelApp.getSharedInstance().setActivity(this);
        Me.getMe().getData();
        ValrarelApp.setApplicationStateListener(this);
        AppLogger.Default.e("onCreate " + getLocalClassName());
        // Otto delivers events to the @Subscribe methods of a registered object, so these handlers
        // live in an object that the activity registers beside itself.
        busBaseEventListener = new Object() {
            @Subscribe
            public void onRequestFailed(RequestFailEvent event) {
                // Goes to showNoInternetAlert(false, true): the EXIT-type fragment dialog, whose
                // listener calls finishAffinity.
                showNoInternetAlert();
            }

            @Subscribe
            public void onResponseGetBoxes(ResponseGetBoxesEvent event) {
                AppLogger.Default.e("onResponseGetBoxes");
                // A null parse result is ignored. The box list is stored even when it is null or
                // empty, so Me follows the server either way.
                ValrarelBoxesResponse boxesResponse = ValrarelBoxesResponse.fromJson(event.getResponse());
                if (boxesResponse != null) {
                    Me.getMe().setData(boxesResponse.data);
                    if (boxesResponse.data == null || boxesResponse.data.length == 0) {
                        // no boxes left for this account: start the setup wizard
                        AppLogger.Default.e("boxesResponse != null && boxesResponse.data.length == 0");
                        AppLogger.Default.e("start wizard");
                        startActivity(Setup2TurnOnActivity.class);
                        finishAffinity();
                    } else if (boxesResponse.data.length > 0) {
                        // Only a non-empty list reaches the subclass hook.
                        updateOnGetBoxesResponse();
                    }
                }
            }

            @Subscribe
            public void onResponseWithErrorCodeReceived(final ResponseErrorCodeEvent response) {
                AppLogger.Default.e("onResponseWithErrorCodeReceived" + toString());
                // The checks run in a fixed order. Code 26 is dropped. Codes 401 and 402 log out
                // before the request type is looked at, so they log out even for a password check.
                // Codes 3 and 4 trigger a fresh get-boxes request instead of a dialog. Anything
                // else becomes an error dialog.
                int errorCode = response.getError_code();
                if (errorCode == 26) {
                    return;
                }
                if (errorCode == 401 || errorCode == 402) {
                    logOut();
                    return;
                }
                // errors of a password check are not shown here
                if (response.getRequestType().equals(RequestType.RequestCheckPassword)) {
                    return;
                }
                if (errorCode == 3 || errorCode == 4) {
                    AppLogger.Default.e("error_code==3 || error_code==4  : " + errorCode);

                    GetBoxesDto getBoxesDto = new GetBoxesDto(Me.getMe().getToken());
                    ClientManager.getInstance().executeRequest(new GetBoxesRequest(getBoxesDto.toJson()));
                    return;
                }

                // A result above zero is a string resource mapped to the code and is shown. For a
                // code with no mapped resource, the server's own reason text is shown instead.
                final int stringById = HelperUtils.getErrorStringResByKeyword(errorCode);
                if (stringById > 0) {
                    showCustomDialog(stringById, DialogType.ERROR);
                } else {
                    showCustomDialog(response.getErrorReason(), DialogType.ERROR);
                }

            }
        };
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        Dialog dialog = super.onCreateDialog(id, args);

        return dialog;
    }

    @Override
    protected void onDestroy() {
        ValrarelApp.setApplicationStateListener(null);
        AppLogger.Default.e("BaseActivity onDestroy");
        {
            if (alertDialog != null && alertDialog.isShowing()) {
                AppLogger.Default.e("BaseActivity onDestroy alertDialog.dismiss();");
                // The dismiss listener is removed first, so dismissing the dialog during
                // destruction does not call finishAffinity.
                alertDialog.setOnDismissListener(null);
                alertDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onForeground() {
        AppLogger.Default.e("onForeground");

    }

    @Subscribe
    public void onValrarelError(OnValrarelErrorOccurredBusEvent event) {
        startActivity(LoginActivity.class);
        finishAffinity();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // While paused, this activity gives up being the receiver for both push sources. onResume
        // takes the role back, so pushes go to the resumed activity.
        ValrarelApp.getSharedInstance().onActivityPaused(this);
        ValrarelFirebaseMessagingService.disablePushPayloadArrivedListener(this);
        SocketIOManager.disablePushPayloadArrivedListener(this);
    }

    @Override
    public void onPushArrived(BasePayload payload) {

        AppLogger.Default.e("onPushArrived");
        // A null payload is ignored. Each case casts to the payload class matching its type, and
        // types without a case do nothing.
        if (payload == null) return;

        switch (payload.getPayloadType()) {
            case box_config:
                AppLogger.Default.e("box_config");
                // Config and offline pushes carry no favorite id, so an empty one is passed on to
                // the UI hook.
                updateValrarelDataFromPush(((BoxConfigPayload) payload).getData(), "");
                break;
            case box_offline:
                AppLogger.Default.e("box_offline");
                updateValrarelDataFromPush(((BoxOfflinePayload) payload).getData(), "");
                break;
            case box_shuffle:
                AppLogger.Default.e("box_shuffle");
                BoxShufflePayload shufflePayload = (BoxShufflePayload) payload;
                updateValrarelDataFromPush(shufflePayload.getData(), shufflePayload.getFavoriteId());
                break;
            case box_updated:
                AppLogger.Default.e("case box_updated");

                BoxUpdatedPayload boxUpdatedPayload = (BoxUpdatedPayload) payload;
                GetBoxesDto getBoxesDto = new GetBoxesDto(Me.getMe().getToken());
                // An updated box is not merged from the payload. The full box list is requested
                // again, and onResponseGetBoxes handles the response.
                ClientManager.getInstance().executeRequest(new GetBoxesRequest(getBoxesDto.toJson()));

                break;
            case box_interval:
                AppLogger.Default.e("case box_interval");
                BoxIntervalPayload boxIntervalPayload = (BoxIntervalPayload) payload;
                updateOnIntervalBoxPushArrived(boxIntervalPayload.getData());
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogIt.writeToLog(">>> onRestoreInstanceState <<<", Log.WARN);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Becomes the receiver for both push sources; this is undone in onPause.
        ValrarelApp.getSharedInstance().onActivityResumed(this);

        ValrarelFirebaseMessagingService.setOnPushPayloadArrivedListener(this);
        SocketIOManager.setOnPushPayloadArrivedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both the activity and the listener object are registered; onStop unregisters both.
        AppBus.getBus().register(this);
        AppBus.getBus().register(busBaseEventListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Otto throws when asked to unregister an object it does not hold. Each call is wrapped,
        // so one failure neither skips the other nor breaks onStop.
        try {
            AppBus.getBus().unregister(busBaseEventListener);
        } catch (Exception e) {
        }

        try {
            AppBus.getBus().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onTBarCenterItemClick() {

    }

    @Override
    public void onTBarCenterParentClick() {

    }

    @Override
    public void onTBarLeftItemClick() {
        // The left toolbar item acts as back and closes this screen with the back animation.
        this.finish();
    }

    @Override
    public void onTBarRightItemClick() {

    }

    public void setAppTheme(LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(ValrarelTheme.instance.getAppMainBgColor());
    }

    protected void setToolbar(String title, CustomToolbar toolbar) {
        // Unlike the other toolbar setups, this String variant does not apply the app skin colors.
        toolbar.setLeftIcon(R.drawable.sel_back_button);
        toolbar.setCenterText(title);
        toolbar.setOnItemClickListener(this);
        setSupportActionBar(toolbar);
    }

    protected void setToolbarBackTextAndIcon(String title, CustomToolbar toolbar) {
        toolbar.setLeftBackTextViewAndIcon();

        toolbar.setCenterText(title);
        toolbar.setOnItemClickListener(this);
        toolbar.setAppSkinColors();
        setSupportActionBar(toolbar);
    }

    protected void setToolbarNoBack(String title, CustomToolbar toolbar) {
        toolbar.setCenterText(title);
        toolbar.setOnItemClickListener(this);
        toolbar.setAppSkinColors();
        setSupportActionBar(toolbar);
    }

    protected void showCustomDialog(int message, DialogType type) {

        // Shown with a fixed tag and no duplicate check, unlike the listener variant, which keeps
        // a single instance.
        ValrarelAlertSimpleDialog dialog = ValrarelAlertSimpleDialog.newInstance(message, type, null);

        FragmentManager fm = getSupportFragmentManager();
        dialog.show(fm, "ValrarelAlertSimpleDialog");
    }

    protected void showKeyboard(View v) {
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        v.requestFocus();
        imm.showSoftInput(v, 0);
    }

    public void showNoInternetAlert() {
        // Defaults to the EXIT-type fragment dialog, whose listener calls finishAffinity.
        showNoInternetAlert(false, true);
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class clazz) {
        // Goes through the startActivity(Intent) override, so the forward slide animation applies.
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    protected void updateOnGetBoxesResponse() {
        // Hook called by the bus handler when a non-empty box list arrives; the base version only
        // logs.
        AppLogger.Default.e("updateOnGetBoxesResponse()");
    }

    protected void updateOnGetFavoritesGroupResponse() {
        AppLogger.Default.e("updateOnUiGetFavoritesGroupResponse()");
    }

    protected void updateUi(String favoriteId, ValrarelBox currentBox, ValrarelBox otherBox) {
        // Hook for box pushes. From the push path, exactly one of currentBox and otherBox is
        // non-null: currentBox when the push is for the selected box.
        AppLogger.Default.e("BaseActivity updateUi()");
    }

    protected void updateUiOnIntervalBoxResponse(ValrarelBox data) {
        AppLogger.Default.e("updateUiOnIntervalBoxResponse");
    }

    private void updateValrarelDataFromPush(ValrarelBox data, final String favoriteId) {
        // Does nothing until Me holds box data, or when there is no current box. A push for the
        // current box (same device key) is applied only when PushPayloadManager reports that an
        // update is needed. A push for any other box is always applied. runOnUiThread makes the
        // hook run on the main thread, whatever thread delivered the push.
        if (Me.getMe().getData() != null) {
            AppLogger.Default.e(data.getFavorite_id());

            final ValrarelBox currentBox = Me.getMe().getCurrentValrarel();
            if (currentBox != null && currentBox.getDeviceKey().equals(data.getDeviceKey()) && PushPayloadManager.getInstance().isNeedToUpdate()) {

                Me.getMe().updateCurrentValrarelBoxFromPush(currentBox, data);
                runOnUiThread(() -> updateUi(favoriteId, currentBox, null));
            } else if (currentBox != null && !currentBox.getDeviceKey().equals(data.getDeviceKey())) {
                Me.getMe().updateValrarelBoxFromPush(data);
                runOnUiThread(() -> updateUi(favoriteId, null, data));
            }
        }
    }

    private void updateOnIntervalBoxPushArrived(IntervalBoxData data) {
        // Copies only the interval fields into the current box, in place. This happens only when
        // the device key matches and an update is needed; pushes for other boxes are dropped.
        final ValrarelBox currentBox = Me.getMe().getCurrentValrarel();
        if (currentBox != null && currentBox.getDeviceKey().equals(data.device_key) && PushPayloadManager.getInstance().isNeedToUpdate()) {
            currentBox.setInterval(data.interval);
            currentBox.setInterval_type(data.interval_type);
            currentBox.setCan_interval_turn_on(data.can_interval_turn_on);
            runOnUiThread(() -> updateUiOnIntervalBoxResponse(currentBox));
        }
    }

    protected void showNoInternetAlert(boolean useDialog, boolean finishApp) {
        // useDialog picks the plain AlertDialog; otherwise the tagged fragment dialog is used.
        // With finishApp, either one closes the task.
        if (!useDialog) {
            showCustomDialog(R.string.no_internet_message, DialogType.EXIT, finishApp ? this::finishAffinity : null);
        } else {
            showNoInternetDialog(finishApp);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = super.onCreateDialog(id);

        return dialog;
    }

    public void setAppTheme(RelativeLayout layout) {
        layout.setBackgroundColor(ValrarelTheme.instance.getAppMainBgColor());
    }

    protected void showToast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every forward navigation from these screens slides in from the right and out to the
        // left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    protected void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        // Uses whichever view has focus. With nothing focused there is no window token to use, so
        // it returns.
        if (view == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void setToolbar(String title, CustomToolbar toolbar, int leftBtn, int rightBtn) {
        toolbar.setRightButton(rightBtn);
        toolbar.setLeftButton(leftBtn);
        toolbar.setCenterText(title);
        toolbar.setOnItemClickListener(this);
        toolbar.setAppSkinColors();
        setSupportActionBar(toolbar);
    }

    protected void showCustomDialog(int message, DialogType type, ValrarelAlertSimpleDialog.SimpleAlertDialogListener listener) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fixed tag makes this a single-instance dialog: while one is attached, further calls
        // are dropped. commitAllowingStateLoss lets it be added even after the activity state was
        // saved.
        Fragment fragment = fragmentManager.findFragmentByTag("TAGRequestFail");
        if (fragment == null) {
            fragmentManager.beginTransaction().add(ValrarelAlertSimpleDialog.newInstance(message, type, listener), "TAGRequestFail").commitAllowingStateLoss();
        }
    }

    protected void setToolbar(int title, CustomToolbar toolbar) {
        toolbar.setLeftIcon(R.drawable.sel_back_button);
        toolbar.setCenterText(title);
        toolbar.setOnItemClickListener(this);
        toolbar.setAppSkinColors();
        setSupportActionBar(toolbar);
    }

    protected void showCustomDialog(String message, DialogType type) {

        ValrarelAlertSimpleDialog dialog = ValrarelAlertSimpleDialog.newInstance(message, type, null);
        FragmentManager fm = getSupportFragmentManager();
        dialog.show(fm, "ValrarelAlertSimpleDialog");

    }
}
