package com.valrarel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.activities.LoginActivity;
import com.valrarel.activities.MainActivity;
import com.valrarel.activities.SplashScreenActivity;
import com.valrarel.api.ClientManager;
import com.valrarel.api.DataAppLoadFromDeviceService;
import com.valrarel.api.DataAppLoadFromServerService;
import com.valrarel.api.requests.RequestType;
import com.valrarel.datamanagment.Me;
import com.valrarel.notifications.gcm.ValrarelFirebaseMessagingService;
import com.valrarel.notifications.gcm.ValrarelNotificationHandler;
import com.valrarel.notifications.socketio.SocketIOManager;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.RequestFailEvent;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.otto.events.ResponseErrorCodeEvent;
import com.valrarel.utilities.ScreenTimeoutTask;
import com.valrarel.wifi.ValrarelWifiBoundService;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.Servers;
import standin.cloud.CloudServer;

/**
 * The host's part for tests that run a job from the app's screens against the server stand-ins:
 * starts them, binds each service the app binds to a real instance, follows the screens the app
 * starts as the system would, and at the end takes every screen down so none hears later tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected CloudServer cloud;
    protected final Application app = RuntimeEnvironment.getApplication();
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * What the app's screens hear on its bus, in order: replies, error codes and failed requests
     * (listening from the start of each test).
     */
    protected final List<Object> events = new CopyOnWriteArrayList<>();
    private final Object listener = new Object() {
        @Subscribe
        public void onResponse(ResponseBusEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onFail(RequestFailEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onErrorCode(ResponseErrorCodeEvent event) {
            events.add(event);
        }
    };

    @Before
    public void startStandInsAndBindServices() throws ReflectiveOperationException {
        freshProcess();
        AppBus.getBus().register(listener);
        cloud = StandIns.start();
        // What the system does for a new process before the app runs: lifecycle-process's manifest
        // provider (Robolectric creates none) starts ProcessLifecycleOwner on this Application.
        new ProcessLifecycleOwnerInitializer().attachInfo(app, null);
        // As on a device, where a screen's unbind reaches no onServiceDisconnected of its own.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        for (Class<? extends Service> service : List.of(DataAppLoadFromServerService.class,
                DataAppLoadFromDeviceService.class, ValrarelWifiBoundService.class)) {
            Intent intent = new Intent(app, service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                    Robolectric.setupService(service).onBind(intent));
        }
    }

    @After
    public void takeDownScreensAndStandIns() {
        try {
            // The user's last second on the screen: what the last taps posted runs, such as
            // ButterKnife's re-enabling of clicks (a static flag).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            takeDownTask();
            // The process lifecycle sends its stop 700 ms after the last screen pauses.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            StandIns.stop();
        }
    }

    /**
     * The app's static state as a new process has it: no Me, no server switch, no clients or
     * listeners of an earlier run, and nothing on the event bus.
     */
    private static void freshProcess() throws ReflectiveOperationException {
        ValrarelApp.meInitialized = false;
        ValrarelApp.IsInDebugMode = false;
        Field socket = SocketIOManager.class.getDeclaredField("instance");
        socket.setAccessible(true);
        if (socket.get(null) != null) {
            ((SocketIOManager) socket.get(null)).disconnect();
        }
        for (Class<?> type : List.of(Me.class, SocketIOManager.class, ClientManager.class, ScreenTimeoutTask.class,
                ValrarelFirebaseMessagingService.class, ValrarelNotificationHandler.class)) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        for (String handlers : List.of("handlersByType", "producersByType")) {
            Field field = Bus.class.getDeclaredField(handlers);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(AppBus.getBus())).clear();
        }
    }

    private static void takeDown(ActivityController<? extends Activity> screen) {
        if (!stopped(screen)) {
            screen.pause().stop();
        }
        screen.destroy();
    }

    /** Whether the screen has stopped (Robolectric's controller runs each step again if asked). */
    private static boolean stopped(ActivityController<? extends Activity> screen) {
        return ReflectionHelpers.getField(screen.get(), "mStopped");
    }

    /** Takes down every screen of the task, as a clear-task start or the end of the process does. */
    private static void takeDownTask() {
        try {
            screens.forEach(AppTest::takeDown);
        } finally {
            screens.clear();
        }
    }

    /**
     * Takes down the screens that have finished, as the system does, so they leave the event bus;
     * when the top one goes, the screen that comes back to the top starts and resumes again.
     */
    private static void takeDownFinished() {
        ActivityController<? extends Activity> top = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        for (Iterator<ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> screen = it.next();
            if (screen.get().isFinishing()) {
                takeDown(screen);
                it.remove();
            }
        }
        if (top != null && top.get().isFinishing() && !screens.isEmpty() && stopped(screens.get(screens.size() - 1))) {
            screens.get(screens.size() - 1).restart().resume().topActivityResumed(true);
        }
    }

    /** Opens a screen as the user (or another app) would. */
    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app, screen));
    }

    /**
     * Opens a screen over the task's top one, which pauses first and stops once the new one shows;
     * a clear-task start takes the task's screens down first.
     */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            takeDownTask();
        }
        ActivityController<? extends Activity> below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
        screens.add(controller);
        takeDownFinished();
        return controller.get();
    }

    /** The user presses back on the top screen; when it finishes, the one beneath comes back. */
    protected static void back(Activity screen) {
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        takeDownFinished();
    }

    /**
     * The user leaves the app from the top screen and comes back to it after this long: the
     * screen pauses and stops, then starts and resumes again.
     */
    protected static void leaveAndReturn(Duration away) {
        ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
        top.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(away);
        top.restart().resume().topActivityResumed(true);
    }

    /**
     * Runs the main looper (and real time, for the app's HTTP threads) until the app starts a
     * screen of this class, up to 15 s, and opens it; screens it starts meanwhile are passed over
     * (a clear-task start among them still clears the task).
     */
    protected <T extends Activity> T follow(Class<T> screen) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    return open(screen, next);
                }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    takeDownTask();
                }
            }
            takeDownFinished();
            Thread.sleep(50);
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Runs the main looper and real time until the condition holds, up to 15 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            takeDownFinished();
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError(what);
        }
    }

    protected static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /** Types a code into a code control's boxes, one box after another. */
    protected static void typeCode(View codeControl, String code) {
        ViewGroup boxes = codeControl.findViewById(R.id.linearLayout);
        for (int i = 0; i < code.length(); i++) {
            EditText box = (EditText) boxes.getChildAt(i);
            box.requestFocus();
            box.setText(code.substring(i, i + 1));
        }
    }

    /**
     * The seeded account (Servers.EMAIL, with one online device) signed in with a stored session:
     * the app starts from the splash screen and loads the account to its main screen.
     */
    protected MainActivity signedIn() throws InterruptedException {
        Me.getMeForLoad().setToken(cloud.seedAccount(Servers.EMAIL, Servers.PASSWORD, Servers.DEVICE_NAME));
        open(SplashScreenActivity.class);
        return follow(MainActivity.class);
    }

    /** A call to the cloud stand-in as another client makes it, with a body of these keys and values; its reply. */
    protected static JsonObject cloudCall(String path, Object... keysAndValues) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        return cloudCall(path, body);
    }

    protected static JsonObject cloudCall(String path, JsonObject body) {
        Request request = new Request.Builder().url(System.getProperty("valrarel.api.base") + "api_client" + path)
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text a screen's view shows. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs (the app's click handlers take one tap per frame). */
    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down and lifted at a fraction of the view's width. */
    protected static void tap(View view, float fraction) {
        float x = view.getWidth() * fraction, y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap on a list's row, the list laid out as on a phone's screen; then the main looper runs. */
    protected static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects a tab of the main screen (0 shop, 1 favorites, 2 controls, 3 schedules, 4 profile). */
    protected static void showTab(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.tabControl)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drops the screens the app has started so far, so that those looked at next (by follow too) are the ones it starts after. */
    protected void forgetStartedScreens() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Types the e-mail and password into a login screen and taps log in; the screen, for what it shows next. */
    protected static LoginActivity logIn(LoginActivity login, String email, String password) {
        type(login, R.id.etEmail, email);
        type(login, R.id.etPass, password);
        tap(login, R.id.loginBtn);
        return login;
    }

    /** The first reply of this type that the screens heard and no test awaited yet, or null. */
    protected ResponseBusEvent reply(RequestType type) {
        return (ResponseBusEvent) events.stream().filter(e -> e instanceof ResponseBusEvent && ((ResponseBusEvent) e).getType() == type)
                .findFirst().orElse(null);
    }

    /** Runs the main looper until a reply of this type (not yet awaited) has reached the screens. */
    protected void awaitReply(RequestType type) throws InterruptedException {
        boolean[] heard = {false};
        waitUntil(type + " answered", () -> heard[0] || (heard[0] = events.remove(reply(type))));
    }

    /** The phone's Wi-Fi on and joined to the network ssid, as WifiManager then reports it. */
    protected static void joinWifi(String ssid) {
        WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** The phone's location on and the app allowed to use it, as the setup wizard asks. */
    protected static void allowLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Taps the control that opens a system screen (outside the app), which the user then leaves. */
    protected static void returnFromSystemScreen(Activity screen, int control) {
        screen.findViewById(control).performClick();
        shadowOf(screen).receiveResult(nextOutsideScreen(), Activity.RESULT_CANCELED, null);
    }

    /** The next screen started outside the app (settings, the browser); the app's own are passed over. */
    protected static Intent nextOutsideScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName()));
        return next;
    }

    /** A finished screen's result reaches the screen that started it, as the system hands it on. */
    protected static Activity passUp(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return caller;
    }
}
