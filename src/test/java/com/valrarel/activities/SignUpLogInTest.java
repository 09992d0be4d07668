package com.valrarel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valrarel.R;
import com.valrarel.StandIns;
import com.valrarel.api.DataAppLoadFromServerService;
import com.valrarel.datamanagment.Me;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.cloud.CloudServer;

/**
 * A new user against the cloud stand-in: signs up, is asked for the terms, then logs in, agrees
 * to them and reaches the main screen with the account's diffuser.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpLogInTest {

    private static final String EMAIL = "new.user@example.com";
    private static final String PASSWORD = "secret12";

    private CloudServer cloud;

    @Before
    public void startStandInsAndBindLoadService() {
        cloud = StandIns.start();
        // The system's part: the screens' bindService reaches the app's own load service.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DataAppLoadFromServerService.class);
        DataAppLoadFromServerService service = Robolectric.buildService(DataAppLoadFromServerService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    }

    @After
    public void stopStandIns() {
        StandIns.stop();
    }

    /**
     * Runs the main looper until a screen of the given class has been started (up to 10 s) and
     * returns its intent; other screens started meanwhile are passed over.
     */
    private static Intent awaitScreen(Class<? extends Activity> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    @Test
    public void signUpThenLogInReachesMainScreen() throws Exception {
        // Each screen is paused when it has started the next one, as the system would.
        ActivityController<SignUpActivity> signUp = Robolectric.buildActivity(SignUpActivity.class).setup();
        type(signUp.get(), R.id.registerEmailEt, EMAIL);
        type(signUp.get(), R.id.registerPasswordEt, PASSWORD);
        type(signUp.get(), R.id.registerPassword2Et, PASSWORD);
        signUp.get().findViewById(R.id.signUpBtn).performClick();

        awaitScreen(TermsSignUpActivity.class);
        assertEquals(EMAIL, cloud.accountOf(Me.getMe().getToken()));
        signUp.pause().stop().destroy();

        // The account's diffuser, as the setup wizard would have added it.
        cloud.addDevice(EMAIL, "Living room");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.etEmail, EMAIL);
        type(login.get(), R.id.etPass, PASSWORD);
        login.get().findViewById(R.id.loginBtn).performClick();

        Intent next = awaitScreen(TermsActivity.class);
        login.pause().stop();
        ActivityController<TermsActivity> terms = Robolectric.buildActivity(TermsActivity.class, next).setup();
        terms.get().findViewById(R.id.agree).performClick();

        next = awaitScreen(MainActivity.class);
        terms.pause().stop();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView deviceName = main.get().findViewById(R.id.tv_valrarel_box_name);
        assertTrue(deviceName.isShown());
        assertEquals("Living room", deviceName.getText().toString());
        main.pause().stop();
    }
}
