/*
 * Wizard screen that gets the phone ready to join the device's network. It checks the location
 * permission and the location setting, runs the base class's connection test, and then asks the
 * server for Wi-Fi regulation data. The reply arrives on the event bus in onResponseReceived,
 * which stores the data on Me and opens the Wi-Fi step with request code 2. The Wi-Fi step, the
 * SSID screen and the version chooser all use code 2, so onActivityResult handles their results
 * the same way. Success finishes this screen with the same result; failure shows a retry message
 * or the support button.
 */
package com.valrarel.activities.setup.newflow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.valrarel.R;
import com.valrarel.activities.setup.BaseWizardConnectionTestActivity;
import com.valrarel.activities.setup.Setup3GetWifiSSIDActivity;
import com.valrarel.activities.setup.wizard3.SetupChooseValrarelVersionActivity;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetWifiRegulationDto;
import com.valrarel.api.dtos.response.GetWifiRegulationResponse;
import com.valrarel.api.requests.GetWifiRegulationRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;
import com.valrarel.wifi.WifiApManager;
import com.squareup.otto.Subscribe;

import Logger.AppLogger;

public class SetupPrepareValrarelForConnection extends BaseWizardConnectionTestActivity {

    /**
     * Chooses which Wi-Fi screen startSetupValrarelConnectingActivity opens: true picks the
     * wizard3 screen and passes WIZARD_VERSION 3, false picks this package's
     * SetupTurnOnWiFiActivity.
     */
    private boolean isVersion3=false;


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.tvTitle)
    TypeFaceTextView tvTitle;

    @BindView(R.id.valrarelSupportBtn)
    TypeFaceButton valrarelSupportBtn;

    /**
     * Bound to tvStep2Link_Suffix. onCreate underlines it, and a click on it runs a location check
     * and then opens the SSID screen.
     */
    @BindView(R.id.tvStep2Link_Suffix)
    TypeFaceTextView version1LinkSuffix;

    private WifiApManager wifi;


    /**
     * Sends the user's token to the server. The reply is not returned here: it comes back as a
     * ResponseBusEvent of type RequestGetWifiRegulation, which onResponseReceived handles.
     */
    private void requestWifiRegulation() {
        GetWifiRegulationRequest request =
                new GetWifiRegulationRequest(
                        new GetWifiRegulationDto(Me.getMe().getToken()).toJson());
        ClientManager.getInstance().executeRequest(request);
    }

    private void checkInternetAndRequestWifiRegulation() {
        // A call made while a connection test is already running does nothing, so repeated taps
        // don't start extra tests. The regulation request runs only as the callback of the test.
        if (isConnectionTestIdle())
            runConnectionTest(this::requestWifiRegulation);
    }

    private void checkLocationAndInternet() {
        // There are three cases. With permission and location on, the connection test starts at
        // once. With permission but location off, the user goes to system settings and returns
        // through onActivityResult. Without permission the app asks for it, and the answer comes
        // back in onRequestPermissionsResult.
        if (grantedLocationPermission() && isLocationEnabled()) {
            checkInternetAndRequestWifiRegulation();
        }
        else if (grantedLocationPermission() && !isLocationEnabled()){
            goToLocationSettings();
        }else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ConstUtils.PermissionAndSettingsRequestsCodes.FINE_LOCATION);
    }

    private void goToLocationSettings(){
        Toast.makeText(this, "Please turn on location to scan for Scentbox Wifi.", Toast.LENGTH_LONG).show();
        // Started for a result so that onActivityResult can go on to the connection test when the
        // user returns.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ConstUtils.PermissionAndSettingsRequestsCodes.LOCATION_SETTINGS);
    }

    private boolean grantedLocationPermission(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isLocationEnabled(){
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider being on counts as location enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void startSetupValrarelConnectingActivity(){
        // Both branches start the Wi-Fi screen with request code 2, so onActivityResult treats its
        // result the same way.
        if(isVersion3 == true){

            Intent  intent = new Intent(this, com.valrarel.activities.setup.wizard3.SetupTurnOnWiFiActivity.class);
            intent.putExtra("WIZARD_VERSION",3);
            startActivityForResult(intent, 2);

        }else
            startActivityForResult(new Intent(this, SetupTurnOnWiFiActivity.class), 2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // The user returning from location settings retries the test and the request without
        // checking the setting again.
        if (requestCode == ConstUtils.PermissionAndSettingsRequestsCodes.LOCATION_SETTINGS){
            checkInternetAndRequestWifiRegulation();
        }else if (requestCode == 2) {
            // Every result other than SETUP_FINISHED, including a plain back press, is reported to
            // the server as wizard_failed_connect before the screen is updated.
            if (resultCode != ConstUtils.Results.SETUP_FINISHED)
                OnPageStartPostToServer("wizard_failed_connect");
            // An explicit Wi-Fi failure shows a retry title and reveals the support button. Any
            // other unfinished result only asks the user to turn on Wi-Fi.
            if (resultCode == ConstUtils.Results.SETUP_WIFI_CONNECTION_FAILED) {
                tvTitle.setText(R.string.message_setup_failed_try_again);
                valrarelSupportBtn.setVisibility(View.VISIBLE);
            } else if (resultCode == ConstUtils.Results.SETUP_FINISHED) {
                // Passes SETUP_FINISHED up to this screen's own caller, so the whole wizard can
                // close.
                setResult(resultCode);
                finish();
            } else {
                tvTitle.setText(R.string.wifi_turn_on_wifi);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_moodobox_pre_check_5);

        ButterKnife.bind(this);
        setAppTheme(root);
        setToolbar(getString(R.string.title_activity_setup_wifi_description), toolbar);
        // Adds the underline flag to the existing paint flags so the suffix reads as a link.
        version1LinkSuffix.setPaintFlags(version1LinkSuffix.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        wifi = new WifiApManager(this);




    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Acts only when the fine-location request was granted. A denial or an empty grant array
        // leaves the screen as it is, and the user can tap again.
        if (requestCode == ConstUtils.PermissionAndSettingsRequestsCodes.FINE_LOCATION && grantResults.length > 0
                               && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (isLocationEnabled())
                checkInternetAndRequestWifiRegulation();
            else
                goToLocationSettings();
        }
    }
    @Subscribe
    public void onResponseReceived(ResponseBusEvent event){
        // An error event is logged and dropped, so no next step starts and the user stays on this
        // screen.
        if (event.getError() != null){
            AppLogger.e("response event.getError()!=null");
            return;
        }
        switch (event.getType()) {
            case RequestGetWifiRegulation:
                GetWifiRegulationResponse wifiRegulationResponse =
                        GetWifiRegulationResponse.fromJson(event.getResponse());
                // Only error_code 0 stores the data and moves on. Any other code is ignored with
                // no message to the user.
                if (wifiRegulationResponse.error_code == 0) {
                    // Stored on Me before the next step opens. SetupValrarelConnectingActivity
                    // later reads the regulation type from Me to build its setup URL.
                    Me.getMe().setWifiRegulationData(wifiRegulationResponse.getData());
                    AppLogger.e("RequestGetWifiRegulation set as: "+ Me.getMe().getWifiRegulationData().getWifi_regulation_type());
                    startSetupValrarelConnectingActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen becomes visible, any running connection test is stopped and the
        // step is reported as wizard_step2.
        stopConnectionTest();
        OnPageStartPostToServer("wizard_step2");
    }

    @Override
    public void onTBarLeftItemClick() {
        // The toolbar's back item also waits for a connection test before finishing, and it is
        // ignored while a test is running.
        if (isConnectionTestIdle())
            runConnectionTest(this::finish);
    }


    @OnClick({R.id.valrarelSupportBtn, R.id.tvStep2Link_Suffix, R.id.locationPerm, R.id.locationAndInternet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // locationPerm and the link suffix share one path: the base class's location check,
            // then the SSID screen with code 2.
            case R.id.locationPerm:
            case R.id.tvStep2Link_Suffix:
                checkLocation(() -> startActivityForResult(new Intent(this, Setup3GetWifiSSIDActivity.class), 2));
                break;
            case R.id.locationAndInternet:
                checkLocationAndInternet();
                break;
            case R.id.valrarelSupportBtn:
                // Puts the user's token into the support page address as a query parameter and
                // opens it in an outside viewer.
                String url = String.format("https://support.scentbox.example/login?token=%s&source=box_setup_failed", Me.getMe().getToken());

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
        }
    }

    /**
     * Opens the version chooser with request code 2. Returning true consumes the long press, so no
     * click follows it.
     */
    @OnLongClick(R.id.tvStep2Link_Prefix)
    public boolean onViewLongClick() {
        startActivityForResult(new Intent(this, SetupChooseValrarelVersionActivity.class), 2);
        return true;
    }
}
