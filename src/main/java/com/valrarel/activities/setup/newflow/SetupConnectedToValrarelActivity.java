/*
 * Confirms that the phone is on the box's network. Continue opens SetupValrarelBrowserActivity
 * with a setup URL built from the user's access-point session id and Wi-Fi regulation type. Both
 * values are read from Me at click time.
 */
package com.valrarel.activities.setup.newflow;

import com.valrarel.utilities.ConstUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.R;
import com.valrarel.activities.setup.BaseWizardActivity;
import com.valrarel.datamanagment.Me;
import com.valrarel.views.CustomToolbar;

import java.util.Locale;

import Logger.AppLogger;

/**
 * The Continue button opens the box's local setup page inside SetupValrarelBrowserActivity.
 */
public class SetupConnectedToValrarelActivity extends BaseWizardActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.root)
    LinearLayout root;

    final private int browser_on_result=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sp_new_activity_valrarel_with_valrarel_connected_start);

        ButterKnife.bind(this);

        setAppTheme(root);

        setToolbar(getString(R.string.sp_new_title_wizard), toolbar);

        // Runs once per creation; the page report is in onStart so it repeats each time the screen
        // becomes visible.
        AppLogger.e("onCreate");
    }

    @OnClick(R.id.btnContinue)
    public void onViewClicked() {
        openBrowser();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Posts this page name every time the screen comes back into view, not only on first
        // creation.
        OnPageStartPostToServer("wizard_wonderful_valrarel_connected");
    }

    /*******************************Open Web Browser********************************/
    private void openBrowser() {
        //Add parameters for the setup page
        final String myUrl = String.format(Locale.getDefault(), ConstUtils.VALRAREL_WEB_URL_FORMAT_SESSION_ID,
                Me.getMe().getAp_session_id(),
                Me.getMe().getWifiRegulationData().getWifi_regulation_type());
        AppLogger.e(myUrl);

        // Started without a request code, so this screen stays in the back stack and gets no
        // result from the browser screen.
        final Intent intent = new Intent(SetupConnectedToValrarelActivity.this, SetupValrarelBrowserActivity.class);
        intent.putExtra("ACTIVITY_EXTRA_DATA",myUrl);
        startActivity(intent);
    }
}
