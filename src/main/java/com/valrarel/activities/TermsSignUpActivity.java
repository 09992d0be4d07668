/*
 * Shows the terms text fetched from the server in a WebView and, in sign-up mode, lets the user
 * agree or decline. onCreate reads whether the agree/disagree footer is shown, applies the theme
 * and sends a terms request. The reply arrives on the event bus in onResponseReceived, which
 * renders the HTML. Agree sends an agree request, and a positive reply stores the agreement,
 * starts the bound load service and queues four data requests. Decline calls clearMe on the
 * current user and closes the screen.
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
import com.valrarel.api.DataAppLoadFromServerService;
import com.valrarel.api.dtos.request.GetBoxesDto;
import com.valrarel.api.dtos.request.GetCapsuleTypesDto;
import com.valrarel.api.dtos.request.GetGroupFavoritesDto;
import com.valrarel.api.dtos.request.GetIntervalTypesDto;
import com.valrarel.api.dtos.request.GetTermsDto;
import com.valrarel.api.dtos.response.IsTermsAgreedResponse;
import com.valrarel.api.dtos.response.ValrarelContentResponse;
import com.valrarel.api.requests.AgreeTermsRequest;
import com.valrarel.api.requests.GetBoxesRequest;
import com.valrarel.api.requests.GetCapsuleTypesRequest;
import com.valrarel.api.requests.GetFavoritesGroupRequest;
import com.valrarel.api.requests.GetIntervalTypesRequest;
import com.valrarel.api.requests.TermsRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.LoadType;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

public class TermsSignUpActivity extends BaseLoadingActivity
{
    @BindView(R.id.termsRoot)
    LinearLayout termsRoot;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.termsWebView)
    WebView termsWebView;
    @BindView(R.id.controlButtonsView)
    RelativeLayout controlButtonsView;
    @BindView(R.id.agree)
    Button agree;
    @BindView(R.id.disagree)
    Button disagree;

    /**
     * True means sign-up mode: the footer is visible and back is blocked. False means read-only
     * viewing with a back arrow. It stays true when the intent has no extras.
     */
    boolean showButtonsFooter = true;

    @OnClick({R.id.agree, R.id.disagree})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.agree:
                // The result of the agreement is not handled here; it comes back as a
                // RequestAgreeTerms event in onResponseReceived.
                ClientManager.getInstance().executeRequest(new AgreeTermsRequest(new GetTermsDto(Me.getMe().getToken()).toJson()));
                break;
            case R.id.disagree:
                Me.getMe().clearMe();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // While the footer is shown, back presses are swallowed, so the user must choose agree or
        // disagree to leave.
        if (!showButtonsFooter)
        {
            super.onBackPressed();
            overridePendingTransition(R.anim.from_left, R.anim.to_right);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_signup);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null)
        {
            // A missing key falls back to true, so a caller must pass false explicitly to get the
            // read-only view.
            showButtonsFooter = getIntent().getExtras().getBoolean("ACTIVITY_EXTRA_DATA", true);

        }

        setAppTheme(termsRoot);
        setToolbar(getString(R.string.terms_header), toolbar);
        toolbar.setLeftIconEnabled(false);
        // Only the read-only view gets the left arrow, which matches the back behaviour in
        // onBackPressed.
        if (!showButtonsFooter)
            toolbar.setLeftIcon(R.drawable.leftarrow_png);

        termsWebView.setBackgroundColor(ValrarelTheme.instance.getAppMainBgColor());

        controlButtonsView.setVisibility(showButtonsFooter ? View.VISIBLE : View.GONE);
        controlButtonsView.setBackgroundColor(ValrarelTheme.instance.getHeaderBgColor());
        agree.setTextColor(ValrarelTheme.instance.getMainTextColor());
        disagree.setTextColor(ValrarelTheme.instance.getMainTextColor());


        // Sent last, after the views are bound and themed, so the reply has a WebView to render
        // into.
        ClientManager.getInstance().executeRequest(new TermsRequest(new GetTermsDto(Me.getMe().getToken()).toJson()));

    }

    @Override
    public void onTBarLeftItemClick()
    {
        super.onTBarLeftItemClick();
        overridePendingTransition(R.anim.from_left, R.anim.to_right);
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent responseEvent)
    {
        // Any error shows a toast and stops, so neither the terms rendering nor the agreement
        // handling runs for a failed request.
        if (responseEvent.getError() != null)
        {
            showToast(responseEvent.getError().getValue());
            return;
        }

        switch (responseEvent.getType())
        {
            case RequestGetTerms:
                ValrarelContentResponse termsResponse = ValrarelContentResponse.fromJson(responseEvent.getResponse());
                // The style constant is prepended to the server HTML. The bytes are Base64-encoded
                // without padding to match the "base64" encoding passed to loadData. Android's
                // default charset is UTF-8, which agrees with the declared charset.
                String encodedContent = Base64.encodeToString((ConstUtils.WEB_CONTENT_WHITE_TEXT_STYLE + termsResponse.data.html).getBytes(), Base64.NO_PADDING);
                termsWebView.loadData(encodedContent, "text/html; charset=utf-8", "base64");
                // Forces the page body text to white through a JavaScript URL on top of the
                // prepended style.
                termsWebView.loadUrl("javascript:document.body.style.color = '#FFFFFF';");
                termsWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                break;
            case RequestAgreeTerms:
                IsTermsAgreedResponse agreeTermsResponse = IsTermsAgreedResponse.fromJson(responseEvent.getResponse());

                // A false reply returns without saving anything, so the user stays on this screen
                // with the footer still available.
                if (agreeTermsResponse.data)
                {
                    SPAppSettings.getSharedInstance().saveAgreed(true);
                    // The follow-up requests take their token from getMeForLoad rather than getMe.
                    baseAppLoadService.startRequests();
                    ClientManager.getInstance().executeRequest(new GetBoxesRequest(new GetBoxesDto(Me.getMeForLoad().getToken()).toJson()));
                    ClientManager.getInstance().executeRequest(new GetCapsuleTypesRequest(new GetCapsuleTypesDto(Me.getMeForLoad().getToken()).toJson()));
                    ClientManager.getInstance().executeRequest(new GetIntervalTypesRequest(new GetIntervalTypesDto(Me.getMeForLoad().getToken()).toJson()));
                    ClientManager.getInstance().executeRequest(new GetFavoritesGroupRequest(new GetGroupFavoritesDto(Me.getMeForLoad().getToken()).toJson()));
                }
                else
                {
                    return;

                }

                break;
        }
    }

    @Override
    protected LoadType getLoadType()
    {
        // Reports this screen to the base loading activity as the sign-up load type.
        return LoadType.SIGNUP;
    }

    @Override
    protected Intent serviceToBind()
    {
        // Names DataAppLoadFromServerService as the service the base class binds, which is the
        // baseAppLoadService used after agreement.
        return new Intent(this, DataAppLoadFromServerService.class);
    }

    /**
     * Account-invalid replies are ignored on this screen.
     */
    @Override
    protected void OnResponseGetAccountInvalid(String reason)
    {
    }
}
