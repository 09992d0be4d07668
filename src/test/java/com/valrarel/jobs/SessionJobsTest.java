package com.valrarel.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.valrarel.AppTest;
import com.valrarel.R;
import com.valrarel.activities.ConfirmCodeActivity;
import com.valrarel.activities.ForgotPasswordActivity;
import com.valrarel.activities.LoginActivity;
import com.valrarel.activities.MainActivity;
import com.valrarel.activities.ResetPasswordActivity;
import com.valrarel.activities.SignUpActivity;
import com.valrarel.activities.SplashScreenActivity;
import com.valrarel.activities.TermsActivity;
import com.valrarel.activities.TermsSignUpActivity;
import com.valrarel.activities.setup.Setup2TurnOnActivity;
import com.valrarel.datamanagment.Me;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Servers;

/** Account jobs, part 1: the start, logging in, signing up, the terms and a forgotten password. */
public class SessionJobsTest extends AppTest {

    private static final String NEW_EMAIL = "new.user@valrarel.test";

    @After
    public void signOutOfSignInServices() {
        System.clearProperty("valrarel.facebook.account");
        System.clearProperty("valrarel.google.account");
        AccessToken.setCurrentAccessToken(null);
    }

    private static void waitForText(Activity screen, int id, String expected) throws InterruptedException {
        waitUntil(expected + " shown", () -> expected.equals(text(screen, id)));
    }

    /** Waits until the screen shows the terms, as the user reads them before choosing. */
    private static void waitForTerms(Activity screen, int webView) throws InterruptedException {
        waitUntil("terms shown", () -> shadowOf((WebView) screen.findViewById(webView)).getLastLoadData() != null);
    }

    private static void waitForDevice(MainActivity main) throws InterruptedException {
        waitForText(main, R.id.tv_valrarel_box_name, Servers.DEVICE_NAME);
    }

    /** The system's part: runs the sign-in screen the login screen started and hands back its result. */
    private static void runSignInScreen(LoginActivity login) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class), started.intent).setup().get();
        shadowOf(login).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SignUpActivity openSignUp() throws InterruptedException {
        tap(open(LoginActivity.class), R.id.joinBtn);
        return follow(SignUpActivity.class);
    }

    private static void submit(SignUpActivity signUp, String email, String password, String repeat) {
        type(signUp, R.id.registerEmailEt, email);
        type(signUp, R.id.registerPasswordEt, password);
        type(signUp, R.id.registerPassword2Et, repeat);
        tap(signUp, R.id.signUpBtn);
    }

    /** Job 1: without a stored session the splash leads to the login screen; with one, to the main screen. */
    @Test
    public void startWithAndWithoutSession() throws Exception {
        Me.getMeForLoad().setToken("");
        open(SplashScreenActivity.class);
        follow(LoginActivity.class);

        waitForDevice(signedIn());
    }

    /** Job 2: when the internet check's host cannot be resolved, the splash says so and closes. */
    @Test
    public void noInternetAtStart() throws Exception {
        Me.getMeForLoad().setToken(cloud.seedAccount(Servers.EMAIL, Servers.PASSWORD, Servers.DEVICE_NAME));
        String host = System.getProperty("valrarel.internet.host");
        System.setProperty("valrarel.internet.host", "no-such-host.invalid");
        try {
            SplashScreenActivity splash = open(SplashScreenActivity.class);
            waitUntil("no-internet alert shown", () -> ShadowDialog.getLatestDialog() != null);
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.no_net_please_fix_it),
                    ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            System.setProperty("valrarel.internet.host", host);
        }
    }

    /** Job 3: email and password log in to the main screen; empty fields and a wrong password do not. */
    @Test
    public void logInWithEmailAndPassword() throws Exception {
        cloud.seedAccount(Servers.EMAIL, Servers.PASSWORD, Servers.DEVICE_NAME);
        LoginActivity login = logIn(open(LoginActivity.class), " ", "");
        assertEquals("Empty field detected!", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.loginBtn).isEnabled());

        login = logIn(open(LoginActivity.class), Servers.EMAIL, "wrong");
        waitForText(login, R.id.tvErrorMsg, "Wrong e-mail or password");
        assertTrue(login.findViewById(R.id.loginBtn).isEnabled());

        logIn(open(LoginActivity.class), Servers.EMAIL, Servers.PASSWORD);
        waitForDevice(follow(MainActivity.class));
    }

    /**
     * Job 4: Google sign-in of a new account opens it in the cloud with the Google name; that of a
     * known account reaches the cloud's /signin and the main screen.
     */
    @Test
    public void logInWithGoogle() throws Exception {
        cloud.seedAccount(Servers.EMAIL, Servers.PASSWORD, Servers.DEVICE_NAME);
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.googleLogin);
        runSignInScreen(login);
        assertEquals("GOOGLE onError", ShadowToast.getTextOfLatestToast());

        System.setProperty("valrarel.google.account", NEW_EMAIL);
        System.setProperty("valrarel.google.name", "Dana Levi");
        tap(login, R.id.googleLogin);
        runSignInScreen(login);
        System.clearProperty("valrarel.google.name");
        TermsActivity terms = follow(TermsActivity.class);
        assertEquals("Dana Levi", cloudCall("/get_account_details", "token", Me.getMe().getToken()).getAsJsonObject("data").get("name").getAsString());
        tap(terms, R.id.disagree);
        waitUntil("terms left", terms::isDestroyed);

        System.setProperty("valrarel.google.account", Servers.EMAIL);
        tap(login, R.id.googleLogin);
        runSignInScreen(login);
        waitForDevice(follow(MainActivity.class));
        assertEquals(Servers.EMAIL, cloud.accountOf(Me.getMe().getToken()));
    }

    /** Job 5: Facebook sign-in of a new account opens it in the cloud and asks for the terms. */
    @Test
    public void logInWithFacebook() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.facebookLogin);
        assertFalse(login.findViewById(R.id.loginBtn).isEnabled());
        runSignInScreen(login);
        assertTrue(login.findViewById(R.id.loginBtn).isEnabled());

        System.setProperty("valrarel.facebook.account", NEW_EMAIL);
        tap(login, R.id.facebookLogin);
        runSignInScreen(login);
        follow(TermsActivity.class);
        assertEquals(NEW_EMAIL, cloud.accountOf(Me.getMe().getToken()));
    }

    /**
     * Job 6: sign-up refuses mismatched passwords and a taken email, then opens the account and
     * asks for the terms; agreeing leads to adding a first device.
     */
    @Test
    public void signUp() throws Exception {
        cloud.seedAccount(Servers.EMAIL, Servers.PASSWORD, Servers.DEVICE_NAME);
        SignUpActivity signUp = openSignUp();
        submit(signUp, NEW_EMAIL, "secret12", "secret13");
        assertEquals(app.getString(R.string.pass_missmatch_error), text(signUp, R.id.tvError));
        submit(signUp, Servers.EMAIL, "secret12", "secret12");
        waitForText(signUp, R.id.tvError, "An account with this e-mail already exists");

        submit(signUp, NEW_EMAIL, "secret12", "secret12");
        TermsSignUpActivity terms = follow(TermsSignUpActivity.class);
        assertEquals(NEW_EMAIL, cloud.accountOf(Me.getMe().getToken()));
        tap(terms, R.id.agree);
        follow(Setup2TurnOnActivity.class);
    }

    /** Job 7: declining the terms signs the new user out; agreeing after logging in reaches the main screen. */
    @Test
    public void declineThenAcceptTerms() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.joinBtn);
        SignUpActivity signUp = follow(SignUpActivity.class);
        submit(signUp, NEW_EMAIL, "secret12", "secret12");
        TermsSignUpActivity signUpTerms = follow(TermsSignUpActivity.class);
        waitForTerms(signUpTerms, R.id.termsWebView);
        // The sign-up's load ends by sending this install's push settings; a user reads first.
        String token = Me.getMe().getToken();
        waitUntil("push settings sent", () -> cloudCall("/get_device_settings", "token", token)
                .getAsJsonObject("data").get("is_push_enabled").getAsBoolean());
        tap(signUpTerms, R.id.disagree);
        assertTrue(signUpTerms.isFinishing());
        assertEquals("", Me.getMe().getToken());

        cloud.addDevice(NEW_EMAIL, Servers.DEVICE_NAME);
        back(signUp);
        logIn(login, NEW_EMAIL, "secret12");
        TermsActivity terms = follow(TermsActivity.class);
        waitForTerms(terms, R.id.terms_webview);
        tap(terms, R.id.agree);
        waitForDevice(follow(MainActivity.class));
    }

    /**
     * Job 8: a forgotten password is reset with the mailed code (an unknown email and a wrong
     * code are refused), and the new password logs in.
     */
    @Test
    public void resetForgottenPassword() throws Exception {
        cloud.seedAccount(Servers.EMAIL, Servers.PASSWORD, Servers.DEVICE_NAME);
        tap(open(LoginActivity.class), R.id.forgotPasswordTv);
        ForgotPasswordActivity forgot = follow(ForgotPasswordActivity.class);
        type(forgot, R.id.recovery_email_et, NEW_EMAIL);
        tap(forgot, R.id.reset_btn);
        waitForText(forgot, R.id.tv_error_msg, "No account with this e-mail");

        type(forgot, R.id.recovery_email_et, Servers.EMAIL);
        tap(forgot, R.id.reset_btn);
        ConfirmCodeActivity confirm = follow(ConfirmCodeActivity.class);
        typeCode(confirm.findViewById(R.id.ccEmailVerification), cloud.mailedCode(Servers.EMAIL).equals("0000") ? "1111" : "0000");
        waitForText(confirm, R.id.tvErrorMsg, "Wrong code");

        back(confirm);
        tap(forgot, R.id.reset_btn);
        confirm = follow(ConfirmCodeActivity.class);
        typeCode(confirm.findViewById(R.id.ccEmailVerification), cloud.mailedCode(Servers.EMAIL));
        ResetPasswordActivity reset = follow(ResetPasswordActivity.class);
        type(reset, R.id.password, "newpass1");
        type(reset, R.id.password2, "newpass2");
        tap(reset, R.id.resetPassBtn);
        assertEquals(app.getString(R.string.pass_missmatch_error), text(reset, R.id.tvError));
        type(reset, R.id.password2, "newpass1");
        tap(reset, R.id.resetPassBtn);
        follow(SplashScreenActivity.class);
        waitForDevice(follow(MainActivity.class));

        forgetStartedScreens();
        logIn(open(LoginActivity.class), Servers.EMAIL, "newpass1");
        waitForDevice(follow(MainActivity.class));
    }
}
