package com.valrarel.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrarel.AppTest;
import com.valrarel.R;
import com.valrarel.activities.MainActivity;
import com.valrarel.activities.SplashScreenActivity;
import com.valrarel.adapters.FavoritesHistoryAdapter;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.BoxStatus;
import com.valrarel.enums.ValrarelBoxPowerState;
import com.valrarel.fragments.controlPager.FamilyFragment;
import com.valrarel.fragments.djscreen.MainConfigFragment;
import com.valrarel.notifications.gcm.ValrarelFirebaseMessagingService;
import com.valrarel.notifications.socketio.SocketIOManager;
import com.valrarel.views.DiffuserPurifierSelectionView;
import com.valrarel.views.ImageViewState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.Servers;

/** Jobs 31-43: the main screen's controls, each read back on the screen and in the cloud stand-in. */
public class ControlJobsTest extends AppTest {

    /** Job 31: the power button turns the device off (offline page shown) and on again. */
    @Test
    public void powerOffAndOn() throws Exception {
        MainActivity main = shown(signedIn());
        ImageViewState power = main.findViewById(R.id.ivPowerState);

        power.performClick();
        waitUntil("device off in the cloud and on the screen", () -> box().get("box_status").getAsInt() == 0
                && power.getState() == ValrarelBoxPowerState.ONLINE_STANDBY.ordinal() && power.isEnabled());
        assertEquals(0, pager(main).getCurrentItem());

        power.performClick();
        waitUntil("device on again", () -> box().get("box_status").getAsInt() == 1
                && power.getState() == ValrarelBoxPowerState.ONLINE_ON.ordinal());
        assertEquals(1, pager(main).getCurrentItem());
    }

    /** Job 32: a tap on the family page's intensity bar sends the new fan volume. */
    @Test
    public void fanIntensity() throws Exception {
        MainActivity main = shown(signedIn());
        SeekBar bar = child(main, FamilyFragment.class).accessibleSeekBarView.findViewById(R.id.seekBar);

        tap(bar, 0.25f);
        int volume = bar.getProgress();
        assertTrue("bar moved from 60", volume > 0 && volume < 60);
        waitUntil("volume in the cloud", () -> box().get("fan_volume").getAsInt() == volume);
        waitUntil("volume kept", () -> Me.getMe().getCurrentValrarel().getFanVolume() == volume);
    }

    /** Job 33: the toolbar's selector switches the device to purifier mode and back. */
    @Test
    public void diffuserPurifierMode() throws Exception {
        MainActivity main = shown(signedIn());
        DiffuserPurifierSelectionView selector = main.findViewById(R.id.view_diffuser_purifier_selection);
        View purifierBar = main.findViewById(R.id.lAirPurifier);

        tap(selector, 0.75f);
        waitUntil("purifier mode", () -> "purifier".equals(box().get("box_mode").getAsString())
                && selector.isPurifier() && purifierBar.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.vMainOverlay).getVisibility());

        tap(selector, 0.25f);
        waitUntil("diffuser mode", () -> "diffuser".equals(box().get("box_mode").getAsString())
                && !selector.isPurifier() && purifierBar.getVisibility() == View.INVISIBLE);
    }

    /** Job 35: the toolbar's shuffle icon turns shuffling on and off. */
    @Test
    public void shuffle() throws Exception {
        MainActivity main = shown(signedIn());
        View shuffle = main.findViewById(R.id.iv_shuffle);

        shuffle.performClick();
        waitUntil("shuffle on", () -> box().get("shuffle").getAsBoolean() && shuffle.isSelected()
                && Me.getMe().getCurrentValrarel().isShuffle());
        shuffle.performClick();
        waitUntil("shuffle off", () -> !box().get("shuffle").getAsBoolean() && !shuffle.isSelected());
    }

    /**
     * Job 42: another client's change reaches the screen through the socket.io server, and, with
     * the socket down, through a push message.
     */
    @Test
    public void liveUpdatesFromSocketAndPush() throws Exception {
        MainActivity main = shown(signedIn());
        FamilyFragment family = child(main, FamilyFragment.class);
        String volume = "{\"token\":\"" + Me.getMe().getToken() + "\",\"device_key\":" + Me.getMe().getDeviceKey() + ",\"fan_volume\":";

        // until the app has subscribed, a change passes it by: the other client repeats it
        int[] polls = {0};
        waitUntil("socket change shown", () -> (polls[0]++ % 20 != 0 || call("set_fan_volume", volume + "30}") != null)
                && family.accessibleSeekBarView.getProgress() == 30 && Me.getMe().getCurrentValrarel().getFanVolume() == 30);

        Queue<JsonObject> pushes = new ConcurrentLinkedQueue<>();
        cloud.setChangeListener((emails, payload) -> pushes.add(payload));
        SocketIOManager.instance().disconnect();
        call("set_fan_volume", volume + "80}");
        waitUntil("push change shown", () -> {
            for (JsonObject push; (push = pushes.poll()) != null; ) {
                Robolectric.buildService(ValrarelFirebaseMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                        .putExtra("data", push.toString())).create().startCommand(0, 1);
            }
            return family.accessibleSeekBarView.getProgress() == 80;
        });
    }

    /** Job 43: with the device offline, the offline page's message opens the support page. */
    @Test
    public void offlineSupportLink() throws Exception {
        String token = cloud.seedAccount(Servers.EMAIL, Servers.PASSWORD, Servers.DEVICE_NAME);
        Me.getMeForLoad().setToken(token);
        cloud.deviceOffline(box().get("device_key").getAsInt());
        open(SplashScreenActivity.class);
        MainActivity main = follow(MainActivity.class);
        waitUntil("offline page", () -> Me.getMe().getCurrentValrarel() != null
                && Me.getMe().getCurrentValrarel().getBoxStatus() == BoxStatus.OFFLINE && pager(main).getCurrentItem() == 0);
        View message = main.findViewById(R.id.tv_offline_message);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started on the way in
        }

        message.performClick();
        Intent support = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertEquals("box_offline", support.getData().getQueryParameter("source"));
        assertEquals(token, support.getData().getQueryParameter("token"));
    }

    // ---- helpers ----

    /** Waits until the main screen shows the device with its fans. */
    private static MainActivity shown(MainActivity main) throws InterruptedException {
        waitUntil("main screen filled", () -> ((android.view.ViewGroup) main.findViewById(R.id.gridView)).getChildCount() == 4
                && child(main, FamilyFragment.class).adapter != null);
        return main;
    }

    private static MainConfigFragment mainConfig(MainActivity main) {
        return (MainConfigFragment) ((FavoritesHistoryAdapter) ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.pager))
                .getAdapter()).getItem(2);
    }

    private static androidx.viewpager.widget.ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.capsuleControlPager);
    }

    private static <T extends Fragment> T child(MainActivity main, Class<T> type) {
        for (Fragment fragment : mainConfig(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A finger put down and lifted at a fraction of the view's width. */
    private static void tap(View view, float fraction) {
        float x = view.getWidth() * fraction, y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The signed-in account's device as the cloud stand-in holds it. */
    private static JsonObject box() {
        return call("get_boxes", "{\"token\":\"" + Me.getMeForLoad().getToken() + "\"}").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** A call to the cloud stand-in as another client makes it; its reply. */
    private static JsonObject call(String path, String body) {
        Request request = new Request.Builder().url(System.getProperty("valrarel.api.base") + "api_client/" + path)
                .post(RequestBody.create(MediaType.get("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
