package com.valrarel.activities.setup.wizard3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.valrarel.R;
import com.valrarel.activities.setup.BaseWizardActivity;
import com.valrarel.activities.setup.Setup3GetWifiSSIDActivity;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetWifiRegulationDto;
import com.valrarel.api.dtos.response.GetWifiRegulationResponse;
import com.valrarel.api.requests.GetWifiRegulationRequest;
import com.valrarel.databinding.ActivitySetupChooseVersionBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.ConstUtils;
import com.squareup.otto.Subscribe;

/**
 * Lets the user pick the setup flow by device version: 1 through the phone's hotspot, 2 through the
 * device's access point and its web page, 3 through its access point and the in-app network list.
 * Every flow starts after the location check and reports back under request code 2, which is
 * handled as in SetupPrepareValrarelForConnection.
 */
public class SetupChooseValrarelVersionActivity extends BaseWizardActivity {

    ActivitySetupChooseVersionBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 500 shows the failure text and support button, and 200 finishes with 200 for the caller.
        // Any other result asks the user to turn Wi-Fi on.
        if (requestCode == 2) {
            if (resultCode != ConstUtils.Results.SETUP_FINISHED)
                OnPageStartPostToServer("wizard_failed_connect");
            if (resultCode == ConstUtils.Results.SETUP_WIFI_CONNECTION_FAILED) {
                binding.tvTitle.setText(R.string.message_setup_failed_try_again);
                binding.valrarelSupportBtn.setVisibility(View.VISIBLE);
            } else if (resultCode == ConstUtils.Results.SETUP_FINISHED) {
                setResult(resultCode);
                finish();
            } else {
                binding.tvTitle.setText(R.string.wifi_turn_on_wifi);
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetupChooseVersionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.root.setBackgroundColor(ValrarelTheme.instance.getAppMainBgColor());
        setToolbar(getString(R.string.setup_tab_title_wifi), binding.toolbar);
        binding.valrarelSupportBtn.setVisibility(View.GONE);
        // Version 2 is the wizard's main flow.
        binding.rbVer2.setChecked(true);

        binding.btNext.setOnClickListener(v -> startChosenFlow());
        binding.valrarelSupportBtn.setOnClickListener(v -> {
            String url = String.format(ConstUtils.VALRAREL_SUPPORT_LINK + ConstUtils.BOX_SETUP_FAILED_SOURCE, Me.getMe().getToken());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnPageStartPostToServer("wizard_check_valrarel_version");
    }

    private void startChosenFlow() {
        if (binding.rbVer1.isChecked()) {
            checkLocation(() -> startActivityForResult(new Intent(this, Setup3GetWifiSSIDActivity.class), 2));
        } else if (binding.rbVer2.isChecked()) {
            // The device page needs the Wi-Fi regulation; the flow starts when it arrives.
            checkLocation(() -> ClientManager.getInstance().executeRequest(
                    new GetWifiRegulationRequest(new GetWifiRegulationDto(Me.getMe().getToken()).toJson())));
        } else if (binding.rbVer3.isChecked()) {
            checkLocation(() -> startActivityForResult(new Intent(this, SetupTurnOnWiFiActivity.class)
                    .putExtra("WIZARD_VERSION", 3), 2));
        }
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {
        if (event.getError() != null) {
            return;
        }
        switch (event.getType()) {
            case RequestGetWifiRegulation:
                GetWifiRegulationResponse wifiRegulationResponse =
                        GetWifiRegulationResponse.fromJson(event.getResponse());
                if (wifiRegulationResponse.error_code == 0) {
                    Me.getMe().setWifiRegulationData(wifiRegulationResponse.getData());
                    startActivityForResult(new Intent(this,
                            com.valrarel.activities.setup.newflow.SetupTurnOnWiFiActivity.class), 2);
                }
                break;
            default:
                break;
        }
    }
}
