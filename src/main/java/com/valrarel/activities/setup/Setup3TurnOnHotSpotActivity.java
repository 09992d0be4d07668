/*
 * Shows hotspot setup instructions, opens the system tethering settings, and when the user comes
 * back starts the connecting step, then reacts to that step's failure codes. Request code 11 marks
 * the return from settings and request code 2 the return from Setup5ConnectingActivity. A Wi-Fi
 * connection failure is passed to this screen's caller and the screen finishes, while a hotspot
 * failure opens the no-device screen and leaves this one on the stack. The arriveFromSetup5Screen
 * flag, read from the extras in onCreate, stops the connecting step from being started again.
 */
package com.valrarel.activities.setup;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.R;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public class Setup3TurnOnHotSpotActivity extends BaseWizardActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.bt_to_device_settings)
    TypeFaceButton btToDeviceSettings;
    @BindView(R.id.setup_3_hotspot_root)
    RelativeLayout setup3HotspotRoot;
    @BindView(R.id.tv_hotspot_rename_ssid)
    TypeFaceTextView tvHotspotRenameSsid;
    @BindView(R.id.tv_hotspot_change_pass)
    TypeFaceTextView tvHotspotChangePass;
    @BindView(R.id.tv_hotspot_wifi_sharing)
    TypeFaceTextView tvHotspotWifiSharing;
    @BindView(R.id.tv_hotspot_band_selection)
    TypeFaceTextView tvHotspotBandSelection;
    @BindView(R.id.tv_hotspot_turn_on)
    TypeFaceTextView tvHotspotTurnOn;

    /**
     * Read from the "ACTIVITY_EXTRA_DATA" extra; when true, returning from settings starts
     * nothing.
     */
    private boolean arriveFromSetup5Screen;
    private boolean shouldCheckVersion;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's result code is not checked, so any return from it counts.
        if (requestCode == 11) {
            if (!arriveFromSetup5Screen) {
                Intent intent = new Intent(Setup3TurnOnHotSpotActivity.this, Setup5ConnectingActivity.class);
                startActivityForResult(intent, 2);
            }

        } else if (requestCode == 2 && resultCode == ConstUtils.Results.SETUP_WIFI_CONNECTION_FAILED) {
            // The failure code is passed on unchanged, so the caller can tell a Wi-Fi failure
            // apart from other results.
            setResult(resultCode);
            finish();
        } else if (requestCode == 2 && resultCode == ConstUtils.Results.SETUP_HOTSPOT_CONNECTION_FAILED) {
            // No device joined the hotspot.
            startActivity(new Intent(this, Setup4NoValrarelFoundActivity.class)
                    .putExtra(ConstUtils.Extras.NO_VALRAREL_FOUND, true));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_3_turn_on_hotspot);
        ButterKnife.bind(this);
        setAppTheme(setup3HotspotRoot);
        setToolbar(getString(R.string.menu_title), toolbar);

        Bundle bundle = getIntent().getExtras();
        // Without extras both flags keep their default of false.
        if (bundle != null) {
            arriveFromSetup5Screen = bundle.getBoolean("ACTIVITY_EXTRA_DATA");
            shouldCheckVersion = bundle.getBoolean("CHECK_VERSION");
        }

        // Each instruction string goes through HelperUtils.fromHtml so that markup inside the
        // string resource is rendered.
        tvHotspotRenameSsid.setText(HelperUtils.fromHtml(getString(R.string.activity_setup_3_hotspot_rename_ssid)));
        tvHotspotChangePass.setText(HelperUtils.fromHtml(getString(R.string.activity_setup_3_change_link_password)));
        tvHotspotWifiSharing.setText(HelperUtils.fromHtml(getString(R.string.activity_setup_3_set_tethered_devices)));
        tvHotspotBandSelection.setText(HelperUtils.fromHtml(getString(R.string.activity_setup_3_change_band_options)));
        tvHotspotTurnOn.setText(HelperUtils.fromHtml(getString(R.string.activity_setup_3_turn_on_hotspot)));
    }

    @OnClick(R.id.bt_to_device_settings)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.bt_to_device_settings) {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            // Targets the tethering screen of the system settings app by its exact package and
            // class name rather than by an action.
            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");

            intent.setComponent(cn);
            // Started for a result so that the return from settings arrives as request code 11.
            startActivityForResult(intent, 11);

        }
    }
}
