/*
 * A screen where the user types the code that confirms a new email address. onCreate binds and
 * themes the views and shows the address passed in the "EMAIL" extra. It also connects the code
 * control so that pressing done sends a SetEmailCodeRequest carrying the session token and the
 * code. The reply comes back through the Otto bus to onResponseReceived. On success the app logs
 * out, and on any failure the code control is cleared so the user can try again. Tapping the
 * change-email link closes the screen and returns to the one before it.
 */
package com.valrarel.activities;

import Logger.AppLogger;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.SetEmailCodeDto;
import com.valrarel.api.dtos.response.SetEmailCodeResponse;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.requests.SetEmailCodeRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceTextView;
import com.valrarel.views.controls.CodeControl;
import com.squareup.otto.Subscribe;

public class EmailAddressVerificationActivity extends BaseActiveValrarelActivity
{
    @BindView(R.id.tv_title)            TypeFaceTextView tvTitle;
    @BindView(R.id.toolbar)            CustomToolbar    toolbar;
    @BindView(R.id.tv_change_email)      TypeFaceTextView tvChangeEmail;
    @BindView(R.id.root)               LinearLayout     root;
    @BindView(R.id.cc_email_verification)CodeControl      ccEmailVerification;
    @BindView(R.id.tv_info)             TypeFaceTextView tvInfo;

    /**
     * Holds the "EMAIL" extra read in onCreate, which is null if the extra is absent. It is shown
     * in tvInfo and written to the log on success.
     */
    private String email;

    /**
     * Themes the root layout, so it must run after ButterKnife.bind, because root is null until
     * then.
     */
    private void updateAppSkinAndSetAppTheme()
    {
        setAppTheme(root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_address_verification);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        updateAppSkinAndSetAppTheme();


        toolbar.setCenterTextOnly();
        setToolbarNoBack(getString(R.string.email_confirmation), toolbar);

        // OR-ing with the current flags adds the underline and keeps any flags already set.
        tvChangeEmail.setPaintFlags(tvChangeEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Each done press sends one request and returns at once. The outcome is handled later in
        // onResponseReceived, not here.
        ccEmailVerification.setOnDoneClickedListener(
                new CodeControl.OnCodeDoneListener()
                {
                    @Override public void onDoneClickedAction(String code)
                    {
                        SetEmailCodeDto setEmailCodeDto = new SetEmailCodeDto(
                                Me.getMe().getToken(),
                                code);
                        ClientManager.getInstance().executeRequest(new SetEmailCodeRequest(setEmailCodeDto.toJson()));
                    }
                });

        email = getIntent().getStringExtra("EMAIL");
        tvInfo.setText(email);

        // Finishes without setting a result, which returns the user to the previous screen to edit
        // the address.
        tvChangeEmail.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                finish();
            }
        });

    }

    /**
     * Runs for every ResponseBusEvent delivered to this activity. A transport error resets the
     * code control and returns before the request type is checked, so an error from any request
     * type clears the entered code.
     */
    @Subscribe public void onResponseReceived(ResponseBusEvent event)
    {
        if (event.getError() != null)
        {
            AppLogger.e("response event.getError()!=null");

            ccEmailVerification.setToStartPosition();
            return;
        }

        switch (event.getType())
        {
            // Only replies to RequestSetEmailCode are handled, and any other type falls through
            // and is ignored.
            case RequestSetEmailCode:
            {
                try
                {
                    // A parse failure here lands in the catch block below, which also resets the
                    // control.
                    BaseResponse response = SetEmailCodeResponse.fromJson(event.getResponse());

                    switch (response.error_code)
                    {
                        // With error_code 0 but is_success false nothing happens and the entered
                        // code stays in place.
                        case 0:
                        {
                            if (response.is_success)
                            {
                                AppLogger.e("new email set as: : " + email);
                                logOut();
                            }

                        }
                        break;
                        // The server rejected the code, so the user sees an invalid-code message
                        // and the control is cleared for another attempt.
                        case 411:
                        {
                            showToast(R.string.invalid_code);
                            ccEmailVerification.setToStartPosition();
                        }
                        break;
                        // Any other error code is logged with the server's reason, and the control
                        // is reset.
                        default:
                            AppLogger.e("setEmailCodeResponse: " + response.reason);

                            ccEmailVerification.setToStartPosition();
                            break;

                    }
                }catch (Exception e)
                {
                    AppLogger.e("response Exception " + e);

                    ccEmailVerification.setToStartPosition();
                }

                break;
            }
        }
    }

    @Override protected void onStart()
    {
        super.onStart();
        // onStart runs again each time the screen returns to the foreground, so this page report
        // is posted once per start, not once per creation.
        OnPageStartPostToServer("profile_email_verification");

    }
}
