/*
 * Wizard screen shown after a failed Wi-Fi connection. Each time it starts it reports
 * wizard_failed_connect, and its OK button takes the user back to SetupTurnOnWiFiActivity to try
 * again.
 */
package com.valrarel.activities.setup.newflow;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.R;
import com.valrarel.activities.setup.BaseWizardActivity;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceTextView;

public class SetupResetYourValrarelDeviceActivity extends BaseWizardActivity {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.tvTitle)
    TypeFaceTextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_moodobox_error_in_wifi_connection_8);

        ButterKnife.bind(this);
        setAppTheme(root);
        setToolbar(getString(R.string.title_activity_setup_wifi_description), toolbar);

    }


    @OnClick(R.id.ok_button)
    public void onViewClicked() {

        Intent  intent = new Intent(this, SetupTurnOnWiFiActivity.class);
        // CLEAR_TOP closes the screens above an existing SetupTurnOnWiFiActivity in the task, this
        // one included, instead of stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    protected void onStart() {
        super.onStart();
        OnPageStartPostToServer("wizard_failed_connect");
    }

}
