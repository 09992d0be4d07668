/*
 * Screen that collects a code from the code control and sends it, together with the email passed
 * in by the caller; the bus subscriber handles the reply. A reply carrying data stores its token
 * and token_crc on Me and opens the reset-password screen. Any failure shows a message or toast
 * and resets the code control so the code can be entered again.
 */
package com.valrarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.ErrorType;
import com.valrarel.api.dtos.request.SetPassCodeDto;
import com.valrarel.api.dtos.response.LoginTokenResponse;
import com.valrarel.api.requests.SetPassCodelRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceTextView;
import com.valrarel.views.controls.CodeControl;
import com.squareup.otto.Subscribe;

public class ConfirmCodeActivity extends BaseSetupActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;

    @BindView(R.id.ccEmailVerification)
    CodeControl ccEmailVerification;

    @BindView(R.id.rlRoot)
    LinearLayout root;

    @BindView(R.id.tvConfirmCode)
    TypeFaceTextView tvConfirmCode;

    /**
     * Email from the caller's "EMAIL" extra. It stays null when the intent carries no extras and
     * is then passed to the request as null.
     */
    String mEmail;

    private void setToolbarAndTheme() {
        setToolbar(getString(R.string.confirm_code_title), toolbar);
        setAppTheme(root);
        tvConfirmCode.setTextColor(ValrarelTheme.instance.getMainTextColor());
        ccEmailVerification.changeThemeColors(ValrarelTheme.instance.getMainTextColor(), R.drawable.bg_code_letter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right_exit, R.anim.left_to_right_enter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm_code);
        ButterKnife.bind(this);

        setToolbarAndTheme();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mEmail = bundle.getString("EMAIL");
        }

        // Each done action sends a fresh request and clears the previous error text before the
        // reply comes back.
        ccEmailVerification.setOnDoneClickedListener(new CodeControl.OnCodeDoneListener() {
            @Override
            public void onDoneClickedAction(String code) {
                SetPassCodelRequest req = new SetPassCodelRequest(new SetPassCodeDto(mEmail, code).toJson());
                ClientManager.getInstance().executeRequest(req);
                tvErrorMsg.setText("");
            }
        });
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {

        // Errors show a toast and rewind the code control so a new code can be typed; nothing else
        // on screen changes.
        if (event.getError() != null) {

            showToast(event.getError().getValue());

            ccEmailVerification.setToStartPosition();

            return;
        }

        switch (event.getType()) {

            // ***************************************************************************
            // ****************************SEND_CONFIRM_CODE******************************
            // ***************************************************************************

            case RequestSendConfirmCode:
                try {
                    LoginTokenResponse response = LoginTokenResponse.fromJson(event.getResponse());
                    // Success needs both a parsed response and its data. The token and token_crc
                    // are stored on Me before ResetPasswordActivity starts.
                    if (response != null && response.data != null) {
                        String token = response.data.token;
                        Me.getMe().setToken(token);
                        String token_crc = response.data.token_crc;
                        Me.getMe().setTokenCrc(token_crc);

                        LogIt.writeToLog("Success");

                        Intent i = new Intent(this, ResetPasswordActivity.class);
                        // Forwards the caller's FROM_LOGIN_SCREEN flag unchanged, or false when it
                        // is absent.
                        i.putExtra("FROM_LOGIN_SCREEN", getIntent().getBooleanExtra("FROM_LOGIN_SCREEN", false));
                        startActivity(i);

                    } else {
                        // A parsed response without data shows its reason and rewinds the control;
                        // a null response does nothing.
                        if (response != null) {
                            tvErrorMsg.setText(response.reason.toString());
                            ccEmailVerification.setToStartPosition();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or storing is shown as a server error, and the
                    // control is rewound as for other failures.
                    showToast(ErrorType.SERVER_ERROR.getValue());
                    ccEmailVerification.setToStartPosition();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passes the page key "profile_code_input" on every start.
        OnPageStartPostToServer("profile_code_input");
    }
}
