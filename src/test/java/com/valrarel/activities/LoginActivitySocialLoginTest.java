package com.valrarel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.facebook.AccessToken;
import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.DataAppLoadFromServerService;
import com.valrarel.api.requests.BaseRequest;
import com.valrarel.api.requests.SocialLoginRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The Facebook and Google buttons of the login screen, with the sign-in stand-ins in stubs/: the
 * account named by the settings reaches the server as a SocialLoginRequest; with none the form is
 * usable again.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivitySocialLoginTest {

    /** Keeps the social login requests sent instead of sending them; other requests are dropped. */
    static class RecordingClientManager extends ClientManager {
        final List<SocialLoginRequest> sent = new ArrayList<>();

        @Override
        public void executeRequest(BaseRequest request) {
            if (request instanceof SocialLoginRequest) {
                sent.add((SocialLoginRequest) request);
            }
        }
    }

    private RecordingClientManager client;

    @Before
    public void recordRequestsAndBindLoadService() throws Exception {
        client = new RecordingClientManager();
        setSharedClientManager(client);
        // The system's part: the screen's bindService reaches the app's own load service.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DataAppLoadFromServerService.class);
        DataAppLoadFromServerService service = Robolectric.buildService(DataAppLoadFromServerService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    }

    @After
    public void clearSettings() throws Exception {
        System.clearProperty("valrarel.facebook.account");
        System.clearProperty("valrarel.google.account");
        AccessToken.setCurrentAccessToken(null);
        setSharedClientManager(null);
    }

    private static void setSharedClientManager(ClientManager manager) throws Exception {
        Field field = ClientManager.class.getDeclaredField("sharedInstance");
        field.setAccessible(true);
        field.set(null, manager);
    }

    /** The system's part: runs the sign-in screen the activity started and hands its result back. */
    private static void finishSignIn(Activity activity) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screenClass =
                (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(screenClass, started.intent).setup().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The account email inside the token of the one SocialLoginRequest sent for this provider. */
    private String signedInEmail(String provider) throws Exception {
        assertEquals(1, client.sent.size());
        JSONObject body = new JSONObject(client.sent.get(0).Query);
        assertEquals(provider, body.getString("auth_provider"));
        String claims = new String(Base64.decode(body.getString("auth_token").split("\\.")[1], Base64.URL_SAFE));
        return new JSONObject(claims).getString("email");
    }

    @Test
    public void facebookAccountReachesSocialLogin() throws Exception {
        System.setProperty("valrarel.facebook.account", "ann@example.com");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.facebookLogin).performClick();
        finishSignIn(activity);

        assertEquals("ann@example.com", signedInEmail("facebook"));
    }

    @Test
    public void googleAccountReachesSocialLogin() throws Exception {
        System.setProperty("valrarel.google.account", "bob@example.com");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.googleLogin).performClick();
        finishSignIn(activity);

        assertEquals("bob@example.com", signedInEmail("google"));
    }

    @Test
    public void withoutAccountTheFormUnlocks() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.facebookLogin).performClick();
        assertFalse(activity.findViewById(R.id.loginBtn).isEnabled());
        finishSignIn(activity);
        activity.findViewById(R.id.googleLogin).performClick();
        finishSignIn(activity);

        assertTrue(activity.findViewById(R.id.loginBtn).isEnabled());
        assertTrue(client.sent.isEmpty());
    }
}
