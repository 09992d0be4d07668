/*
 * Loads the account's notification settings from the server and shows them in one global switch
 * control and three per-topic chooser controls. Each toggle reports back through OnCheckedChange,
 * which sends only the changed setting to the server. A successful reply, like the initial fetch,
 * carries the full settings and redraws every control from them. A global change also disables the
 * matching destination choosers of all three topics before the request goes out.
 */
package com.valrarel.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetAccountNotificationSettingsDto;
import com.valrarel.api.dtos.request.SetAccountNotificationSettingDto;
import com.valrarel.api.dtos.response.GetAccountNotificationSettingsResponse;
import com.valrarel.api.dtos.response.SetAccountNotificationSettingResponse;
import com.valrarel.api.dtos.subs.NotificationItem;
import com.valrarel.api.dtos.subs.NotificationsData;
import com.valrarel.api.requests.GetAccountNotificationSettingsRequest;
import com.valrarel.api.requests.SetAccountNotificationSettingsRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.NotificationDestinationType;
import com.valrarel.enums.NotificationType;
import com.valrarel.listeners.OnCheckedChangeListener;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.controls.NotificationChoosersControl;
import com.valrarel.views.controls.NotificationSwitchesControl;
import com.squareup.otto.Subscribe;

public class NotificationsSettingsActivity extends BaseActiveValrarelActivity implements OnCheckedChangeListener {

    @BindView(R.id.vRoot)
    LinearLayout vRoot;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.sbAllNotifications)
    NotificationSwitchesControl sbAllNotifications;
    @BindView(R.id.nccAboutMyMoodos)
    NotificationChoosersControl nccAboutMyMoodos;
    @BindView(R.id.nccProductUpdates)
    NotificationChoosersControl nccProductUpdates;
    @BindView(R.id.nccPresonolizedOffers)
    NotificationChoosersControl nccPresonolizedOffers;
    @BindView(R.id.llView)
    LinearLayout llView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications_settings_res);
        ButterKnife.bind(this);
        setToolbarAndTheme();
        setListenerToAllSwitches();
        // The fetch is sent only after the listeners are set; its answer is handled in
        // onResponseReceived, not here.
        ClientManager.getInstance().executeRequest(new GetAccountNotificationSettingsRequest(new GetAccountNotificationSettingsDto(Me.getMe().getToken()).toJson()));
    }

    private void setToolbarAndTheme() {
        setAppTheme(vRoot);
        setToolbar(getString(R.string.title_notification_settings), toolbar);
        nccAboutMyMoodos.setTextColor(ValrarelTheme.instance.getMainTextColor());
        nccProductUpdates.setTextColor(ValrarelTheme.instance.getMainTextColor());
        nccPresonolizedOffers.setTextColor(ValrarelTheme.instance.getMainTextColor());
        sbAllNotifications.setTextColor(ValrarelTheme.instance.getMainTextColor());
        llView.setBackgroundResource(ValrarelTheme.instance.getBottomTopBackgroundDrawableRes());
        sbAllNotifications.setBackgroundResource(ValrarelTheme.instance.getBottomTopBackgroundDrawableRes());
        // The layout's divider is cast to InsetDrawable; when the layout sets no divider the
        // getter yields null and the tint is skipped.
        InsetDrawable dividerDrawable = (InsetDrawable) llView.getDividerDrawable();
        if (dividerDrawable != null)
            dividerDrawable.setColorFilter(ValrarelTheme.instance.getBorderBgColor(), PorterDuff.Mode.SRC_ATOP);

    }

    /**
     * Called by the controls registered in setListenerToAllSwitches, once per toggle, with the
     * topic type, the destination and the new value.
     */
    @Override
    public void OnCheckedChange(final NotificationType type, final NotificationDestinationType destination, final boolean status) {
        // The choosers are disabled for a GLOBAL toggle whether status is true or false; they are
        // set again from server data once the reply reaches setAllSwitches.
        if (type == NotificationType.GLOBAL) {
            switch (destination) {
                case MAIL:
                    nccAboutMyMoodos.disableMailChoosers();
                    nccPresonolizedOffers.disableMailChoosers();
                    nccProductUpdates.disableMailChoosers();
                    break;
                case MOBILE:
                    nccAboutMyMoodos.disableMobileChoosers();
                    nccPresonolizedOffers.disableMobileChoosers();
                    nccProductUpdates.disableMobileChoosers();
                    break;
            }
        }
        // Only the one changed destination and its new value go into the request, tagged with the
        // topic type.
        final NotificationItem item = new NotificationItem(destination, status ? true : false);
        ClientManager.getInstance().executeRequest(new SetAccountNotificationSettingsRequest(new SetAccountNotificationSettingDto(Me.getMe()
                .getToken(), item, type).toJson()));
    }

    private void setAllSwitches(NotificationsData data) {
        sbAllNotifications.setSwitchMail(data.getGlobal().isEmail());
        sbAllNotifications.setSwitchMobile(data.getGlobal().isPush());

        // Each topic control receives its own value and the matching global value for each
        // destination, in the order push, global push, email, global email.
        nccAboutMyMoodos.setStatus(data.getAbout().isPush(), data.getGlobal().isPush(),
                data.getAbout().isEmail(), data.getGlobal().isEmail());
        nccProductUpdates.setStatus(data.getUpdates().isPush(), data.getGlobal().isPush(),
                data.getUpdates().isEmail(), data.getGlobal().isEmail());
        nccPresonolizedOffers.setStatus(data.getOffers().isPush(), data.getGlobal().isPush(),
                data.getOffers().isEmail(), data.getGlobal().isEmail());
    }

    private void setListenerToAllSwitches() {
        // All four controls report to this activity's OnCheckedChange.
        nccAboutMyMoodos.setChooserCheckedListener(this);
        sbAllNotifications.setSwitchCheckedListener(this);
        nccPresonolizedOffers.setChooserCheckedListener(this);
        nccProductUpdates.setChooserCheckedListener(this);
    }

    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {
        // Errors are only logged and the controls keep their current state, so after a failed set
        // the toggle stays as the user left it.
        if (event.getError() != null) {
            Logger.AppLogger.logError("Exception");
            return;
        }

        switch (event.getType()) {
            case RequestSetAccountNotificationSetting:
                SetAccountNotificationSettingResponse setSettingRes = SetAccountNotificationSettingResponse.fromJson(event.getResponse());
                // A successful set reply carries the whole settings object, so every control is
                // redrawn, not just the changed one; an unsuccessful reply changes nothing.
                if (setSettingRes.is_success) {
                    setAllSwitches(setSettingRes.getData());
                }
                break;
            case RequestGetAccountNotificationSettings:
                GetAccountNotificationSettingsResponse getSettingRes = GetAccountNotificationSettingsResponse.fromJson(event.getResponse());
                // Same redraw as after a set; this path fills the screen after the fetch sent from
                // onCreate.
                if (getSettingRes.is_success) {
                    setAllSwitches(getSettingRes.getData());
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports this page's name to the server each time the screen starts.
        OnPageStartPostToServer("profile_notifications");
    }
}
