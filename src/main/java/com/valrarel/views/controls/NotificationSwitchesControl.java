/*
 * Shows a text label with two switches, mail and mobile, for one notification type read from XML.
 * setSwitchCheckedListener reports each toggle as the type, destination and new value.
 * setSwitchMail and setSwitchMobile set a switch from code without firing that listener.
 */
package com.valrarel.views.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.valrarel.R;
import com.valrarel.enums.NotificationDestinationType;
import com.valrarel.enums.NotificationType;
import com.valrarel.listeners.OnCheckedChangeListener;
import com.valrarel.views.TypeFaceTextView;

public class NotificationSwitchesControl extends RelativeLayout {

    @BindView(R.id.sbMailNotifications)
    SwitchButton sbMailNotifications;

    @BindView(R.id.sbMobileNotifications)
    SwitchButton sbMobileNotifications;

    @BindView(R.id.tvNotification)
    TypeFaceTextView tvNotification;
    private NotificationType notificationType;

    private int text_res;

    public NotificationSwitchesControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttr(context, attrs);
        initView();
    }

    public NotificationSwitchesControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttr(context, attrs);
        initView();
    }

    private void getAttr(Context context, AttributeSet attributeSet) {
        // Uses the NotificationSwitchesControlControl styleable, not the one used by
        // NotificationChoosersControl.
        TypedArray t = context.obtainStyledAttributes(attributeSet, R.styleable.NotificationSwitchesControlControl);

        text_res = t.getResourceId(R.styleable.NotificationSwitchesControlControl_notification_text, -1);
        int notificationType_int = t.getInt(R.styleable.NotificationSwitchesControlControl_notification_type, -1);
        // Maps 0 to 3 to the four types; any other value, including a missing attribute (-1),
        // throws while the view is inflated.
        switch (notificationType_int){
            case 0:
                notificationType = NotificationType.GLOBAL;
                break;
            case 1:
                notificationType = NotificationType.ABOUT;
                break;
            case 2:
                notificationType = NotificationType.OFFERS;
                break;
            case 3:
                notificationType = NotificationType.UPDATES;
                break;
            default:
                throw new RuntimeException("NotificationSwitchesControl wrong notification type int value");
        }
        t.recycle();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_notifications_switches, this, true);

        // Fills the three @BindView fields through NotificationSwitchesControl_ViewBinding; it
        // must come before tvNotification is used.
        ButterKnife.bind(this);

        tvNotification.setText(text_res);
    }

    public boolean isSwitchEmailChecked() {
        return sbMailNotifications.isChecked();
    }

    public boolean isSwitchMobileChecked() {
        return sbMobileNotifications.isChecked();
    }

    /**
     * Replaces any previous change listeners on both switches; call it after inflation with a
     * non-null listener.
     */
    public void setSwitchCheckedListener(OnCheckedChangeListener listener) {
        sbMailNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.OnCheckedChange(notificationType,
                        NotificationDestinationType.MAIL,
                        isChecked);
            }
        });

        sbMobileNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.OnCheckedChange(notificationType,
                        NotificationDestinationType.MOBILE,
                        isChecked);
            }
        });
    }

    public void setSwitchMail(boolean checked) {
        // Sets the switch without animation and without calling the change listener, so state
        // loaded from code is not reported back as a user toggle.
        sbMailNotifications.setCheckedImmediatelyNoEvent(checked);
    }

    public void setSwitchMobile(boolean checked) {
        sbMobileNotifications.setCheckedImmediatelyNoEvent(checked);
    }

    public void setTextColor(int color) { tvNotification.setTextColor(color); }

    /**
     * Takes a View visibility constant and applies it to the mail switch only; the label is
     * unaffected.
     */
    public void setVisibilityMail(int visibility){
        sbMailNotifications.setVisibility(visibility);
    }

    public void setVisibilityMobile(int visibility){
        sbMobileNotifications.setVisibility(visibility);
    }
}
