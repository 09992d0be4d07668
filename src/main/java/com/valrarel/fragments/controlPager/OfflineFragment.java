/*
 * Shows a status message for the current box, either an offline notice or text about its interval
 * schedule, along with the capsule pack title. setDisplay picks the text from the box's status,
 * interval flags and interval type. Tapping the message opens a support web page, but only while
 * the offline notice is showing. setDisplayState lets callers refresh the text, and does nothing
 * when the fragment has no view.
 */
package com.valrarel.fragments.controlPager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrarel.R;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.BoxStatus;
import com.valrarel.enums.ValrarelMode;
import com.valrarel.fragments.BaseFragment;
import com.valrarel.models.IntervalType;
import com.valrarel.models.ValrarelBox;
import com.valrarel.views.TypeFaceTextView;

public class OfflineFragment extends BaseFragment {

    @BindView(R.id.tv_offline_message)
    TypeFaceTextView tvOfflineMessage;
    @BindView(R.id.title)
    TypeFaceTextView title;
    private Unbinder unbinder;

    private void setDisplay(ValrarelBox valrarel) {

        // Offline boxes hide the title and show only the offline notice; any other status shows
        // the pack name and the interval text.
        if (valrarel.getBoxStatus() == BoxStatus.OFFLINE) {
            title.setVisibility(View.INVISIBLE);
            tvOfflineMessage.setText(R.string.control_control_off_line);
        } else {
            updateCapsulePackName(valrarel);
            setIntervalInfoText(valrarel);
        }
    }

    /**
     * Interval text with minutes is shown only when the box is in interval mode and the interval
     * can be turned on; both other cases show the same cannot-turn-on message.
     */
    private void setIntervalInfoText(ValrarelBox valrarel) {
        int intervalType = valrarel.getInterval_type();
        int breakMinutes = 0;
        int workMinutes = 0;
        if (valrarel.isInterval()) {
            if (valrarel.isCan_interval_turn_on()) {
                //get info about breaks
                for (IntervalType interval : Me.getMe().getIntervalTypes()) {
                    // If several interval types match, the last one wins; if none matches, both
                    // minute counts stay 0.
                    if (interval.getType() == intervalType) {
                        breakMinutes = interval.getSleep_minutes();
                        workMinutes = interval.getWork_minutes();
                    }
                }
                // The format gets the work minutes first and the break minutes second.
                tvOfflineMessage.setText(getString(R.string.tv_offline_message_interval_works_manually_off, workMinutes, breakMinutes));
            } else {
                tvOfflineMessage.setText(R.string.can_interval_not_turn_on);
            }
        } else {
            tvOfflineMessage.setText(R.string.can_interval_not_turn_on);
        }
    }

    private void updateAppSkin() {
        tvOfflineMessage.setTextColor(mAppTheme.getMainTextColor());
    }

    /**
     * Same rules as the title logic in FamilyFragment: hidden in PURIFIER mode, and the default
     * name when the pack name is empty.
     */
    private void updateCapsulePackName(ValrarelBox valrarel) {
        if (valrarel.getBoxMode() == ValrarelMode.PURIFIER) {
            title.setVisibility(View.INVISIBLE);
        } else {
            title.setVisibility(View.VISIBLE);
        }
        if (valrarel.getCapsule_pack_name().isEmpty()) {
            title.setText(R.string.default_pack_name);
        } else {
            title.setText(valrarel.getCapsule_pack_name());
        }
    }

    @OnClick(R.id.tv_offline_message)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_offline_message:
                // The click is detected by comparing the shown text with the offline string, so
                // taps on the interval text do nothing.
                if (tvOfflineMessage.getText().toString().equals(getString(R.string.control_control_off_line))) {
                    // open the support page
                    String url = String.format("https://support.vendor.example/login?token=%s&source=box_offline", Me.getMe().getToken());
                    // The page address carries the value of getToken() as a query parameter and is
                    // opened by whatever app handles ACTION_VIEW for it.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        updateAppSkin();
        setDisplay(Me.getMe().getCurrentValrarel());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Ignored when there is no view, because the bound text views would be null; onCreateView
     * shows the current box anyway.
     */
    public void setDisplayState(ValrarelBox valrarel) {
        if (getView() != null) {
            setDisplay(valrarel);
        }
    }
}
