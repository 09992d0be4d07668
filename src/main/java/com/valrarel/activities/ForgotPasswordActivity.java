/*
 * A password-recovery screen. The user enters an email, which may be prefilled from the "EMAIL"
 * extra, and presses reset. That sends a ResetPasswordEmailRequest with the field text and clears
 * the error label. A reply with data true opens ConfirmCodeActivity with the email and the
 * FROM_LOGIN_SCREEN flag. A reply with data false shows the server's reason in the label.
 * Transport errors and exceptions while reading the reply show a toast. Leaving through the back
 * key or the toolbar's back icon plays the same slide-down animation.
 */
package com.valrarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.ErrorType;
import com.valrarel.api.dtos.request.ResetPasswordEmailDto;
import com.valrarel.api.dtos.response.ResetPasswordEmailResponse;
import com.valrarel.api.requests.ResetPasswordEmailRequest;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;
import com.squareup.otto.Subscribe;

public class ForgotPasswordActivity extends BaseSetupActivity
{
    @BindView(R.id.toolbar)                CustomToolbar    toolbar;
    @BindView(R.id.recovery_email_et)        TypeFaceEditText recoveryEmailEt;
    @BindView(R.id.forgotPassRoot)         LinearLayout     forgotPassRoot;
    @BindView(R.id.reset_btn)               TypeFaceButton   resetBtn;
    @BindView(R.id.tv_error_msg)             TextView         tvErrorMsg;
    @BindView(R.id.tv_forgot_password_info)   TypeFaceTextView tvForgotPasswordInfo;

    /**
     * Registering this activity as the toolbar's item listener is what routes taps to the onTBar
     * callbacks below.
     */
    private void setToolbar(CustomToolbar toolbar)
    {
        toolbar.setLeftIcon(R.drawable.ic_toolbar_back);

        ValrarelTheme mAppTheme = ValrarelTheme.instance;
        toolbar.setBgColor(mAppTheme.getHeaderBgColor(), mAppTheme.getBorderBgColor());
        toolbar.setCenterText(getString(R.string.forgot_password_title));
        toolbar.setCenterTextColor(mAppTheme.getMainTextColor());
        toolbar.setLeftIconColor(mAppTheme.getMainTextColor());
        toolbar.setOnItemClickListener(this);
        this.setSupportActionBar(toolbar);
    }

    /**
     * The toolbar is set up first, then the root theme, and then the main text colour is applied
     * to the email field and the info text.
     */
    private void setToolbarAndThemeColors()
    {
        setToolbar(toolbar);
        setAppTheme(forgotPassRoot);
        ValrarelTheme mAppTheme = ValrarelTheme.instance;
        recoveryEmailEt.setTextColor(mAppTheme.getMainTextColor());
        tvForgotPasswordInfo.setTextColor(mAppTheme.getMainTextColor());
    }

    @Override public void onBackPressed()
    {
        super.onBackPressed();
        // The transition is overridden right after the back action, so the exit plays as a slide
        // down.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_finish_down);
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        setToolbarAndThemeColors();

        String email = getIntent().getStringExtra("EMAIL");
        if (email != null)
        {
            recoveryEmailEt.setText(email);
            // Puts the cursor after the prefilled text, ready for editing.
            recoveryEmailEt.setSelection(recoveryEmailEt.getText().length());
        }
    }

    /**
     * Every transport error is shown as a toast, whatever the request type, and handling stops
     * there.
     */
    @Subscribe public void onResponseReceived(ResponseBusEvent event)
    {
        if (event.getError() != null)
        {
            showToast(event.getError().getValue());
            return;
        }

        switch (event.getType())
        {
            case RequestResetPasswordEmail:
                try
                {
                    ResetPasswordEmailResponse response =
                            ResetPasswordEmailResponse.fromJson(event.getResponse());

                    // A null reply does nothing. A reply with data true moves on to code entry.
                    // Any other reply shows its reason in the error label.
                    if (response != null && response.data)
                    {
                        LogIt.writeToLog("Success");
                        Intent intent = new Intent(this, ConfirmCodeActivity.class);
                        // The email is read from the field when the reply arrives, not from what
                        // was sent, so an edit made in between is what gets forwarded.
                        intent.putExtra("EMAIL", recoveryEmailEt.getText()
                                .toString());
                        intent.putExtra("FROM_LOGIN_SCREEN",
                                getIntent().getBooleanExtra("FROM_LOGIN_SCREEN", false));
                        startActivity(intent);
                    } else if (response != null)
                    {
                        tvErrorMsg.setText(response.reason.toString());
                    }

                } catch (Exception ex)
                {
                    // Any exception while parsing or reading the reply ends in the generic
                    // server-error message.
                    showToast(ErrorType.SERVER_ERROR.getValue());
                }
                break;
        }
    }

    @Override protected void onStart()
    {
        super.onStart();
        // The page is reported only when the caller sets "loggedIn" to true.
        if (getIntent().getBooleanExtra("loggedIn", false))
        {
            OnPageStartPostToServer("profile_forgot_password");
        }
    }

    @Override
    public void onTBarLeftItemClick()
    {
        // finish comes before the transition override, so the toolbar back icon matches the
        // slide-down of the back key.
        finish();
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_finish_down);
    }

    @Override
    public void onTBarRightItemClick()
    {

    }

    @Override
    public void onTBarCenterItemClick()
    {

    }


    @OnClick(R.id.reset_btn)
    public void onViewClicked()
    {
        ResetPasswordEmailDto resetPasswordEmailDto = new ResetPasswordEmailDto(recoveryEmailEt.getText()
                .toString());

        // The text is sent without any local check, so validating the address is left to the
        // server.
        ClientManager.getInstance().executeRequest(new ResetPasswordEmailRequest(resetPasswordEmailDto.toJson()));

        // The previous error is cleared when a new request goes out. A failing reply fills the
        // label again.
        tvErrorMsg.setText("");

    }
}
