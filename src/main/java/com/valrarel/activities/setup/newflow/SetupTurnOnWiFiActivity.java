package com.valrarel.activities.setup.newflow;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.valrarel.R;
import com.valrarel.activities.setup.BaseWizardActivity;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetApSessionIdDto;
import com.valrarel.api.dtos.response.GetApSessionIdResponse;
import com.valrarel.api.requests.GetApSessionIdRequest;
import com.valrarel.databinding.ActivitySetupTurnOnWiFiBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.utilities.ConstUtils;
import com.squareup.otto.Subscribe;

/**
 * Wizard step that sends the user to the system Wi-Fi settings to join the device's network
 * "Valrarel", then checks the connection in SetupConnectingAfterWiFiSettingsActivity (request code
 * 2). While the phone is still online it fetches the access-point session id, which the device page
 * and the session check carry; the button stays disabled until it is stored in Me.
 * Result 300 (device network not reached) shows the "no Valrarel network" hint and stays; a
 * cancelled step stays too; any other result is passed up.
 */
public class SetupTurnOnWiFiActivity extends BaseWizardActivity {

    private final int wifi_settings_on_result = 1;

    ActivitySetupTurnOnWiFiBinding binding;

    /**
     * The screen that checks the connection to the device; the wizard3 copy opens its own.
     */
    protected Intent getConnectingIntent() {
        return new Intent(this, SetupConnectingAfterWiFiSettingsActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == wifi_settings_on_result) {
            binding.llNoValrarelNetwork.setVisibility(View.GONE);
            startActivityForResult(getConnectingIntent(), 2);
        } else if (requestCode == 2) {
            if (resultCode == ConstUtils.Results.SETUP_HOTSPOT_CONNECTION_FAILED) {
                binding.llNoValrarelNetwork.setVisibility(View.VISIBLE);
            } else if (resultCode != RESULT_CANCELED) {
                setResult(resultCode);
                finish();
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetupTurnOnWiFiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setAppTheme(binding.root);
        setToolbar(getString(R.string.sp_new_title_wizard), binding.toolbar);

        binding.btToDeviceSettings.setEnabled(false);
        binding.btToDeviceSettings.setOnClickListener(v ->
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), wifi_settings_on_result));

        ClientManager.getInstance().executeRequest(
                new GetApSessionIdRequest(new GetApSessionIdDto(Me.getMe().getToken()).toJson()));
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {
        // Errors and error codes are shown by the base class.
        if (event.getError() != null) {
            return;
        }
        switch (event.getType()) {
            case RequestGetApSessionId:
                GetApSessionIdResponse response = GetApSessionIdResponse.fromJson(event.getResponse());
                if (response.error_code == 0 && response.data != null) {
                    Me.getMe().setAp_session_id(response.data);
                    binding.btToDeviceSettings.setEnabled(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnPageStartPostToServer("wizard_open_wifi_settings");
    }
}
