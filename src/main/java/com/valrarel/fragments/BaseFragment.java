/*
 * Supplies shared plumbing for fragments: theme and divider setup, event-bus registration,
 * keyboard and toast helpers, and error triage of JSON responses. On attach it records the host
 * activity with the application object and asks Me for its data. onCreate reads
 * ValrarelTheme.instance, so that theme must exist before any subclass is created. The fragment
 * listens on AppBus only between onStart and onStop. The update methods only log or do nothing
 * unless a subclass overrides them.
 */
package com.valrarel.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.valrarel.R;
import com.valrarel.ValrarelApp;
import com.valrarel.adapters.VerticalDividerDecoration;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.datamanagment.Me;
import com.valrarel.models.ValrarelBox;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.OnBoxOfflineStateEvent;
import com.valrarel.themes.ValrarelTheme;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {

    /**
     * Starts as an empty list, so subclasses can iterate it before any data arrives.
     */
    protected List<ValrarelBox> valrarelList = new ArrayList<>();

    /**
     * Set in onCreate from the shared theme; null before then.
     */
    protected ValrarelTheme mAppTheme;

    /**
     * Built in onCreate with the theme's border colour, so it depends on mAppTheme being set
     * first.
     */
    protected VerticalDividerDecoration mDividerDecoration;

    /**
     * Kept so onDestroy can dismiss a dialog that is still showing, avoiding a leaked window.
     */
    protected AlertDialog alertDialog = null;


    /**
     * Does nothing for a null view; otherwise getActivity() is dereferenced, so the fragment must
     * be attached.
     */
    protected void hideKeyboard(View view) {

        if (view == null) return;

        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, so the app-wide activity reference follows whichever activity
        // hosts the latest attached fragment.
        ValrarelApp.getSharedInstance().setActivity(this.getActivity());
        Me.getMe().getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the divider below, which reads its colour from this theme.
        mAppTheme = ValrarelTheme.instance;

        mDividerDecoration = new VerticalDividerDecoration(getContext(), R.drawable.divider, mAppTheme.getBorderBgColor());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.AppLogger.e("BaseFragment onDestroy " + getClass().getSimpleName());
        if (alertDialog != null && alertDialog.isShowing()) {
            Logger.AppLogger.e("BaseFragment onDestroy alertDialog.dismiss();");
            alertDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so subscriber methods receive events only while the
        // fragment is started.
        AppBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppBus.getBus().unregister(this);
    }

    /**
     * Parses the response and returns false only for NoError. A box-offline error also posts
     * OnBoxOfflineStateEvent; every other error returns true.
     */
    protected boolean responseHasErrors(final String response) {
        final BaseResponse baseResponse = BaseResponse.fromJson(response);
        switch (baseResponse.getError()) {
            case NoError:
                return false;
            case BoxIsOffline:
                AppBus.getBus().post(new OnBoxOfflineStateEvent());
                return true;
            // Logs, then falls through to default and returns true.
            case TokenUnAuthorized:
                Logger.AppLogger.e(getClass().getSimpleName() + " TokenUnAuthorized");
            default:
                return true;
        }
    }

    /**
     * Focus is requested before showing the input method, which attaches to the focused view; a
     * null view is ignored.
     */
    protected void showKeyboard(View editText) {

        if (editText == null) return;

        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        imm.showSoftInput(editText, 0);
    }

    protected void showLongToast(String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
        toast.show();
    }

    protected void showToast(String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    protected void showToast(int msgId) {
        Toast toast = Toast.makeText(getActivity(), msgId, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Builds an explicit intent for the class and routes it through the override below, so the
     * slide transition applies.
     */
    public void startActivity(Class aClass) {
        final Intent intent = new Intent(getActivity(), aClass);
        startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Called right after starting the activity so the right-to-left slide replaces the default
        // transition.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void updateOnUiGetFavoritesGroupResponse() {
        Logger.AppLogger.e("base fragment updateOnUiGetFavoritesGroupResponse");
    }

    public void updateUi(String favoriteId, final ValrarelBox valrarelBox, final ValrarelBox otherBox) {
        Logger.AppLogger.e("base fragment updateUi");
    }

    public void updateUiOnGetBoxesResponse(ValrarelBox valrarelBox) {
        Logger.AppLogger.e("base fragment updateOnGetBoxesResponse");
    }

    /**
     * Empty default; unlike the other hooks, this one does not log.
     */
    public void updateUiOnIntervalBoxResponse(ValrarelBox modoBox) {
    }
}
