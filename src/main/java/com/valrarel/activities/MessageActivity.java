/*
 * Shows one message from the INBOX_MESSAGE extra or, when that is absent, the NOTIFICATION_MESSAGE
 * extra, with a show-more button that opens WebContentNotificationActivity when the message has a
 * URL. An unread inbox message is reported as read to the server with the current token. Back and
 * the toolbar's left item finish the screen, except when it was opened from a notification with a
 * stored token before the app started; then it asks the splash screen to open the inbox.
 */
package com.valrarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.ReadPushNotificationDto;
import com.valrarel.api.dtos.subs.PushNotificationMessageData;
import com.valrarel.api.requests.ReadPushNotificationRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.notifications.gcm.payload.NotificationMessagePayload;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.DateExtensions;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public class MessageActivity extends BaseNotificationActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tvDate)
    TypeFaceTextView tvDate;
    @BindView(R.id.tvMessage)
    TypeFaceTextView tvMessage;
    @BindView(R.id.tvTitle)
    TypeFaceTextView tvTitle;
    @BindView(R.id.tvShowMore)
    TypeFaceButton tvShowMore;

    /**
     * Set from the FROM_NOTIFICATION extra in setToolbarAndThemeColors and read by
     * onTBarLeftItemClick.
     */
    private boolean fromNotification;
    @BindView(R.id.root)
    RelativeLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must follow setContentView so the views exist; the annotated fields stay null
        // until then.
        ButterKnife.bind(this);
        setToolbarAndThemeColors();

        PushNotificationMessageData messageData =
                getIntent().getParcelableExtra("INBOX_MESSAGE");

        NotificationMessagePayload data =
                getIntent().getParcelableExtra("NOTIFICATION_MESSAGE");

        // If both extras are present the inbox message wins; only it shows a date, and the
        // notification path leaves the title or body text unchanged when that part is null.
        if (messageData != null) {
            tvDate.setText(DateExtensions.getDateOrTimeFormattedStr(messageData.getDate(), this));
            tvTitle.setText(messageData.getTitle());
            tvMessage.setText(messageData.getBody());
            // Wraps the inbox fields in a payload so the show-more button handles both sources
            // alike.
            setShowMoreListener(new NotificationMessagePayload(messageData.getTitle(),
                    messageData.getBody(), messageData.getUrl()));
            if (!messageData.isIs_read()) {
                setReadToServer(messageData.getId());
            }
        } else if (data != null) {
            tvDate.setVisibility(View.GONE);
            if (data.getTitle() != null) {
                tvTitle.setText(data.getTitle());
            }
            if (data.getBody() != null) {
                tvMessage.setText(data.getBody());
            }
            setShowMoreListener(data);
        }
    }

    private void setToolbarAndThemeColors() {
        setToolbar(R.string.notification_title, toolbar);
        setAppTheme(root);

        tvMessage.setBackgroundResource(R.drawable.round_border_box);
        tvTitle.setTextColor(ValrarelTheme.instance.getMainTextColor());
        String tokenTmp = Me.getMe().getToken();
        fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);
        // With no token (null or empty), a screen opened from a notification gets no left toolbar
        // icon.
        if (fromNotification && (tokenTmp == null || tokenTmp.isEmpty())) {
            toolbar.setLeftIconEnabled(false);
        }
    }

    private void setShowMoreListener(NotificationMessagePayload data) {
        // Without a URL the button is made INVISIBLE and keeps its space in the layout.
        if (data.getUrl() != null) {
            tvShowMore.setOnClickListener(v -> {
                Intent intent = new Intent(MessageActivity.this, WebContentNotificationActivity.class);
                intent.putExtra("NOTIFICATION_MESSAGE", data);
                startActivity(intent);
            });
        } else {
            tvShowMore.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        onTBarLeftItemClick();
    }

    @Override
    public void onTBarLeftItemClick() {
        String tokenTmp = Me.getMe().getToken();
        // Trace: fromNotification true, token "abc", isAppStarted false, so it sets
        // shouldOpenInbox, starts the splash screen and finishes; any other combination just
        // finishes.
        if (!fromNotification || !hasToken(tokenTmp) || Me.getMe().isAppStarted()) {
            finish();
        } else {
            Me.getMe().setShouldOpenInbox(true);
            startActivity(SplashScreenActivity.class);
            finish();
        }
    }

    private boolean hasToken(String token) {
        return token != null && !token.isEmpty();
    }

    private void setReadToServer(String id) {
        ReadPushNotificationRequest request = new ReadPushNotificationRequest(new ReadPushNotificationDto(Me.getMe().getToken(), id).toJson());

        ClientManager.getInstance().executeRequest(request);
    }

}
