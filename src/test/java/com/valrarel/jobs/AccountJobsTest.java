package com.valrarel.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrarel.AppTest;
import com.valrarel.R;
import com.valrarel.ValrarelApp;
import com.valrarel.activities.ChangePasswordActivity;
import com.valrarel.activities.EmailAddressVerificationActivity;
import com.valrarel.activities.EnterNewEmailActivity;
import com.valrarel.activities.InboxActivity;
import com.valrarel.activities.LoginActivity;
import com.valrarel.activities.MainActivity;
import com.valrarel.activities.MessageActivity;
import com.valrarel.activities.NotificationsSettingsActivity;
import com.valrarel.activities.SplashScreenActivity;
import com.valrarel.activities.TermsActivity;
import com.valrarel.activities.ValrarelDemoVideoActivity;
import com.valrarel.activities.WebContentActivity;
import com.valrarel.activities.WebContentNotificationActivity;
import com.valrarel.api.requests.RequestType;
import com.valrarel.datamanagment.Me;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.views.ImageViewState;
import com.valrarel.views.TypeFaceEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.CRC32;

import standin.Servers;
import standin.cloud.CloudServer;

/** Account jobs 9-21, each from the Profile tab (or the screen named) against the stand-ins. */
public class AccountJobsTest extends AppTest {

    /** Job 9. */
    @Test
    public void changePassword() throws Exception {
        ChangePasswordActivity screen = fromProfile(mainScreen(), R.id.btProfileChangePassword, ChangePasswordActivity.class);
        EditText current = screen.findViewById(R.id.etCurrentPassword);
        EditText fresh = screen.findViewById(R.id.etNewPassword);
        EditText repeat = screen.findViewById(R.id.etRepeatPassword);

        // a wrong current password is refused by the server, so nothing is saved; it is checked
        // as it is entered and again when its field loses focus
        current.requestFocus();
        current.setText("wrong123");
        awaitReply(RequestType.RequestCheckPassword);
        fresh.requestFocus();
        awaitReply(RequestType.RequestCheckPassword);
        fresh.setText("newpass9");
        repeat.setText("newpass8");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvErrorMsg).getVisibility());
        assertEquals(app.getString(R.string.pass_missmatch_error), text(screen, R.id.tvErrorMsg));
        repeat.setText("newpass9");
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tvErrorMsg).getVisibility());
        screen.findViewById(R.id.right_button).performClick();
        assertFalse(screen.isFinishing());

        // a pasted password is checked while its field keeps focus, and a new password changed
        // after it was repeated is no longer confirmed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        current.requestFocus();
        current.setText(Servers.PASSWORD);
        awaitReply(RequestType.RequestCheckPassword);
        fresh.setText("newpass7");
        assertFalse(((TypeFaceEditText) repeat).isValueVerified());
        fresh.setText("newpass9");
        assertNull(reply(RequestType.RequestChangePassword));
        screen.findViewById(R.id.right_button).performClick();
        waitUntil("screen closed on success", screen::isFinishing);
        assertTrue(login(Servers.EMAIL, "newpass9"));
        assertFalse(login(Servers.EMAIL, Servers.PASSWORD));
    }

    /** Job 10, with the screen's address checks and the server's refusals. */
    @Test
    public void changeEmailWithMailedCode() throws Exception {
        EnterNewEmailActivity form = fromProfile(mainScreen(), R.id.tvProfileEmail, EnterNewEmailActivity.class);
        assertEquals(Servers.EMAIL, ((TextView) form.findViewById(R.id.et_change_email)).getText().toString());
        String[][] refused = {{" ", form.getString(R.string.enter_email_to_continue)},
                {Servers.EMAIL, form.getString(R.string.email_not_be_your_current)},
                {"new.address@", form.getString(R.string.your_email_invalid_expect)}};
        for (String[] address : refused) {
            type(form, R.id.et_change_email, address[0]);
            form.findViewById(R.id.right_button).performClick();
            assertEquals(address[1], ShadowToast.getTextOfLatestToast());
        }
        cloud.seedAccount("taken@valrarel.test", "taken123", "Kitchen");
        type(form, R.id.et_change_email, "taken@valrarel.test");
        form.findViewById(R.id.right_button).performClick();
        awaitReply(RequestType.RequestSetNewEmailAccount);
        assertEquals("This e-mail is already in use", ShadowToast.getTextOfLatestToast());

        String address = "new.address@valrarel.test";
        type(form, R.id.et_change_email, address);
        form.findViewById(R.id.right_button).performClick();
        EmailAddressVerificationActivity verify = follow(EmailAddressVerificationActivity.class);
        assertEquals(address, ((TextView) verify.findViewById(R.id.tv_info)).getText().toString());
        String code = cloud.mailedCode(address);
        typeCode(verify.findViewById(R.id.cc_email_verification), code.equals("0000") ? "1111" : "0000");
        awaitReply(RequestType.RequestSetEmailCode);
        assertEquals(verify.getString(R.string.invalid_code), ShadowToast.getTextOfLatestToast());
        typeCode(verify.findViewById(R.id.cc_email_verification), code);
        follow(LoginActivity.class);
        assertTrue(login(address, Servers.PASSWORD));
        assertFalse(login(Servers.EMAIL, Servers.PASSWORD));
    }

    /** Job 11: the pen icon starts and ends editing; a blank name is not sent. */
    @Test
    public void editProfileName() throws Exception {
        MainActivity main = mainScreen();
        showProfile(main);
        String token = Me.getMe().getToken();
        EditText name = main.findViewById(R.id.etProfileName);
        assertFalse(name.isEnabled());
        tapRightIcon(name);
        assertTrue(name.isEnabled());
        name.setText("Dana Levi");
        tapRightIcon(name);
        assertFalse(name.isEnabled());
        awaitReply(RequestType.RequestSetAccount);
        assertEquals("Dana Levi", Me.getMe().toString());
        assertEquals("Dana Levi", cloudCall("/get_account_details", "token", token).getAsJsonObject("data").get("name").getAsString());

        events.clear();
        tapRightIcon(name);
        name.setText("   ");
        tapRightIcon(name);
        assertFalse(name.isEnabled());
        // the Profile tab's next request is answered after a name this tap would have sent
        showTab(main, 2);
        showProfile(main);
        awaitReply(RequestType.RequestGetPushNotificationTotals);
        assertNull(reply(RequestType.RequestSetAccount));
    }

    /** Job 12: each switch is saved at once; with the global switch off, the group choosers are locked. */
    @Test
    public void notificationPreferences() throws Exception {
        MainActivity main = mainScreen();
        String token = Me.getMe().getToken();
        NotificationsSettingsActivity screen = fromProfile(main, R.id.tvProfileNotifications, NotificationsSettingsActivity.class);
        awaitReply(RequestType.RequestGetAccountNotificationSettings);
        ImageViewState aboutMail = screen.findViewById(R.id.nccAboutMyMoodos).findViewById(R.id.ivControlStateMail);
        ImageViewState aboutMobile = screen.findViewById(R.id.nccAboutMyMoodos).findViewById(R.id.ivControlStateMobile);
        assertEquals(1, aboutMail.getState());

        aboutMail.performClick();
        awaitReply(RequestType.RequestSetAccountNotificationSetting);
        assertEquals(0, aboutMail.getState());
        assertFalse(settings(token, "about").get("mail").getAsBoolean());

        screen.findViewById(R.id.sbAllNotifications).findViewById(R.id.sbMobileNotifications).performClick();
        awaitReply(RequestType.RequestSetAccountNotificationSetting);
        assertFalse(settings(token, "global").get("push").getAsBoolean());
        assertEquals(2, aboutMobile.getState());
        aboutMobile.performClick();
        assertEquals(2, aboutMobile.getState());
        // a later change is answered after one the locked chooser would have sent
        aboutMail.performClick();
        awaitReply(RequestType.RequestSetAccountNotificationSetting);
        assertTrue(settings(token, "about").get("push").getAsBoolean());
    }

    /** Job 13: the unread count, then reading a message with a link and one without. */
    @Test
    public void readInboxMessages() throws Exception {
        MainActivity main = mainScreen();
        String url = System.getProperty("valrarel.api.base") + "news/autumn";
        cloud.postMessage(Servers.EMAIL, "Autumn scents", "Three new capsules", url);
        InboxActivity inbox = openInbox(main, "2");
        RecyclerView list = inbox.findViewById(R.id.inbox_list);

        tapRow(list, 1);
        MessageActivity message = follow(MessageActivity.class);
        assertEquals("Autumn scents", ((TextView) message.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Three new capsules", ((TextView) message.findViewById(R.id.tvMessage)).getText().toString());
        awaitReply(RequestType.RequestReadPushNotification);
        message.findViewById(R.id.tvShowMore).performClick();
        WebContentNotificationActivity page = follow(WebContentNotificationActivity.class);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.terms_webview)).getLastLoadedUrl());
        back(page);
        back(message);

        tapRow(list, 0);
        message = follow(MessageActivity.class);
        assertEquals("Welcome", ((TextView) message.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.INVISIBLE, message.findViewById(R.id.tvShowMore).getVisibility());
        awaitReply(RequestType.RequestReadPushNotification);
        back(message);
        back(inbox);
        events.clear();
        showTab(main, 2);
        showProfile(main);
        awaitReply(RequestType.RequestGetPushNotificationTotals);
        assertEquals(View.GONE, main.getToolbar().findViewById(R.id.right_text_container).getVisibility());
    }

    /** Job 14: rows checked in edit mode are deleted; with none checked, delete sends nothing. */
    @Test
    public void deleteInboxMessages() throws Exception {
        MainActivity main = mainScreen();
        String token = Me.getMe().getToken();
        String kept = cloud.postMessage(Servers.EMAIL, "Autumn scents", "Three new capsules", null);
        InboxActivity inbox = openInbox(main, "2");
        RecyclerView list = inbox.findViewById(R.id.inbox_list);

        inbox.findViewById(R.id.right_button).performClick();
        inbox.findViewById(R.id.right_button).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        tapRow(list, 0);
        inbox.findViewById(R.id.right_button).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        awaitReply(RequestType.RequestDeletePushNotifications);
        JsonArray left = cloudCall("/get_push_notifications", "token", token).getAsJsonArray("data");
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getAsJsonObject().get("id").getAsString());
    }

    /** Job 16: each page's HTML from the cloud stand-in, the terms without their agree buttons. */
    @Test
    public void readFaqAboutPrivacyAndTerms() throws Exception {
        MainActivity main = mainScreen();
        Object[][] pages = {{R.id.btProfileFaq, "faq.html", R.string.faq_header},
                {R.id.btProfileAboutValrarel, "about.html", R.string.about_header},
                {R.id.btProfilePrivacyPolicy, "privacy_policy.html", R.string.privacy_header}};
        for (Object[] page : pages) {
            WebContentActivity screen = fromProfile(main, (int) page[0], WebContentActivity.class);
            assertEquals(screen.getString((int) page[2]), ((TextView) screen.findViewById(R.id.center_tv_screen_title)).getText().toString());
            waitUntil(page[1] + " shown", () -> shows(screen, (String) page[1]));
        }
        TermsActivity terms = fromProfile(main, R.id.btProfileTerms, TermsActivity.class);
        waitUntil("terms shown", () -> shows(terms, "terms.html"));
        assertEquals(View.GONE, terms.findViewById(R.id.control_buttons_view).getVisibility());
    }

    /** Job 17: the confirmed logout ends the session on the server and returns to the login screen. */
    @Test
    public void logOut() throws Exception {
        MainActivity main = mainScreen();
        String token = Me.getMe().getToken();
        showProfile(main);
        main.findViewById(R.id.btProfileLogOut).performClick();
        dialog(main, "ValrarelAlertActionDialog").findViewById(R.id.bt_delete_cancel).performClick();
        assertEquals(Servers.EMAIL, cloud.accountOf(token));

        main.findViewById(R.id.btProfileLogOut).performClick();
        dialog(main, "ValrarelAlertActionDialog").findViewById(R.id.bt_delete_confirm).performClick();
        follow(LoginActivity.class);
        assertNull(cloud.accountOf(token));
    }

    /** Job 18: cancel keeps the account; confirm deletes it and logs out. */
    @Test
    public void deleteAccount() throws Exception {
        MainActivity main = mainScreen();
        String token = Me.getMe().getToken();
        showProfile(main);
        main.findViewById(R.id.btProfileDeleteAccount).performClick();
        dialog(main, "ValrarelDeleteAccountDialog").findViewById(R.id.bt_delete_cancel).performClick();
        assertTrue(login(Servers.EMAIL, Servers.PASSWORD));

        main.findViewById(R.id.btProfileDeleteAccount).performClick();
        dialog(main, "ValrarelDeleteAccountDialog").findViewById(R.id.bt_delete_confirm).performClick();
        follow(LoginActivity.class);
        assertNull(cloud.accountOf(token));
        assertFalse(login(Servers.EMAIL, Servers.PASSWORD));
    }

    /**
     * Job 19: holding the login screen's hidden corner for a second switches to the development
     * server (here the same stand-in) and its shop; a shorter press does nothing.
     */
    @Test
    public void switchToDevelopmentAndBack() throws Exception {
        cloud.seedAccount(Servers.EMAIL, Servers.PASSWORD, Servers.DEVICE_NAME);
        LoginActivity login = open(LoginActivity.class);
        View corner = login.findViewById(R.id.vHiddenSwitchMode);
        try {
            press(corner, 900);
            assertFalse(ValrarelApp.IsInDebugMode);
            press(corner, 1000);
            assertTrue(ValrarelApp.IsInDebugMode);
            assertEquals("Using Development", ShadowToast.getTextOfLatestToast());

            logIn(login, Servers.EMAIL, Servers.PASSWORD);
            MainActivity main = follow(MainActivity.class);
            assertEquals(Servers.EMAIL, cloud.accountOf(Me.getMe().getToken()));
            assertTrue(shadowOf((WebView) main.findViewById(R.id.wvStorePage)).getLastLoadedUrl().startsWith("https://dev-buy."));

            press(corner, 1000);
            assertFalse(ValrarelApp.IsInDebugMode);
            assertEquals("Using Production", ShadowToast.getTextOfLatestToast());
        } finally {
            ValrarelApp.IsInDebugMode = false;
        }
    }

    /**
     * Job 20: a demo account leaves only by holding logout for ten seconds, and after its idle
     * timeout without a touch the main screen comes back with the demo video.
     */
    @Test
    public void demoAccountTimesOutToDemoVideo() throws Exception {
        Me.getMeForLoad().setToken(cloud.seedAccount("showroom@valrarel.test", "show1234", "Showroom"));
        open(SplashScreenActivity.class);
        MainActivity main = follow(MainActivity.class);
        assertTrue(Me.getMe().getIsDemoAccount());
        showProfile(main);
        View logout = main.findViewById(R.id.btProfileLogOut);
        logout.performClick();
        press(logout, 9000);
        assertNull(dialog(main, "ValrarelAlertActionDialog"));
        press(logout, 10000);
        dialog(main, "ValrarelAlertActionDialog").findViewById(R.id.bt_delete_cancel).performClick();

        int timeout = Me.getMe().getDemoTimeoutSeconds();
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(timeout - 1));
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity back = follow(MainActivity.class);
        assertTrue(back.getIntent().getBooleanExtra("fromDemo", false));
        ValrarelDemoVideoActivity video = follow(ValrarelDemoVideoActivity.class);
        String url = System.getProperty("valrarel.api.base") + "media/demo_account_video.mp4";
        waitUntil("demo video playing", () -> url.equals(shadowOf((VideoView) video.findViewById(R.id.vvDemoVideoView)).getVideoPath()));
    }

    /** Job 21: the shop tab opens the store signed in with the session's token and the crc the server gave. */
    @Test
    public void shopPage() throws Exception {
        cloud.seedAccount(Servers.EMAIL, Servers.PASSWORD, Servers.DEVICE_NAME);
        logIn(open(LoginActivity.class), Servers.EMAIL, Servers.PASSWORD);
        MainActivity main = follow(MainActivity.class);
        showTab(main, 0);
        String token = Me.getMe().getToken();
        CRC32 crc = new CRC32();
        crc.update(token.getBytes(StandardCharsets.UTF_8));
        String url = shadowOf((WebView) main.findViewById(R.id.wvStorePage)).getLastLoadedUrl();
        assertEquals(String.format(ConstUtils.VALRAREL_WEB_LINK, token, Long.toHexString(crc.getValue())), url);
    }

    // ---- helpers ----

    private static void showProfile(MainActivity main) {
        showTab(main, 4);
    }

    /** Waits for the Profile tab's unread count, taps it and opens the inbox once it lists its messages. */
    private InboxActivity openInbox(MainActivity main, String unread) throws InterruptedException {
        showProfile(main);
        TextView count = main.getToolbar().findViewById(R.id.right_text);
        waitUntil(unread + " unread shown", () -> unread.equals(count.getText().toString())
                && main.getToolbar().findViewById(R.id.right_text_container).getVisibility() == View.VISIBLE);
        main.getToolbar().findViewById(R.id.right_text_container).performClick();
        InboxActivity inbox = follow(InboxActivity.class);
        RecyclerView list = inbox.findViewById(R.id.inbox_list);
        waitUntil("messages listed", () -> list.getAdapter().getItemCount() == Integer.parseInt(unread));
        return inbox;
    }

    /** A tap on the right-hand icon of a text field. */
    private static void tapRightIcon(View field) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, field.getRight(), 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getRight(), 1, 0));
    }

    /**
     * The seeded account's main screen, signed in with a stored session, after the second that a
     * user takes to look at it (the screen finishes setting itself up meanwhile).
     */
    private MainActivity mainScreen() throws InterruptedException {
        MainActivity main = signedIn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** Presses a view and lets go after this long. */
    private static void press(View view, long millis) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a dialog that a tab of the main screen shows, or null. */
    private static View dialog(MainActivity main, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            DialogFragment dialog = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag(tag);
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                return dialog.getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Whether a screen's web view holds this page of the cloud stand-in, as the app hands it over in white text. */
    private static boolean shows(Activity screen, String page) {
        ShadowWebView.LoadData data = shadowOf((WebView) screen.findViewById(R.id.terms_webview)).getLastLoadData();
        try (InputStream in = CloudServer.class.getResourceAsStream("data/" + page)) {
            String html = ConstUtils.WEB_CONTENT_WHITE_TEXT_STYLE + new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return data != null && Base64.encodeToString(html.getBytes(), Base64.NO_PADDING).equals(data.data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the main screen's Profile tab, taps a control there and opens the screen it starts. */
    private <T extends Activity> T fromProfile(MainActivity main, int control, Class<T> screen) throws InterruptedException {
        showProfile(main);
        main.findViewById(control).performClick();
        return follow(screen);
    }

    /** Whether the cloud stand-in takes this e-mail and password (asked directly, not through the app). */
    private static boolean login(String email, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        return cloudCall("/login", body).get("is_success").getAsBoolean();
    }

    /** The account's notification settings of one topic, as the cloud stand-in holds them. */
    private static JsonObject settings(String token, String topic) throws Exception {
        return cloudCall("/get_account_notification_settings", "token", token).getAsJsonObject("data").getAsJsonObject(topic);
    }
}
