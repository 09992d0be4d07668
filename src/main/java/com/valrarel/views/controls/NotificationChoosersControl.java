/*
 * Shows a text label with two image choosers, mail and mobile, for one notification type read from
 * XML. Each chooser's ImageViewState uses state 1 for checked, 0 for unchecked and 2 when
 * disabled. setStatus enables or disables each chooser and sets its state. Clicks on an enabled
 * chooser flip it between 0 and 1 and report the notification type, destination and new value to
 * the listener installed by setChooserCheckedListener.
 */
package com.valrarel.views.controls;

import Logger.AppLogger;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.enums.NotificationDestinationType;
import com.valrarel.enums.NotificationType;
import com.valrarel.listeners.OnCheckedChangeListener;
import com.valrarel.views.ImageViewState;
import com.valrarel.views.TypeFaceTextView;

public class NotificationChoosersControl extends RelativeLayout {

    @BindView(R.id.ivControlStateMail)
    ImageViewState ivControlStateMail;

    @BindView(R.id.ivControlStateMobile)
    ImageViewState ivControlStateMobile;

    @BindView(R.id.tvNotification)
    TypeFaceTextView tvNotification;

    /**
     * Both start false, so clicks do nothing until setStatus enables a chooser.
     */
    private boolean
            mobileChooserEnabled = false,
            mailChooserEnabled = false;

    private int text_res;

    private NotificationType notificationType;

    public NotificationChoosersControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttr(context, attrs);
        initView();
    }

    public NotificationChoosersControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttr(context, attrs);
        initView();
    }

    private void getAttr(Context context, AttributeSet attributeSet) {
        TypedArray t = context.obtainStyledAttributes(attributeSet, R.styleable.NotificationChoosersControl);

        // The label resource is expected in XML; -1 is kept if it is missing and is passed to
        // setText in initView.
        text_res = t.getResourceId(R.styleable.NotificationChoosersControl_notification_text, -1);
        int notificationType_int = t.getInt(R.styleable.NotificationChoosersControl_notification_type, -1);
        // Maps 0 to 3 to the four types; any other value, including a missing attribute (-1),
        // throws while the view is inflated.
        switch (notificationType_int) {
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_notification_choosers, this, true);

        // Fills the three @BindView fields through NotificationChoosersControl_ViewBinding; it
        // must come before tvNotification is used.
        ButterKnife.bind(this);

        tvNotification.setText(text_res);
    }

    private boolean isMailChecked() {
        if (ivControlStateMail.getState() == 1)
            return true;
        return false;
    }

    private boolean isMobileChecked() {
        if (ivControlStateMobile.getState() == 1)
            return true;
        return false;
    }

    /**
     * Enables or disables first; when disabled it returns before touching the checked state. When
     * enabled, the state is set only if it differs, so a chooser coming back from state 2 always
     * ends at 1 or 0.
     */
    private void setCheckedMail(boolean checked, boolean enableed) {

        setMailChooserEnabled(enableed);

        if (!enableed) {
            AppLogger.e("setCheckedMail " + checked);
            return;
        }
        AppLogger.e("aaaaaaaaaa " + checked);

        if (checked && (ivControlStateMail.getState() != 1)) {
            AppLogger.e("ivChooserMail.setVisibility(View.VISIBLE);" + checked);
            ivControlStateMail.setState(1);
        } else if (!checked && (ivControlStateMail.getState() != 0)) {
            AppLogger.e("ivChooserMail.setVisibility(View.INVISIBLE); " + checked);
            ivControlStateMail.setState(0);
        }
    }

    private void setCheckedMobile(boolean checked, boolean enabled) {

        setMobileChooserEnabled(enabled);

        AppLogger.e("setCheckedMobile " + checked);
        if (!enabled) {
            AppLogger.e("checked == isChooserMobileChecked() " + checked);
            return;
        }

        if (checked && (ivControlStateMobile.getState() != 1)) {
            ivControlStateMobile.setState(1);
        } else if (!checked && (ivControlStateMobile.getState() != 0)) {
            ivControlStateMobile.setState(0);
        }
    }

    /**
     * Acts only on a change, and sets state 2 only on a true-to-false change, so disabling a
     * chooser that was never enabled leaves its image state as it is.
     */
    private void setMailChooserEnabled(boolean enabled) {
        if (mailChooserEnabled != enabled) {
            mailChooserEnabled = enabled;
            if (!enabled) {
                ivControlStateMail.setState(2);
            }
        }
    }

    private void setMobileChooserEnabled(boolean enabled) {
        if (mobileChooserEnabled != enabled) {
            mobileChooserEnabled = enabled;
            if (!enabled) {
                ivControlStateMobile.setState(2);
            }
        }
    }

    public void disableMailChoosers() {
        setMailChooserEnabled(false);
    }

    public void disableMobileChoosers() {
        setMobileChooserEnabled(false);
    }

    public boolean isMailChooserEnabled() {
        return mailChooserEnabled;
    }

    public boolean isMobileChooserEnabled() {
        return mobileChooserEnabled;
    }

    /**
     * Any state other than 1, including 2, counts as unchecked.
     */
    private boolean isUnchecked(int state) {
        if (state == 1) {
            return false;
        } else
            return true;
    }

    /**
     * Replaces the click listeners of both choosers; call it after inflation with a non-null
     * listener.
     */
    public void setChooserCheckedListener(OnCheckedChangeListener listener) {
        ivControlStateMail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMailChooserEnabled()) {
                    // Flips 0 or 2 to 1 and 1 to 0, and reports true only when the new state is 1.
                    int new_state = isUnchecked(ivControlStateMail.getState()) ? 1 : 0;
                    ivControlStateMail.setState(new_state);
                    listener.OnCheckedChange(notificationType,
                            NotificationDestinationType.MAIL,
                            new_state != 0);
                }
            }
        });

        ivControlStateMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMobileChooserEnabled()) {
                    int new_state = isUnchecked(ivControlStateMobile.getState()) ? 1 : 0;
                    ivControlStateMobile.setState(new_state);
                    listener.OnCheckedChange(notificationType,
                            NotificationDestinationType.MOBILE,
                            new_state != 0);
                }
            }
        });
    }

    /**
     * Mobile and mail are set independently on separate views, so the order of the two calls does
     * not matter.
     */
    public void setStatus(boolean isMobileChecked, boolean isEnabledMobile, boolean isMailChecked, boolean isEnabledMail) {
        setCheckedMobile(isMobileChecked, isEnabledMobile);
        setCheckedMail(isMailChecked, isEnabledMail);
    }

    public void setTextColor(int color) {
        tvNotification.setTextColor(color);
    }
}
