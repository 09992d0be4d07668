package com.valrarel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.valrarel.activities.MainActivity;
import com.valrarel.activities.SplashScreenActivity;
import com.valrarel.api.ClientManager;
import com.valrarel.api.DataAppLoadFromDeviceService;
import com.valrarel.api.DataAppLoadFromServerService;
import com.valrarel.datamanagment.Me;
import com.valrarel.notifications.gcm.ValrarelFirebaseMessagingService;
import com.valrarel.notifications.gcm.ValrarelNotificationHandler;
import com.valrarel.notifications.socketio.SocketIOManager;
import com.valrarel.otto.AppBus;
import com.valrarel.utilities.ScreenTimeoutTask;
import com.valrarel.wifi.ValrarelWifiBoundService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.otto.Bus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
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

    @Before
    public void startStandInsAndBindServices() throws ReflectiveOperationException {
        freshProcess();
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
}
