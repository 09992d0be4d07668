/*
 * Gives screens a bound load service and one place to react to its results. onCreate builds the
 * bus listener and the service connection. Each onResume registers on the app bus and binds the
 * service named by serviceToBind(); when the binding connects, the load starts with getLoadType().
 * The service reports progress as DataLoadFromServerServiceEvent messages, which the listener
 * passes to the OnResponse... hooks. Subclasses must supply the account-invalid hook, while the
 * others default to opening the setup, terms or main screen. onPause undoes the binding and the
 * bus registration, so a load runs only while the screen is resumed.
 */
package com.valrarel.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.activities.setup.Setup2TurnOnActivity;
import com.valrarel.api.BaseAppLoadService;
import com.valrarel.api.DataAppLoadFromServerService;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.DialogType;
import com.valrarel.enums.LoadType;
import com.valrarel.fragments.dialogs.ValrarelAlertSimpleDialog;
import com.valrarel.listeners.IToolbarOnItemClickListener;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.DataLoadFromServerServiceEvent;
import com.valrarel.otto.events.RequestFailEvent;
import com.valrarel.otto.events.ResponseErrorCodeEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

public abstract class BaseLoadingActivity extends AppCompatActivity implements IToolbarOnItemClickListener {

    private Object busBaseEventListener;
    protected ServiceConnection mConnection;
    protected BaseAppLoadService baseAppLoadService;

    /**
     * True only between onServiceConnected and the next unbind or disconnect; baseAppLoadService
     * is usable only while this is set.
     */
    protected boolean mBound = false;
    private boolean mBindRequested = false;

    /**
     * Bound again on every onResume. The connection casts the returned binder to
     * DataAppLoadFromServerService.LocalBinder, so the intent must name a service whose binder is
     * that type, or the cast throws ClassCastException.
     */
    protected abstract Intent serviceToBind();

    /**
     * Receives the event's info object cast to String.
     */
    protected abstract void OnResponseGetAccountInvalid(String reason);

    /**
     * Read each time the service connects, so every resume restarts the load with the value
     * returned at that moment.
     */
    protected abstract LoadType getLoadType();

    /**
     * Default reaction opens the device setup screen through startActivity(Class), which adds the
     * slide animation.
     */
    protected void OnResponseGetBoxesInvalid() {
        startActivity(Setup2TurnOnActivity.class);
    }

    protected void OnResponseCheckTermsInvalid() {
        startActivity(TermsActivity.class);
    }

    protected void OnResponseCheckTermsSuccess() {}

    /**
     * Makes MainActivity the root of a fresh task, clearing the existing one, then finishAffinity
     * closes this activity and those below it with the same affinity.
     */
    protected void OnResponseGetFavorites() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // need to set new activity setup done with current app version
        startActivity(intent);
        SPAppSettings.getSharedInstance().setUserLoggedInToCurrentAppVersion();
        finishAffinity();
    }

    /**
     * Every close of these screens slides up and out.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    }

    /**
     * Every launch from these screens, including startActivity(Class) and the default hooks, uses
     * the slide-down animation.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_up);
    }

    /**
     * The back arrow placed by setToolbar ends up here and closes the screen.
     */
    @Override
    public void onTBarLeftItemClick() {
        finish();
    }

    @Override
    public void onTBarCenterItemClick() {}

    @Override
    public void onTBarCenterParentClick() {}

    @Override
    public void onTBarRightItemClick() {}

    /**
     * Called from onCreate; onResume and onPause both use mConnection, so it must exist before the
     * first resume.
     */
    protected void initServiceConnection() {
        mConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                DataAppLoadFromServerService.LocalBinder binder = (DataAppLoadFromServerService.LocalBinder) service;
                baseAppLoadService = binder.getService();
                mBound = true;
                Logger.AppLogger.e("load service bound");
                // The load starts as soon as the binding is live, so each resume begins a new
                // load.
                baseAppLoadService.start(getLoadType());
            }

            // The system calls this when the bound service is lost, not on unbindService, so
            // onPause clears mBound itself.
            public void onServiceDisconnected(ComponentName name) {
                mBound = false;
                baseAppLoadService.stop();
                Logger.AppLogger.e("load service Unbound onServiceDisconnected");
            }

        };

    }

    /**
     * Does nothing when there is no token, so a later 401 or 402 after the session is cleared
     * opens no second login screen. FLAG_ACTIVITY_CLEAR_TOP closes the activities above
     * LoginActivity if it is already in the task.
     */
    protected void logOut() {
        String token = Me.getMe().getToken();
        if (token == null || token.isEmpty()) {
            return;
        }
        Logger.AppLogger.e("logOut() " + getClass());

        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Me.getMe().clearMe();
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here but registered only in onResume and unregistered in onPause.
        busBaseEventListener = new Object() {
            // dataLoadService
            @Subscribe
            public void messageFromDataLoadFromServerService(DataLoadFromServerServiceEvent event) {
                Logger.AppLogger.e("messageFromDataLoadFromServerService " + event.getDataLoadServiceEventType().name());
                // Event types without a case here are ignored.
                switch (event.getDataLoadServiceEventType()) {
                    case RESPONSE_GET_ACCOUNT_INVALID: {
                        // Info is cast to String, so this event type must carry a String.
                        OnResponseGetAccountInvalid((String) event.getInfo());
                        break;
                    }
                    case RESPONSE_CHECK_TERMS_INVALID: {
                        OnResponseCheckTermsInvalid();
                        break;
                    }
                    case RESPONSE_GET_BOXES_INVALID: {
                        OnResponseGetBoxesInvalid();
                        break;
                    }
                    case RESPONSE_GET_FAVORITES: {
                        OnResponseGetFavorites();
                        break;
                    }
                    case RESPONSE_CHECK_TERMS_SUCCESS: {
                        OnResponseCheckTermsSuccess();
                        break;
                    }
                }
            }

            // Any failed request shows the no-internet dialog; showNoInternetAlert keeps it to one
            // at a time.
            @Subscribe
            public void onRequestFailed(RequestFailEvent event) {
                showNoInternetAlert();
            }

            @Subscribe
            public void onResponseWithErrorCodeReceived(ResponseErrorCodeEvent event) {
                Logger.AppLogger.e("onResponseWithErrorCodeReceived" + toString());
                // Code 26 is dropped with no alert and no logout.
                if (event.getError_code() == 26) {
                    return;
                }
                int error_code = event.getError_code();
                // Codes 401 and 402 end the session. Any other code is turned into a string
                // resource and shown as an error alert.
                if (error_code == 401 || error_code == 402) {
                    if (error_code == 401 || error_code == 402) {
                        Logger.AppLogger.e(getClass().getSimpleName() + "error_code: " + error_code + " logOut();");
                    }
                    logOut();
                } else {
                    showSimpleAlert(HelperUtils.getErrorStringResByKeyword(event.getError_code()));
                }
            }
        };
        // Created after the listener, so both exist before onResume.
        initServiceConnection();
    }


    @Override
    protected void onPause() {
        super.onPause();
        Logger.AppLogger.e(this.getClass().getName() + " BaseLoading Activty onPause");
        // mBindRequested guards the unbind, because unbindService throws IllegalArgumentException
        // for a connection that is not bound. A connected load is stopped before unbinding so it
        // does not keep running while the screen is paused. onResume binds again, so the load
        // restarts with getLoadType() every time the screen returns.
        if (mBindRequested) {
            Logger.AppLogger.e("Loading Service unbinding");
            if (mBound) {
                baseAppLoadService.stop();
            }
            unbindService(mConnection);
            mBound = false;
            mBindRequested = false;
        }
        AppBus.getBus().unregister(this);
        AppBus.getBus().unregister(busBaseEventListener);
        ValrarelApp.getSharedInstance().onActivityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The app is told about the resume before the bus registration and the binding.
        ValrarelApp.getSharedInstance().onActivityResumed(this);
        AppBus.getBus().register(this);
        AppBus.getBus().register(busBaseEventListener);
        // A false result leaves mBindRequested false, so no load starts and onPause skips the
        // unbind.
        mBindRequested = bindService(serviceToBind(), mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Adds a back arrow on the left; all toolbar clicks go to this activity's onTBar... methods.
     */
    protected void setToolbar(int title, CustomToolbar toolbar) {
        toolbar.setLeftIcon(R.drawable.ic_arrow_back_24dp);
        toolbar.setCenterText(title);
        toolbar.setOnItemClickListener(this);
        toolbar.setAppSkinColors();
        setSupportActionBar(toolbar);
    }

    protected void setToolbar(String title, CustomToolbar toolbar) {
        toolbar.setLeftIcon(R.drawable.ic_arrow_back_24dp);
        toolbar.setCenterText(title);
        toolbar.setOnItemClickListener(this);
        toolbar.setAppSkinColors();
        setSupportActionBar(toolbar);
    }

    /**
     * No left icon, but clicks are still routed to this activity.
     */
    protected void setToolbarNoBack(String title, CustomToolbar toolbar) {
        toolbar.setCenterText(title);
        toolbar.setOnItemClickListener(this);
        toolbar.setAppSkinColors();
        setSupportActionBar(toolbar);
    }

    protected void setToolbarBackTextAndIcon(String title, CustomToolbar toolbar) {
        toolbar.setLeftBackTextViewAndIcon();
        toolbar.setCenterText(title);
        toolbar.setOnItemClickListener(this);
        toolbar.setAppSkinColors();
        setSupportActionBar(toolbar);
    }

    /**
     * The caller's resources replace the back arrow on the left and set the right button.
     */
    protected void setToolbar(String title, CustomToolbar toolbar, int leftButtonRes, int rightButtonRes) {
        toolbar.setRightButton(rightButtonRes);
        toolbar.setLeftButton(leftButtonRes);
        toolbar.setCenterText(title);
        toolbar.setOnItemClickListener(this);
        toolbar.setAppSkinColors();
        setSupportActionBar(toolbar);
    }


    /**
     * Shows no internet popup message in a dialog fragment
     */
    public void showNoInternetAlert() {
        // The tag lookup keeps a single dialog. showNow commits at once, so a failure that arrives
        // right after finds the tag. Its exit action calls finishAffinity.
        FragmentManager fm = getSupportFragmentManager();
        Fragment alertDialog = fm.findFragmentByTag("TAGRequestFail");
        if (alertDialog == null) {
            ValrarelAlertSimpleDialog.newInstance(R.string.no_internet_message, DialogType.EXIT, () -> finishAffinity())
                    .showNow(getSupportFragmentManager(), "TAGRequestFail");
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * No tag check, so each call adds another error dialog.
     */
    protected void showSimpleAlert(int message) {
        ValrarelAlertSimpleDialog valrarelAlertSimpleDialog = ValrarelAlertSimpleDialog.newInstance(message, DialogType.ERROR, null);
        valrarelAlertSimpleDialog.show(getSupportFragmentManager(), "ValrarelAlertSimpleDialog");
    }

    /**
     * Null views are ignored; the keyboard is hidden using the view's window token.
     */
    protected void hideKeyboard(View v) {
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    protected void showKeyboard(View v) {
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus comes first because the keyboard is shown for the focused view.
        v.requestFocus();
        imm.showSoftInput(v, 0);
    }

    /**
     * Reads ValrarelTheme.instance on each call, so it always uses the current theme.
     */
    public void setAppTheme(LinearLayout layout) {
        layout.setBackgroundColor(ValrarelTheme.instance.getAppMainBgColor());
    }

    public void setAppTheme(RelativeLayout layout) {
        layout.setBackgroundColor(ValrarelTheme.instance.getAppMainBgColor());
    }

    /**
     * Goes through the overridden startActivity(Intent), so it gets the slide animation.
     */
    public void startActivity(Class clss) {
        startActivity(new Intent(this, clss));
    }
}
