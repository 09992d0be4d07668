/*
 * Shows the Wi-Fi networks passed in the intent, strongest first, and sends the credentials of the
 * network the user picks to the device. Unnamed entries are dropped before sorting. A tapped row
 * goes through selectNetwork: an open network is posted at once, while a secured network or the
 * hidden-network button first opens a prompt screen, and that screen's OK result triggers the same
 * post. The outcome of the post arrives as Otto events. Success opens the app-session check under
 * request code 2, whose result this activity passes back before finishing; a failed credentials
 * post finishes with the hotspot-failure result.
 */
package com.valrarel.activities.setup.wizard3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.activities.setup.BaseWizardActivity;
import com.valrarel.activities.setup.newflow.SetupCheckAppSessionActivity;
import com.valrarel.activities.setup.Setup3GetWifiPasswordActivity;
import com.valrarel.activities.setup.Setup3GetWifiSSIDActivity;
import com.valrarel.adapters.AvailableNetworkAdapter;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.SetupWifiDto;
import com.valrarel.api.dtos.subs.AvailableNetworkData;
import com.valrarel.api.requests.PostValrarelBoxNetworkCredentialsRequest;
import com.valrarel.api.requests.RequestType;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.RequestFailEvent;
import com.valrarel.otto.events.ResponsePostNetworkCredentials;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import Logger.AppLogger;

public class SetupChooseNetworkFromListActivity extends BaseWizardActivity {

    /**
     * Built in initAdapter; the row click listener reads items from it by adapter position.
     */
    private AvailableNetworkAdapter networkAdapter;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.rv_network_list)
    RecyclerView rvNetworkList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_select_network_from_list);
        ButterKnife.bind(this);

        setAppTheme(root);
        setToolbar(getString(R.string.setup_tab_title_wifi), toolbar);

        // The intent must carry an AvailableNetworkData array under AVAILABLE_NETWORK_DATA; a
        // missing extra yields null, and Arrays.asList then throws.
        initAdapter((AvailableNetworkData[]) getIntent().getSerializableExtra("AVAILABLE_NETWORK_DATA"));
    }

    private void initAdapter(AvailableNetworkData[] networks) {
        // Copied into an ArrayList because the fixed-size list from Arrays.asList rejects the
        // removals that validateNetworkList makes.
        List<AvailableNetworkData> networksList = new ArrayList<>(Arrays.asList(networks));

        // Filtering runs before sorting and before the adapter sees the list, so adapter positions
        // index only named networks.
        validateNetworkList(networksList);

        // Strongest signal first
        Collections.sort(networksList, (o1, o2) -> o2.getStrength().compareTo(o1.getStrength()));

        // The list is now in descending strength order; if strengths 20, 80 and 50 compare as
        // numbers, the rows show 80, 50, 20.
        networkAdapter = new AvailableNetworkAdapter(networksList);
        networkAdapter.setOnClickListener(v -> {
            // The tapped row's adapter position selects the item, so the choice matches the
            // filtered, sorted order shown on screen.
            int itemPosition = rvNetworkList.getChildAdapterPosition(v);
            selectNetwork(networkAdapter.getItem(itemPosition));
        });

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvNetworkList.setLayoutManager(llm);
        rvNetworkList.setAdapter(networkAdapter);
    }

    // A null network means the user enters the SSID by hand
    private void selectNetwork(AvailableNetworkData data) {
        // Hidden-network path: the SSID screen's OK result is handled in onActivityResult under
        // the same request code as the password prompt.
        if (data == null) {
            Intent intent = new Intent(this, Setup3GetWifiSSIDActivity.class);
            intent.putExtra("WIZARD_VERSION", 3);
            startActivityForResult(intent, ConstUtils.Requests.PROMPT_NETWORK_DETAILS);
            return;
        }
        // Only secured networks get a password prompt; an open network is posted straight away
        // with whatever password the item holds.
        if (data.isSecure()) {
            Intent intent = new Intent(this, Setup3GetWifiPasswordActivity.class);
            intent.putExtra("WIZARD_VERSION", 3);
            intent.putExtra("WIFI_SSID", data.getName());
            startActivityForResult(intent, ConstUtils.Requests.PROMPT_NETWORK_DETAILS);
        } else {
            sendNetworkCredentialsToValrarel(data);
        }
    }

    @OnClick(R.id.btn_hidden_network)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_hidden_network) {
            selectNetwork(null);
        }
    }

    private void sendNetworkCredentialsToValrarel(AvailableNetworkData data) {
        AppLogger.e(" ClientManager.getInstance().executeBoxRequest(new PostValrarelBoxNetworkCredentialsRequest());");

        String apSessionId = Me.getMe().getAp_session_id();
        // The request combines the access-point session id and cloud IP from Me with the chosen
        // network's name, password and secure flag.
        PostValrarelBoxNetworkCredentialsRequest boxRequest = new PostValrarelBoxNetworkCredentialsRequest(apSessionId, data.getName(), data.getPassword(), data.isSecure(), Me.getMe().getCloudIp());

        AppLogger.e("Content: %s", boxRequest.toString());
        // Sending does not wait for a reply; the outcome arrives later through
        // onPostNetworkCredentialsResponse or onPostNetworkCredentialsFails.
        ClientManager.getInstance().executeBoxRequest(boxRequest);
    }

    @Subscribe
    public void onPostNetworkCredentialsResponse(ResponsePostNetworkCredentials message) {
        AppLogger.e(message.getResponse());
        // Request code 2 routes the session check's result to onActivityResult, which forwards it
        // to this activity's caller and finishes.
        startActivityForResult(new Intent(this, SetupCheckAppSessionActivity.class), 2);
    }

    @Subscribe
    public void onPostNetworkCredentialsFails(RequestFailEvent message) {
        // RequestFailEvent is shared by every request type, so only failures of the credentials
        // post end this screen; other failures that reach this subscriber are ignored.
        if (message.getType() == RequestType.PostValrarelBoxNetworkCredentialsRequest) {
            setResult(ConstUtils.Results.SETUP_HOTSPOT_CONNECTION_FAILED);
            finish();
        }
    }

    // Drops networks without a name
    private void validateNetworkList(List<AvailableNetworkData> networksList) {
        // Invalid items are collected first and removed afterwards, because removing from the list
        // inside the for-each loop would throw ConcurrentModificationException.
        List<AvailableNetworkData> invalidNetworkList = new ArrayList<>();
        for (AvailableNetworkData item : networksList) {
            if (item.getName() == null || item.getName().isEmpty()) {
                invalidNetworkList.add(item);
            }
        }
        // An empty input, or a list where every network is named, removes nothing and logs a count
        // of 0.
        networksList.removeAll(invalidNetworkList);

        AppLogger.log("Removed %d invalid networks", invalidNetworkList.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ConstUtils.Requests.PROMPT_NETWORK_DETAILS) {
            if (resultCode == RESULT_OK) {
                // The SSID and password are read from the shared settings DTO, not from the
                // returned Intent, so the prompt screen's choice must already be stored there.
                SetupWifiDto wifiDTO = SPAppSettings.getSharedInstance().getWifiSetupDTO();
                AvailableNetworkData networkData = new AvailableNetworkData(wifiDTO.ssid, wifiDTO.password);
                // The network built here carries only an SSID and a password, so its secure flag
                // is whatever the two-argument constructor sets.
                sendNetworkCredentialsToValrarel(networkData);
            }
        } else if (requestCode == 2) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passes the page name wizard_step2 to the base class each time the activity starts.
        OnPageStartPostToServer("wizard_step2");
    }
}
