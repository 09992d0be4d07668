/*
 * Base for setup screens. It provides page-visit reporting, logout, toolbar, dialog, keyboard and
 * theme helpers, and a bus listener for failed requests and server error codes. The listener and
 * the activity are registered on the app bus in onStart and removed in onStop, so events reach the
 * screen while it is visible, even when paused. onResume and onPause only report the lifecycle to
 * the app object. A 401 or 402 error code logs the user out into a fresh task holding just the
 * login screen.
 */
package com.valrarel.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.valrarel.api.ClientManager;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.DialogType;
import com.valrarel.fragments.dialogs.ValrarelAlertSimpleDialog;
import com.valrarel.listeners.IToolbarOnItemClickListener;
import com.valrarel.notifications.socketio.SocketIOManager;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.RequestFailEvent;
import com.valrarel.otto.events.ResponseErrorCodeEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

public abstract class BaseSetupActivity extends AppCompatActivity implements IToolbarOnItemClickListener {

    private Object busBaseEventListener;
    /**
     * Captured once when the object is built; setAppTheme uses this copy.
     */
    ValrarelTheme valrarelTheme = ValrarelTheme.instance;

    /**
     * Sends the given page name to the server as a page visit; subclasses choose when to call it.
     */
    protected void OnPageStartPostToServer(String pageName)  {
        ClientManager.getInstance().executeAppPageVisit(pageName);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_up);
    }

    @Override
    public void onTBarLeftItemClick() {
        finish();
    }

    @Override
    public void onTBarCenterItemClick() {
    }

    @Override
    public void onTBarCenterParentClick() {
    }

    @Override
    public void onTBarRightItemClick() {
    }

    /**
     * Clears user from the application, and opens Login screen
     */
    protected void logOut() {
        String token = Me.getMe().getToken();

        if (token == null || token.isEmpty()) {
            Logger.AppLogger.e("logOut() already logged out" + getClass());
            return;
        }
        Logger.AppLogger.e("logOut() " + getClass());

        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Me.getMe().clearMe();
        SocketIOManager.instance().disconnect();
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate; onStart registers it, so it must be built before then.
        busBaseEventListener = new Object() {
            @Subscribe
            public void onRequestFailed(RequestFailEvent event) {
                // Failed requests show the no-internet dialog, kept to one by its tag.
                showNoInternetAlert();
            }

            @Subscribe
            public void onResponseWithErrorCodeReceived(ResponseErrorCodeEvent event) {
                Logger.AppLogger.e("onResponseWithErrorCodeReceived" + toString());
                // Code 26 is dropped silently.
                if (event.getError_code() == 26) {
                    return;
                }
                int error_code = event.getError_code();
                // Codes 401 and 402 log out. Any other code is looked up as a string resource and
                // shown in an error dialog.
                if (error_code == 401 || error_code == 402) {
                    logOut();
                } else {
                    showSimpleAlert(HelperUtils.getErrorStringResByKeyword(event.getError_code()));
                }
            }
        };
    }

    /**
     * Back arrow on the left; clicks go to this activity's onTBar... methods.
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
     * No left icon, but clicks are still routed here.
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
        // The tag lookup prevents a second copy. showNow commits at once, so a quick repeat finds
        // it. Exit calls finishAffinity.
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
     * No tag check, so each error adds its own dialog.
     */
    protected void showSimpleAlert(int message) {
        ValrarelAlertSimpleDialog valrarelAlertSimpleDialog = ValrarelAlertSimpleDialog.newInstance(message, DialogType.ERROR, null);
        valrarelAlertSimpleDialog.show(getSupportFragmentManager(), "ValrarelAlertSimpleDialog");
    }

    /**
     * Null views are ignored; hides using the view's window token.
     */
    protected void hideKeyboard(View v) {
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    protected void showKeyboard(View v) {
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus first, since the keyboard is shown for the focused view.
        v.requestFocus();
        imm.showSoftInput(v, 0);
    }

    /**
     * Registering in onStart, not onResume, keeps events arriving while the screen is visible but
     * paused.
     */
    @Override
    protected void onStart() {
        super.onStart();
        AppBus.getBus().register(this);
        AppBus.getBus().register(busBaseEventListener);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Each unregister has its own try, so an exception from the first cannot skip the second;
        // both exceptions are ignored.
        try {
            AppBus.getBus().unregister(busBaseEventListener);
        } catch (Exception e) {//ignore
        }
        try {
            AppBus.getBus().unregister(this);
        } catch (Exception e) {//ignore
        }
    }


    /**
     * Only tells the app object about the pause; bus registration is left to onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ValrarelApp.getSharedInstance().onActivityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ValrarelApp.getSharedInstance().onActivityResumed(this);

    }


    /**
     * Uses the theme captured at construction.
     */
    public void setAppTheme(LinearLayout layout) {
        layout.setBackgroundColor(valrarelTheme.getAppMainBgColor());
    }

    public void setAppTheme(RelativeLayout layout) {
        layout.setBackgroundColor(valrarelTheme.getAppMainBgColor());
    }

    /**
     * Goes through startActivity(Intent) to get the slide animation.
     */
    public void startActivity(Class clss) {
        startActivity(new Intent(this, clss));
    }
}
