/*
 * Drives the app's device screens under Robolectric: the Profile tab's device list, each device's
 * edit screen and the main screen's device picker. Each test checks what the screens show and what
 * the test cloud now holds. A test signs in, walks to a screen through the private navigation
 * helpers, clicks views or dialog buttons, then polls with waitUntil until the UI or the cloud
 * reaches the expected state. Dialogs are found by fragment tag through dialogView, which yields
 * null until the dialog exists, so shown can be polled before it appears. Cloud state is read back
 * with cloudCall queries, and the first device's fields are pulled from the JSON replies.
 */
package com.valrarel.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrarel.AppTest;
import com.valrarel.R;
import com.valrarel.activities.EditValrarelDeviceActivity;
import com.valrarel.activities.MainActivity;
import com.valrarel.activities.MyValrarelDevicesActivity;
import com.valrarel.activities.setup.Setup2TurnOnActivity;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.Page;
import com.valrarel.views.CustomToolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Servers;

/** Jobs 22-30: the devices of an account, from Profile → My devices and the main screen's list. */
public class DeviceJobsTest extends AppTest {

    /** Job 22; a device added while the user is away is listed on return, as the app asks again. */
    @Test
    public void myDevicesListsTheAccountsDevices() throws Exception {
        // The list is expected to start with the single device the signed-in account already has.
        MyValrarelDevicesActivity devices = myDevices(signedIn());
        RecyclerView list = devices.findViewById(R.id.rvDevicesListOfMyMoodosPg);
        // The first count is awaited before a second device is added, so the later two-row check
        // can only pass after the app loads the list again.
        waitUntil("one row", () -> list.getAdapter().getItemCount() == 1);
        cloud.addDevice(Servers.EMAIL, "Bedroom");
        leaveAndReturn(Duration.ofSeconds(5));
        // Child count is checked as well because rowText reads laid-out view holders and returns
        // null for a position that has none.
        waitUntil("two rows", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(Servers.DEVICE_NAME, rowText(list, 0, R.id.custom_accessory_item_TV_title));
        assertEquals("Bedroom", rowText(list, 1, R.id.custom_accessory_item_TV_title));
        // The first row must open the edit screen of that same device, with its name in the name
        // field.
        tapRow(list, 0);
        EditValrarelDeviceActivity edit = follow(EditValrarelDeviceActivity.class);
        assertEquals(Servers.DEVICE_NAME, ((TextView) edit.findViewById(R.id.et_valrarel_name)).getText().toString());
    }

    @Test
    public void statusPageShowsTheDeviceFromTheCloud() throws Exception {
        MainActivity main = signedIn();
        // The first device of the signed-in data is marked online in the cloud with the network
        // name "HomeNet".
        cloud.deviceOnline(Me.getMe().getData()[0].getDeviceKey(), null, "HomeNet");
        EditValrarelDeviceActivity edit = editScreen(main);
        // The SSID is awaited rather than asserted, since it is shown only once the cloud's status
        // reaches the screen.
        waitUntil("SSID from the cloud", () -> "HomeNet".equals(text(edit, R.id.tv_ssid_name)));
        // The device starts at firmware "1.0.0" with an update offered; updateFirmware relies on
        // the same state and ends at "1.1.0".
        assertEquals(edit.getString(R.string.msg_valrarel_firmware_ver, "1.0.0"), text(edit, R.id.tv_fw_version_title));
        assertEquals(edit.getString(R.string.msg_firmware_update_available), text(edit, R.id.tv_fw_version));
        assertTrue(edit.findViewById(R.id.container_firmware).isClickable());
        // With no one sharing, the label is INVISIBLE; shareDeviceThenStopSharing expects VISIBLE
        // once a friend is added.
        waitUntil("shared with no one", () -> edit.findViewById(R.id.tv_shared_with).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void renameDeviceAndRefuseAnEmptyName() throws Exception {
        MainActivity main = signedIn();
        MyValrarelDevicesActivity devices = myDevices(main);
        EditValrarelDeviceActivity edit = openRow(devices, 0);
        // A name of only spaces counts as empty, so leaving is refused with a toast and the screen
        // stays open.
        type(edit, R.id.et_valrarel_name, "   ");
        back(edit);
        // Idling the main looper runs posted work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(edit.getString(R.string.hint_emptyValrarelName), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // The padding around "Kitchen" is expected to be trimmed, as the cloud must hold exactly
        // "Kitchen".
        type(edit, R.id.et_valrarel_name, "  Kitchen ");
        back(edit);
        // Closing is polled here, unlike the refused case, because it comes after the rename
        // rather than with the tap.
        waitUntil("screen closed after the rename", edit::isFinishing);
        assertEquals("Kitchen", str(box(), "name"));
        // The devices list lies under the edit screen and must show the new name once it is back.
        RecyclerView list = devices.findViewById(R.id.rvDevicesListOfMyMoodosPg);
        waitUntil("list shows the new name", () -> list.getChildCount() == 1
                && "Kitchen".equals(rowText(list, 0, R.id.custom_accessory_item_TV_title)));
    }

    @Test
    public void shareDeviceThenStopSharing() throws Exception {
        MyValrarelDevicesActivity devices = myDevices(signedIn());
        EditValrarelDeviceActivity edit = openRow(devices, 0);
        ((CustomToolbar) edit.findViewById(R.id.toolbar)).getRightIcon().performClick();
        // nextStarted skips started intents of other actions until one with ACTION_CHOOSER
        // appears.
        Intent chooser = nextStarted(Intent.ACTION_CHOOSER);
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The link is the last space-separated word of the shared text; for "a b c" it is "c", and
        // a text with no space is taken whole since lastIndexOf gives -1.
        String link = text.substring(text.lastIndexOf(' ') + 1);

        // a friend opens the link in their app
        String friend = "friend@valrarel.test";
        // seedAccount returns the new account's token, used to redeem the link as that friend.
        String friendToken = cloud.seedAccount(friend, "friend123", "Friend's device");
        assertTrue(cloudCall("/share_redeem", "token", friendToken, "share_link", link).get("is_success").getAsBoolean());

        // Closing and reopening the edit screen makes it load the share list again, now holding
        // the friend.
        back(edit);
        waitUntil("edit screen closed", edit::isFinishing);
        EditValrarelDeviceActivity again = openRow(devices, 0);
        RecyclerView shared = again.findViewById(R.id.rv_share_valrarel_email_list);
        waitUntil("friend listed", () -> shared.getChildCount() == 1
                && friend.equals(rowText(shared, 0, R.id.email)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_shared_with).getVisibility());

        // The delete icon opens a confirm dialog; idling lets the dialog fragment attach before
        // its button is looked up.
        shared.getChildAt(0).findViewById(R.id.iv_delete_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(again, "ValrarelAlertActionDialog").findViewById(R.id.bt_delete_confirm).performClick();
        waitUntil("row removed", () -> shared.getAdapter().getItemCount() == 0);
        // The cloud must agree that no emails remain shared on this device.
        assertEquals(0, cloudCall("/get_shared_box_emails", "token", Me.getMe().getToken(),
                "device_key", key()).getAsJsonArray("data").size());
    }

    @Test
    public void flipOrientation() throws Exception {
        EditValrarelDeviceActivity edit = editScreen(signedIn());
        ImageView image = edit.findViewById(R.id.iv_valrarel_box);
        // Orientation 0 shows the "s" drawable and 180 the "u" drawable; the image changes at once
        // while the cloud value is polled.
        assertEquals(R.drawable.ic_edit_box_s, shadowOf(image.getDrawable()).getCreatedFromResId());
        edit.findViewById(R.id.iv_right_arrow).performClick();
        assertEquals(R.drawable.ic_edit_box_u, shadowOf(image.getDrawable()).getCreatedFromResId());
        // box() queries the cloud again on each poll, so the check sees the stored angle.
        waitUntil("cloud turned to 180", () -> num(box(), "box_orientation_angle") == 180);
        edit.findViewById(R.id.iv_left_arrow).performClick();
        assertEquals(R.drawable.ic_edit_box_s, shadowOf(image.getDrawable()).getCreatedFromResId());
        waitUntil("cloud turned back to 0", () -> num(box(), "box_orientation_angle") == 0);
    }

    @Test
    public void updateFirmware() throws Exception {
        MainActivity main = signedIn();
        EditValrarelDeviceActivity edit = editScreen(main);
        // The firmware row becomes clickable only once an update is known to be offered.
        waitUntil("update offered", () -> edit.findViewById(R.id.container_firmware).isClickable());
        edit.findViewById(R.id.container_firmware).performClick();
        waitUntil("progress shown", () -> shown(edit, "FotaProgressDialog"));
        // Both conditions are required so success counts only after the progress dialog has gone.
        waitUntil("success shown", () -> shown(edit, "ConfirmationDialog") && !shown(edit, "FotaProgressDialog"));
        assertEquals(edit.getString(R.string.msg_fota_succeeded, Servers.DEVICE_NAME), dialogText(edit));
        JsonObject box = box();
        assertEquals("1.1.0", str(box, "box_fw_version"));
        // After the update the cloud holds the new version and a ready status of 0.
        assertEquals(0, num(box, "fota_upgrade_ready_status"));

        dialogView(edit, "ConfirmationDialog").findViewById(R.id.bt_confirmation).performClick();
        // A null action accepts the next started intent of any action.
        Intent toMain = nextStarted(null);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // clear top and single top: the system closes the screens above the main one and hands it the intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, toMain);
        // After the intent is delivered, the main pager must be on the MAIN_CONFIG page.
        assertEquals(Page.MAIN_CONFIG.getValue(), ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void factoryReset() throws Exception {
        MainActivity main = signedIn();
        // The fan volume is first moved away from 60 so the reset's effect shows in the final
        // check.
        cloudCall("/set_fan_volume", "token", Me.getMe().getToken(), "device_key", key(), "fan_volume", 20);
        EditValrarelDeviceActivity edit = editScreen(main);
        edit.findViewById(R.id.container_factory_reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(edit, "ConfirmationDialog").findViewById(R.id.bt_ok).performClick();
        String done = edit.getString(R.string.success_fw_upgrade_req, Servers.DEVICE_NAME);
        // The waited dialog title is the string success_fw_upgrade_req with the device name.
        waitUntil("reset confirmed", () -> shown(edit, "ConfirmationDialog") && done.equals(dialogText(edit)));
        assertEquals(60, num(box(), "fan_volume"));
        // The reset row stays clickable after a completed reset.
        assertTrue(edit.findViewById(R.id.container_factory_reset).isClickable());
    }

    @Test
    public void removeDevicesThenSetupStarts() throws Exception {
        // The second device is added before sign-in so the list starts with two rows.
        cloud.addDevice(Servers.EMAIL, "Bedroom");
        MyValrarelDevicesActivity devices = myDevices(signedIn());
        // The token is read once and reused for both cloud queries.
        String token = Me.getMe().getToken();
        EditValrarelDeviceActivity edit = openRow(devices, 0);
        remove(edit);
        waitUntil("screen closed", edit::isFinishing);
        RecyclerView list = devices.findViewById(R.id.rvDevicesListOfMyMoodosPg);
        waitUntil("one row left", () -> list.getAdapter().getItemCount() == 1);
        JsonArray left = cloudCall("/get_boxes", "token", token).getAsJsonArray("data");
        assertEquals(1, left.size());
        // The device left must be the one named Servers.DEVICE_NAME.
        assertEquals(Servers.DEVICE_NAME, str(left.get(0).getAsJsonObject(), "name"));

        EditValrarelDeviceActivity last = openRow(devices, 0);
        remove(last);
        // Removing the last device must open the setup screen and close the edit screen.
        follow(Setup2TurnOnActivity.class);
        assertTrue(last.isFinishing());
        assertEquals(0, cloudCall("/get_boxes", "token", token).getAsJsonArray("data").size());
    }

    @Test
    public void onlyTheOwnerUpdatesOrResetsASharedDevice() throws Exception {
        MainActivity main = signedIn();
        String ownerToken = cloud.seedAccount("owner@valrarel.test", "owner123", "Office");
        // The owner's first device key is read as an int and used for the share and the final
        // query.
        int office = num(cloudCall("/get_boxes", "token", ownerToken).getAsJsonArray("data").get(0).getAsJsonObject(), "device_key");
        String link = str(cloudCall("/share_box", "token", ownerToken, "device_key", office).getAsJsonObject("data"), "share_link");
        cloudCall("/share_redeem", "token", Me.getMe().getToken(), "share_link", link);
        // The shared device is expected second in the app's data, so it is opened as row 1.
        waitUntil("the shared device reaches the app", () -> Me.getMe().getData().length == 2);
        EditValrarelDeviceActivity edit = openRow(myDevices(main), 1);
        // One refusal text, built with the device name "Office", serves both the firmware and the
        // reset attempt.
        String refused = edit.getString(R.string.error_fw_upgrade_req, "Office");

        edit.findViewById(R.id.container_firmware).performClick();
        waitUntil("firmware refused", () -> shown(edit, "ConfirmationDialog"));
        assertEquals(refused, dialogText(edit));
        assertFalse(shown(edit, "FotaProgressDialog"));
        ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("ConfirmationDialog")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        edit.findViewById(R.id.container_factory_reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(edit, "ConfirmationDialog").findViewById(R.id.bt_ok).performClick();
        waitUntil("reset refused", () -> shown(edit, "ConfirmationDialog") && refused.equals(dialogText(edit)));
        assertTrue(edit.findViewById(R.id.container_factory_reset).isClickable());
        // The owner's copy in the cloud must still hold "1.0.0", showing no update took place.
        assertEquals("1.0.0", str(cloudCall("/get_boxes", "token", ownerToken, "device_key", office)
                .getAsJsonArray("data").get(0).getAsJsonObject(), "box_fw_version"));
    }

    @Test
    public void pickCurrentDeviceFromMainListAndAddOne() throws Exception {
        cloud.addDevice(Servers.EMAIL, "Bedroom");
        MainActivity main = signedIn();
        RecyclerView list = main.findViewById(R.id.rvValrarelBoxes);
        // Tapping the current device's name opens the device list on the main screen.
        main.findViewById(R.id.container_valrarel_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        // Three children: two device rows and a last row for adding a device.
        waitUntil("two devices and the add row", () -> list.getChildCount() == 3);
        assertEquals(Servers.DEVICE_NAME, rowText(list, 1, R.id.valrarelName));
        ImageView mode = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivMode);
        assertEquals("a diffuser shows the diffuser icon", R.drawable.moodos_status_diffuser_icn, shadowOf(mode.getDrawable()).getCreatedFromResId());

        tapRow(list, 1);
        // Row 1 must become the current device, both on screen and as index 1 in the signed-in
        // data.
        waitUntil("the other device is current", () -> Servers.DEVICE_NAME.equals(text(main, R.id.tv_valrarel_box_name)));
        assertEquals(1, Me.getMe().getValrarelIndex());

        tapRow(list, 2);
        // The last row, the add row, must open the setup screen.
        follow(Setup2TurnOnActivity.class);
    }

    // ---- the way there ----

    private MyValrarelDevicesActivity myDevices(MainActivity main) throws InterruptedException {
        // Tab 4 holds the Profile page with the My devices button.
        showTab(main, 4);
        main.findViewById(R.id.btProfileMyDevices).performClick();
        return follow(MyValrarelDevicesActivity.class);
    }

    private EditValrarelDeviceActivity openRow(MyValrarelDevicesActivity devices, int row) throws InterruptedException {
        RecyclerView list = devices.findViewById(R.id.rvDevicesListOfMyMoodosPg);
        // Waits until the row is laid out; row 1 needs at least two children.
        waitUntil("rows laid out", () -> list.getChildCount() > row);
        tapRow(list, row);
        return follow(EditValrarelDeviceActivity.class);
    }

    /** The first device's edit screen, through Profile → My devices. */
    private EditValrarelDeviceActivity editScreen(MainActivity main) throws InterruptedException {
        return openRow(myDevices(main), 0);
    }

    /**
     * Confirms a device removal: open the delete dialog, idle so its fragment attaches, then press
     * confirm.
     */
    private static void remove(EditValrarelDeviceActivity edit) {
        edit.findViewById(R.id.container_delete_device).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(edit, "ValrarelAlertActionDialog").findViewById(R.id.bt_delete_confirm).performClick();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Null when no holder exists at that position, so equals checks against a constant stay
        // false while polling.
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static View dialogView(FragmentActivity screen, String tag) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        // Null when no fragment has the tag or its dialog is not yet created.
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    /** The title of the confirmation dialog showing. */
    private static String dialogText(FragmentActivity screen) {
        // Reads tv_title from the dialog tagged ConfirmationDialog.
        TextView title = dialogView(screen, "ConfirmationDialog").findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    private static boolean shown(FragmentActivity screen, String tag) {
        View view = dialogView(screen, tag);
        // isShown also requires the view and each of its ancestors to be visible.
        return view != null && view.isShown();
    }

    /** The next screen the app started (of this action, when given), up to 15 s. */
    private Intent nextStarted(String action) throws InterruptedException {
        // A one-element array holds the result because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitUntil("a screen started", () -> {
            // Started intents are taken one by one until a match; those that do not match are
            // consumed and not seen by later calls.
            for (Intent i; next[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (action == null || action.equals(i.getAction())) {
                    next[0] = i;
                }
            }
            return next[0] != null;
        });
        return next[0];
    }

    // ---- the cloud's side ----

    private static int key() {
        // Key of the first device in the signed-in account's data.
        return Me.getMe().getData()[0].getDeviceKey();
    }

    /** The first device as the cloud holds it now. */
    private static JsonObject box() {
        // The query is limited to the first device's key and its first result is taken.
        JsonArray boxes = cloudCall("/get_boxes", "token", Me.getMe().getToken(), "device_key", key()).getAsJsonArray("data");
        return boxes.get(0).getAsJsonObject();
    }

    private static String str(JsonObject object, String key) {
        // A missing key makes get return null, so this throws NullPointerException.
        return object.get(key).getAsString();
    }

    private static int num(JsonObject object, String key) {
        // Also throws NullPointerException on a missing key; device_key and angles are read as
        // ints.
        return object.get(key).getAsInt();
    }
}
