/*
 * A screen for changing the account email. The field starts with the "EMAIL" extra, and tapping
 * its right drawable clears it. Save, the right toolbar item, checks the input and sends a
 * SetAccountNewEmailRequest with the token, an empty string and the new address. A reply with
 * error_code 0, is_success and data all set opens EmailAddressVerificationActivity for a result.
 * If that screen reports RESULT_OK, this one finishes with RESULT_OK as well.
 */
package com.valrarel.activities;

import Logger.AppLogger;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.SetAccountDto;
import com.valrarel.api.dtos.response.SetAccountResponse;
import com.valrarel.api.requests.SetAccountNewEmailRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.utilities.Validator;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceEditText;
import com.squareup.otto.Subscribe;

public class EnterNewEmailActivity extends BaseActiveValrarelActivity
{
    @BindView(R.id.toolbar)       CustomToolbar    toolbar;
    @BindView(R.id.et_change_email) TypeFaceEditText etChangeEmail;
    @BindView(R.id.root)          LinearLayout     root;


    private ValrarelTheme mAppTheme = ValrarelTheme.instance;
    /**
     * Set only when Save is pressed, so the response handler passes on the address that was
     * submitted even if the field is edited afterwards.
     */
    private String     new_mail  = "";

    private void updateAppSkinAndSetAppTheme()
    {
        setAppTheme(root);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        super.onActivityResult(requestCode, resultCode, data);

        // The verification screen's success is passed back to this screen's caller, and this
        // screen closes.
        if (requestCode == ConstUtils.Requests.EMAIL_UPDATE_REQUEST && resultCode == RESULT_OK)
        {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_new_email);
        ButterKnife.bind(this);
        updateAppSkinAndSetAppTheme();
        setAppTheme(root);
        // The toolbar gets cancel and save labels. Save arrives through onTBarRightItemClick.
        setToolbar(getString(R.string.my_details), toolbar, R.string.cancel, R.string.save);

        // A missing extra gives null, leaving no address in the field.
        etChangeEmail.setText(getIntent().getStringExtra("EMAIL"));

        etChangeEmail.setDrawableClickListener(new TypeFaceEditText.DrawableClickListener()
        {
            @Override
            public void onClick(final DrawablePosition target)
            {
                // Only the right drawable acts, and it empties the field. Taps on the left
                // drawable are ignored.
                switch (target)
                {
                    case RIGHT:
                    {
                        etChangeEmail.setText("");
                        break;
                    }
                    case LEFT:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLetGo(DrawablePosition target)
            {

            }
        });


    }

    /**
     * Error messages are shown only for this screen's own request type. Errors for any other type
     * are dropped, and the method returns either way.
     */
    @Subscribe public void onResponseReceived(ResponseBusEvent event)
    {
        if (event.getError() != null)
        {
            AppLogger.e("response event.getError()!=null");
            switch (event.getType())
            {
                case RequestSetNewEmailAccount:
                    showToast(event.getError().getValue());
                    break;
            }
            return;
        }

        switch (event.getType())
        {
            case RequestSetNewEmailAccount:
            {
                // error_code 1 shows the server's reason. error_code 0 moves on only if both
                // is_success and data are true. Any other code does nothing.
                SetAccountResponse response = SetAccountResponse.fromJson(event.getResponse());
                switch (response.error_code)
                {
                    case 1:
                        showToast(response.reason);
                        break;
                    case 0:
                    {
                        if (response.is_success)
                        {
                            if (response.data)
                            {
                                Intent intent = new Intent(this, EmailAddressVerificationActivity.class);
                                // new_mail is passed rather than the field's current text, so the
                                // verification screen shows the address that was actually sent.
                                intent.putExtra("EMAIL", new_mail);
                                startActivityForResult(intent, ConstUtils.Requests.EMAIL_UPDATE_REQUEST);
                            }
                        }
                    }
                    break;
                }
                break;
            }

        }
    }

    @Override protected void onStart()
    {
        super.onStart();

        OnPageStartPostToServer("profile_edit_email");
    }

    @Override
    public void onTBarRightItemClick()
    {
        // The raw field text is kept, so leading or trailing spaces go to the checks below as
        // typed.
        new_mail = etChangeEmail.getText().toString();

        if (new_mail.trim().isEmpty()) showToast(R.string.enter_email_to_continue);
        else if (Me.getMe().getEmail().equals(new_mail)) showToast(R.string.email_not_be_your_current);
        else if (!Validator.isEmail(new_mail)) showToast(R.string.your_email_invalid_expect);
        else
        {
            // A request is sent only after all three checks pass, and the reply is handled in
            // onResponseReceived.
            SetAccountDto setAccountDto = new SetAccountDto(Me.getMe().getToken(), "", new_mail);
            ClientManager.getInstance().executeRequest(new SetAccountNewEmailRequest(setAccountDto.toJson()));
        }
    }
}
