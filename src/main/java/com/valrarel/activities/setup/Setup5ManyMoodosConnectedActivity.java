/*
 * Shows the error screen reached when more than one device key is seen on the hotspot. Its Retry
 * button starts a new connecting activity with a slide-in animation. The toolbar's back icon is
 * disabled, and the screen-timeout timer is stopped while the screen is shown.
 */
package com.valrarel.activities.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.R;
import com.valrarel.utilities.ScreenTimeoutTask;
import com.valrarel.views.CustomToolbar;

public class Setup5ManyMoodosConnectedActivity extends BaseWizardActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.retry)
    Button retry;
    @BindView(R.id.setup_root)
    LinearLayout setupRoot;

    ////////////////////////////////////// Lifecycle ////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup5_many_moodos_connected);
        ButterKnife.bind(this);
        setAppTheme(setupRoot);
        setToolbar(getString(R.string.setting_network), toolbar);
        toolbar.setLeftIconEnabled(false);
        ScreenTimeoutTask.getInstance().stopTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnPageStartPostToServer("wizard_multiple_devices_error");
    }

    ////////////////////////////////////// Callbacks ////////////////////////////////////////

    @OnClick(R.id.retry)
    public void onViewClicked(View view) {
        // Only the retry button is bound to this handler, so the single case covers every click it
        // receives.
        switch (view.getId()) {
            case R.id.retry:
                // This screen is not finished, so it stays in the back stack beneath the new
                // connecting activity.
                startActivity(new Intent(this, Setup5ConnectingActivity.class));
                // Called right after startActivity so that the slide animations apply to this
                // transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

}
