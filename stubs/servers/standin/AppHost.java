package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.valrarel.api.DataAppLoadFromDeviceService;
import com.valrarel.api.DataAppLoadFromServerService;
import com.valrarel.datamanagment.Me;
import com.valrarel.wifi.ValrarelWifiBoundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The host's part of a start, run by Start under Robolectric: binds the services the app binds,
 * launches the manifest's launcher activity, and runs the main looper while the app goes from
 * screen to screen, creating each activity it starts, until none starts for QUIET of clock time;
 * then saves the screen it rests on as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    static final String TOKEN = "standin.token";
    static final String SCREEN = "standin.screen";
    private static final Duration STEP = Duration.ofMillis(100);
    private static final Duration QUIET = Duration.ofSeconds(15);

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the system does for a new process before the app runs: lifecycle-process's manifest
        // provider (Robolectric creates none) starts ProcessLifecycleOwner on this Application.
        new ProcessLifecycleOwnerInitializer().attachInfo(app, null);
        for (Class<? extends Service> service : List.of(DataAppLoadFromServerService.class,
                DataAppLoadFromDeviceService.class, ValrarelWifiBoundService.class)) {
            Intent intent = new Intent(app, service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                    Robolectric.setupService(service).onBind(intent));
        }
        String token = System.getProperty(TOKEN);
        if (token != null) {
            // As LoginActivity keeps it after a login.
            Me.getMeForLoad().setToken(token);
        }

        ActivityController<? extends Activity> screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Duration quiet = Duration.ZERO;
        while (quiet.compareTo(QUIET) < 0) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            // Real time too, for the app's background threads (HTTP calls, the internet check).
            Thread.sleep(STEP.toMillis() / 4);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                quiet = quiet.plus(STEP);
                continue;
            }
            quiet = Duration.ZERO;
            screen.pause().stop();
            if (screen.get().isFinishing()) {
                screen.destroy();
            }
            screen = launch(next);
        }

        File file = new File(System.getProperty(SCREEN)).getAbsoluteFile();
        file.getParentFile().mkdirs();
        View root = screen.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Rests on " + screen.get().getClass().getSimpleName() + "; screen saved to " + file);
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Screen: " + activity.getSimpleName());
        return Robolectric.buildActivity(activity, intent).setup();
    }
}
