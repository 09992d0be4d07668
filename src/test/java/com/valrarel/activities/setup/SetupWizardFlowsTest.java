package com.valrarel.activities.setup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.activities.SplashScreenActivity;
import com.valrarel.activities.setup.newflow.SetupCheckAppSessionActivity;
import com.valrarel.activities.setup.newflow.SetupPrepareValrarelForConnection;
import com.valrarel.activities.setup.newflow.SetupValrarelBrowserActivity;
import com.valrarel.activities.setup.wizard3.SetupChooseNetworkFromListActivity;
import com.valrarel.activities.setup.wizard3.SetupChooseValrarelVersionActivity;
import com.valrarel.api.requests.RequestType;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.otto.events.ResponseGetNetworksList;
import com.valrarel.otto.events.ResponsePostNetworkCredentials;
import com.valrarel.otto.events.ValrarelBoxWifiConnectionTestResponseEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The three ways of adding a device, screen by screen: each screen opens and hands on to the next
 * one the way the code does. Server and device replies are posted on the bus as the request tasks
 * post them; the phone's Wi-Fi state comes from Robolectric's WifiManager.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupWizardFlowsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void leaveScreens() {
        for (ActivityController<? extends Activity> screen : screens) screen.pause().stop();
    }

    /** Flow v2: the device's access point and its own setup page. */
    @Test
    public void accessPointWithDevicePage() throws Exception {
        Setup2TurnOnActivity start = open(new Intent(app, Setup2TurnOnActivity.class));
        start.binding.nextBtn.performClick();
        open(next(SetupPrepareValrarelForConnection.class));
        post(new ResponseBusEvent("{\"error_code\":0,\"data\":{\"wifi_regulation_type\":1}}", RequestType.RequestGetWifiRegulation, null));

        Activity turnOn = open(next(com.valrarel.activities.setup.newflow.SetupTurnOnWiFiActivity.class));
        View toSettings = turnOn.findViewById(R.id.bt_to_device_settings);
        assertFalse(toSettings.isEnabled());
        post(new ResponseBusEvent("{\"error_code\":0,\"data\":\"s2\"}", RequestType.RequestGetApSessionId, null));
        assertEquals("s2", Me.getMe().getAp_session_id());

        // The phone stays on the home network: two checks 3 s apart fail, and the hint shows.
        joinWifi("Home");
        Intent connecting = backFromWifiSettings(turnOn, toSettings,
                com.valrarel.activities.setup.newflow.SetupConnectingAfterWiFiSettingsActivity.class);
        Activity firstTry = open(connecting);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(300, shadowOf(firstTry).getResultCode());
        shadowOf(turnOn).receiveResult(connecting, 300, null);
        assertEquals(View.VISIBLE, turnOn.findViewById(R.id.ll_no_valrarel_network).getVisibility());

        // Second try: the device answers, and its page opens with the session id.
        open(backFromWifiSettings(turnOn, toSettings,
                com.valrarel.activities.setup.newflow.SetupConnectingAfterWiFiSettingsActivity.class));
        post(new ValrarelBoxWifiConnectionTestResponseEvent(200));
        Intent page = next(SetupValrarelBrowserActivity.class);
        assertTrue(page.getStringExtra("ACTIVITY_EXTRA_DATA").endsWith("?session_id=s2&wifi_regulation=1"));
        Activity browser = open(page);
        Object bridge = shadowOf((WebView) browser.findViewById(R.id.webview)).getJavascriptInterface("Android");
        Method goBack = bridge.getClass().getDeclaredMethod("goBack");
        goBack.setAccessible(true);
        goBack.invoke(bridge);

        sessionCheckToDone(next(SetupCheckAppSessionActivity.class));
    }

    /** Flow v3: the device's access point and the network list it reports. */
    @Test
    public void accessPointWithNetworkList() {
        allowLocation();
        Activity choose = open(new Intent(app, SetupChooseValrarelVersionActivity.class));
        ((RadioButton) choose.findViewById(R.id.rbVer3)).setChecked(true);
        choose.findViewById(R.id.btNext).performClick();

        Intent turnOnIntent = next(com.valrarel.activities.setup.wizard3.SetupTurnOnWiFiActivity.class);
        assertEquals(3, turnOnIntent.getIntExtra("WIZARD_VERSION", 0));
        Activity turnOn = open(turnOnIntent);
        post(new ResponseBusEvent("{\"error_code\":0,\"data\":\"s3\"}", RequestType.RequestGetApSessionId, null));
        Intent connecting = backFromWifiSettings(turnOn, turnOn.findViewById(R.id.bt_to_device_settings),
                com.valrarel.activities.setup.wizard3.SetupConnectingAfterWiFiSettingsActivity.class);
        assertEquals(3, connecting.getIntExtra("WIZARD_VERSION", 0));
        open(connecting);
        post(new ResponseGetNetworksList("[{\"ssid\":\"Home\",\"icon\":\"high\",\"is_secure\":true},"
                + "{\"ssid\":\"\",\"icon\":\"low\",\"is_secure\":false}]", RequestType.GetValrarelBoxNetworksListRequest));

        SetupChooseNetworkFromListActivity list = open(next(SetupChooseNetworkFromListActivity.class));
        RecyclerView networks = list.findViewById(R.id.rv_network_list);
        assertEquals(1, networks.getAdapter().getItemCount());
        networks.getChildAt(0).performClick();
        Intent passwordIntent = next(Setup3GetWifiPasswordActivity.class);
        assertEquals("Home", passwordIntent.getStringExtra("WIFI_SSID"));
        Setup3GetWifiPasswordActivity password = open(passwordIntent);
        password.binding.wifiPassEt.setText("secret");
        password.binding.submitWifiBtn.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        assertEquals("secret", SPAppSettings.getSharedInstance().getWifiSetupDTO().password);

        // The list then posts the credentials to the device; the device's reply moves on.
        post(new ResponsePostNetworkCredentials("ok", RequestType.PostValrarelBoxNetworkCredentialsRequest));
        sessionCheckToDone(next(SetupCheckAppSessionActivity.class));
    }

    /** Flow v1: the device joins the phone's hotspot. */
    @Test
    public void phoneHotspot() {
        allowLocation();
        Setup2TurnOnActivity start = open(new Intent(app, Setup2TurnOnActivity.class));
        start.binding.nextBtn.performClick();
        Activity prepare = open(next(SetupPrepareValrarelForConnection.class));
        prepare.findViewById(R.id.tvStep2Link_Suffix).performClick();

        Setup3GetWifiSSIDActivity ssid = open(next(Setup3GetWifiSSIDActivity.class));
        ssid.binding.inputNetworkName.setText("Home");
        ssid.findViewById(R.id.nextBtn).performClick();
        Setup3GetWifiPasswordActivity password = open(next(Setup3GetWifiPasswordActivity.class));
        password.binding.wifiPassEt.setText("secret");
        password.binding.submitWifiBtn.performClick();
        assertEquals("Home", SPAppSettings.getSharedInstance().getWifiSetupDTO().ssid);

        Activity hotspot = open(next(Setup3TurnOnHotSpotActivity.class));
        hotspot.findViewById(R.id.bt_to_device_settings).performClick();
        shadowOf(hotspot).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        open(next(Setup5ConnectingActivity.class));
        post(new ResponseBusEvent("{\"result\":\"success\",\"data\":[7]}", RequestType.RequestGetHotSpotDevices, null));
        post(new ResponseBusEvent("{\"is_success\":true}", RequestType.RequestSetupWifi, null));
        post(new ResponseBusEvent("{\"data\":{\"is_online\":true,\"name\":\"Box\"}}", RequestType.RequestIsOnline, null));

        nameToDone(next(Setup6SetNameActivity.class), 1);
    }

    private void sessionCheckToDone(Intent sessionCheck) {
        open(sessionCheck);
        post(new ResponseBusEvent("{\"error_code\":0,\"data\":{\"device_key\":7,\"name\":\"Box\"}}", RequestType.RequestCheckApSession, null));
        nameToDone(next(Setup6SetNameActivity.class), 2);
    }

    private void nameToDone(Intent naming, int version) {
        open(naming);
        post(new ResponseBusEvent("{\"error_code\":0}", RequestType.RequestSetName, null));
        Intent doneIntent = next(Setup7DoneActivity.class);
        assertEquals(version, doneIntent.getIntExtra("VER_2", 0));
        Setup7DoneActivity done = open(doneIntent);
        done.binding.nextBtn.performClick();
        next(SplashScreenActivity.class);
    }

    /** Taps the button, checks the Wi-Fi settings open, comes back and returns the next screen. */
    private Intent backFromWifiSettings(Activity turnOn, View toSettings, Class<?> connecting) {
        toSettings.performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
        shadowOf(turnOn).receiveResult(settings, Activity.RESULT_CANCELED, null);
        return next(connecting);
    }

    private void allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void joinWifi(String ssid) {
        WifiManager wifiManager = app.getSystemService(WifiManager.class);
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Screens that finished leave first, as they would on a device. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screen.pause().stop();
                screens.remove(screen);
            }
        }
        Class<T> type;
        try {
            type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup().get();
    }

    private void post(Object event) {
        AppBus.getBus().post(event);
        shadowOf(getMainLooper()).idle();
    }
}
