/*
 * Shows the device-connected screen, with a button that opens the device's web setup page in
 * SetupValrarelBrowserActivity. The page address is built from the session and regulation data in
 * Me when the button is pressed.
 */
package com.valrarel.activities.setup.wizard3;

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

public class SetupConnectedToValrarelActivity extends BaseWizardActivity {

    private final int browser_on_result = 0;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.root)
    LinearLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_connected_to_valrarel);
        ButterKnife.bind(this);

        setAppTheme(root);
        setToolbar(getString(R.string.setup_tab_title_wifi), toolbar);

        AppLogger.e("onCreate");
    }

    @OnClick(R.id.btOpenBrowser)
    public void onViewClicked() {
        openBrowser();
    }

    // Opens the device's setup page on its own access point
    private void openBrowser() {
        // The format string takes the access-point session id and the Wi-Fi regulation type, in
        // that order, both read from Me at click time.
        String url = String.format(Locale.getDefault(), ConstUtils.VALRAREL_WEB_URL_FORMAT_SESSION_ID, Me.getMe().getAp_session_id(), Me.getMe().getWifiRegulationData().getWifi_regulation_type());
        AppLogger.e(url);
        Intent intent = new Intent(this, SetupValrarelBrowserActivity.class).putExtra("ACTIVITY_EXTRA_DATA", url);
        // Started without a request code, so the browser screen's result does not come back to
        // this screen.
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passes this page's name to the base class each time the activity starts.
        OnPageStartPostToServer("wizard_wonderful_valrarel_connected");
    }
}
