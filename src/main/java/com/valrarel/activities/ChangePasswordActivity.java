/*
 * Screen for changing the signed-in user's password. The current password is checked against the
 * server as it is typed, the new and repeated passwords are checked locally, and the toolbar's
 * right button submits the change. Text watchers and a focus listener on the three fields send
 * check requests and set check-mark indicators. Server replies arrive through the bus subscriber,
 * which marks the current password or closes the screen after a successful change. Submission goes
 * ahead only when all three fields are non-blank and each reports itself verified.
 */
package com.valrarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.ManagePasswordDto;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.requests.ChangePasswordRequest;
import com.valrarel.api.requests.CheckPasswordRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;
import com.squareup.otto.Subscribe;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePasswordActivity extends BaseActiveValrarelActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;

    @BindView(R.id.etCurrentPassword)
    TypeFaceEditText etCurrentPassword;

    @BindView(R.id.tvForgotPassword)
    TypeFaceTextView tvForgotPassword;

    @BindView(R.id.etNewPassword)
    TypeFaceEditText etNewPassword;

    @BindView(R.id.etRepeatPassword)
    TypeFaceEditText etRepeatPassword;

    @BindView(R.id.vParentRoot)
    LinearLayout vParentRoot;

    /**
     * Posts on the thread that created the activity, so checkThrottled is only touched from the UI
     * thread.
     */
    private Handler checkThrottleHandler = new Handler();
    /**
     * True for one second after a check request is sent; while it is set, further edits of the
     * current password send no request.
     */
    private boolean checkThrottled;

    /**
     * Applies the current theme's colors to the background, the three password fields and the
     * forgot-password link, then sets up the toolbar. It reads bound views, so it must run after
     * binding.
     */
    private void setAppSkinColor() {

        vParentRoot.setBackgroundColor(ValrarelTheme.instance.getAppMainBgColor());

        etCurrentPassword.setTextColor(ValrarelTheme.instance.getMainTextColor());
        etNewPassword.setTextColor(ValrarelTheme.instance.getMainTextColor());
        etRepeatPassword.setTextColor(ValrarelTheme.instance.getMainTextColor());

        etCurrentPassword.setBackgroundColor(ValrarelTheme.instance.getSubTextColor());
        etNewPassword.setBackgroundColor(ValrarelTheme.instance.getSubTextColor());
        etRepeatPassword.setBackgroundColor(ValrarelTheme.instance.getSubTextColor());

        tvForgotPassword.setTextColor(ValrarelTheme.instance.getSubTextColor());

        setToolbar(toolbar);
    }

    /**
     * Wires the live validation: the current password is checked remotely, while the new and
     * repeated passwords are matched locally against a pattern and against each other.
     */
    private void setEditFieldsTextWatcher() {
        etCurrentPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Checks begin once the text holds six characters, however it was entered.
                if (!s.toString().trim().isEmpty() && s.length() > 5) {
                    // The text changed, so any earlier result no longer applies.
                    etCurrentPassword.setVerifyIndicator(0);
                    // Throttle password checks to at most one per second
                    if (checkThrottled) {
                        return;
                    }
                    // For example, typing "secret" sends one request at the sixth character.
                    // Typing "1" half a second later only clears the indicator, and no request
                    // follows when the throttle lifts. The text is sent as typed, without
                    // trimming.
                    CheckPasswordRequest req = new CheckPasswordRequest(new ManagePasswordDto(Me.getMe().getToken(),
                            s.toString()).toJson());

                    ClientManager.getInstance().executeRequest(req);

                    checkThrottled = true;
                    // Clears the throttle one second later on the handler's thread. Nothing is
                    // resent at that point, so the focus-loss listener below is what can check
                    // text typed during the window.
                    checkThrottleHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkThrottled = false;
                        }
                    }, 1000);



                } else {

                    // Text of five characters or fewer, or only spaces, is never sent and shows no
                    // check mark.
                    etCurrentPassword.setVerifyIndicator(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Hides the hint while the field is being edited and restores it on leaving. On leaving, a
        // non-blank value that is not verified is sent trimmed for checking, with no length limit
        // and no throttle.
        etCurrentPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    etCurrentPassword.setHint("");

                } else {
                    etCurrentPassword.setHint(etCurrentPassword.getOriginalHint());

                    if (etCurrentPassword.isValueVerified()) {
                        return;
                    }

                    String sPassword = etCurrentPassword.getText().toString().trim();

                    if (!sPassword.isEmpty()) {
                        CheckPasswordRequest req = new CheckPasswordRequest(new ManagePasswordDto(Me.getMe().getToken(),
                                sPassword).toJson());

                        ClientManager.getInstance().executeRequest(req);

                    }
                }
            }
        });

        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Six or more ASCII letters or digits and nothing else, checked after trimming:
                // "abc123" passes, while "abc12" (too short) and "abc 123!" fail.
                Pattern p = Pattern.compile("^[a-zA-Z0-9]{6,}$");
                String str = s.toString().trim();
                Matcher m = p.matcher(str);
                if (m.matches()) {
                    etNewPassword.setVerifyIndicator(R.drawable.ic_tiny_check);
                } else {
                    etNewPassword.setVerifyIndicator(0);
                }
                // The repeat field's mark depends on this field too, so it is recomputed here.
                // Otherwise, editing the new password after the repeat would leave a stale check
                // mark.
                String repeat = etRepeatPassword.getText().toString().trim();
                etRepeatPassword.setVerifyIndicator(m.matches() && repeat.equals(str) ? R.drawable.ic_tiny_check : 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRepeatPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Pattern p = Pattern.compile("^[a-zA-Z0-9]{6,}$");
                String str = s.toString().trim();
                Matcher m = p.matcher(str);
                // Needs both the pattern and an exact match with the trimmed new password. For
                // example, "abc123" under "abc123" gets a mark, while "abc124" does not.
                if (m.matches() && str.equals(etNewPassword.getText().toString().trim())) {
                    etRepeatPassword.setVerifyIndicator(R.drawable.ic_tiny_check);
                } else {
                    etRepeatPassword.setVerifyIndicator(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after onTextChanged has set the indicator. The message shows only when the
                // repeat is unverified and differs from the new password, so an empty repeat under
                // an empty new password hides it.
                if (!etRepeatPassword.isValueVerified() && !s.toString().trim().equals(etNewPassword.getText().toString().trim())) {
                    tvErrorMsg.setVisibility(View.VISIBLE);
                } else
                    tvErrorMsg.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Sets the toolbar labels and colors and routes its item clicks to this activity's onTBar
     * callbacks, then installs it as the action bar.
     */
    private void setToolbar(CustomToolbar toolbar) {
        toolbar.setRightButton(getString(R.string.change));
        toolbar.setLeftText(getString(R.string.back));
        toolbar.setCenterText(getString(R.string.edit_password));

        toolbar.setAppSkinColors();

        toolbar.setOnItemClickListener(this);

        setSupportActionBar(toolbar);
    }

    /**
     * Passes only when the field is non-blank and reports itself verified. On failure it shows
     * nothing, so the screen stays as it is.
     */
    private boolean validateCurrentPassword() {
        if (etCurrentPassword.getText().toString().trim().isEmpty()) {

            return false;
        }

        if (!etCurrentPassword.isValueVerified()) {

            return false;
        }

        return true;
    }

    /**
     * Requires both new-password fields to be non-blank and both to report verified. A mismatch or
     * pattern failure returns false, and no message is shown beyond the indicators.
     */
    private boolean validateNewPassword() {

        if (etNewPassword.getText().toString().trim().isEmpty()) {

            return false;
        }

        if (etRepeatPassword.getText().toString().trim().isEmpty()) {

            return false;
        }

        if (!etNewPassword.isValueVerified()) {

            return false;
        }

        if (!etRepeatPassword.isValueVerified()) {

            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the reverse slide replaces the default closing transition.
        overridePendingTransition(R.anim.left_to_right_exit, R.anim.left_to_right_enter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_password);

        // Binding comes first because the listener and color setup below dereference the bound
        // fields, which are null before this call.
        ButterKnife.bind(this);

        setEditFieldsTextWatcher();

        setAppSkinColor();

    }

    /**
     * Handles server replies for this screen. Any error shows a toast and stops there, leaving the
     * indicators unchanged.
     */
    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {

        if (event.getError() != null) {

            showToast(event.getError().getValue());

            return;
        }

        switch (event.getType()) {
            case RequestCheckPassword:

                BaseResponse response = ValrarelApp.getGson().fromJson(event.getResponse(), BaseResponse.class);

                // Only the literal result "success" marks the current password; any other result
                // clears the mark.
                if (response.result.equals("success")) {
                    etCurrentPassword.setVerifyIndicator(R.drawable.ic_tiny_check);
                } else {
                    etCurrentPassword.setVerifyIndicator(0);
                }

                break;

            case RequestChangePassword:

                BaseResponse changePasswordResponse = ValrarelApp.getGson().fromJson(event.getResponse(), BaseResponse.class);

                // Closes the screen only on success. Any other result leaves the form as it is,
                // with no message.
                if (changePasswordResponse.result.equals("success")) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passes the page key "profile_password_edit" on every start, including returns from the
        // forgot-password screen.
        OnPageStartPostToServer("profile_password_edit");
    }

    @Override
    public void onTBarLeftItemClick() {
        finish();
    }

    @Override
    public void onTBarCenterItemClick() {

    }

    @Override
    public void onTBarRightItemClick() {

        if (!validateCurrentPassword())
            return;

        if (!validateNewPassword())
            return;

        // Both checks must pass before anything is sent. The values are trimmed the same way the
        // validators read them.
        String sCurrentPassword = etCurrentPassword.getText().toString().trim();
        String sNewPassword = etNewPassword.getText().toString().trim();

        ChangePasswordRequest req = new ChangePasswordRequest(new ManagePasswordDto(Me.getMe().getToken(),
                sCurrentPassword, sNewPassword).toJson());

        ClientManager.getInstance().executeRequest(req);
    }

    /**
     * Opens the forgot-password flow flagged as signed in and with the account email attached.
     * This screen is not finished, so it stays on the back stack.
     */
    @OnClick(R.id.tvForgotPassword)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvForgotPassword) {
            Intent intent = new Intent(this, ForgotPasswordActivity.class);
            intent.putExtra("loggedIn", true);
            intent.putExtra("EMAIL", Me.getMe().getEmail());
            startActivity(intent);
        }
    }
}
