/*
 * Adds toolbar, toast, keyboard and theme helpers on top of BaseInitialScreenNavigationActivity,
 * with the same slide transitions used by the other base screens. Toolbar clicks route back into
 * the onTBar... methods, where only the left item closes the screen. Background colours come from
 * the theme captured when the object was built.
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

import com.valrarel.R;
import com.valrarel.listeners.IToolbarOnItemClickListener;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.views.CustomToolbar;

public abstract class BaseNotificationActivity extends BaseInitialScreenNavigationActivity implements IToolbarOnItemClickListener {
    /**
     * Read once when the activity object is built. If ValrarelTheme.instance is later replaced, this
     * field keeps the old theme.
     */
    ValrarelTheme valrarelTheme = ValrarelTheme.instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Closing slides the screen up and out.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    }

    /**
     * Every launch, including startActivity(Class), gets the slide-down animation.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_up);
    }

    /**
     * The back arrow set by setToolbar closes the screen.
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
     * Back arrow on the left; clicks go to the onTBar... methods.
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
     * No back icon, yet clicks are still routed to this activity.
     */
    protected void setToolbarNoBack(String title, CustomToolbar toolbar) {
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

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null views are ignored; hides the keyboard using the view's window token.
     */
    protected void hideKeyboard(View v) {
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    protected void showKeyboard(View v) {
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus first, since the keyboard opens for the focused view.
        v.requestFocus();
        imm.showSoftInput(v, 0);
    }

    /**
     * Uses the theme cached in the field, not the current ValrarelTheme.instance.
     */
    public void setAppTheme(LinearLayout layout) {
        layout.setBackgroundColor(valrarelTheme.getAppMainBgColor());
    }

    public void setAppTheme(RelativeLayout layout) {
        layout.setBackgroundColor(valrarelTheme.getAppMainBgColor());
    }

    /**
     * Routes through startActivity(Intent) so the slide animation applies.
     */
    public void startActivity(Class clss) {
        startActivity(new Intent(this, clss));
    }
}
