/*
 * Drives the main screen's controls and checks each change in two places: the device record the
 * cloud returns and what the app shows or keeps in Me.getMe(). signedIn seeds the account, lets a
 * test edit the device record before the app reads it, and opens the splash screen so a stored
 * token leads straight to MainActivity. shown waits until the capsule grid and the family page are
 * filled. Refusals are produced by marking the device offline in the cloud record, unseen by the
 * app. The helpers reach nested fragments through the main pager's MainConfigFragment and its
 * child fragment manager.
 */
package com.valrarel.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrarel.AppTest;
import com.valrarel.R;
import com.valrarel.activities.CapsuleActivity;
import com.valrarel.activities.IntervalActivity;
import com.valrarel.activities.MainActivity;
import com.valrarel.activities.SplashScreenActivity;
import com.valrarel.adapters.FavoritesHistoryAdapter;
import com.valrarel.api.requests.RequestType;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.BoxStatus;
import com.valrarel.enums.ValrarelBoxPowerState;
import com.valrarel.fragments.controlPager.AdjustFragment;
import com.valrarel.fragments.controlPager.FamilyFragment;
import com.valrarel.fragments.dialogs.CapsuleDialog;
import com.valrarel.fragments.djscreen.MainConfigFragment;
import com.valrarel.models.SettingDto;
import com.valrarel.notifications.gcm.ValrarelFirebaseMessagingService;
import com.valrarel.notifications.socketio.SocketIOManager;
import com.valrarel.views.DiffuserPurifierSelectionView;
import com.valrarel.views.ImageViewState;
import com.valrarel.views.SliderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import standin.Servers;

/** Jobs 31-43: the main screen's controls, each read back on the screen and in the cloud stand-in. */
public class ControlJobsTest extends AppTest {

    /** Job 31: the power button turns the device off (offline page shown) and on again. */
    @Test
    public void powerOffAndOn() throws Exception {
        // shown holds the test back until the four capsule tiles and the family adapter exist, so
        // no click lands on a half-built screen.
        MainActivity main = shown(signedIn());
        ImageViewState power = main.findViewById(R.id.ivPowerState);

        // The icon is disabled while its request is pending, as refusedChangesLeaveControlsUsable
        // shows, so isEnabled in the wait marks the reply as handled.
        power.performClick();
        waitUntil("device off in the cloud and on the screen", () -> box().get("box_status").getAsInt() == 0
                && power.getState() == ValrarelBoxPowerState.ONLINE_STANDBY.ordinal() && power.isEnabled());
        // Page 0 of the capsule control pager is the offline page; turning the device back on
        // returns it to page 1.
        assertEquals(0, pager(main).getCurrentItem());
        // Clears intents queued by earlier screens so the null check below sees only what this
        // click starts.
        forgetStartedScreens();
        main.findViewById(R.id.tv_offline_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same message opens the support page in offlineSupportLink, where the device is
        // offline rather than off.
        assertEquals("no support link for a device that is only off", null, shadowOf(app).getNextStartedActivity());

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

        // A tap at a quarter of the bar's width moves it down from its starting 60; the progress
        // it lands on is then the volume expected everywhere.
        tap(bar, 0.25f);
        int volume = bar.getProgress();
        assertTrue("bar moved from 60", volume > 0 && volume < 60);
        // The cloud record and the app's kept device are updated separately, so each gets its own
        // wait.
        waitUntil("volume in the cloud", () -> box().get("fan_volume").getAsInt() == volume);
        waitUntil("volume kept", () -> Me.getMe().getCurrentValrarel().getFanVolume() == volume);
    }

    /** Job 33: the toolbar's selector switches the device to purifier mode and back. */
    @Test
    public void diffuserPurifierMode() throws Exception {
        MainActivity main = shown(signedIn());
        DiffuserPurifierSelectionView selector = main.findViewById(R.id.view_diffuser_purifier_selection);
        View purifierBar = main.findViewById(R.id.lAirPurifier);

        // Going by the results below, 0.75 of the selector's width lands on the purifier side and
        // 0.25 on the diffuser side.
        tap(selector, 0.75f);
        waitUntil("purifier mode", () -> "purifier".equals(box().get("box_mode").getAsString())
                && selector.isPurifier() && purifierBar.getVisibility() == View.VISIBLE);
        // The overlay covers the screen while a change is pending (see
        // refusedChangesLeaveControlsUsable); gone means touch has been given back.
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

        // Each click flips shuffle; the first wait also checks the app's kept device, the second
        // only the cloud and the icon.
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
        String token = Me.getMe().getToken();
        int key = Me.getMe().getDeviceKey();

        // until the app has subscribed, a change passes it by: the other client repeats it
        int[] polls = {0};
        // Only on polls 0, 20, 40 and so on does the other client send volume 30; on the rest the
        // || short-circuits and skips the call, which keeps retrying until the subscribed socket
        // delivers the change.
        waitUntil("socket change shown", () -> (polls[0]++ % 20 != 0 || cloudCall("/set_fan_volume", "token", token, "device_key", key, "fan_volume", 30) != null)
                && family.accessibleSeekBarView.getProgress() == 30 && Me.getMe().getCurrentValrarel().getFanVolume() == 30);

        Queue<JsonObject> pushes = new ConcurrentLinkedQueue<>();
        // Every payload the cloud would push for a change is captured here instead of being sent
        // to a device.
        cloud.setChangeListener((emails, payload) -> pushes.add(payload));
        // With the socket down, the push message is the only route left for the change.
        SocketIOManager.instance().disconnect();
        cloudCall("/set_fan_volume", "token", token, "device_key", key, "fan_volume", 80);
        waitUntil("push change shown", () -> {
            // Each poll drains the queue, so a payload captured after an earlier poll is still
            // delivered on the next one.
            for (JsonObject push; (push = pushes.poll()) != null; ) {
                // Each payload is handed to the messaging service as a MESSAGING_EVENT intent
                // carrying it as the data extra, as a delivered push would arrive.
                Robolectric.buildService(ValrarelFirebaseMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                        .putExtra("data", push.toString())).create().startCommand(0, 1);
            }
            return family.accessibleSeekBarView.getProgress() == 80;
        });
    }

    /** Job 43: with the device offline, the offline page's message opens the support page. */
    @Test
    public void offlineSupportLink() throws Exception {
        // The device is marked offline in its record before the app first loads it.
        MainActivity main = signedIn(device -> device.addProperty("is_online", false));
        String token = Me.getMe().getToken();
        // The current device is null until its details arrive after the main screen opens, hence
        // the null check before reading its status.
        waitUntil("offline page", () -> Me.getMe().getCurrentValrarel() != null
                && Me.getMe().getCurrentValrarel().getBoxStatus() == BoxStatus.OFFLINE && pager(main).getCurrentItem() == 0);
        View message = main.findViewById(R.id.tv_offline_message);
        forgetStartedScreens();

        message.performClick();
        // lets ButterKnife take clicks again, for later tests too
        shadowOf(Looper.getMainLooper()).idle();
        // The support page opens as an ACTION_VIEW intent whose query carries the source and the
        // session token.
        Intent support = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertEquals("box_offline", support.getData().getQueryParameter("source"));
        assertEquals(token, support.getData().getQueryParameter("token"));
    }

    /**
     * Job 34: the toolbar turns interval mode on; the schedules tab's interval row opens its types,
     * whose switch turns it off.
     */
    @Test
    public void intervalModeAndType() throws Exception {
        MainActivity main = shown(signedIn());
        View interval = main.findViewById(R.id.iv_interval);

        // The toolbar icon turns interval mode on; the wait checks the cloud, the icon's selected
        // state and the kept device.
        interval.performClick();
        waitUntil("interval on", () -> box().get("interval").getAsBoolean() && interval.isSelected()
                && Me.getMe().getCurrentValrarel().isInterval());

        showTab(main, 3);
        // Row 0 of the schedules list is the interval row, showing the current type, here Short.
        View intervalRow = row(main.findViewById(R.id.rv_valrarel_scheds), 0);
        assertEquals("Short", ((TextView) intervalRow.findViewById(R.id.tv_state)).getText().toString());
        intervalRow.performClick();
        IntervalActivity types = follow(IntervalActivity.class);
        RecyclerView list = types.findViewById(R.id.rvIntervalList);
        // The adapter stays null until the types arrive; three types are expected.
        waitUntil("types listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        String[] names = {"Short", "Medium", "Long"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(list, i).findViewById(R.id.item_intervals_type_tv)).getText().toString());
        }
        // Row 2 (Long) is sent as interval_type 3: the codes count from 1 while the rows count
        // from 0.
        row(list, 2).performClick();
        View state = types.findViewById(R.id.sbIntervalState);
        // The switch is enabled again once the reply is handled, so the wait ends after the whole
        // round trip.
        waitUntil("long interval", () -> box().get("interval_type").getAsInt() == 3 && Me.getMe().getCurrentValrarel().getInterval_type() == 3
                && state.isEnabled());
        // The details line for the Long type is the string resource formatted with 15 and 45.
        assertEquals(types.getString(R.string.merhala_tv_interval_details, 15, 45),
                ((TextView) types.findViewById(R.id.tvIntervalInfo)).getText().toString());

        // Turning interval off hides the types list (INVISIBLE) and re-enables the switch once
        // answered.
        state.performClick();
        waitUntil("interval off", () -> !box().get("interval").getAsBoolean() && !Me.getMe().getCurrentValrarel().isInterval()
                && list.getVisibility() == View.INVISIBLE && state.isEnabled());

        // turning it on again is refused (the device went offline unseen), so the screen shows it off
        cloud.device(Me.getMe().getDeviceKey()).addProperty("is_online", false);
        // The refused request must leave the switch unchecked and enabled, with the list still
        // hidden.
        state.performClick();
        waitUntil("still off", () -> state.isEnabled() && !((CompoundButton) state).isChecked()
                && list.getVisibility() == View.INVISIBLE);
    }

    /** Job 36: on an older device, a slot's capsule dialog leads to the capsule list, and the pick is kept. */
    @Test
    public void slotCapsuleType() throws Exception {
        // Version 2 marks an older device, which offers the change-capsule button;
        // capsuleDialogRules shows a device with the default record does not.
        MainActivity main = shown(signedIn(device -> device.addProperty("box_version", 2)));

        capsuleDialog(main, 0).requireDialog().findViewById(R.id.bt_change_capsule).performClick();
        CapsuleActivity picker = follow(CapsuleActivity.class);
        // A tap in the middle of row 1 picks the second capsule; idling lets the selection settle
        // before it is saved.
        tap(row(picker.findViewById(R.id.rvCapsules), 1), 0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.right_button).performClick();
        // The pick is stored as type code 2 with the manual flag set, and the picker closes.
        waitUntil("capsule kept", () -> picker.isFinishing() && slot(box(), 0).get("capsule_type_code").getAsInt() == 2
                && slot(box(), 0).get("user_set_capsule_manual_type").getAsBoolean());

        // receiveResult hands main the picker's result code, matched to the intent main started,
        // so main refreshes its grid.
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), null);
        TextView name = ((ViewGroup) main.findViewById(R.id.gridView)).getChildAt(0).findViewById(R.id.capsule_name);
        // Cedar Wood is the name the screen gives capsule type 2.
        waitUntil("capsule shown", () -> "Cedar Wood".equals(name.getText().toString()));
    }

    /** Job 37: the capsule dialog's reset sets the slot's usage back to 0. */
    @Test
    public void resetSlotUsage() throws Exception {
        // Slot 0 starts at 40% usage, which the dialog title shows after the capsule's name.
        MainActivity main = shown(signedIn(device -> slot(device, 0).addProperty("slot_manual_usage_percent", 40)));

        CapsuleDialog dialog = capsuleDialog(main, 0);
        assertEquals("Lavender Field 40%", ((TextView) dialog.requireDialog().findViewById(R.id.tv_name)).getText().toString());
        // refused while the device is offline unseen: the dialog stays for another try
        cloud.device(Me.getMe().getDeviceKey()).addProperty("is_online", false);
        dialog.requireDialog().findViewById(R.id.bt_resetUsage).performClick();
        // Waiting for the reply before checking makes sure the refusal has been handled, not just
        // that the dialog has not closed yet.
        awaitReply(RequestType.RequestResetSlotUsagePercent);
        assertTrue(dialog.isAdded());
        // Back online, the same button succeeds and the dialog closes.
        cloud.device(Me.getMe().getDeviceKey()).addProperty("is_online", true);
        dialog.requireDialog().findViewById(R.id.bt_resetUsage).performClick();
        // Usage 0 must hold in the cloud and in the kept slot settings, and the dialog must be
        // gone.
        waitUntil("usage reset", () -> slot(box(), 0).get("slot_manual_usage_percent").getAsInt() == 0
                && main.getSupportFragmentManager().findFragmentByTag(CapsuleDialog.TAG) == null
                && Me.getMe().getCurrentValrarel().getSettings().get(0).getSlot_manual_usage_percent() == 0);
    }

    /** Job 38: a tap on a capsule pack applies it to the device, and the intensity bar shows its volume. */
    @Test
    public void applyCapsulePack() throws Exception {
        // A one-element array lets the setup lambda hand the saved pack's id back out.
        String[] pack = new String[1];
        // The pack is saved by another install before sign-in, so the app finds it on first load.
        MainActivity main = shown(signedIn(device -> pack[0] = savePack("Morning", 40, 0)));
        RecyclerView packs = main.findViewById(R.id.rv_family);
        // The list holds one tile per pack plus the plus tile, so one saved pack gives 2.
        waitUntil("pack listed", () -> packs.getAdapter().getItemCount() == 2);

        // The chart area of a pack's tile applies it; the plus area (used in the next test) starts
        // a new one.
        row(packs, 0).findViewById(R.id.v_clickable_chart).performClick();
        awaitReply(RequestType.RequestApplyFavorites);
        // Applying sets the fan volume to the pack's 40 on the intensity bar, in the cloud and as
        // the applied favorite.
        assertEquals("intensity shows the pack's volume", 40, child(main, FamilyFragment.class).accessibleSeekBarView.getProgress());
        assertEquals(pack[0], box().get("favorite_id_applied").getAsString());
        assertEquals(40, box().get("fan_volume").getAsInt());
        assertEquals(pack[0], Me.getMe().getCurrentValrarel().getFavorite_id_applied());
    }

    /**
     * Job 39: the plus tile names and saves a new capsule pack of the speeds shown, which shows them
     * unchanged once applied; a second one is cancelled.
     */
    @Test
    public void createCapsulePackAndCancel() throws Exception {
        MainActivity main = shown(signedIn());
        RecyclerView packs = main.findViewById(R.id.rv_family);

        // With no packs, row 0 is the plus tile; it opens the adjust page, index 2 of the capsule
        // control pager.
        row(packs, 0).findViewById(R.id.v_clickable_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager(main).getCurrentItem());
        List<SliderView> sliders = child(main, AdjustFragment.class).getSliders();
        // The sliders' positions and the device's absolute fan speeds per slot are compared as
        // lists in slot order.
        Supplier<List<Integer>> shownSpeeds = () -> sliders.stream().map(SliderView::getProgress).collect(Collectors.toList());
        Supplier<List<Integer>> deviceSpeeds = () -> Me.getMe().getCurrentValrarel().getSettings().stream()
                .map(SettingDto::getFanSpeedAbsolutePercent).collect(Collectors.toList());
        // The sliders fill asynchronously, so their speeds are read only once they match the
        // device.
        waitUntil("device's speeds shown", () -> shownSpeeds.get().equals(deviceSpeeds.get()));
        List<Integer> speeds = shownSpeeds.get();
        // The new pack's name is typed into the toolbar's title field and saved with the right
        // button.
        type(main, R.id.center_et_screen_title, "Evening");
        main.findViewById(R.id.right_button).performClick();
        // Saving returns to page 1 and the list grows to the new pack plus the plus tile.
        waitUntil("pack saved", () -> packs().size() == 1 && packs.getAdapter().getItemCount() == 2 && pager(main).getCurrentItem() == 1);
        JsonObject saved = packs().get(0).getAsJsonObject();
        assertEquals("Evening", saved.get("title").getAsString());
        // The saved pack's fan_speed per slot must equal the slider values read just before
        // saving.
        assertEquals("the pack has the speeds shown", speeds, saved.getAsJsonArray("settings").asList().stream()
                .map(slot -> slot.getAsJsonObject().get("fan_speed").getAsInt()).collect(Collectors.toList()));

        // Applying the new pack, then opening the plus tile (now row 1) again, shows that the
        // applied speeds come back unchanged on the sliders.
        row(packs, 0).findViewById(R.id.v_clickable_chart).performClick();
        waitUntil("pack applied", () -> saved.get("id").getAsString().equals(Me.getMe().getCurrentValrarel().getFavorite_id_applied()));
        row(packs, 1).findViewById(R.id.v_clickable_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager(main).getCurrentItem());
        waitUntil("applied pack's speeds shown", () -> shownSpeeds.get().equals(deviceSpeeds.get()));
        assertEquals("speeds shown unchanged", speeds, shownSpeeds.get());
        // The left toolbar button cancels the second pack and returns to page 1.
        main.findViewById(R.id.left_bt_toolbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager(main).getCurrentItem());
        // a later change reaches the cloud after a pack the cancel would have saved
        main.findViewById(R.id.iv_shuffle).performClick();
        // The shuffle change is awaited only as a marker; the count below then shows no second
        // pack arrived before it.
        waitUntil("shuffle on", () -> box().get("shuffle").getAsBoolean());
        assertEquals(1, packs().size());
    }

    /**
     * Job 40: the favorites tab pages through the pack groups, shares a pack and deletes one (on a
     * phone's screen, where the tab shows the whole grid).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void favoritesBrowseShareDelete() throws Exception {
        // Citrus has slot 3 moved to the next capsule type, so its capsules differ from Morning's
        // and the tab shows two groups.
        MainActivity main = shown(signedIn(device -> {
            savePack("Morning", 40, 0);
            savePack("Citrus", 50, 3);
        }));
        showTab(main, 1);
        ViewPager groups = main.findViewById(R.id.favorites_pager);
        RecyclerView tiles = main.findViewById(R.id.fav_capsules_grid);
        waitUntil("two groups", () -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
        // tileTitle is null unless the grid shows exactly one tile, so each group's page must show
        // a single pack.
        waitUntil("first group's pack", () -> "Morning".equals(tileTitle(tiles)));
        // the page is turned again should a later reply rebuild the pages
        waitUntil("second group's pack", () -> {
            if (groups.getCurrentItem() != 1) {
                groups.setCurrentItem(1);
            }
            return "Citrus".equals(tileTitle(tiles));
        });

        forgetStartedScreens();
        // A real touch through the window, not performClick, so a share button that is covered or
        // clipped gets nothing.
        touch(main, row(tiles, 0).findViewById(R.id.ib_share));
        waitUntil("share sheet", () -> {
            // peek leaves the intent queued so later polls can read it again; the chooser wraps
            // the share intent, whose text holds a /share/ link.
            Intent chooser = shadowOf(app).peekNextStartedActivity();
            return chooser != null && chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("/share/");
        });

        // Deleting asks first; the confirm dialog is looked up on the activity's fragment manager.
        touch(main, row(tiles, 0).findViewById(R.id.ib_delete));
        waitUntil("asked", () -> main.getSupportFragmentManager().findFragmentByTag("ValrarelAlertActionDialog") != null);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ValrarelAlertActionDialog"))
                .requireDialog().findViewById(R.id.bt_delete_confirm).performClick();
        // After the delete one pack is left, the pager drops to one group, and that group shows
        // Morning.
        waitUntil("pack deleted", () -> packs().size() == 1 && groups.getAdapter().getCount() == 1 && "Morning".equals(tileTitle(tiles)));
    }

    /** Job 41: the schedules tab adds a schedule, edits it, turns it off and deletes it. */
    @Test
    public void schedulesAddEditToggleDelete() throws Exception {
        MainActivity main = shown(signedIn());
        showTab(main, 3);
        RecyclerView list = main.findViewById(R.id.rv_valrarel_scheds);
        View right = main.findViewById(R.id.right_iv_back_action);

        // The right action opens a new schedule; one repeat day is ticked before saving.
        right.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.cbSchedRepeat2).performClick();
        main.findViewById(R.id.right_button).performClick();
        // The list holds the interval row plus each schedule, so one schedule gives 2 items.
        waitUntil("schedule added", () -> schedules().size() == 1 && list.getAdapter().getItemCount() == 2);
        JsonObject added = schedules().get(0).getAsJsonObject();
        assertTrue(added.get("active").getAsBoolean());
        // Exactly one weekday in the saved schedule is true, the one ticked.
        assertEquals("one day ticked", 1, added.getAsJsonObject("weekdays").entrySet().stream().filter(day -> day.getValue().getAsBoolean()).count());

        main.findViewById(R.id.left_bt_toolbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the schedule (row 0 is the interval row); a click opens it for editing.
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The interval option is toggled in the editor; the saved schedule then has interval true
        // and its row shows the interval icon.
        main.findViewById(R.id.sched_edit_menu_switch_interval_click).performClick();
        main.findViewById(R.id.right_button).performClick();
        waitUntil("schedule edited", () -> schedules().get(0).getAsJsonObject().get("interval").getAsBoolean()
                && row(list, 1).findViewById(R.id.ivInterval).getVisibility() == View.VISIBLE);

        ((CompoundButton) row(list, 1).findViewById(R.id.sbSchedState)).toggle();
        // Toggling the row's switch saves active false at once.
        waitUntil("schedule off", () -> !schedules().get(0).getAsJsonObject().get("active").getAsBoolean());

        main.findViewById(R.id.left_bt_toolbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete icon removes the schedule, leaving only the interval row.
        row(list, 1).findViewById(R.id.ivSchedDelete).performClick();
        waitUntil("schedule deleted", () -> schedules().size() == 0 && list.getAdapter().getItemCount() == 1);
    }

    /** Changes the cloud refuses (the device went offline unseen): the controls stay as they were and usable. */
    @Test
    public void refusedChangesLeaveControlsUsable() throws Exception {
        MainActivity main = shown(signedIn());
        // The device is marked offline only in the cloud record, so the app still shows it on
        // while its requests are refused.
        cloud.device(Me.getMe().getDeviceKey()).addProperty("is_online", false);
        ImageViewState power = main.findViewById(R.id.ivPowerState);
        DiffuserPurifierSelectionView selector = main.findViewById(R.id.view_diffuser_purifier_selection);

        power.performClick();
        // The power icon is disabled straight after the click while the request is pending.
        assertFalse(power.isEnabled());
        waitUntil("power usable again", power::isEnabled);
        // After the refusal the icon is usable again and still shows the device on.
        assertEquals(ValrarelBoxPowerState.ONLINE_ON.ordinal(), power.getState());
        tap(selector, 0.75f);
        // The overlay blocks other touches while the mode change is pending.
        assertEquals(View.VISIBLE, main.findViewById(R.id.vMainOverlay).getVisibility());
        waitUntil("touch back", () -> main.findViewById(R.id.vMainOverlay).getVisibility() == View.GONE);
        assertFalse(selector.isPurifier());
        // The cloud record keeps status 1 and diffuser mode, so neither refused change was stored.
        assertEquals(1, box().get("box_status").getAsInt());
        assertEquals("diffuser", box().get("box_mode").getAsString());
    }

    /** The capsule dialog offers what the slot allows: no reset for a used-up or digital capsule, no change on a new device. */
    @Test
    public void capsuleDialogRules() throws Exception {
        // Slot 0 is used up at 100%, and slot 1 is set through the cloud call to manual type 21,
        // which the dialog names as a digital capsule, with 70% left.
        MainActivity main = shown(signedIn(device -> {
            slot(device, 0).addProperty("slot_manual_usage_percent", 100);
            cloudCall("/set_slot_capsule_type", "token", Me.getMeForLoad().getToken(), "device_key", device.get("device_key").getAsInt(),
                    "slot_id", 1, "capsule_manual_type_code", 21);
            slot(device, 1).addProperty("fragrance_left_percent", 70);
        }));

        CapsuleDialog used = capsuleDialog(main, 0);
        assertEquals("Lavender Field 100%", ((TextView) used.requireDialog().findViewById(R.id.tv_name)).getText().toString());
        // A used-up capsule offers no reset, and this device, with the default record, offers no
        // capsule change.
        assertEquals(View.GONE, used.requireDialog().findViewById(R.id.bt_resetUsage).getVisibility());
        assertEquals(View.GONE, used.requireDialog().findViewById(R.id.bt_change_capsule).getVisibility());
        // The dialog must be gone before the next one is opened, since both are looked up by the
        // same tag.
        used.requireDialog().findViewById(R.id.b_close).performClick();
        waitUntil("closed", () -> main.getSupportFragmentManager().findFragmentByTag(CapsuleDialog.TAG) == null);

        CapsuleDialog digital = capsuleDialog(main, 1);
        assertEquals("Calm (digital) 70%", ((TextView) digital.requireDialog().findViewById(R.id.tv_name)).getText().toString());
        // A digital capsule offers no reset either, whatever its level.
        assertEquals(View.GONE, digital.requireDialog().findViewById(R.id.bt_resetUsage).getVisibility());
    }

    // ---- helpers ----

    /** The seeded account, its device first set up as the test needs, signed in to the main screen. */
    private MainActivity signedIn(Consumer<JsonObject> device) throws InterruptedException {
        // The seeded token is stored before the splash screen opens, so it skips login and goes to
        // the main screen.
        Me.getMeForLoad().setToken(cloud.seedAccount(Servers.EMAIL, Servers.PASSWORD, Servers.DEVICE_NAME));
        // The test edits the live device record the cloud holds, before the app has read it; box()
        // works here because it reads the stored token.
        device.accept(cloud.device(box().get("device_key").getAsInt()));
        open(SplashScreenActivity.class);
        return follow(MainActivity.class);
    }

    /** The view of a list's row, once the list shows it. */
    private static View row(RecyclerView list, int position) {
        // The wait is wrapped because this helper is called inside waitUntil lambdas, which cannot
        // throw InterruptedException.
        try {
            waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // A row shown moments ago can be recycled, so this reads the holder fresh after the wait.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog of the capsule in a slot (0, 1; the grid's first row), opened by a long press. */
    private static CapsuleDialog capsuleDialog(MainActivity main, int slot) throws InterruptedException {
        ((ViewGroup) main.findViewById(R.id.gridView)).getChildAt(slot).findViewById(R.id.ll_capsule_info).performLongClick();
        // The dialog is added asynchronously after the long press, so the lookup waits for its
        // tag.
        waitUntil("capsule dialog", () -> main.getSupportFragmentManager().findFragmentByTag(CapsuleDialog.TAG) != null);
        return (CapsuleDialog) main.getSupportFragmentManager().findFragmentByTag(CapsuleDialog.TAG);
    }

    /**
     * A finger put down and lifted on the middle of a view where the window shows it, once the
     * window has drawn its frames (which end a tab's page scroll); a covered or clipped view gets no touch.
     */
    private static void touch(Activity screen, View view) {
        // The decor view is drawn into a full-window bitmap twice to run the frames; touches then
        // go through the window so it routes them.
        View window = screen.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        window.draw(frame);
        window.draw(frame);
        int[] at = new int[2];
        // Window coordinates plus half the size give the centre; a view at (100, 400) sized 48 by
        // 48 is touched at (124, 424).
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The lift comes 50 ms after the press, short enough to count as a tap rather than a long
        // press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tileTitle(RecyclerView tiles) {
        // Returns null while the adapter is missing or shows other than one tile, so callers
        // simply keep waiting.
        return tiles.getAdapter() == null || tiles.getAdapter().getItemCount() != 1 ? null
                : ((TextView) row(tiles, 0).findViewById(R.id.familyName)).getText().toString();
    }

    /** Another install saves a capsule pack of the device's capsules, the slot given moved on to the next type; its id. */
    private static String savePack(String title, int volume, int otherSlot) {
        JsonObject box = box();
        JsonArray settings = box.getAsJsonArray("settings");
        // otherSlot 0 leaves the capsules as they are; a later slot has its type code raised by
        // one, e.g. code c becomes c + 1.
        if (otherSlot > 0) {
            slot(box, otherSlot).addProperty("capsule_type_code", slot(box, otherSlot).get("capsule_type_code").getAsInt() + 1);
        }
        JsonObject pack = new JsonObject();
        pack.addProperty("token", Me.getMeForLoad().getToken());
        pack.addProperty("title", title);
        pack.addProperty("device_key", box.get("device_key").getAsInt());
        pack.addProperty("fan_volume", volume);
        // This is the same settings array just changed, so the bumped type goes into the pack.
        pack.add("settings", settings);
        // The cloud answers with the saved pack under data, and its id is returned.
        return cloudCall("/set_favorite", pack).getAsJsonObject("data").get("id").getAsString();
    }

    private static JsonArray packs() {
        // Every pack the account holds, read directly from the cloud.
        return cloudCall("/get_favorites", "token", Me.getMe().getToken()).getAsJsonArray("data");
    }

    private static JsonArray schedules() {
        // Schedules are kept per device, so the device key is sent with the token.
        return cloudCall("/get_schedules", "token", Me.getMe().getToken(), "device_key", Me.getMe().getDeviceKey()).getAsJsonArray("data");
    }

    private static JsonObject slot(JsonObject box, int slot) {
        // Slot indexes follow the order of the record's settings array, from 0.
        return box.getAsJsonArray("settings").get(slot).getAsJsonObject();
    }

    /** Waits until the main screen shows the device with its fans. */
    private static MainActivity shown(MainActivity main) throws InterruptedException {
        // Four tiles mean the device's slots are drawn; a set family adapter means the family page
        // has its data.
        waitUntil("main screen filled", () -> ((ViewGroup) main.findViewById(R.id.gridView)).getChildCount() == 4
                && child(main, FamilyFragment.class).adapter != null);
        return main;
    }

    private static MainConfigFragment mainConfig(MainActivity main) {
        // Page 2 of the main pager is taken to be the MainConfigFragment that holds the control
        // fragments.
        return (MainConfigFragment) ((FavoritesHistoryAdapter) ((ViewPager) main.findViewById(R.id.pager))
                .getAdapter()).getItem(2);
    }

    private static ViewPager pager(MainActivity main) {
        // The inner pager of capsule controls: 0 offline, 1 family, 2 adjust.
        return main.findViewById(R.id.capsuleControlPager);
    }

    private static <T extends Fragment> T child(MainActivity main, Class<T> type) {
        // Returns the first child fragment of the type; with none, the test fails with the type's
        // name.
        for (Fragment fragment : mainConfig(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The signed-in account's device as the cloud stand-in holds it. */
    private static JsonObject box() {
        // The account has one device, so the first entry of the list is it; the stored token works
        // even before the main screen has loaded.
        return cloudCall("/get_boxes", "token", Me.getMeForLoad().getToken()).getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
