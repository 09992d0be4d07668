package com.valrarel.activities.setup;

import android.content.Intent;
import android.os.Bundle;

import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.api.dtos.request.SetupWifiDto;
import com.valrarel.databinding.ActivitySetup3EnterPasswordBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.utilities.ConstUtils;

/**
 * Wizard step that asks for the password of the network named in WIFI_SSID and saves both with
 * SPAppSettings.saveWifiSetupDTO. Wizard version 3 then ends with RESULT_OK; the hotspot flow
 * (version 1) goes on to Setup3TurnOnHotSpotActivity and passes its 500 up.
 */
public class Setup3GetWifiPasswordActivity extends BaseWizardActivity {

    ActivitySetup3EnterPasswordBinding binding;
    private int wizardVersion;
    private String ssid;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            // Only a failure ends this step too; back from the hotspot screen returns here.
            if (resultCode == ConstUtils.Results.SETUP_WIFI_CONNECTION_FAILED) {
                setResult(resultCode);
                finish();
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetup3EnterPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setAppTheme(binding.setup3Root);
        setToolbar(getString(R.string.menu_title), binding.toolbar);

        wizardVersion = getIntent().getIntExtra("WIZARD_VERSION", 1);
        ssid = getIntent().getStringExtra("WIFI_SSID");
        binding.wifiName.setText(ssid);

        binding.wifiPassEt.beginEmptyValidation();
        binding.submitWifiBtn.setOnClickListener(v -> onSubmit());
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnPageStartPostToServer("wizard_input_password");
    }

    private void onSubmit() {
        // true means the password field is empty, which blocks continuing.
        if (binding.wifiPassEt.validateAndCheckIfEmpty()) {
            return;
        }
        String password = binding.wifiPassEt.getText().toString();
        // The device key is not known yet; Setup5ConnectingActivity fills it in.
        SPAppSettings.getSharedInstance().saveWifiSetupDTO(new SetupWifiDto(Me.getMe().getToken(), -1, ssid, password));

        if (wizardVersion == 3) {
            setResult(RESULT_OK);
            finish();
        } else {
            startActivityForResult(new Intent(this, Setup3TurnOnHotSpotActivity.class), 2);
        }
    }
}
