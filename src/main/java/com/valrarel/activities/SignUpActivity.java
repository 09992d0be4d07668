/*
 * Registers a new account from an email and two password fields, then hands off to the loading
 * flow of BaseLoadingActivity. The sign-up button sends a RegisterRequest only when both passwords
 * match. It disables itself until the @Subscribe handler receives a ResponseBusEvent. On
 * error_code 0, the token and crc go to Me and baseAppLoadService.startRequests is called. The
 * OnResponseCheckTerms callbacks then open TermsSignUpActivity or Setup2TurnOnActivity, while
 * getLoadType and serviceToBind tell the base class which load type and service to use.
 */
package com.valrarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.R;
import com.valrarel.activities.setup.Setup2TurnOnActivity;
import com.valrarel.api.ClientManager;
import com.valrarel.api.DataAppLoadFromServerService;
import com.valrarel.api.ErrorType;
import com.valrarel.api.dtos.request.RegisterDto;
import com.valrarel.api.dtos.response.LoginTokenResponse;
import com.valrarel.api.requests.RegisterRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.LoadType;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceEditText;
import com.squareup.otto.Subscribe;

public class SignUpActivity extends BaseLoadingActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.signUpRoot)
    LinearLayout signUpRoot;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.signUpBtn)
    TypeFaceButton signUpBtn;

    @BindView(R.id.registerEmailEt)
    TypeFaceEditText registerEmailEt;
    @BindView(R.id.registerPasswordEt)
    TypeFaceEditText registerPasswordEt;
    @BindView(R.id.registerPassword2Et)
    TypeFaceEditText registerPassword2Et;

    /**
     * Sets up the back arrow and themed header colours, and registers this activity as the item
     * listener so the onTBar callbacks below fire.
     */
    private void setToolbar(CustomToolbar toolbar) {
        toolbar.setLeftIcon(R.drawable.ic_back_arrow);
        ValrarelTheme theme = ValrarelTheme.instance;
        toolbar.setBgColor(theme.getHeaderBgColor(), theme.getBorderBgColor());
        toolbar.setCenterText(getString(R.string.signup_title));
        toolbar.setOnItemClickListener(this);
        setSupportActionBar(toolbar);
    }

    private void setToolbarAndTheme() {
        setToolbar(toolbar);
        setAppTheme(signUpRoot);

        registerEmailEt.setTextColor(ValrarelTheme.instance.getMainTextColor());
        registerPasswordEt.setTextColor(ValrarelTheme.instance.getMainTextColor());
        registerPassword2Et.setTextColor(ValrarelTheme.instance.getMainTextColor());
        registerEmailEt.setBackgroundColor(ValrarelTheme.instance.getSubTextColor());
        registerPasswordEt.setBackgroundColor(ValrarelTheme.instance.getSubTextColor());
        registerPassword2Et.setBackgroundColor(ValrarelTheme.instance.getSubTextColor());
    }

    /**
     * Exact string match, so two empty fields pass; the email field is not checked here.
     */
    private boolean validateInput() {
        if (registerPasswordEt.getText().toString().equals(registerPassword2Et.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * Terms not yet accepted: the user goes to the terms screen instead of the setup flow.
     */
    @Override
    protected void OnResponseCheckTermsInvalid() {
        startActivity(TermsSignUpActivity.class);
    }

    @Override
    protected void OnResponseCheckTermsSuccess() {
        // Base handling runs first, then setup continues at Setup2TurnOnActivity.
        super.OnResponseCheckTermsSuccess();
        startActivity(Setup2TurnOnActivity.class);
    }

    /**
     * Account fetch failures are ignored on this screen.
     */
    @Override
    protected void OnResponseGetAccountInvalid(String error) {

    }

    @Override
    protected LoadType getLoadType() {
        // Tells the base loading activity that this flow is a sign-up.
        return LoadType.SIGNUP;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_activity);
        ButterKnife.bind(this);
        setToolbarAndTheme();
        signUpRoot.requestFocus();
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent message) {
        // Re-enabled on every event received here, of any type or outcome, so a failed request
        // never leaves the button disabled.
        signUpBtn.setEnabled(true);
        if (message.getError() != null)
            showToast(message.getError().getValue());
        else {
            switch (message.getType()) {
                case RequestUserRegister: {
                    try {
                        LoginTokenResponse response = LoginTokenResponse.fromJson(message.getResponse());
                        // A null response or missing data throws here and is reported by the catch
                        // below as a server error.
                        if (response.error_code == 0) {
                            String token = response.data.token;
                            Me.getMe().setToken(token);
                            String crc = response.data.token_crc;
                            Me.getMe().setTokenCrc(crc);
                            // Runs only after the token is stored in Me.
                            baseAppLoadService.startRequests();
                        } else {
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText(response.reason);

                        }
                    } catch (Exception ex) {
                        showToast(ErrorType.SERVER_ERROR.getValue());
                    }
                    break;
                }
            }

        }
    }

    @Override
    public void onTBarRightItemClick() {

    }

    @Override
    public void onTBarCenterItemClick() {

    }

    @Override
    public void onTBarLeftItemClick() {
        // The toolbar back arrow acts like back: it closes the screen with the slide-out
        // animation.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @OnClick(R.id.signUpBtn)
    public void onViewClicked() {
        if (validateInput()) {

            ClientManager.getInstance().executeRequest(
                    new RegisterRequest (
                            new RegisterDto(registerEmailEt.getText().toString(), registerPasswordEt.getText().toString()).
                                    toJson()));
            // INVISIBLE keeps the error line's space, so the layout does not shift when it
            // reappears.
            tvError.setVisibility(View.INVISIBLE);
            // Stays disabled until onResponseReceived turns it back on, which blocks duplicate
            // registrations while one is pending.
            signUpBtn.setEnabled(false);
            hideKeyboard(registerEmailEt);

        } else {
            tvError.setText(R.string.pass_missmatch_error);
            tvError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Intent serviceToBind() {
        // Service the base class binds for the loading that follows sign-up.
        return new Intent(this, DataAppLoadFromServerService.class);
    }
}
