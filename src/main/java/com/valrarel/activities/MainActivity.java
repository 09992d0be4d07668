/*
 * Runs the main screen: five pages behind a tab bar, plus one shared toolbar whose buttons mean
 * different things on each page. Selecting a tab sets currentPos. That index picks the fragment
 * from the pager adapter, the icon from the icon arrays and the Page value, so toolbar clicks and
 * server replies are routed to the page now shown. Server replies arrive on the Otto bus in
 * onResponseReceived. They update the shared Me store, then push fresh data into the visible
 * MainConfigFragment or SchedulesFragment. Toolbar actions either post bus events for the
 * fragments or send requests through ClientManager, often changing the local box model before the
 * request goes out.
 */
package com.valrarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.valrarel.R;
import com.valrarel.activities.setup.Setup2TurnOnActivity;
import com.valrarel.adapters.FavoritesHistoryAdapter;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetBoxesDto;
import com.valrarel.api.dtos.request.GetGroupFavoritesDto;
import com.valrarel.api.dtos.request.IntervalBoxDto;
import com.valrarel.api.dtos.request.ResetSlotUsagePercentDto;
import com.valrarel.api.dtos.request.ShuffleBoxDto;
import com.valrarel.api.dtos.response.CapsuleTypeResponse;
import com.valrarel.api.dtos.response.FavoritesGroupResponse;
import com.valrarel.api.dtos.response.FavoritesResponse;
import com.valrarel.api.dtos.response.GetPushNotificationTotalsResponse;
import com.valrarel.api.dtos.response.IntervalBoxResponse;
import com.valrarel.api.dtos.response.ValrarelBoxResponse;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.requests.GetBoxesInSchedulesFragmentForIntervalRequest;
import com.valrarel.api.requests.GetBoxesRequest;
import com.valrarel.api.requests.GetFavoritesGroupRequest;
import com.valrarel.api.requests.ResetSlotUsagePercent;
import com.valrarel.api.requests.SetIntervalBoxRequest;
import com.valrarel.api.requests.ShuffleBoxRequest;
import com.valrarel.databinding.ActivityMainBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.DialogType;
import com.valrarel.enums.FavoritesActionType;
import com.valrarel.enums.ValrarelMode;
import com.valrarel.enums.Page;
import com.valrarel.enums.SchedActionType;
import com.valrarel.fragments.BaseFragment;
import com.valrarel.fragments.FavoritesFragment;
import com.valrarel.fragments.MarketFragment;
import com.valrarel.fragments.ValrarelListFragment;
import com.valrarel.fragments.ProfileFragment;
import com.valrarel.fragments.dialogs.CapsuleDialog;
import com.valrarel.fragments.dialogs.LowBatteryDialogFragment;
import com.valrarel.fragments.dialogs.Valrarel2ActionsDialog;
import com.valrarel.fragments.djscreen.MainConfigFragment;
import com.valrarel.fragments.interfaces.DialogActionListener;
import com.valrarel.fragments.schedules.SchedulesFragment;
import com.valrarel.listeners.EnableTouchListener;
import com.valrarel.models.CapsuleData;
import com.valrarel.models.CapsuleType;
import com.valrarel.models.ValrarelBox;
import com.valrarel.notifications.socketio.SocketIOManager;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.AddNewValrarelFromListEvent;
import com.valrarel.otto.events.CurtainClickedEvent;
import com.valrarel.otto.events.DismissFamilyChangesEvent;
import com.valrarel.otto.events.DismissFavoritesChangesEvent;
import com.valrarel.otto.events.FamilySelectedEvent;
import com.valrarel.otto.events.GroupFavoriteEditEvent;
import com.valrarel.otto.events.ValrarelSelectedEvent;
import com.valrarel.otto.events.OnBackPressedEvent;
import com.valrarel.otto.events.OnBoxOfflineStateEvent;
import com.valrarel.otto.events.OnSchedulerActionInvoked;
import com.valrarel.otto.events.OnTabSelected;
import com.valrarel.otto.events.OnTabSelectionRequest;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.otto.events.SaveFamilyChangesEvent;
import com.valrarel.otto.events.SchedDeletedEvent;
import com.valrarel.otto.events.SchedSelectedEvent;
import com.valrarel.otto.events.SchedUpdateSelected;
import com.valrarel.otto.events.SetSaveButtonStateEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActiveValrarelActivity implements EnableTouchListener, TabLayout.OnTabSelectedListener, DialogActionListener, CapsuleDialog.CapsuleDialogListener, CustomToolbar.OnValrarelBoxModeClickListener, CustomToolbar.IntervalClickListener, CustomToolbar.ShuffleClickListener {
    private boolean isToolbarEnabled = true;
    private boolean isAdjustSelected = false;
    private boolean alreadyStarted = false;
    private ActivityMainBinding binding;
    private LowBatteryDialogFragment dFragment;
    /**
     * Index of the selected tab, copied from the tab's tag in onTabSelected. It starts at 2
     * because onCreate reaches refreshTabIcons through updateAppSkin, which selects the tab at
     * currentPos, so the third page added in setupViewPager is the first one shown.
     */
    private int currentPos = 2;
    /**
     * Pixel height of the theme's action bar, left at 0 when the theme does not resolve
     * actionBarSize.
     */
    private int mActionBarHeight;
    private boolean activity_stopped;

    ValrarelTheme mAppTheme = ValrarelTheme.instance;
    /**
     * Unselected and selected icon resources, indexed by tab tag; both arrays need at least five
     * entries because tags run from 0 to 4.
     */
    private int[] tabIcons = ConstUtils.TAB_ICONS();
    private int[] tabIconsSelected = ConstUtils.TAB_ICONS_SELECTED();
    private List<String> valrarelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the app as started in the shared Me store; onDestroy clears the flag again.
        Me.getMe().setAppStarted(true);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        // Opens the socket that onDestroy disconnects.
        initSocketIO();
        Logger.AppLogger.e("MainActivity onCreate");
        setToolbar(getString(R.string.my_valrarel), binding.toolbar);
        binding.toolbar.setLeftIconEnabled(false);
        binding.toolbar.setBoxModeClickedListener(this);
        binding.toolbar.setIntervalClickListener(this);
        binding.toolbar.setShuffleClickListener(this);
        // The pager must be filled before setupTabs, because setupWithViewPager creates one tab
        // per adapter page and the tag and icon setters then address tabs 0 to 4 directly.
        setupViewPager();
        setupTabs();
        TypedValue typedValue = new TypedValue();
        mActionBarHeight = 0;
        // resolveAttribute returns false when the attribute is missing, which leaves the height at
        // 0; otherwise the dimension value is converted to pixels for the current display.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            mActionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
        // Applies theme colours and, through refreshTabIcons, selects the tab at currentPos; the
        // tab listener is already registered by setupTabs, so this selection runs onTabSelected
        // for the initial page.
        updateAppSkin();
        // A launch flagged as coming from the demo goes straight to the demo video, which opens
        // only if the account has one.
        if (getIntent().getBooleanExtra("fromDemo", false)) {
            openDemoVideoActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws tab icons on every return to the foreground; reselecting the current tab puts
        // its selected icon back.
        checkRefreshTabIcons();
    }

    @Override
    protected void onDestroy() {
        Logger.AppLogger.e("onDestroy");
        Me.getMe().setAppStarted(false);
        SocketIOManager.instance().disconnect();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 is the request code used when opening CapsuleActivity
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                // A successful capsule change refreshes the box list from the server; other
                // results for this request code go nowhere, not even to super.
                ClientManager.getInstance().executeRequest(new GetBoxesRequest(new GetBoxesDto(Me.getMe().getToken()).toJson()));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int maskedAction = ev.getActionMasked();
        // The cast assumes the pager still holds the FavoritesHistoryAdapter set in
        // setupViewPager, and currentPos must be a valid page index.
        Fragment currentFragment = ((FavoritesHistoryAdapter) binding.pager.getAdapter()).getItem(currentPos);
        // Hide the Valrarel list when the user lifts a finger outside of it
        if (maskedAction == MotionEvent.ACTION_UP && currentFragment instanceof ValrarelListFragment && currentFragment.isVisible()) {
            ValrarelListFragment valrarelListFragment = (ValrarelListFragment) currentFragment;
            if (valrarelListFragment.isValrarelListVisible()) {
                // Raw coordinates are screen-relative, which is what didTouchValrarelList is given to
                // compare against.
                int x = Math.round(ev.getRawX());
                int y = Math.round(ev.getRawY());
                if (!valrarelListFragment.didTouchValrarelList(x, y)) {
                    valrarelListFragment.hideValrarelList();
                }
            }
        }
        // The event is always passed on, so the touch that hides the list still reaches the view
        // under the finger.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void shouldGoBackToDJ(boolean isDemoDevice) {
        // Off the main config page the base handling applies; on it, a visible MainConfigFragment
        // runs its demo-account action and the demo video opens if the account has one.
        if (binding.pager.getCurrentItem() != Page.MAIN_CONFIG.getValue()) {
            super.shouldGoBackToDJ(isDemoDevice);
        } else {
            Fragment currentFragment = ((FavoritesHistoryAdapter) binding.pager.getAdapter()).getItem(currentPos);
            if (currentFragment != null && currentFragment instanceof MainConfigFragment && currentFragment.isVisible()) {
                ((MainConfigFragment) currentFragment).demoAccountAction();
            }
            openDemoVideoActivity();
        }
    }

    private void openDemoVideoActivity() {
        // Accounts without a demo video skip the video screen and the call does nothing.
        if (Me.getMe().getHasDemoAccountVideo()) {
            this.startActivity(new Intent(this, ValrarelDemoVideoActivity.class));
        }
    }

    @Override
    public void OnSetCapsuleClicked(CapsuleData capsuleData, ArrayList<CapsuleType> capsuleTypes) {
        // Request code 11 ties the result back to onActivityResult, which refreshes boxes on
        // RESULT_OK.
        startActivityForResult(new Intent(this, CapsuleActivity.class).putExtra("DATA", capsuleData).putExtra("DATA_LIST", capsuleTypes), 11);
    }

    @Override
    public void resetUsagePercent(CapsuleData capsuleData) {
        // Sends the reset for one slot of one device; the reply is handled under
        // RequestResetSlotUsagePercent, which stores the updated box and closes the capsule
        // dialog.
        ClientManager.getInstance().executeRequest(new ResetSlotUsagePercent(new ResetSlotUsagePercentDto(Me.getMe().getToken(), capsuleData.getDeviceKey(), capsuleData.getSlotId()).toJson()));
    }

    private void setupTabs() {
        // Creates one tab per pager page; the icon and tag setters that follow index tabs 0 to 4
        // directly, so the adapter must hold five pages.
        binding.tabControl.setupWithViewPager(binding.pager);
        setTabLayoutIcons();
        setTabLayoutTags();
        // The indicator gets the translucent colour; the selected state is shown by swapping icons
        // in the tab callbacks.
        binding.tabControl.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.translucent));
        // Registered last, so the setup above runs no callbacks; from here on every select()
        // reaches onTabSelected or onTabReselected.
        binding.tabControl.addOnTabSelectedListener(this);
    }

    private void updateAppSkin() {
        binding.mainRoot.setBackgroundColor(mAppTheme.getAppMainBgColor());
        binding.tabControl.setBackgroundColor(mAppTheme.getMainTabBgColor());
        binding.toolbar.setAppSkinColors();
        refreshTabIcons();
    }

    private void setTabLayoutTags() {
        // Each tag holds its tab's index; the three tab callbacks read it back to set currentPos
        // and to index the icon arrays.
        binding.tabControl.getTabAt(0).setTag(0);
        binding.tabControl.getTabAt(1).setTag(1);
        binding.tabControl.getTabAt(2).setTag(2);
        binding.tabControl.getTabAt(3).setTag(3);
        binding.tabControl.getTabAt(4).setTag(4);
    }

    private void setTabLayoutIcons() {
        // Resets every tab to its unselected icon; refreshTabIcons then reselects the current tab
        // so its selected icon comes back.
        binding.tabControl.getTabAt(0).setIcon(tabIcons[0]);
        binding.tabControl.getTabAt(1).setIcon(tabIcons[1]);
        binding.tabControl.getTabAt(2).setIcon(tabIcons[2]);
        binding.tabControl.getTabAt(3).setIcon(tabIcons[3]);
        binding.tabControl.getTabAt(4).setIcon(tabIcons[4]);
    }

    private void setupViewPager() {
        FavoritesHistoryAdapter pagerAdapter = new FavoritesHistoryAdapter(getSupportFragmentManager());
        pagerAdapter.addFrag(new MarketFragment(), "");
        pagerAdapter.addFrag(new FavoritesFragment(), "");
        pagerAdapter.addFrag(new MainConfigFragment(), "");
        pagerAdapter.addFrag(new SchedulesFragment(), "");
        pagerAdapter.addFrag(new ProfileFragment(), "");

        // A limit of 5 covers all five pages, so each page fragment stays alive while other tabs
        // are shown.
        binding.pager.setOffscreenPageLimit(5);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setBlockSwipe(true);
    }

    @Subscribe
    public void onSchedSelected(SchedSelectedEvent event) {
        // A schedule picked for editing switches the toolbar into ADD, the same state the right
        // button enters, so the next right click posts SAVE and a left click cancels to NONE.
        binding.toolbar.setSchedActionType(SchedActionType.ADD);
        binding.toolbar.setRightButton(getString(R.string.save));
        binding.toolbar.setRightButtonState(true);
        binding.toolbar.setLeftText(getString(R.string.cancel));
    }

    @Subscribe
    public void onSchedDeleted(SchedDeletedEvent event) {
        // After a deletion the toolbar returns to NONE, with the same delete icon and done text
        // that onTabSelected sets for the scheduler page.
        binding.toolbar.setSchedActionType(SchedActionType.NONE);
        binding.toolbar.setRightIcon(R.drawable.delete1);
        binding.toolbar.setLeftText(getString(R.string.done));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A finished firmware update moves the pager to the main config page; the tab bar, linked
        // by setupWithViewPager, follows and runs onTabSelected.
        if (intent.getBooleanExtra("FIRMWARE_UPDATE_DONE", false)) {
            binding.pager.setCurrentItem(Page.MAIN_CONFIG.getValue());
        }
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent busEvent) {
        // Any error turns into a toast of its text; response types not listed in the switch are
        // ignored.
        if (busEvent.getError() == null) {
            switch (busEvent.getType()) {
                case RequestUserLogout:
                    BaseResponse res = BaseResponse.fromJson(busEvent.getResponse());
                    // Logout success is read from the result string, while the other cases read
                    // is_success.
                    if (res.result.equals("success")) {
                        Logger.AppLogger.e("RequestUserLogout");
                        logOut();
                    }
                    break;

                case RequestGetFavoritesGroup:
                    FavoritesGroupResponse response = FavoritesGroupResponse.fromJson(busEvent.getResponse());
                    // The groups are stored first, so the visible favorites fragment can read them
                    // from Me when updateOnGetFavoritesGroupResponse runs.
                    Me.getMe().setGroupFavorites(response.getData());
                    updateOnGetFavoritesGroupResponse();

                    break;

                case RequestSetFavorite:
                    BaseResponse baseResponse = BaseResponse.fromJson(busEvent.getResponse());
                    // The right button becomes clickable again whatever the outcome; the toolbar
                    // is reset only on the favorites page and only on success.
                    binding.toolbar.setRightButtonClickable(true);

                    switch (Page.findByValue(currentPos)) {
                        case FAVORITES:
                            if (baseResponse.is_success) {
                                binding.toolbar.setRightButtonEnabled(false);
                                binding.toolbar.setRightButtonState(true);
                                binding.toolbar.setLeftTextEnabled(false);
                                binding.toolbar.setCenterSubTextEnabled(false);
                                binding.toolbar.setCenterText(R.string.favorites);
                            }
                            break;
                    }
                    break;

                case RequestDeleteAccount:
                    baseResponse = BaseResponse.fromJson(busEvent.getResponse());
                    if (baseResponse.is_success) {
                        logOut();
                    }
                    break;

                case RequestGetPushNotificationTotals:
                    GetPushNotificationTotalsResponse pushNotificationTotalsResponse = GetPushNotificationTotalsResponse.fromJson(busEvent.getResponse());

                    // The unread count changes the toolbar only on the profile page; see
                    // updateUnreadMessagesUi.
                    updateUnreadMessagesUi(pushNotificationTotalsResponse.getData().getUnread());
                    break;

                case RequestShuffleBox:
                    IntervalBoxResponse shuffleBoxResponse = IntervalBoxResponse.fromJson(busEvent.getResponse());
                    // The server's shuffle value replaces the one onShuffleClick set. The box is
                    // passed so that visibility, enabled state and clickability are recomputed
                    // too.
                    if (shuffleBoxResponse.is_success && shuffleBoxResponse.getData() != null) {
                        boolean shuffleActive = shuffleBoxResponse.getData().shuffle;
                        ValrarelBox box = Me.getMe().getCurrentValrarel();
                        box.setShuffle(shuffleActive);
                        setShuffleActive(shuffleActive, box);
                    }
                    break;

                case RequestIntervalBox:
                    // Any exception while parsing or applying the reply is only logged, and the
                    // local interval state stays as onIntervalClick left it.
                    try {
                        IntervalBoxResponse intervalBoxResponse = IntervalBoxResponse.fromJson(busEvent.getResponse());
                        if (intervalBoxResponse.is_success) {
                            boolean intervalActive = intervalBoxResponse.getData().interval;
                            ValrarelBox intervalBox = Me.getMe().getCurrentValrarel();
                            intervalBox.setInterval(intervalActive);
                            // Interval type and whether interval may be turned on are copied along
                            // with the flag, so the fragments see the server's full interval
                            // state.
                            intervalBox.setInterval_type(intervalBoxResponse.getData().interval_type);
                            intervalBox.setCan_interval_turn_on(intervalBoxResponse.getData().can_interval_turn_on);
                            updateUiOnIntervalBoxResponse(intervalBox);
                        }
                    } catch (Exception e) {
                        Logger.AppLogger.e("response Exception " + e);
                    }
                    break;

                case RequestResetSlotUsagePercent:
                    ValrarelBoxResponse valrarelBoxResponse = ValrarelBoxResponse.fromJson(busEvent.getResponse());
                    if (valrarelBoxResponse.is_success && valrarelBoxResponse.data != null) {
                        // The updated box replaces the stored one before updateUi runs with an
                        // empty favorite id and no second box. The capsule dialog is then found by
                        // its tag and closed if it is showing.
                        Me.getMe().updateValrarelBox(valrarelBoxResponse.data);
                        updateUi("", valrarelBoxResponse.data, null);
                        CapsuleDialog capsuleDialog = (CapsuleDialog) getSupportFragmentManager().findFragmentByTag("CapsuleDialog");
                        if (capsuleDialog != null) {
                            capsuleDialog.dismiss();
                        }
                    }
                    break;

                case RequestGetDigitalCapsuleTypes:
                    CapsuleTypeResponse capsuleTypeResponse = CapsuleTypeResponse.fromJson(busEvent.getResponse());
                    // The CapsuleData that started the types request travels as the event's
                    // additional data; it is paired with the returned types to open
                    // CapsuleActivity.
                    OnSetCapsuleClicked((CapsuleData) busEvent.getAdditionalData(), (ArrayList<CapsuleType>) capsuleTypeResponse.data.getCapsuleTypes());
                    break;
            }
        } else {
            showToast(busEvent.getError().getValue());
        }
    }

    @Subscribe
    public void onEditEvent(GroupFavoriteEditEvent event) {
        // Puts the toolbar into favorite edit mode; in that mode a left click reverts the title
        // and posts DismissFavoritesChangesEvent.
        binding.toolbar.setFavActionType(FavoritesActionType.EDIT);
        binding.toolbar.setRightButton(getString(R.string.save));
        binding.toolbar.setLeftText(getString(R.string.cancel));
        binding.toolbar.setRightButtonState(true);
        // Finds the edited favorite by id in its group and shows its title; if several match, the
        // last one wins, and if none match, the center view keeps its text.
        for (FavoritesResponse item : Me.getMe().getGroupFavorites(event.getGroupIndex())) {
            if (item.getId().equals(event.getId())) {
                binding.toolbar.setCenterView(item.getTitle());
            }
        }
        // The center view now listens for edits but no longer acts as a click target.
        binding.toolbar.setCenterViewListenerEnabled(true);
        binding.toolbar.setCenterViewClickable(false);
    }

    @Subscribe
    public void onSchedUpdateParams(final SchedUpdateSelected event) {
        final int type = event.getType();
        binding.toolbar.setSchedActionType(SchedActionType.SELECT);
        binding.toolbar.onlyCenterTitleVisible();
        // Types 1 to 3 choose the list title; any other type leaves the center text as it was.
        switch (type) {
            case 1:
                binding.toolbar.setCenterText(R.string.sets);
                break;
            case 2:
                binding.toolbar.setCenterText(R.string.capsules);
                break;
            case 3:
                binding.toolbar.setCenterText(R.string.valrarel);
                break;
        }
        binding.toolbar.setRightButtonEnabled(false);
        binding.toolbar.setLeftText(getString(R.string.back));
        // Adds a back arrow; leaving SELECT through onTBarLeftItemClick removes it again.
        binding.toolbar.getLeftText().setCompoundDrawablesWithIntrinsicBounds(R.drawable.left_arrow, 0, 0, 0);
    }

    @Subscribe
    public void FamilySelected(FamilySelectedEvent event) {
        // Matches the entry just past the existing favorites: position 0 when there is no list, or
        // the position equal to the list size, e.g. 3 with three favorites. Because && binds
        // tighter than ||, position 0 with a non-null list matches only when that list is empty.
        if (event.getPosition() == 0 && Me.getMe().getFavorites() == null || (Me.getMe().getFavorites() != null && event.getPosition() == Me.getMe().getFavorites().size())) {
            binding.toolbar.hideMainConfigToolbar();
            binding.toolbar.setRightButton(getString(R.string.save));
            binding.toolbar.setLeftText(getString(R.string.back));
            binding.toolbar.setCenterViewHint(R.string.name_your_family);
            binding.toolbar.setRightButtonState(true);
            binding.toolbar.setCenterViewListenerEnabled(true);
            binding.toolbar.setCenterViewClickable(false);
        }
    }

    @Subscribe
    public void DismissChanges(DismissFamilyChangesEvent event) {
        // Makes the center view a click target again and stops it listening for edits, undoing
        // what FamilySelected and onEditEvent set.
        binding.toolbar.setCenterViewClickable(true);
        binding.toolbar.setCenterViewListenerEnabled(false);
    }

    public void dismissAllChanges() {
        // Clears the main config title, hides the keyboard and removes the overlay that blocks
        // input while a name is edited.
        binding.toolbar.setMainConfigToolbar(null);
        binding.toolbar.hideKeyboard();
        binding.vDisableView.setVisibility(View.GONE);
    }

    @Subscribe
    public void onTabSelectionRequested(OnTabSelectionRequest event) {
        // Requests are ignored while the market or profile page is shown.
        if (!Page.findByValue(currentPos).equals(Page.MARKET) && !Page.findByValue(currentPos).equals(Page.PROFILE)) {
            TabLayout.Tab requestedTab = binding.tabControl.getTabAt(event.getTab());
            if (requestedTab != null) {
                requestedTab.select();
            }
        }
    }

    @Subscribe
    public void OnAddNewValrarelBoxInListClicked(AddNewValrarelFromListEvent event) {
        startActivity(Setup2TurnOnActivity.class);
    }

    @OnClick(R.id.vDisableView)
    public void onViewClicked(View view) {
        // The overlay is visible while the name field is open. Tapping it commits the typed name,
        // or the name placeholder when empty, and closes editing in the same way as
        // onAddFavoriteKeyboardClosed.
        switch (view.getId()) {
            case R.id.vDisableView:
                binding.toolbar.showValrarelNameEditField(false, null);
                String res = binding.toolbar.getCenterViewText();
                binding.toolbar.setCenterText(res.isEmpty() ? getString(R.string.name_your_family) : res);
                binding.toolbar.setRightButtonState(true);
                hideKeyboard(binding.toolbar.getCenterView());
                binding.vDisableView.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe
    public void saveButtonState(final SetSaveButtonStateEvent event) {
        binding.toolbar.setRightButtonState(event.isEnabled());
    }

    private void updateValrarelModeUi(ValrarelBox valrarelBox) {
        binding.toolbar.setBoxMode(valrarelBox);
    }

    private void updateValrarelWifiStateUi(ValrarelBox valrarelBox) {
        binding.toolbar.setWifiState(valrarelBox.getWifiConnectedSignal());
    }

    public void updateToolbarUiWhenInMainConfigFragment(ValrarelBox valrarelBox, MainConfigFragment mainConfigFragment) {
        Logger.AppLogger.e("updateToolbarUiWhenInMainConfigFragment");
        // Nothing is updated without a box. While the fragment is setting a favorite, the box name
        // does not overwrite the title shown.
        if (valrarelBox == null) {
            return;
        }

        if (!mainConfigFragment.isSettingFavorite()) {
            binding.toolbar.setMainConfigValrarelName(valrarelBox.getName());
        }
        updateValrarelWifiStateUi(valrarelBox);
        updateValrarelModeUi(valrarelBox);
        // Shuffle and interval get the box itself so their enabled and clickable state follows its
        // status.
        setShuffleActive(valrarelBox.isShuffle(), valrarelBox);
        setIntervalActive(valrarelBox.isInterval(), valrarelBox);
    }

    @Override
    public void onTBarCenterItemClick() {
        // Center item clicks count only on the main config page, where they post
        // CurtainClickedEvent.
        if (Page.findByValue(currentPos) == Page.MAIN_CONFIG) {
            AppBus.getBus().post(new CurtainClickedEvent());
        }
    }

    @Override
    public void onTBarCenterParentClick() {
        switch (Page.findByValue(currentPos)) {
            case FAVORITES:
                // Returns false so the editor's default handling for the action still runs; empty
                // input keeps the previous center text.
                binding.toolbar.showValrarelNameEditField(true, new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                        binding.toolbar.showValrarelNameEditField(false, null);
                        String res = v.getText().toString();
                        binding.toolbar.setRightButtonState(true);
                        if (!res.isEmpty()) {
                            binding.toolbar.setCenterText(v.getText().toString());
                        }
                        hideKeyboard(binding.toolbar.getCenterView());
                        binding.vDisableView.setVisibility(View.GONE);
                        return false;
                    }
                });
                showKeyboard(binding.toolbar.getCenterView());
                // The overlay catches taps outside the field, so onViewClicked can close editing.
                binding.vDisableView.setVisibility(View.VISIBLE);

                break;
            case MAIN_CONFIG:
                // Returns true to consume the editor action; onAddFavoriteKeyboardClosed does the
                // closing and falls back to the placeholder name when the field is empty.
                binding.toolbar.showValrarelNameEditField(true, (v, actionId, event) -> {
                    binding.toolbar.showValrarelNameEditField(false, null);
                    onAddFavoriteKeyboardClosed();
                    Logger.AppLogger.e(" toolbar.showValrarelNameEditField(");
                    return true;
                });
                showKeyboard(binding.toolbar.getCenterView());
                binding.vDisableView.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void onTBarLeftItemClick() {
        switch (Page.findByValue(currentPos)) {
            case FAVORITES:
                // Only EDIT mode reacts here: the toolbar returns to the plain favorites title and
                // DismissFavoritesChangesEvent is posted.
                switch (binding.toolbar.getFavActionType()) {
                    case EDIT:
                        binding.toolbar.setRightButtonEnabled(false);
                        binding.toolbar.setLeftTextEnabled(false);
                        binding.toolbar.setCenterSubTextEnabled(false);
                        binding.toolbar.setCenterText(R.string.favorites);
                        AppBus.getBus().post(new DismissFavoritesChangesEvent());

                        break;
                }
                break;

            case MAIN_CONFIG:
                AppBus.getBus().post(new DismissFamilyChangesEvent());
                binding.toolbar.setMainConfigToolbar(null);
                break;

            case SCHEDULER:
                // The left button steps through the scheduler states. NONE enters EDIT unless the
                // current box has no wake settings. EDIT returns to NONE but posts EDIT again
                // rather than NONE. ADD cancels to NONE. SELECT goes back to ADD and posts UPDATE.
                switch (binding.toolbar.getSchedActionType()) {
                    case NONE:
                        if (Me.getMe().getCurrentValrarel().getSettingsWake().isEmpty()) {
                            return;
                        }
                        binding.toolbar.setSchedActionType(SchedActionType.EDIT);
                        AppBus.getBus().post(new OnSchedulerActionInvoked(SchedActionType.EDIT));
                        binding.toolbar.setLeftText(getString(R.string.edit).toLowerCase());
                        break;
                    case EDIT:
                        binding.toolbar.setSchedActionType(SchedActionType.NONE);
                        AppBus.getBus().post(new OnSchedulerActionInvoked(SchedActionType.EDIT));
                        binding.toolbar.setLeftText(getString(R.string.done));
                        break;
                    case ADD:
                        binding.toolbar.setSchedActionType(SchedActionType.NONE);
                        AppBus.getBus().post(new OnSchedulerActionInvoked(SchedActionType.NONE));
                        binding.toolbar.setLeftText(getString(R.string.done));
                        binding.toolbar.setRightIcon(R.drawable.delete1);
                        break;
                    case SELECT:
                        binding.toolbar.setSchedActionType(SchedActionType.ADD);
                        AppBus.getBus().post(new OnSchedulerActionInvoked(SchedActionType.UPDATE));
                        binding.toolbar.setRightButton(getString(R.string.save));
                        binding.toolbar.setLeftText(getString(R.string.cancel));
                        binding.toolbar.setCenterText(Me.getMe().getValrarelName());
                        // Removes the back arrow that onSchedUpdateParams added.
                        binding.toolbar.getLeftText().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                }

                break;
        }
    }

    @Override
    public void OnActionClicked() {
        Logger.AppLogger.e("OnActionClicked");
        // Dialog action handler: it always jumps to the market tab.
        binding.tabControl.getTabAt(Page.MARKET.getValue()).select();
    }

    @Override
    public void onTBarRightItemClick() {
        switch (Page.findByValue(currentPos)) {
            case MAIN_CONFIG:
                // Posts the typed family name for saving; the toolbar is not changed here.
                AppBus.getBus().post(new SaveFamilyChangesEvent(binding.toolbar.getCenterViewText()));
                break;
            case SCHEDULER:
                // From NONE or EDIT the right button starts adding a schedule; from ADD it posts
                // SAVE and returns to NONE. SELECT has no right-button action.
                switch (binding.toolbar.getSchedActionType()) {
                    case NONE:
                    case EDIT:
                        binding.toolbar.setSchedActionType(SchedActionType.ADD);
                        AppBus.getBus().post(new OnSchedulerActionInvoked(SchedActionType.ADD));
                        binding.toolbar.setRightButton(getString(R.string.save));
                        binding.toolbar.setRightButtonState(true);
                        binding.toolbar.setLeftText(getString(R.string.cancel));
                        break;
                    case ADD:
                        binding.toolbar.setSchedActionType(SchedActionType.NONE);
                        AppBus.getBus().post(new OnSchedulerActionInvoked(SchedActionType.SAVE));
                        binding.toolbar.setRightIcon(R.drawable.delete1);
                        binding.toolbar.setLeftText(getString(R.string.done));
                        break;
                }
                break;
            case PROFILE:
                startActivity(InboxActivity.class);
                break;
        }
    }

    /**
     * Returns the toolbar to the box-name title with the side controls hidden; only
     * onBoxOfflineState calls it.
     */
    private void resetToolbarToInitialState() {
        Logger.AppLogger.e("resetToolbarToInitialState");
        binding.toolbar.setRightButtonEnabled(false);
        binding.toolbar.setLeftTextEnabled(false);
        binding.toolbar.setRightButtonState(true);
        binding.toolbar.setCenterSubTextEnabled(false);
        binding.toolbar.setCenterText(Me.getMe().getValrarelName());
    }

    @Subscribe
    public void onValrarelSelected(ValrarelSelectedEvent event) {

        // Stores the selection and shows its name, then reloads all boxes from the server.
        Me.getMe().setValrarelDetails(event.getValrarelIndex(), event.getValrarelName());
        binding.toolbar.setCenterText(event.getValrarelName());
        binding.toolbar.setMainConfigToolbar(event.getValrarelName());
        ClientManager.getInstance().executeRequest(new GetBoxesRequest(new GetBoxesDto(Me.getMe().getToken()).toJson()));
    }

    @Subscribe
    public void onBoxOfflineState(OnBoxOfflineStateEvent event) {
        if (!Page.findByValue(currentPos).equals(Page.MARKET)
                && !Page.findByValue(currentPos).equals(Page.PROFILE)) {
            resetToolbarToInitialState();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tag, not the tab's position, sets currentPos, so every later Page lookup and getItem
        // call follows this tab.
        currentPos = (int) tab.getTag();
        // Common toolbar state is reset first, so each page starts from the same layout before its
        // own setup below.
        binding.toolbar.onlyCenterTitleVisible();
        binding.vDisableView.setVisibility(View.GONE);
        binding.toolbar.setSchedActionType(SchedActionType.NONE);
        binding.toolbar.setVisibility(View.VISIBLE);
        AppBus.getBus().post(new OnTabSelected());
        switch (Page.findByValue(currentPos)) {
            case MARKET:
                binding.toolbar.setCenterText(R.string.market);
                // The market page hides the toolbar entirely, so the title set just before is not
                // visible.
                binding.toolbar.setVisibility(View.GONE);
                break;
            case FAVORITES:
                binding.toolbar.setCenterText(R.string.favorites);
                binding.toolbar.setSchedActionType(SchedActionType.EDIT);
                // Favorites are reloaded on every visit; the reply goes through onResponseReceived
                // to updateOnGetFavoritesGroupResponse.
                ClientManager.getInstance().executeRequest(new GetFavoritesGroupRequest(new GetGroupFavoritesDto(Me.getMe().getToken()).toJson()));
                break;
            case MAIN_CONFIG:
                binding.toolbar.setMainConfigToolbar(Me.getMe().getValrarelName());
                Logger.AppLogger.e("case MAIN_CONFIG");
                updateOnGetBoxesResponse();
                break;
            case SCHEDULER:
                binding.toolbar.setRightIcon(R.drawable.delete1);
                binding.toolbar.setLeftText(getString(R.string.done));
                binding.toolbar.getLeftText().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.toolbar.setCenterText(Me.getMe().getValrarelName());
                // Requests fresh box data for the interval state. Meanwhile
                // updateOnGetBoxesResponse fills the toolbar at once from the data already held in
                // Me.
                ClientManager.getInstance().executeRequest(new GetBoxesInSchedulesFragmentForIntervalRequest(new GetBoxesDto(Me.getMe().getToken(), Me.getMe().getCurrentValrarel().getDeviceKey()).toJson()));

                updateOnGetBoxesResponse();
                break;
            case PROFILE:
                binding.toolbar.setCenterText(R.string.profile);
                break;
        }

        // Set last, because updateOnGetBoxesResponse, called above for two pages, resets all icons
        // through refreshTabIcons.
        tab.setIcon(tabIconsSelected[currentPos]);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int pos = (int) tab.getTag();
        Logger.AppLogger.e("onTabUnselected");
        // Puts back the plain icon for the tab being left, looked up by its tag.
        tab.setIcon(tabIcons[pos]);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        int pos = (int) tab.getTag();
        Logger.AppLogger.e("onTabReselected " + pos);
        tab.setIcon(tabIconsSelected[pos]);
    }


    @Override
    public void onBackPressed() {
        // On the market tab the back press is posted as an event and the activity stays. Elsewhere
        // the shared Me state is reset before the default back handling runs.
        if (binding.tabControl.getSelectedTabPosition() == Page.MARKET.getValue()) {
            AppBus.getBus().post(new OnBackPressedEvent());
        } else {
            Me.getMe().resetMe();
            super.onBackPressed();
        }
    }

    @Override
    public void onDisableTouch() {
        // onValrarelModeClicked raises this overlay before handing a mode change to the fragment;
        // onEnableTouch removes it.
        enableOverlay(true);
    }

    private void enableOverlay(boolean on) {
        binding.vMainOverlay.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEnableTouch() {
        enableOverlay(false);
    }

    private void onFinishedSettingFavorite() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.AppLogger.e("main onStart()");
        // Each one-shot flag is cleared before it is acted on, so the dialog or the inbox opens
        // once per request.
        if (Me.getMe().isShowDemoMode()) {
            Me.getMe().setShowDemoMode(false);

            Valrarel2ActionsDialog.newInstance(R.string.demo_mode_info, DialogType.DEMO_MODE).show(getSupportFragmentManager(), "Moodo2ButtonsDialog");
        }
        if (Me.getMe().isShouldOpenInbox()) {
            Me.getMe().setShouldOpenInbox(false);
            // The profile tab is selected before InboxActivity opens, so that page is showing
            // behind it.
            binding.tabControl.getTabAt(Page.PROFILE.getValue()).select();
            startActivity(InboxActivity.class);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is set on every stop and is readable through isActivity_stopped.
        setActivity_stopped(true);
    }

    @Override
    protected void updateUi(String favoriteId, ValrarelBox currentBox, ValrarelBox otherBox) {
        // Forwards box updates only to a visible main config or schedules fragment; the main
        // config toolbar is refreshed only when a current box is given.
        super.updateUi(favoriteId, currentBox, otherBox);
        Fragment currentFragment = ((FavoritesHistoryAdapter) binding.pager.getAdapter()).getItem(currentPos);

        if (currentFragment != null && currentFragment.isVisible()) {
            if (currentFragment instanceof MainConfigFragment) {
                if (currentBox != null) {
                    updateToolbarUiWhenInMainConfigFragment(currentBox, (MainConfigFragment) currentFragment);
                }
                ((MainConfigFragment) currentFragment).updateUi(favoriteId, currentBox, otherBox);
            } else if (currentFragment instanceof SchedulesFragment) {
                ((SchedulesFragment) currentFragment).updateUi(favoriteId, currentBox, otherBox);
            }
        }
    }

    public void initSocketIO() {
        SocketIOManager.instance().connect(Me.getMe().getToken());
        // Box events are subscribed only when a current Valrarel exists. The connection itself is
        // always opened.
        if (Me.getMe().getCurrentValrarel() != null) {
            SocketIOManager.instance().subscribeBoxEvents(Me.getMe().getCurrentValrarel().getId());
        }
    }

    @Override
    public void onValrarelModeClicked(ValrarelMode mode) {
        Fragment currentFragment = ((FavoritesHistoryAdapter) binding.pager.getAdapter()).getItem(currentPos);
        if (currentFragment instanceof MainConfigFragment && currentFragment.isVisible()) {
            // Touch is blocked before the fragment handles the mode; on other pages, or when the
            // fragment is hidden, the click is ignored.
            onDisableTouch();
            ((MainConfigFragment) currentFragment).onValrarelBoxClicked(mode);
        }
    }

    public void setActivity_stopped(boolean activity_stopped) {
        this.activity_stopped = activity_stopped;
    }

    public boolean isActivity_stopped() {
        return activity_stopped;
    }

    @Override
    public void onIntervalClick(boolean interval) {
        ValrarelBox currentValrarel = Me.getMe().getCurrentValrarel();
        // The local box and the toolbar toggle change before the request is sent. Passing null as
        // the box updates only the toggle and leaves enabled and clickable state alone.
        currentValrarel.setInterval(interval);
        setIntervalActive(interval, null);
        ClientManager.getInstance().executeRequest(new SetIntervalBoxRequest(new IntervalBoxDto(Me.getMe().getToken(), Me.getMe().getDeviceKey(), interval, null).toJson()));
    }

    @Override
    public void onShuffleClick(boolean isShuffle) {
        ValrarelBox box = Me.getMe().getCurrentValrarel();
        // Same order as onIntervalClick: the local model and toggle first, then the request with
        // the token and device key from Me.
        box.setShuffle(isShuffle);
        setShuffleActive(isShuffle, null);
        ClientManager.getInstance().executeRequest(new ShuffleBoxRequest(new ShuffleBoxDto(Me.getMe().getToken(), Me.getMe().getDeviceKey(), isShuffle).toJson()));
    }

    public void setIntervalActive(boolean activeInterval, ValrarelBox box) {
        // Without a box only the toggle changes. A box that is not offline shows interval enabled,
        // but clickable only while the box is on; an offline box has it disabled and not
        // clickable.
        if (box == null) {
            binding.toolbar.setIntervalActive(activeInterval);
        } else {
            if (box.getBoxStatus().isNotOffline()) {
                binding.toolbar.setIntervalActive(activeInterval).setIntervalEnabled(true).setIntervalClickEnabled(box.getBoxStatus().isOn());
            } else if (box.getBoxStatus().isOffline()) {
                binding.toolbar.setIntervalEnabled(false).setIntervalClickEnabled(false);
            }
        }
    }

    @Override
    protected void updateOnGetBoxesResponse() {
        super.updateOnGetBoxesResponse();
        Logger.AppLogger.e("updateOnGetBoxesResponse()");
        checkRefreshTabIcons();
        // The cast assumes every pager page extends BaseFragment. The toolbar is refreshed even
        // when the fragment is hidden, but the fragment's own views only when it is visible.
        BaseFragment currentFragment = (BaseFragment) ((FavoritesHistoryAdapter) binding.pager.getAdapter()).getItem(currentPos);
        if (currentFragment != null) {

            if (currentFragment instanceof MainConfigFragment || currentFragment instanceof SchedulesFragment) {
                ValrarelBox currentValrarel = Me.getMe().getCurrentValrarel();

                if (currentFragment instanceof MainConfigFragment) {
                    updateToolbarUiWhenInMainConfigFragment(currentValrarel, (MainConfigFragment) currentFragment);
                } else {
                    updateToolbarUiWhenInSchedulerFragment(currentValrarel, (SchedulesFragment) currentFragment);
                }
                if (currentFragment.isVisible()) {
                    currentFragment.updateUiOnGetBoxesResponse(currentValrarel);
                }
            }
        }
    }

    @Override
    protected void updateOnGetFavoritesGroupResponse() {
        super.updateOnGetFavoritesGroupResponse();

        Logger.AppLogger.e("updateOnUiGetFavoritesGroupResponse()");

        switch (Page.findByValue(currentPos)) {
            case FAVORITES:
                // Only a visible favorites fragment is told to redraw; other pages ignore the new
                // groups, which stay stored in Me.
                BaseFragment currentFragment = (BaseFragment) ((FavoritesHistoryAdapter) binding.pager.getAdapter()).getItem(currentPos);
                if (currentFragment != null && currentFragment.isVisible()) {
                    currentFragment.updateOnUiGetFavoritesGroupResponse();
                }
                break;
        }
    }

    protected void updateUnreadMessagesUi(int unreadCount) {
        Logger.AppLogger.e("updateUi()");

        // Unread counts are shown only on the profile page; on other pages they are dropped.
        switch (Page.findByValue(currentPos)) {
            case PROFILE:
                setProfileMessagesStatus(unreadCount);
                break;
        }
    }

    public void updateToolbarUiWhenInSchedulerFragment(ValrarelBox valrarelBox, SchedulesFragment schedulesFragment) {
        Logger.AppLogger.e("updateToolbarUiWhenInSchedulerFragment");
        binding.toolbar.setCenterText(valrarelBox.getName());
    }

    public void disableProfileMessagesStatus() {
        binding.toolbar.setRightTextContainerEnabled(false);
    }

    public void setProfileMessagesStatus(int count) {
        // A zero count hides the counter and shows the plain inbox icon; any other count is shown
        // as text.
        if (count == 0) {
            binding.toolbar.setRightTextContainerEnabled(false);
            binding.toolbar.setRightIcon(R.drawable.inbox);
        } else {
            binding.toolbar.setRightText(String.valueOf(count));
        }
    }

    @Override
    protected void updateUiOnIntervalBoxResponse(ValrarelBox valrarelBox) {
        Logger.AppLogger.e("updateUiOnIntervalBoxResponse()");
        // The casts rely on the scheduler and main config pages holding those fragment types; on
        // other pages only the tab icons are refreshed. The toolbar interval control is updated
        // only on main config.
        if (Page.SCHEDULER.getValue() == currentPos) {
            ((SchedulesFragment) ((FavoritesHistoryAdapter) binding.pager.getAdapter()).getItem(currentPos)).updateUiOnIntervalBoxResponse(valrarelBox);

        } else if (Page.MAIN_CONFIG.getValue() == currentPos) {
            ((MainConfigFragment) ((FavoritesHistoryAdapter) binding.pager.getAdapter()).getItem(currentPos)).updateUiOnIntervalBoxResponse(valrarelBox);
            setIntervalActive(valrarelBox.isInterval(), valrarelBox);
        }
        checkRefreshTabIcons();
    }

    public void setShuffleActive(boolean activeShuffle, ValrarelBox box) {
        Logger.AppLogger.e("setShuffleActive");
        if (box == null) {
            binding.toolbar.setShuffleActive(activeShuffle);
        } else {
            // Shuffle appears only for boxes in diffuser mode; when the box is null, visibility is
            // left as it was.
            if (box.getBoxMode().isDiffuser()) {
                if (box.getBoxStatus().isNotOffline()) {
                    binding.toolbar.setShuffleActive(activeShuffle).setShuffleEnabled(true).setShuffleClickEnabled(box.getBoxStatus().isOn());
                } else if (box.getBoxStatus().isOffline()) {
                    binding.toolbar.setShuffleEnabled(false).setShuffleClickEnabled(false);
                }
                binding.toolbar.setShuffleVisibility(true);
            } else {
                binding.toolbar.setShuffleVisibility(false);
            }
        }
    }

    public CustomToolbar getToolbar() {
        return binding.toolbar;
    }

    public void hideMainConfigToolbar() {
        binding.toolbar.hideMainConfigToolbar();
    }

    private void checkRefreshTabIcons() {
        // Redraws the tab icons through refreshTabIcons; see there for how the selected icon is
        // restored.
        refreshTabIcons();
    }

    /**
     * All icons go back to unselected and the current tab is selected again; when it is already
     * selected this runs onTabReselected, which restores its selected icon.
     */
    private void refreshTabIcons() {
        setTabLayoutIcons();
        binding.tabControl.getTabAt(currentPos).select();
    }

    public void onAddFavoriteKeyboardClosed() {
        // Commits the name field: the typed text, or the name placeholder when empty, becomes the
        // center title; the save button is re-enabled and the keyboard and overlay are hidden.
        binding.toolbar.showValrarelNameEditField(false, null);
        String res = binding.toolbar.getCenterViewText();
        binding.toolbar.setCenterText(res.isEmpty() ? getString(R.string.name_your_family) : res);
        binding.toolbar.setRightButtonState(true);
        hideKeyboard(binding.toolbar.getCenterView());
        binding.vDisableView.setVisibility(View.GONE);
    }
}
