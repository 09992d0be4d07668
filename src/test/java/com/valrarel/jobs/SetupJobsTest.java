package com.valrarel.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.AppTest;
import com.valrarel.R;
import com.valrarel.activities.MainActivity;
import com.valrarel.activities.SplashScreenActivity;
import com.valrarel.activities.setup.Setup2TurnOnActivity;
import com.valrarel.activities.setup.Setup3GetWifiPasswordActivity;
import com.valrarel.activities.setup.Setup3GetWifiSSIDActivity;
import com.valrarel.activities.setup.Setup3TurnOnHotSpotActivity;
import com.valrarel.activities.setup.Setup4NoValrarelFoundActivity;
import com.valrarel.activities.setup.Setup5ConnectingActivity;
import com.valrarel.activities.setup.Setup6SetNameActivity;
import com.valrarel.activities.setup.Setup7DoneActivity;
import com.valrarel.activities.setup.newflow.SetupCheckAppSessionActivity;
import com.valrarel.activities.setup.newflow.SetupConnectingAfterWiFiSettingsActivity;
import com.valrarel.activities.setup.newflow.SetupPrepareValrarelForConnection;
import com.valrarel.activities.setup.newflow.SetupResetYourValrarelDeviceActivity;
import com.valrarel.activities.setup.newflow.SetupTurnOnWiFiActivity;
import com.valrarel.activities.setup.newflow.SetupValrarelBrowserActivity;
import com.valrarel.activities.setup.wizard3.SetupChooseNetworkFromListActivity;
import com.valrarel.activities.setup.wizard3.SetupChooseValrarelVersionActivity;
import com.valrarel.api.dtos.subs.ValrarelBasicInfo;
import com.valrarel.datamanagment.Me;
import com.valrarel.views.CustomToolbar;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Jobs 44-48: adding a device, from the wizard's start to the account's list, against the cloud
 * and the device stand-in (an unclaimed device of the cloud). The phone's location and Wi-Fi are
 * Robolectric's system services, set as the system would; system screens (Wi-Fi and tether
 * settings) come back at once, as when the user returns from them.
 */
public class SetupJobsTest extends AppTest {

    /** Job 44, flow v2: the phone joins the device's network and the user sends its setup page. */
    @Test
    public void accessPointAndDevicePage() throws Exception {
        signedIn();
        Activity[] steps = toDevicePage();
        String page = shadowOf((WebView) steps[3].findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/?session_id=" + Me.getMe().getAp_session_id() + "&wifi_regulation=1"));

        submitDevicePage(steps[3], "Home", "secret");
        follow(SetupCheckAppSessionActivity.class);
        // the user leaves while the app waits for the device, and comes back
        leaveAndReturn(Duration.ofSeconds(5));
        Activity naming = follow(Setup6SetNameActivity.class);
        assertEquals("Valrarel", text(naming, R.id.inputValrarelName));
        assertEquals(2, naming.getIntent().getIntExtra("VER_2", 0));
    }

    /** Job 45, flow v3: the device lists the networks it sees; the app sends the chosen one. */
    @Test
    public void accessPointAndNetworkList() throws Exception {
        signedIn();
        allowLocation();
        open(Setup2TurnOnActivity.class).findViewById(R.id.nextBtn).performClick();
        follow(SetupPrepareValrarelForConnection.class).findViewById(R.id.tvStep2Link_Prefix).performLongClick();
        Activity choose = follow(SetupChooseValrarelVersionActivity.class);
        ((RadioButton) choose.findViewById(R.id.rbVer3)).setChecked(true);
        choose.findViewById(R.id.btNext).performClick();
        joinDeviceNetwork(follow(com.valrarel.activities.setup.wizard3.SetupTurnOnWiFiActivity.class));
        follow(com.valrarel.activities.setup.wizard3.SetupConnectingAfterWiFiSettingsActivity.class);

        Activity list = follow(SetupChooseNetworkFromListActivity.class);
        RecyclerView networks = list.findViewById(R.id.rv_network_list);
        waitUntil("networks shown", () -> networks.getChildCount() == 3);
        assertEquals("Home", ((TextView) networks.getChildAt(0).findViewById(R.id.tvNetworkName)).getText().toString());
        networks.getChildAt(0).performClick();
        Activity password = follow(Setup3GetWifiPasswordActivity.class);
        type(password, R.id.wifi_pass_et, "secret");
        password.findViewById(R.id.submitWifiBtn).performClick();
        passUp(password, list);

        follow(SetupCheckAppSessionActivity.class);
        assertEquals("Valrarel", text(follow(Setup6SetNameActivity.class), R.id.inputValrarelName));
    }

    /** Job 46, flow v1: the device joins the phone's hotspot and the cloud hands it the network. */
    @Test
    public void phoneHotspot() throws Exception {
        signedIn();
        allowLocation();
        open(Setup2TurnOnActivity.class).findViewById(R.id.nextBtn).performClick();
        toHotspot(follow(SetupPrepareValrarelForConnection.class));

        follow(Setup5ConnectingActivity.class);
        Activity naming = follow(Setup6SetNameActivity.class);
        assertEquals("Valrarel", text(naming, R.id.inputValrarelName));
        assertEquals(1, naming.getIntent().getIntExtra("VER_2", 1));
    }

    /** Job 47: the new device is named, and the account's list then holds it under that name. */
    @Test
    public void namingNewDevice() throws Exception {
        signedIn();
        int key = cloud.addDevice(null, "Valrarel");
        cloud.deviceOnline(key, null, "Home");
        Activity naming = open(Setup6SetNameActivity.class, new Intent(app, Setup6SetNameActivity.class)
                .putExtra("VALRAREL_BOX", new ValrarelBasicInfo(key, "Valrarel")));
        View done = ((CustomToolbar) naming.findViewById(R.id.toolbar)).getRightButton();
        type(naming, R.id.inputValrarelName, "");
        done.performClick();
        assertTrue("an empty name is not sent", naming.findViewById(R.id.inputValrarelName).isEnabled());

        type(naming, R.id.inputValrarelName, "Bedroom");
        done.performClick();
        follow(Setup7DoneActivity.class).findViewById(R.id.nextBtn).performClick();
        follow(SplashScreenActivity.class);
        follow(MainActivity.class);
        waitUntil("the account's list holds the named device", () -> Me.getMe().getData() != null && Me.getMe().getData().length == 2
                && Arrays.stream(Me.getMe().getData()).anyMatch(b -> b.getDeviceKey() == key && "Bedroom".equals(b.getName())));
    }

    /**
     * Job 48: a setup that fails ends on a recovery screen. Flow v2 (the page sent with no network,
     * so the device joins none and the session check runs out): the reset screen, and back from it
     * the prepare screen with support. Flow v1 (no device joins the phone's hotspot): the no-device
     * screen, which leads back into the wizard.
     */
    @Test
    public void failedSetupRecovery() throws Exception {
        signedIn();
        Activity[] steps = toDevicePage();
        submitDevicePage(steps[3], "", "");
        Activity check = follow(SetupCheckAppSessionActivity.class);
        runOut(check);
        assertEquals(500, shadowOf(check).getResultCode());
        back(follow(SetupResetYourValrarelDeviceActivity.class));
        passUp(passUp(passUp(passUp(check, steps[3]), steps[2]), steps[1]), steps[0]);
        assertEquals(app.getString(R.string.message_setup_failed_try_again), text(steps[0], R.id.tvTitle));
        tap(steps[0], R.id.valrarelSupportBtn);
        Intent support = nextOutsideScreen();
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertTrue(support.getDataString().endsWith("login?token=" + Me.getMe().getToken() + "&source=box_setup_failed"));

        // The stand-in's device is set up in another account now, so none joins the hotspot.
        int key = cloudCall("/get_hotspot_device_keys", "token", Me.getMe().getToken()).getAsJsonArray("data").get(0).getAsInt();
        cloudCall("/name_box", "token", cloud.seedAccount("other@valrarel.test", "other123", "Other"), "device_key", key, "name", "Valrarel");
        Activity hotspot = toHotspot(steps[0]);
        Activity connecting = follow(Setup5ConnectingActivity.class);
        runOut(connecting);
        passUp(connecting, hotspot);
        Activity noDevice = follow(Setup4NoValrarelFoundActivity.class);
        assertEquals(app.getString(R.string.setup_3_3_problems_connecting), text(noDevice, R.id.tv_title));
        noDevice.findViewById(R.id.bt_retry_learner_mode).performClick();
        follow(SetupChooseValrarelVersionActivity.class);
    }

    /** Runs the main looper's clock a second at a time (and real time, for the app's HTTP replies) until the screen's timer ends it. */
    private static void runOut(Activity screen) throws InterruptedException {
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
    }

    /** Flow v1 from the prepare screen to the hotspot step, the user back from the tether settings. */
    private Activity toHotspot(Activity prepare) throws InterruptedException {
        tap(prepare, R.id.tvStep2Link_Suffix);
        Activity ssid = follow(Setup3GetWifiSSIDActivity.class);
        type(ssid, R.id.input_network_name, "Home");
        ssid.findViewById(R.id.nextBtn).performClick();
        Activity password = follow(Setup3GetWifiPasswordActivity.class);
        type(password, R.id.wifi_pass_et, "secret");
        password.findViewById(R.id.submitWifiBtn).performClick();
        Activity hotspot = follow(Setup3TurnOnHotSpotActivity.class);
        returnFromSystemScreen(hotspot, R.id.bt_to_device_settings);
        return hotspot;
    }

    /** Flow v2 from the wizard's start to the device's page: prepare, turn-on, connecting, page. */
    private Activity[] toDevicePage() throws InterruptedException {
        allowLocation();
        open(Setup2TurnOnActivity.class).findViewById(R.id.nextBtn).performClick();
        Activity prepare = follow(SetupPrepareValrarelForConnection.class);
        prepare.findViewById(R.id.locationAndInternet).performClick();
        Activity turnOn = follow(SetupTurnOnWiFiActivity.class);
        joinDeviceNetwork(turnOn);
        Activity connecting = follow(SetupConnectingAfterWiFiSettingsActivity.class);
        return new Activity[]{prepare, turnOn, connecting, follow(SetupValrarelBrowserActivity.class)};
    }

    /** Once the session id is in, the user joins the device's network "Valrarel" in the Wi-Fi settings. */
    private static void joinDeviceNetwork(Activity turnOn) throws InterruptedException {
        waitUntil("access-point session fetched", turnOn.findViewById(R.id.bt_to_device_settings)::isEnabled);
        joinWifi("Valrarel");
        returnFromSystemScreen(turnOn, R.id.bt_to_device_settings);
    }

    /**
     * What the device's page does on the user's submit (its script, which Robolectric's WebView
     * does not run): posts its form to the device; then its observer calls the app's bridge.
     */
    private static void submitDevicePage(Activity browser, String ssid, String pass) throws Exception {
        WebView page = browser.findViewById(R.id.webview);
        HttpUrl url = HttpUrl.get(shadowOf(page).getLastLoadedUrl());
        OkHttpClient http = new OkHttpClient();
        String html = http.newCall(new Request.Builder().url(url).build()).execute().body().string();
        FormBody.Builder form = new FormBody.Builder().add("ssid", ssid).add("pass", pass);
        Matcher hidden = Pattern.compile("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(html);
        while (hidden.find()) {
            form.add(hidden.group(1), hidden.group(2));
        }
        http.newCall(new Request.Builder().url(url.resolve("/api")).post(form.build()).build()).execute().close();
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        Method goBack = bridge.getClass().getDeclaredMethod("goBack");
        goBack.setAccessible(true);
        goBack.invoke(bridge);
    }
}
