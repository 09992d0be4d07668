/*
 * Shows the terms text in a WebView and, when the footer is shown, lets the user agree or
 * disagree. The text comes from a request sent in onCreate; all responses arrive on the bus in
 * onResponseReceived. A positive agree response saves the agreement and starts a chain: boxes,
 * capsule types, interval types, favorite groups, favorites, each response stored in Me and
 * sending the next request, the last opening MainActivity in a cleared task. Disagreeing clears Me
 * and finishes. Passing ACTIVITY_EXTRA_DATA false gives a read-only view with a back arrow and a
 * working back button.
 */
package com.valrarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetBoxesDto;
import com.valrarel.api.dtos.request.GetCapsuleTypesDto;
import com.valrarel.api.dtos.request.GetFavoritesDto;
import com.valrarel.api.dtos.request.GetGroupFavoritesDto;
import com.valrarel.api.dtos.request.GetIntervalTypesDto;
import com.valrarel.api.dtos.request.GetTermsDto;
import com.valrarel.api.dtos.response.CapsuleTypeResponse;
import com.valrarel.api.dtos.response.FavoritesGroupResponse;
import com.valrarel.api.dtos.response.FavoritesListResponse;
import com.valrarel.api.dtos.response.GetIntervalTypesResponse;
import com.valrarel.api.dtos.response.IsTermsAgreedResponse;
import com.valrarel.api.dtos.response.ValrarelBoxesResponse;
import com.valrarel.api.dtos.response.ValrarelContentResponse;
import com.valrarel.api.requests.AgreeTermsRequest;
import com.valrarel.api.requests.GetBoxesRequest;
import com.valrarel.api.requests.GetCapsuleTypesRequest;
import com.valrarel.api.requests.GetFavoritesGroupRequest;
import com.valrarel.api.requests.GetFavoritesRequest;
import com.valrarel.api.requests.GetIntervalTypesRequest;
import com.valrarel.api.requests.TermsRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.DataLoadServiceEventType;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.DataLoadFromServerServiceEvent;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

public class TermsActivity extends BaseSetupActivity {

    @BindView(R.id.terms_root)
    LinearLayout termsRoot;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.terms_webview)
    WebView termsWebView;
    @BindView(R.id.control_buttons_view)
    RelativeLayout controlButtonsView;
    @BindView(R.id.agree)
    Button agree;
    @BindView(R.id.disagree)
    Button disagree;

    /**
     * Decides footer visibility, whether back works and whether the toolbar shows a back arrow;
     * stays true when no extra is passed.
     */
    boolean showButtonsFooter = true;

    @Override
    public void onBackPressed() {
        // While the footer is shown, back is ignored so the user must agree or disagree.
        if (!showButtonsFooter) {
            super.onBackPressed();
            overridePendingTransition(R.anim.anim_back_slide_in_1, R.anim.anim_back_slide_out_5);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showButtonsFooter = extras.getBoolean("ACTIVITY_EXTRA_DATA", true);
        }

        setAppTheme(termsRoot);
        setToolbar(getString(R.string.terms_title_2), toolbar);
        toolbar.setLeftIconEnabled(false);
        if (!showButtonsFooter) {
            toolbar.setLeftIcon(R.drawable.ic_back_arrow);
        }
                termsWebView.setBackgroundColor(ValrarelTheme.instance.getAppMainBgColor());
        // In read-only mode the agree and disagree buttons are removed from layout entirely.
        controlButtonsView.setVisibility(showButtonsFooter ? View.VISIBLE : View.GONE);
        controlButtonsView.setBackgroundColor(ValrarelTheme.instance.getHeaderBgColor());
        agree.setTextColor(ValrarelTheme.instance.getMainTextColor());
        disagree.setTextColor(ValrarelTheme.instance.getMainTextColor());
        // The terms request uses the token from Me.getMe(), while the load chain below reads
        // getMeForLoad().
        GetTermsDto objDto = new GetTermsDto(Me.getMe().getToken());
        ClientManager.getInstance().executeRequest(new TermsRequest(objDto.toJson()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the page name main_terms each time the activity starts.
        OnPageStartPostToServer("main_terms");
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {
        // A bus error shows a toast and stops; no step of the load chain is retried.
        if (event.getError() != null) {
            showToast(event.getError().getValue());
            return;
        }
        switch (event.getType()) {
            case RequestGetTerms:
                ValrarelContentResponse res = ValrarelContentResponse.fromJson(event.getResponse());
                // The style prefix is prepended to the server HTML and the bytes are Base64
                // encoded to match the base64 encoding given to loadData; getBytes uses the
                // platform default charset, UTF-8 on Android, matching the declared charset.
                String encodedHtml = Base64.encodeToString((ConstUtils.WEB_CONTENT_WHITE_TEXT_STYLE + res.data.html).getBytes(), Base64.NO_PADDING);
                termsWebView.loadData(encodedHtml, "text/html; charset=utf-8", "base64");
                // Sets the body text color to white through JavaScript after the load.
                termsWebView.loadUrl("javascript:document.body.style.color = '#FFFFFF';");
                termsWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                break;
            case RequestAgreeTerms:
                IsTermsAgreedResponse agreeResponse = IsTermsAgreedResponse.fromJson(event.getResponse());
                // A false answer leaves the user on the terms screen with nothing saved.
                if (agreeResponse.data) {
                    SPAppSettings.getSharedInstance().saveAgreed(true);
                    ClientManager.getInstance().executeRequest(new GetBoxesRequest(new GetBoxesDto(Me.getMeForLoad().getToken()).toJson()));
                }
                break;
            case RequestGetBoxes:
                ValrarelBoxesResponse boxesRes = ValrarelBoxesResponse.fromJson(event.getResponse());
                // Missing data and an empty array both post RESPONSE_GET_BOXES_INVALID; data of
                // length 0 is stored in Me first, then the event is posted and the chain stops.
                if (boxesRes == null || boxesRes.data == null) {
                    Logger.AppLogger.e("else RequestGetBoxes");
                    AppBus.getBus().post(new DataLoadFromServerServiceEvent(DataLoadServiceEventType.RESPONSE_GET_BOXES_INVALID));
                    return;
                }
                Me.getMeForLoad().setData(boxesRes.data);
                if (boxesRes.data.length > 0) {
                    ClientManager.getInstance().executeRequest(new GetCapsuleTypesRequest(new GetCapsuleTypesDto(Me.getMeForLoad().getToken()).toJson()));
                } else {
                    AppBus.getBus().post(new DataLoadFromServerServiceEvent(DataLoadServiceEventType.RESPONSE_GET_BOXES_INVALID));
                }
                break;
            case RequestGetCapsuleTypes:
                CapsuleTypeResponse capsRes = CapsuleTypeResponse.fromJson(event.getResponse());
                Me.getMeForLoad().setCapsuleTypes(capsRes.data);
                ClientManager.getInstance().executeRequest(new GetIntervalTypesRequest(new GetIntervalTypesDto(Me.getMeForLoad().getToken()).toJson()));
                break;
            case RequestGetIntervalTypes:
                Logger.AppLogger.e("onResponseReceived RequestGetIntervalTypes");
                GetIntervalTypesResponse intervalTypesResponse = GetIntervalTypesResponse.fromJson(event.getResponse());
                Me.getMeForLoad().setIntervalTypes(intervalTypesResponse.data);
                ClientManager.getInstance().executeRequest(new GetFavoritesGroupRequest(new GetGroupFavoritesDto(Me.getMeForLoad().getToken()).toJson()));
                break;
            case RequestGetFavoritesGroup:
                FavoritesGroupResponse groupFavoritesResponse = FavoritesGroupResponse.fromJson(event.getResponse());
                Me.getMeForLoad().setGroupFavorites(groupFavoritesResponse.getData());
                // Unlike the earlier steps, the favorites request also carries the device key.
                ClientManager.getInstance().executeRequest(new GetFavoritesRequest(new GetFavoritesDto(Me.getMeForLoad().getToken(), Me.getMeForLoad().getDeviceKey()).toJson()));
                break;
            case RequestGetFavorites:
                FavoritesListResponse favoritesResponse = FavoritesListResponse.fromJson(event.getResponse());
                Me.getMeForLoad().setListFavorites(favoritesResponse.getData());
                Intent startMain = new Intent(TermsActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes the existing activities of the task, so back
                // from MainActivity does not return here.
                startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(startMain);
                break;
        }
    }

    @OnClick({R.id.agree, R.id.disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree:
                GetTermsDto agreeDto = new GetTermsDto(Me.getMe().getToken());
                ClientManager.getInstance().executeRequest(new AgreeTermsRequest(agreeDto.toJson()));
                break;
            case R.id.disagree:
                // Disagreeing sends nothing to the server; it clears Me and closes the screen.
                Me.getMe().clearMe();
                finish();
                break;
        }
    }

    @Override
    public void onTBarLeftItemClick() {
        super.onTBarLeftItemClick();
        // The back slide animation matches the one used by onBackPressed.
        overridePendingTransition(R.anim.anim_back_slide_in_1, R.anim.anim_back_slide_out_5);
    }
}
