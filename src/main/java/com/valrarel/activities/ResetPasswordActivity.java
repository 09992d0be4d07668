/*
 * Lets the user set a new password and, on success, stores the returned token and moves on.
 * onCreate inflates the layout, binds the views, applies theme colours and reads an optional email
 * extra. The reset button sends a ResetPassRequest through ClientManager only when both fields
 * match. The reply arrives later as a ResponseBusEvent on the @Subscribe handler, which writes the
 * token and its crc to Me. It then opens SplashScreenActivity or MainActivity, depending on the
 * FROM_LOGIN_SCREEN extra.
 */
package com.valrarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.api.ClientManager;
import com.valrarel.api.ErrorType;
import com.valrarel.api.dtos.request.ResetPassDto;
import com.valrarel.api.dtos.response.LoginTokenResponse;
import com.valrarel.api.requests.ResetPassRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

public class ResetPasswordActivity extends BaseSetupActivity {
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.resetPassRoot)
    LinearLayout resetPassRoot;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tvError)
    TextView tvErrorMsg;

    /**
     * Read from the "EMAIL" extra in onCreate; stays null when the intent carries no extras.
     */
    String mEmail;

    /**
     * Dereferences the bound views, so it must run after ButterKnife.bind; both password fields
     * take the main text colour and use the sub text colour as background.
     */
    private void setToolbarAndTheme() {
        ValrarelTheme theme = ValrarelTheme.instance;
        setAppTheme(resetPassRoot);
        setToolbar(getString(R.string.settings_reset_password), toolbar);
        password.setTextColor(theme.getMainTextColor());
        password2.setTextColor(theme.getMainTextColor());
        password.setBackgroundColor(theme.getSubTextColor());
        password2.setBackgroundColor(theme.getSubTextColor());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-back animation in place of the default transition when leaving.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_activity);
        // Binding must come before setToolbarAndTheme, which reads the bound fields.
        ButterKnife.bind(this);
        setToolbarAndTheme();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mEmail = bundle.getString("EMAIL");
        }
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent message) {
        // A transport error is shown as a toast and the response body is not parsed.
        if (message.getError() != null)
            showToast(message.getError().getValue());
        else {
            // Only RequestResetPassword events are acted on; any other type passes through the
            // switch with no effect.
            switch (message.getType()) {
                case RequestResetPassword: {
                    try {

                        LoginTokenResponse response = LoginTokenResponse.fromJson(message.getResponse());
                        // A response without data shows the server's reason inline; a null
                        // response does nothing at all.
                        if (response != null && response.data != null) {
                            String token = response.data.token;
                            Me.getMe().setToken(token);
                            String crc = response.data.token_crc;
                            Me.getMe().setTokenCrc(crc);
                            LogIt.writeToLog("Success");

                            // From the login screen, the whole task is cleared and the app
                            // restarts at the splash screen; otherwise CLEAR_TOP brings an
                            // existing MainActivity forward and finishes the activities above it.
                            if (getIntent().getBooleanExtra("FROM_LOGIN_SCREEN", false)) {
                                Intent intent = new Intent(this, SplashScreenActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }


                        } else if (response != null) {
                            tvErrorMsg.setText(response.reason);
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
    protected void onStart() {
        super.onStart();
        // Passes this page's key to OnPageStartPostToServer each time the activity starts.
        OnPageStartPostToServer("profile_reset_password");
    }

    @OnClick(R.id.resetPassBtn)
    public void onViewClicked() {
        // Exact string comparison, so two empty fields count as a match; the token sent comes from
        // SPAppSettings.
        if (password.getText().toString().equals(password2.getText().toString())) {
            ClientManager.getInstance().executeRequest(
                    new ResetPassRequest(
                            new ResetPassDto(SPAppSettings.getSharedInstance().getToken(),
                                    password.getText().toString()).
                                    toJson()));
            // Clears any earlier mismatch or server message once the request is sent.
            tvErrorMsg.setText("");
        } else {
            tvErrorMsg.setText(R.string.pass_missmatch_error);
        }
    }
}
