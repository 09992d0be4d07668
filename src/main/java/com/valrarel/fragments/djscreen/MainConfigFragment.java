/*
 * Drives the main control screen for the currently selected box: a two-by-two grid of FanView
 * capsules, a power toggle, a main fan-volume bar mirrored between the family page and the
 * air-purifier panel, and a non-swipeable pager of offline, family and adjust pages. User actions
 * and Otto bus events become requests sent through ClientManager. The matching responses come back
 * through onResponseReceived, which stores the new box in the Me singleton and redraws the
 * affected views. Most drawing reads the box from Me.getMe().getCurrentValrarel(), pairs each grid
 * child with a settings entry through getFanViewsAndSettingDto, and turns fan percentages into
 * display levels 0 to 4. The current page lives in currentCapsulePage and the chosen favorite in
 * mSelectedFavorite. The grid has children only after the layout listener registered in
 * setCapsules has fired.
 */
package com.valrarel.fragments.djscreen;

import Logger.AppLogger;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.R;
import com.valrarel.activities.MainActivity;
import com.valrarel.adapters.FavoritesHistoryAdapter;
import com.valrarel.adapters.MoodosFamilysAdapter;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.ApplyFavoritesDto;
import com.valrarel.api.dtos.request.FanVolumeDto;
import com.valrarel.api.dtos.request.GetFavoritesDto;
import com.valrarel.api.dtos.request.GetGroupFavoritesDto;
import com.valrarel.api.dtos.request.PowerBoxDto;
import com.valrarel.api.dtos.request.SetFanSpeedsDto;
import com.valrarel.api.dtos.request.SetValrarelDto;
import com.valrarel.api.dtos.request.SwitchBoxModeDto;
import com.valrarel.api.dtos.response.ApplyFavoritesResponse;
import com.valrarel.api.dtos.response.FavoritesGroupResponse;
import com.valrarel.api.dtos.response.FavoritesListResponse;
import com.valrarel.api.dtos.response.FavoritesResponse;
import com.valrarel.api.dtos.response.IntervalBoxResponse;
import com.valrarel.api.dtos.response.ValrarelBoxResponse;
import com.valrarel.api.dtos.response.PowerBoxResponse;
import com.valrarel.api.dtos.response.SetBoxOrientationAngleResponse;
import com.valrarel.api.dtos.response.SetBoxResponse;
import com.valrarel.api.dtos.response.SwitchValrarelBoxModeResponse;
import com.valrarel.api.dtos.subs.BaseDTO;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.requests.ApplyFavoriteRequest;
import com.valrarel.api.requests.GetFavoritesGroupRequest;
import com.valrarel.api.requests.GetFavoritesRequest;
import com.valrarel.api.requests.PowerBoxRequest;
import com.valrarel.api.requests.SetBoxRequest;
import com.valrarel.api.requests.SetFanSpeedsRequest;
import com.valrarel.api.requests.SetFanVolumeRequest;
import com.valrarel.api.requests.SetFavoriteRequest;
import com.valrarel.api.requests.SwitchBoxModeRequest;
import com.valrarel.databinding.FragmentMainConfigBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.BoxStatus;
import com.valrarel.enums.CapsuleCode;
import com.valrarel.enums.Page;
import com.valrarel.enums.ValrarelBoxPowerState;
import com.valrarel.enums.ValrarelMode;
import com.valrarel.fragments.ValrarelListFragment;
import com.valrarel.fragments.controlPager.AdjustFragment;
import com.valrarel.fragments.controlPager.FamilyFragment;
import com.valrarel.fragments.controlPager.OfflineFragment;
import com.valrarel.fragments.dialogs.CapsuleDialog;
import com.valrarel.listeners.EnableTouchListener;
import com.valrarel.models.CapsuleData;
import com.valrarel.models.CapsuleSpeedInfo;
import com.valrarel.models.FansDto;
import com.valrarel.models.ValrarelBox;
import com.valrarel.models.SettingDto;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.CurtainClickedEvent;
import com.valrarel.otto.events.DismissFamilyChangesEvent;
import com.valrarel.otto.events.DismissFavoritesChangesEvent;
import com.valrarel.otto.events.FamilySelectedEvent;
import com.valrarel.otto.events.ValrarelSelectedEvent;
import com.valrarel.otto.events.OnBoxOfflineStateEvent;
import com.valrarel.otto.events.OnTabSelected;
import com.valrarel.otto.events.OnTabSelectionRequest;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.otto.events.SaveFamilyChangesEvent;
import com.valrarel.otto.events.SetBoxEvent;
import com.valrarel.otto.events.SetFanSpeedsEvent;
import com.valrarel.otto.events.SetSaveButtonState2Event;
import com.valrarel.otto.events.SliderChangedEvent;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.AccessibleSeekBarView;
import com.valrarel.views.FanView;
import com.valrarel.views.ImageViewState;
import com.valrarel.views.NonSwipeablePager;
import com.valrarel.views.SliderView;
import com.valrarel.views.UiHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the box list from ValrarelListFragment above the capsule controls; as a
 * FamilyRecyclerViewItemSizeSetListener it receives size callbacks from the family page, and
 * ignores them here.
 */
public class MainConfigFragment extends ValrarelListFragment implements FamilyFragment.FamilyRecyclerViewItemSizeSetListener {

    /**
     * Power toggle; its image state comes from ValrarelBoxPowerState, and it is disabled while a
     * power request is in flight.
     */
    @BindView(R.id.ivPowerState)
    ImageViewState ivPowerState;
    /**
     * Holds the offline, family and adjust child fragments; swiping is blocked, so in this class
     * the page changes only through switchToPage.
     */
    @BindView(R.id.capsuleControlPager)
    NonSwipeablePager capsuleControlPager;

    /**
     * Two-by-two grid of FanView children built in setCapsules, in slot order 0, 1, 3, 2; the
     * casts of its children to FanView depend on setCapsules being the code here that adds to it.
     */
    @BindView(R.id.gridView)
    GridLayout grid;

    /**
     * Page indexes must match the order in which setCapsulePager adds fragments to the adapter:
     * offline, family, adjust.
     */
    private static final int OFFLINE_PAGE = 0;
    private static final int FAMILY_PAGE = 1;
    private static final int ADJUST_PAGE = 2;
    /**
     * Computes the per-capsule fan percentages that getFanStatesForDisplay and
     * getFanStatesByFanSpeedForDisplay turn into display levels.
     */
    private MainConfigPresenter presenter = new MainConfigPresenter();
    /**
     * The three pages are created once per fragment instance and handed to each new pager adapter,
     * so this class can call their methods and fields at any time.
     */
    private OfflineFragment offlineFragment = new OfflineFragment();
    private FamilyFragment familyFragment = new FamilyFragment();
    private AdjustFragment adjustFragment = new AdjustFragment();
    /**
     * Host activity, cast in onAttach; it is called after every box-mode switch response so that
     * touch input is enabled again.
     */
    private EnableTouchListener enableTouchListener;

    /**
     * Favorite shown as selected; set by an id lookup, by a tapped list position or by an
     * apply-favorite response, and cleared when another box is selected.
     */
    private FavoritesResponse mSelectedFavorite;

    /**
     * Acts only while the adjust page is open: it leaves editing by returning to the family page,
     * discarding pending changes and requesting the main-config tab.
     */
    public void demoAccountAction() {
        if (currentCapsulePage == ADJUST_PAGE) {
            switchToPage(FAMILY_PAGE);
            getMainActivity().dismissAllChanges();
            AppBus.getBus().post(new OnTabSelectionRequest(Page.MAIN_CONFIG.getValue()));
        }
    }

    /**
     * A new capsule pack is edited on the adjust page, so being on that page counts as setting a
     * favorite.
     */
    public boolean isSettingFavorite() {
        return currentCapsulePage == ADJUST_PAGE;
    }

    /**
     * Called once a favorite has been saved; returns to the family page and passes null to
     * setMainConfigToolbar.
     */
    public void onFamilyChangeFinished() {
        switchToPage(FAMILY_PAGE);
        ((MainActivity) requireActivity()).getToolbar().setMainConfigToolbar(null);
    }

    @Override
    public void onSizeSet(int size, float height) {

    }

    /**
     * Page last chosen through switchToPage, or -1 before the first switch; setCapsulePagerPage
     * treats -1 as neither the family, adjust nor offline page, so its first call picks a page for
     * both on and off boxes.
     */
    private int currentCapsulePage = -1;

    /**
     * Holds the delayed callbacks that swap a fan's percentage back to its capsule name, so hiding
     * the fragment can cancel them all with removeCallbacksAndMessages(null).
     */
    private Handler capsuleClickHandler = new Handler();

    /**
     * View binding for the air-purifier panel and the grid container; ButterKnife binds the
     * annotated fields against the same root view.
     */
    private FragmentMainConfigBinding binding;

    /**
     * Keeps currentCapsulePage and the pager in step; most checks read the field, while
     * onTabSelectedEvent reads the pager's current item.
     */
    private void switchToPage(int pageNumber) {
        AppLogger.e("switchToPage");
        this.currentCapsulePage = pageNumber;
        capsuleControlPager.setCurrentItem(currentCapsulePage);
    }

    /**
     * Chooses the page from the box's power status and mode. Example: box on with
     * currentCapsulePage at -1 gives the family page, discarded changes and a main-config tab
     * request; box on in purifier mode while on the adjust page falls back to the family page; box
     * off from any other page goes to offline.
     */
    public void setCapsulePagerPage(ValrarelBox box) {
        if (box.getBoxStatus().isOn()) {

            // While the box stays on, an open family or adjust page is kept, so an edit in
            // progress survives a refresh unless the box has switched to purifier mode.
            if (currentCapsulePage == ADJUST_PAGE || currentCapsulePage == FAMILY_PAGE) {
                if (currentCapsulePage == ADJUST_PAGE && box.getBoxMode().isPurifier()) {
                    getMainActivity().dismissAllChanges();
                    switchToPage(FAMILY_PAGE);
                }

            } else {
                switchToPage(FAMILY_PAGE);
                //set default tab
                getMainActivity().dismissAllChanges();
                AppBus.getBus().post(new OnTabSelectionRequest(Page.MAIN_CONFIG.getValue()));
            }
        } else {
            // Changes are discarded and the tab request is sent only on the move to offline;
            // repeated off updates just refresh the offline display below.
            if (currentCapsulePage != OFFLINE_PAGE) {
                switchToPage(OFFLINE_PAGE);
                //set default tab
                getMainActivity().dismissAllChanges();
                AppBus.getBus().post(new OnTabSelectionRequest(Page.MAIN_CONFIG.getValue()));

            }
            // Runs for every off update, even when the page did not change, so the offline page
            // follows the latest box state.
            offlineFragment.setDisplayState(box);
        }
    }


    /**
     * Both the current and the other box are pushed to the list adapter, so both rows redraw. A box
     * flagged with changes triggers a fresh favorites fetch.
     */
    @Override
    public void updateUi(String favoriteId, ValrarelBox box, ValrarelBox otherBox) {

        // The base class updates the shared list first; then the power icon, pager page, fan
        // volume, capsule grid, adjust sliders, pack name and selected favorite are redrawn from
        // box, in that order.
        super.updateUi(favoriteId, box, otherBox);

        if (box != null) {
            setPowerBoxState(box);
            setCapsulePagerPage(box);
            setMainFanVolume(box);
            updateCapsules(box);
            adjustFragment.setUpSliders(box.getSettings());
            familyFragment.updateCapsulePackName(box);
            setSelectedFavoriteInFamilyFragment();

            AppLogger.e("updateUi before if Me.getMe().getCurrentValrarel().isHasChanges()");
            // The fetch result arrives as RequestGetFavorites in onResponseReceived, which stores
            // the list in Me and then refreshes or builds the family adapter.
            if (box.isHasChanges()) {
                AppLogger.e("Me.getMe().getCurrentValrarel().isHasChanges()");
                ClientManager.getInstance().executeRequest(new GetFavoritesRequest(new GetFavoritesDto(Me.getMe().getToken(), Me.getMe().getDeviceKey()).toJson()));
            }

            // A non-empty favoriteId is looked up in Me and, when found, is also marked on the
            // family page as the shuffled favorite.
            if (favoriteId != null && !favoriteId.isEmpty()) {
                updateShuffledFavorite(favoriteId);
            }

            updateBoxMode(box);

            moodosListAdapter.updateBox(box);
        }
        if (otherBox != null) {
            moodosListAdapter.updateBox(otherBox);
        }
    }

    /**
     * After the base update only the pager page is chosen again from the box.
     */
    @Override
    public void updateUiOnIntervalBoxResponse(ValrarelBox box) {
        super.updateUiOnIntervalBoxResponse(box);
        setCapsulePagerPage(box);
    }

    /**
     * Applies the theme colors from mAppTheme to the list divider and the list background.
     */
    private void updateAppSkin() {
        mDividerDecoration.updateDividerColor(mAppTheme.getBorderBgColor());
        rvValrarelBoxes.setBackgroundColor(mAppTheme.getHeaderBgColor());
    }

    /**
     * Full redraw once the box list has arrived. Favorites are requested for currentBoxData's
     * device key rather than Me's stored key, and the list adapter gets every box from Me plus the
     * current one.
     */
    @Override
    public void updateUiOnGetBoxesResponse(ValrarelBox currentBoxData) {
        super.updateUiOnGetBoxesResponse(currentBoxData);

        setCurtain();
        ClientManager.getInstance().executeRequest(new GetFavoritesRequest(new GetFavoritesDto(Me.getMe().getToken(), currentBoxData.getDeviceKey()).toJson()));

        updateCapsules(currentBoxData);
        adjustFragment.setUpSliders(currentBoxData.getSettings());
        setMainFanVolume(currentBoxData);
        setPowerBoxState(currentBoxData);
        setCapsulePagerPage(currentBoxData);
        familyFragment.updateCapsulePackName(currentBoxData);
        updateBoxMode(currentBoxData);
        moodosListAdapter.update(Me.getMe().getValrarelBoxes(), currentBoxData);
    }

    /**
     * Copies the current box's settings into the adjust sliders, so a new pack starts from what
     * the box is running now.
     */
    public void setSlidersAccordingToTheFamilyMemberThatIsSelected() {
        adjustFragment.setUpSliders(Me.getMe().getCurrentValrarel().getSettings());
    }

    /*
     * if we have selected favorite in current valrarel
     * we need to add the favorite to the family adapter
     * */
    private boolean setFamilyFavoriteSelected() {

        // When the box has shuffle settings, the shuffled favorite's id is used instead of the
        // applied favorite id.
        if (Me.getMe().isShuffleSettingsExists()) {
            String favoriteId = Me.getMe().getCurrentValrarel().getShuffleSettings().getFavoriteId();
            return updateShuffledFavorite(favoriteId);
        }

        return setSelectedFavoriteInFamilyFragment();
    }

    /**
     * Makes the same choice as setFamilyFavoriteSelected, but without shuffle the family adapter
     * is refreshed in place instead of selected or reset; false tells refreshFamilyAdapter to only
     * notify the list.
     */
    private boolean setFamilyFavoriteSelectedForRefreshOfFavorites() {

        ValrarelBox currentValrarelBox = Me.getMe().getCurrentValrarel();

        if (Me.getMe().isShuffleSettingsExists()) {
            String favoriteId = currentValrarelBox.getShuffleSettings().getFavoriteId();
            return updateShuffledFavorite(favoriteId);
        }

        return setSelectedFavoriteInFamilyFragmentForRefresh(currentValrarelBox);
    }

    /**
     * Returns whether a favorite was found, but the lookup happens inside the Runnable:
     * runOnUiThread runs it at once when called on the UI thread and queues it otherwise, and the
     * return value reads mSelectedFavorite right after that call.
     */
    private boolean updateShuffledFavorite(String favoriteId) {

        AppLogger.e("updateShuffledFavorite " + favoriteId);
        // A detached fragment has no activity to post to, so nothing is looked up and false is
        // returned.
        if (!isAdded()) {
            return false;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Null when the id is not among Me's favorites; the family page is then left
                // unchanged.
                mSelectedFavorite = Me.getMe().getFavoritesById(favoriteId);

                AppLogger.e("updateShuffledFavorite runOnUiThread");
                if (mSelectedFavorite != null) {
                    AppLogger.e("updateShuffledFavorite " + mSelectedFavorite.getTitle());
                    setFavoritePresets();
                }
            }
        });

        return mSelectedFavorite != null;
    }

    /**
     * Requires mSelectedFavorite to be non-null; updateShuffledFavorite checks this before
     * calling.
     */
    private void setFavoritePresets() {
        familyFragment.setShuffledFavorite(mSelectedFavorite.getPosition());
    }

    /**
     * Sends the inverse of the current power status and disables the button until the
     * RequestPowerBox response arrives; that branch re-enables it whether or not the request
     * succeeded.
     */
    @OnClick(R.id.ivPowerState)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPowerState:
                AppLogger.e("ivPowerState.setEnabled(false);");
                ivPowerState.setEnabled(false);
                ValrarelBox valrarel = Me.getMe().getCurrentValrarel();
                int deviceKey = valrarel.getDeviceKey();
                // Only BoxStatus.ON counts as on, so for any other status the request carries
                // true.
                boolean isDeviceOn = valrarel.getBoxStatus().equals(BoxStatus.ON);
                ClientManager.getInstance().executeRequest(new PowerBoxRequest(
                        new PowerBoxDto(
                                Me.getMe().getToken(),
                                deviceKey,
                                !isDeviceOn
                        ).toJson()
                ));
                break;
        }
    }

    /**
     * The host activity must implement EnableTouchListener; otherwise attaching fails with a
     * ClassCastException that names the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            enableTouchListener = (EnableTouchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement DisableTouchListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is inflated first and ButterKnife binds to its root, so the binding and the
        // @BindView fields refer to the same views.
        binding = FragmentMainConfigBinding.inflate(inflater, container, false);
        ButterKnife.bind(this, binding.getRoot());

        ValrarelBox currentValrarel = Me.getMe().getCurrentValrarel();

        // setCapsules only clears the grid and registers a layout listener, so the fan views exist
        // only after the first layout pass; setCapsulePager then picks the starting page for the
        // current box.
        setCurtain();
        setCapsules();
        setCapsulePager(capsuleControlPager, currentValrarel);

        AppBus.getBus().post(new SetSaveButtonState2Event(false));
        updateBoxMode(currentValrarel);
        updateAppSkin();

        // Sets the purifier bar to its own current progress 400 ms after inflation, so whatever
        // setProgress refreshes runs once more after that delay; the value itself does not change.
        new Handler().postDelayed(
                () -> {
                    binding.lAirPurifier.accessibleSeekBarView.setProgress(binding.lAirPurifier.accessibleSeekBarView.getProgress());
                },
                400
        );

        return binding.getRoot();
    }

    /**
     * Also caches the mode in valrarelMode. The purifier controls stay INVISIBLE, not GONE, so the
     * layout keeps its space when they are hidden.
     */
    private void updateBoxMode(ValrarelBox currentValrarel) {

        valrarelMode = currentValrarel.getBoxMode();

        // The family page's view toggle follows diffuser mode alone, whatever the power status.
        familyFragment.setViewVisibilityVisibility(valrarelMode.isDiffuser());
        // Example: purifier mode with the box off keeps the panel invisible; it shows only with
        // purifier mode and an on status together.
        binding.lAirPurifier.getRoot().setVisibility(valrarelMode.isPurifier() && currentValrarel.getBoxStatus().isOn() ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateBoxModeUi(ValrarelBox currentValrarel) {
    }

    @Override
    public void onResume() {
        super.onResume();

        MainActivity activity = (MainActivity) getActivity();
        // Returning from a stopped activity while this page is the visible one runs
        // setUserVisibleHint(true) again, which logs the page visit; the activity flag is cleared
        // first, so this happens once per stop.
        if (activity != null && activity.isActivity_stopped() && getUserVisibleHint()) {
            AppLogger.e("mainActivity != null && mainActivity.isActivity_stopped()");
            activity.setActivity_stopped(false);
            setUserVisibleHint(true);
        }
    }

    /**
     * Becoming visible logs a visit to main_dashboard; becoming hidden hides the main-config
     * toolbar, cancels pending capsule-name timers and turns every fan back to showing its name.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.e("setUserVisibleHint isVisibleToUser %s", isVisibleToUser);
        if (isVisibleToUser) {
            ClientManager.getInstance().executeAppPageVisit("main_dashboard");
        } else {
            // The activity check lets the hint arrive before attach or after detach without
            // requireActivity throwing.
            if (getActivity() != null) {
                ((MainActivity) requireActivity()).hideMainConfigToolbar();
            }
            capsuleClickHandler.removeCallbacksAndMessages(null);
            resetFanViewsCapsuleNames();
        }
    }

    /**
     * Undoes any percentage display left by a fan tap; grid is null until ButterKnife has bound
     * the view.
     */
    private void resetFanViewsCapsuleNames() {
        if (grid != null) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                ((FanView) grid.getChildAt(i)).setCapsuleNameVisible();
            }
        }
    }

    /**
     * Maps a percentage from 0 to 100 to a fan level from 0 to 4 in steps of 25. Examples: 0 gives
     * 0, 10 gives 0/25 + 1 = 1, 25 gives 2, 60 gives 3, 99 gives 4, and 100 is capped at 4 instead
     * of 100/25 + 1 = 5. Any value above 0 shows at least level 1.
     */
    protected int getFanStateForDisplay(int value) {
        int threshold = 25; // (100 / 4) == 25
        if (value == 100) {
            return 4;
        } else if (value == 0) {
            return 0;
        } else {
            return (value / threshold) + 1;
        }
    }


    /**
     * Turns the presenter's per-capsule percentages into display levels, keeping the order of
     * capsules.
     */
    protected List<Integer> getFanStatesForDisplay(List<CapsuleSpeedInfo> capsules, int mainFanSpeed, ValrarelMode valrarelMode) {
        List<Integer> capsuleStates = new ArrayList<>();
        List<Integer> capsulePercentages = presenter.getFansPercentage(
                capsules,
                mainFanSpeed,
                valrarelMode
        );
        for (Integer capsulePercentage : capsulePercentages) {
            capsuleStates.add(getFanStateForDisplay(capsulePercentage));
        }
        return capsuleStates;
    }


    /**
     * Same as getFanStatesForDisplay, but the presenter also gets slotSpeed, which
     * progressListener passes as the bar position during a drag, before the box's fan volume has
     * been updated.
     */
    protected List<Integer> getFanStatesByFanSpeedForDisplay(List<CapsuleSpeedInfo> capsules, int mainFanSpeed, int slotSpeed, ValrarelMode valrarelMode) {
        List<Integer> capsuleStates = new ArrayList<>();
        List<Integer> capsulePercentages = presenter.getFansPercentageByFanSpeed(
                capsules,
                mainFanSpeed,
                slotSpeed,
                valrarelMode
        );
        for (Integer capsulePercentage : capsulePercentages) {
            capsuleStates.add(getFanStateForDisplay(capsulePercentage));
        }
        return capsuleStates;
    }

    /**
     * Throws IllegalStateException through requireActivity when the fragment is detached, and
     * requires the host to be a MainActivity.
     */
    public MainActivity getMainActivity() {
        return (MainActivity) requireActivity();
    }

    /**
     * Draws one capsule: on an ON box it shows name, level and color and wires the tap and
     * long-press handlers; on any other status it clears the view and removes both handlers, so an
     * old capsule cannot be opened.
     */
    private void setCapsuleBySettings(SettingDto settingDto, FanView fanView, ValrarelBox currentValrarelBox) {
        if (currentValrarelBox.getBoxStatus().equals(BoxStatus.ON)) {

            fanView.setCapsuleName(settingDto.getCapsule_info().getTitle());

            // When no fragrance level is reported, the manual usage percentage is shown instead;
            // CapsuleData below still gets the raw, possibly null, fragrance value.
            Integer fragranceLeftPercent = settingDto.getFragrance_left_percent();
            if (fragranceLeftPercent == null) {
                fragranceLeftPercent = settingDto.getSlot_manual_usage_percent();
            }
            fanView.setCapsuleDisplayInformation(true,
                    fragranceLeftPercent,
                    settingDto.isFanSliderMovable());
            fanView
                    .setCapsuleColor(settingDto.getCapsule_info().getColor())
                    .setCapsuleActive(settingDto.isFanSliderMovable());

            // Built from the values read now; a long press opens the dialog with these values
            // until the capsule is drawn again.
            CapsuleData data = new CapsuleData(
                    currentValrarelBox.getBoxVersion(),
                    settingDto.getFragrance_left_percent(),
                    settingDto.getSlot_manual_usage_percent(),
                    settingDto.getCapsule_info().getIs_digital(),
                    settingDto.getCapsule_info().getTitle(),
                    settingDto.getSlot_id(),
                    settingDto.getUser_set_capsule_manual_type(),
                    settingDto.getCapsuleTypeCode(), currentValrarelBox.getDeviceKey());

            // Demo accounts and the box status are checked when the press happens, not when the
            // handler is set; the handler returns true in both cases.
            fanView.setOnLongClick(v -> {
                if (!currentValrarelBox.isDemo() &&
                        currentValrarelBox.getBoxStatus().isOn()) {
                    CapsuleDialog
                            .newInstance(data)
                            .show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "CapsuleDialog");
                }
                return true;
            });
            // A tap swaps the name for the fill percentage only for a non-empty capsule on an ON
            // box that is not a demo.
            fanView.setOnFanClickListener(v -> {
                if (
                        data.getCapsuleTypeCode() != CapsuleCode.EMPTY &&
                                !currentValrarelBox.isDemo() &&
                                currentValrarelBox.getBoxStatus() == BoxStatus.ON) {
                    // Example: a capsule at 15% keeps showing its name; at 20%, or with no
                    // percentage, it shows the value and reverts to the name after 3020 ms.
                    if (fanView.getPercentage() == null || fanView.getPercentage() >= 20) {
                        fanView.setCapsulePercentageVisible();
                        capsuleClickHandler.postDelayed(() -> {
                            fanView.setCapsuleNameVisible();
                        }, 3020);
                    }
                }
            });
        } else {
            fanView.setOnFanClickListener(null);
            fanView.setOnLongClick(null);
            fanView.setCapsuleActive(false);
            fanView.setPowerValue(-1);
            fanView.setCapsuleName("");
            fanView.setCapsuleDisplayInformation(false, null, false);
        }
    }


    /**
     * Shared by the family-page bar and the air-purifier bar, so a move on either one updates the
     * other and the fan levels. Progress changes only redraw; the volume is stored and sent when
     * the touch ends.
     */
    private SeekBar.OnSeekBarChangeListener progressListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            AccessibleSeekBarView seekBarView = binding.lAirPurifier.accessibleSeekBarView;

            // The family bar is checked first; once both bars hold the same value neither branch
            // runs, which ends the exchange if setting one bar calls this listener again.
            if (familyFragment.accessibleSeekBarView.getProgress() != progress) {
                familyFragment.accessibleSeekBarView.setProgress(progress);
            } else if (seekBarView.getProgress() != progress) {
                seekBarView.setProgress(progress);
            }

            ValrarelBox currentValrarelBox = Me.getMe().getCurrentValrarel();

            List<CapsuleSpeedInfo> capsules = new ArrayList<>();
            // Fan levels are recomputed from the dragged value without waiting for the server.
            List<FanSettingPairs.FanViewSettingPair> fanViewSettingPairs = getFanViewsAndSettingDto(currentValrarelBox);
            for (FanSettingPairs.FanViewSettingPair fanViewSettingPair : fanViewSettingPairs) {
                SettingDto settingDto = fanViewSettingPair.setting;
                capsules.add(
                        new CapsuleSpeedInfo(
                                settingDto.getSlotId(),
                                settingDto.getFanSpeedAbsolutePercent(),
                                settingDto.getFanSpeed(),
                                settingDto.isFanSliderMovable()
                        )
                );
            }

            setCapsuleFanViewsByFanSpeed(
                    fanViewSettingPairs,
                    capsules,
                    currentValrarelBox.getFanVolume(),
                    progress,
                    currentValrarelBox
            );

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        // The new volume is written into the current box before the request, so later redraws use
        // it; the RequestFanVolume response then replaces the box and redraws through
        // onFanVolumeChanged.
        @Override
        public void onStopTrackingTouch(SeekBar seekbar) {
            Me.getMe().getCurrentValrarel().setFanVolume((double) seekbar.getProgress());

            LogIt.writeToLog("Fan volume " + seekbar.getProgress());

            int deviceKey = Me.getMe().getCurrentValrarel().getDeviceKey();
            FanVolumeDto fanVolumeDto = new FanVolumeDto(Me.getMe().getToken(), deviceKey, seekbar.getProgress());
            ClientManager.getInstance().executeRequest(new SetFanVolumeRequest(fanVolumeDto.toJson()));
        }
    };

    /**
     * Mode last applied by updateBoxMode; null until that method first runs.
     */
    private ValrarelMode valrarelMode = null;


    /**
     * Applies the presenter's levels to the fans only while the box is ON; capsuleStates needs at
     * least one entry per pair, matched by position.
     */
    private void setCapsuleFanViewSpeedUi(List<FanSettingPairs.FanViewSettingPair> fanViewSettingPairs, List<CapsuleSpeedInfo> capsules, ValrarelBox currentValrarelBox) {
        List<Integer> capsuleStates = getFanStatesForDisplay(capsules, currentValrarelBox.getFanVolume(), currentValrarelBox.getBoxMode());
        AppLogger.e("capsuleStates %s", capsuleStates.toString());
        if (currentValrarelBox.getBoxStatus().isOn()) {
            for (int i = 0; i < fanViewSettingPairs.size(); i++) {
                fanViewSettingPairs.get(i).view.setPowerValue(capsuleStates.get(i));
            }
        }
    }

    /**
     * Same as setCapsuleFanViewSpeedUi, except the levels are computed with the dragged slotSpeed
     * alongside mainFanSpeed.
     */
    private void setCapsuleFanViewsByFanSpeed(List<FanSettingPairs.FanViewSettingPair> fanViewSettingPairs,
                                              List<CapsuleSpeedInfo> capsules, int mainFanSpeed, int slotSpeed,
                                              ValrarelBox currentValrarelBox
    ) {
        List<Integer> capsuleStates = getFanStatesByFanSpeedForDisplay(capsules, mainFanSpeed, slotSpeed, currentValrarelBox.getBoxMode());
        AppLogger.e("capsuleStates %s", capsuleStates.toString());
        if (currentValrarelBox.getBoxStatus().isOn()) {
            for (int i = 0; i < fanViewSettingPairs.size(); i++) {
                fanViewSettingPairs.get(i).view.setPowerValue(capsuleStates.get(i));
            }
        }
    }


    /**
     * Requires mSelectedFavorite to be non-null; the favorite is adjusted for the box orientation
     * before the capsules are redrawn from box.
     */
    private void setFavoriteCapsules(ValrarelBox box) {
        mSelectedFavorite.updateIfInverted(box.getBox_orientation_angle());


        // For any status but ON the favorite is still adjusted, but the views are left as they
        // are.
        if (box.getBoxStatus().equals(BoxStatus.ON)) {
            List<CapsuleSpeedInfo> capsules = new ArrayList<>();
            List<FanSettingPairs.FanViewSettingPair> fanViewSettingPairs = getFanViewsAndSettingDto(box);
            for (FanSettingPairs.FanViewSettingPair fanViewSettingPair : fanViewSettingPairs) {
                setCapsuleBySettings(fanViewSettingPair.setting, fanViewSettingPair.view, box);
                SettingDto settingDto = fanViewSettingPair.setting;
                capsules.add(
                        new CapsuleSpeedInfo(
                                settingDto.getSlotId(),
                                settingDto.getFanSpeedAbsolutePercent(),
                                settingDto.getFanSpeed(),
                                settingDto.isFanSliderMovable()
                        )
                );
            }
            setCapsuleFanViewSpeedUi(fanViewSettingPairs, capsules, box);
        }
    }

    /**
     * Maps a grid position to a settings index by swapping 2 and 3: 0 to 0, 1 to 1, 2 to 3 and 3
     * to 2, matching the order in which setCapsules adds the views.
     */
    private int getFixedCapsuleIndex(int i) {
        int index = i;
        if (i == 2) {
            index = 3;
        } else if (i == 3) {
            index = 2;
        }
        return index;
    }

    /**
     * The cells need the measured size of the grid container, so the grid is cleared now and
     * filled in a one-shot global-layout listener; until then getFanViewsAndSettingDto returns an
     * empty list.
     */
    private void setCapsules() {

        if (!isAdded()) {
            return;
        }

        ValrarelBox valrarelBox = Me.getMe().getCurrentValrarel();

        // Between this call and the layout callback the grid has no children.
        grid.removeAllViews();

        grid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // updateIfInverted runs on the box read when setCapsules was called, before any of
                // its settings are read.
                valrarelBox.updateIfInverted();

                int defaultMargin = (int) getResources().getDimension(R.dimen.default_margin);
                // Removed on the first callback, so the grid is built once per setCapsules call.
                grid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Each fan is a square of half the shorter side of the container less one margin.
                // Example: a 600 by 800 pixel container with a 16 pixel margin gives min(584, 784)
                // / 2 = 292.
                int viewHeight = Math.min(binding.rlGrid.getHeight() - defaultMargin, binding.rlGrid.getWidth() - defaultMargin) / 2;

                int i = 0;

                // Trace of i: cell (0,0) uses settings 0, cell (0,1) uses 1, cell (1,0) jumps i
                // from 2 to 3 and i++ makes it 4, which cell (1,1) maps back to 2; the views
                // therefore get slots 0, 1, 3, 2 in grid order.
                for (int row = 0; row < 2; row++) {
                    for (int column = 0; column < 2; column++) {
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                        layoutParams.height = viewHeight;
                        layoutParams.width = viewHeight;
                        layoutParams.columnSpec = GridLayout.spec(column);
                        layoutParams.rowSpec = GridLayout.spec(row);
                        FanView fanView = new FanView(getContext());
                        // Only the top row gets a bottom margin and only the left column a right
                        // margin, so cells are one margin apart and no margin sits on the outer
                        // edges.
                        if (row < 1) {
                            layoutParams.bottomMargin = defaultMargin;
                        }
                        if (column == 0) {
                            layoutParams.rightMargin = defaultMargin;
                        }
                        fanView.setLayoutParams(layoutParams);

                        // slots 2 and 3 are swapped in the grid
                        if (i == 2) {
                            i = 3;
                        } else if (i == 4) {
                            i = 2;
                        }

                        setCapsuleBySettings(valrarelBox.getSettings().get(i), fanView, valrarelBox);

                        grid.addView(fanView);
                        i++;
                    }
                }

                // With the grid filled, an ON box gets its fan levels here, because the levels
                // need views that did not exist when setCapsules was called.
                if (valrarelBox.getBoxStatus().equals(BoxStatus.ON)) {
                    List<CapsuleSpeedInfo> capsules = new ArrayList<>();
                    List<FanSettingPairs.FanViewSettingPair> fanViewSettingPairs = getFanViewsAndSettingDto(valrarelBox);
                    for (FanSettingPairs.FanViewSettingPair fanViewSettingPair : fanViewSettingPairs) {
                        setCapsuleBySettings (
                                fanViewSettingPair.setting,
                                fanViewSettingPair.view,
                                valrarelBox
                        );
                        SettingDto settingDto = fanViewSettingPair.setting;
                        capsules.add(
                                new CapsuleSpeedInfo(
                                        settingDto.getSlotId(),
                                        settingDto.getFanSpeedAbsolutePercent(),
                                        settingDto.getFanSpeed(),
                                        settingDto.isFanSliderMovable()
                                )
                        );
                    }
                    setCapsuleFanViewSpeedUi(fanViewSettingPairs, capsules, valrarelBox);
                }

            }
        });

        // Volume and power icon are set at once, before the grid is built; with no current box
        // they stay as they were.
        if (valrarelBox == null) {
            return;
        }

        setMainFanVolume(valrarelBox);
        setPowerBoxState(valrarelBox);
    }

    /**
     * Both listeners are detached while the progress is set from code, so the server value is not
     * handled as a drag by progressListener; they are attached again afterwards.
     */
    private void setMainFanVolume(ValrarelBox valrarelBox) {
        int mainFanSpeed = valrarelBox.getFanVolume();

        familyFragment.setSeekBarListener(null);
        binding.lAirPurifier.accessibleSeekBarView.setListener(null);

        familyFragment.setSeekBarProgress(mainFanSpeed);
        binding.lAirPurifier.accessibleSeekBarView.setProgress(mainFanSpeed);

        familyFragment.setSeekBarListener(progressListener);
        binding.lAirPurifier.accessibleSeekBarView.setListener(progressListener);

        // When the box reports a volume that cannot be adjusted, both bars are disabled and dimmed
        // to the offline alpha.
        if (valrarelBox.isFanVolumeAdjustable()) {
            familyFragment.setSeekBarEnabled(true);
            binding.lAirPurifier.accessibleSeekBarView.setEnabled(true);
            familyFragment.setSeekBarAlpha(1.0f);
            UiHelper.removeAlpha(binding.lAirPurifier.accessibleSeekBarView);
        } else {
            familyFragment.setSeekBarEnabled(false);
            binding.lAirPurifier.accessibleSeekBarView.setEnabled(false);
            familyFragment.setSeekBarAlpha(UiHelper.boxIsOfflineAlphaValue);
            binding.lAirPurifier.accessibleSeekBarView.setAlpha(UiHelper.boxIsOfflineAlphaValue);
        }
    }


    /**
     * The enum's ordinal is used as the image state index, so the order of the
     * ValrarelBoxPowerState constants must match the states of ivPowerState.
     */
    private void setPowerBoxState(ValrarelBox valrarel) {
        ivPowerState.setState(ValrarelBoxPowerState.getState(valrarel).ordinal());
    }


    /**
     * Builds the pager from the three cached child fragments, then picks the page for the box;
     * does nothing when the fragment is detached.
     */
    public void setCapsulePager(NonSwipeablePager pager, ValrarelBox valrarelBox) {
        if (!isAdded()) {
            return;
        }
        // A new adapter is made on each call, holding the same fragment instances.
        FavoritesHistoryAdapter adapter = new FavoritesHistoryAdapter(getChildFragmentManager());
        adapter.addFrag(offlineFragment, "Offline");
        adapter.addFrag(familyFragment, "Family");
        adapter.addFrag(adjustFragment, "Adjust");

        // An offscreen limit of 3 keeps all three pages alive, so the adjust sliders and the
        // family bar stay usable from this class while another page is shown.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        setCapsulePagerPage(valrarelBox);
        pager.setBlockSwipe(true);
        // Selecting the favorite is delayed 500 ms instead of running straight after the adapter
        // is set; by then the screen may have closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    setFamilyFavoriteSelected();
                }
            }
        }, 500);
    }

    /**
     * Highlights the favorite whose id the box reports as applied, or clears the highlight when
     * none matches; the result tells callers whether one was found.
     */
    private boolean setSelectedFavoriteInFamilyFragment() {

        AppLogger.e("setSelectedFavoriteInFamilyFragment");
        String favoriteId = Me.getMe().getCurrentValrarel().getFavorite_id_applied();
        mSelectedFavorite = Me.getMe().getFavoritesById(favoriteId);
        if (mSelectedFavorite != null) {
            AppLogger.e("selecting favorite" + mSelectedFavorite.getTitle() + " " + mSelectedFavorite.getPosition());
            familyFragment.setSelectedFavorite(mSelectedFavorite.getPosition());
            return true;
        } else {
            familyFragment.resetSelectedFavorite();
            return false;
        }
    }

    /**
     * On a match the family adapter is refreshed at that position; with no match nothing is reset
     * here, and refreshFamilyAdapter falls back to notifyChanges.
     */
    private boolean setSelectedFavoriteInFamilyFragmentForRefresh(ValrarelBox currentValrarelBox) {

        AppLogger.e("setSelectedFavoriteInFamilyFragment");
        String favoriteId = currentValrarelBox.getFavorite_id_applied();
        mSelectedFavorite = Me.getMe().getFavoritesById(favoriteId);
        if (mSelectedFavorite != null) {
            familyFragment.refreshFamilyAdapter(mSelectedFavorite.getPosition());
            return true;
        } else {
            return false;
        }
    }


    /**
     * Dismisses any unsaved changes that the user has made to the capsule
     * volumes or selected capsule pack (family).
     */
    @Subscribe
    public void DismissChanges(DismissFamilyChangesEvent event) {

        ValrarelBox currentValrarelBox = Me.getMe().getCurrentValrarel();

        // Only a box in BoxStatus.OFF is left on its page; every other status goes back to the
        // family page.
        if (currentValrarelBox.getBoxStatus().equals(BoxStatus.OFF)) {
            return;
        }

        switchToPage(FAMILY_PAGE);

        // When doNotSetToRealData is set, dismissing only returns to the family page and leaves
        // Me's saved data and the box as they are.
        if (doNotSetToRealData) {
            return;
        }

        // setTempToData restores the snapshot that setTempData took when editing began; a failure
        // is logged and the current settings are sent anyway.
        try {
            Me.getMe().setTempToData();
        } catch (Exception x) {
            LogIt.writeToLog("DismissChanges");
        }

        // true sends the box's settings list as it now stands in Me, without reading the adjust
        // sliders.
        BaseDTO dto = prepareSetBoxRequest(true);
        ClientManager.getInstance().executeRequest(new SetBoxRequest(dto.toJson()));
        updateCapsules(currentValrarelBox);
        adjustFragment.setUpSliders(currentValrarelBox.getSettings());


    }

    /**
     * Handles a tap in the family list: the item after the last favorite starts a new pack on the
     * adjust page, and any other valid position applies that favorite on the box. Any exception is
     * printed and the tap is dropped.
     */
    @Subscribe
    public void FamilySelected(FamilySelectedEvent event) {
        try {
            if (plusClicked(event.getPosition())) {
                // the user is trying to create a new capsule-pack (family) based on
                // the family members selected

                setSlidersAccordingToTheFamilyMemberThatIsSelected();
                // The sliders are loaded from the box first, then setTempData takes the snapshot
                // that a later dismiss restores with setTempToData.
                switchToPage(ADJUST_PAGE);
                Me.getMe().setTempData();
                hideCurtain();
            } else {
                // just showing selected family on the screen.
                if (event.getPosition() < 0 || event.getPosition() >= Me.getMe().getFavorites().size()) {
                    // Positions outside the favorites list are ignored, and mSelectedFavorite
                    // keeps its value.
                    return;
                }
                // The tapped favorite becomes mSelectedFavorite at once; the RequestApplyFavorites
                // response later replaces it with the favorite from the server.
                mSelectedFavorite = Me.getMe().getFavorites().get(event.getPosition());

                ClientManager.getInstance().executeRequest(new ApplyFavoriteRequest(
                        new ApplyFavoritesDto(Me.getMe().getToken(),
                                Me.getMe().getDeviceKey(),
                                mSelectedFavorite.getId()).toJson()));
                AppLogger.e(" Sent to server apply favorite family id: " + mSelectedFavorite.getId());

            }
        } catch (Exception x) {
            x.printStackTrace();
        }

    }

    @Subscribe
    public void curtainClicked(CurtainClickedEvent event) {
        setCurtainState();
    }

    /**
     * The event index is a grid position, not a slot id: index 2 is the bottom-left view, which
     * shows slot 3. Only the matching fan changes, and an index outside the grid changes nothing.
     */
    @Subscribe
    public void SliderChanged(SliderChangedEvent event) {
        LogIt.writeToLog(event.toString());
        List<FanSettingPairs.FanViewSettingPair> fanViewSettingPairs = getFanViewsAndSettingDto(Me.getMe().getCurrentValrarel());
        for (int i = 0; i < fanViewSettingPairs.size(); i++) {
            if (event.getIndex() == i) {
                fanViewSettingPairs.get(i).view.setPowerValue(getFanStateForDisplay(event.getValue()));
                break;
            }
        }
    }

    /**
     * Pairs each grid child with the settings entry for its slot; box needs at least four settings
     * when the grid is full, and an empty grid gives an empty list.
     */
    private List<FanSettingPairs.FanViewSettingPair> getFanViewsAndSettingDto(ValrarelBox box) {
        List<FanSettingPairs.FanViewSettingPair> pairs = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            pairs.add(new FanSettingPairs.FanViewSettingPair((FanView) grid.getChildAt(i), box.getSettings().get(getFixedCapsuleIndex(i))));
        }
        return pairs;
    }


    /**
     * Saves the adjust sliders as a new favorite named by the event; the RequestSetFavorite
     * response fetches favorites and groups again and returns to the family page.
     */
    @Subscribe
    public void SaveFamChanges(SaveFamilyChangesEvent event) {
        // false makes prepareSetBoxRequest write the slider values into the current box's settings
        // before they go into the DTO.
        SetValrarelDto dto = prepareSetBoxRequest(false);
        dto.setTitle(event.getName());
        dto.setDeleted(false);
        ClientManager.getInstance().executeRequest(new SetFavoriteRequest(dto.toJson()));
    }


    /**
     * Sends the adjust sliders to the box without saving a favorite; the RequestSetBox response
     * only copies the shuffle and interval flags back.
     */
    @Subscribe
    public void SaveBoxChanges(SetBoxEvent event) {

        BaseDTO dto = prepareSetBoxRequest(false);

        ClientManager.getInstance().executeRequest(new SetBoxRequest(dto.toJson()));

    }


    /**
     * Restores the saved box data and sends it back to the box.
     */
    @Subscribe
    public void onEditDismissEvent(DismissFavoritesChangesEvent event) {

        // Like DismissChanges, this stops at once while doNotSetToRealData is set; unlike it,
        // there is no OFF check, no page switch and no catch around setTempToData.
        if (doNotSetToRealData) {
            return;
        }

        Me.getMe().setTempToData();

        // Updates the box
        BaseDTO dto = prepareSetBoxRequest(true);
        ClientManager.getInstance().executeRequest(new SetBoxRequest(dto.toJson()));

        ValrarelBox currentValrarelBox = Me.getMe().getCurrentValrarel();
        updateCapsules(currentValrarelBox);
        adjustFragment.setUpSliders(currentValrarelBox.getSettings());

    }


    /**
     * Starts true; while it stays true both dismiss handlers skip restoring the saved data and
     * sending the box again.
     */
    private boolean doNotSetToRealData = true;

    /**
     * Used after volume and fan-speed responses: sets both bars without going through
     * progressListener, then redraws the fan levels from the updated box.
     */
    public void onFanVolumeChanged(ValrarelBox updatedBox) {
        setMainFanVolume(updatedBox);
        updateCapsuleVolumeUi(updatedBox);
    }

    /**
     * Sends true for diffuser mode and false otherwise; the RequestSetSwitchBoxMode response
     * redraws the mode and enables touch again.
     */
    public void onValrarelBoxClicked(ValrarelMode mode) {
        ClientManager.getInstance().executeRequest(new SwitchBoxModeRequest(
                new SwitchBoxModeDto(Me.getMe().getToken(),
                        Me.getMe().getDeviceKey(),
                        mode.isDiffuser())));
    }

    /**
     * Switching boxes clears the selected favorite, empties the family list and drops its adapter;
     * the next favorites response decides whether to refresh or build one.
     */
    @Subscribe
    public void onValrarelSelected(ValrarelSelectedEvent event) {
        moodosListAdapter.setSelectedPosition(event.getValrarelIndex());
        mSelectedFavorite = null;
        MoodosFamilysAdapter adapter = familyFragment.adapter;
        if (adapter == null) {
            return;
        }
        adapter.clear();
        familyFragment.adapter = null;
    }

    /**
     * Leaving the tab while editing posts DismissFamilyChangesEvent, which this fragment receives
     * in DismissChanges; the curtain is hidden in both cases.
     */
    @Subscribe
    public void onTabSelectedEvent(OnTabSelected selected) {
        if (capsuleControlPager.getCurrentItem() == ADJUST_PAGE) {
            AppBus.getBus().post(new DismissFamilyChangesEvent());
        }
        hideCurtain();
    }

    /**
     * Shows at most one dialog at a time; Got it fetches favorites again so the redeemed share
     * appears, and touching outside does not close the dialog.
     */
    protected void alertShareRedeemSuccessMessage() {
        Dialog dialog = this.alertDialog;
        if (dialog == null || !dialog.isShowing()) {
            this.alertDialog = new AlertDialog.Builder(getActivity()).setPositiveButton(R.string.label_got_it, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    ClientManager.getInstance().executeRequest(new GetFavoritesRequest(new GetFavoritesDto(Me.getMe().getToken(), Me.getMe().getDeviceKey()).toJson()));
                    dialogInterface.dismiss();
                }
            }).setMessage(R.string.share_redeem_success).create();
            this.alertDialog.setCanceledOnTouchOutside(false);
            this.alertDialog.show();
        }
    }

    /**
     * Only the fan levels are recomputed; names, colors and handlers stay as they were drawn.
     */
    private void updateCapsuleVolumeUi(ValrarelBox updatedBox) {
        List<CapsuleSpeedInfo> capsules = new ArrayList<>();
        List<FanSettingPairs.FanViewSettingPair> fanViewSettingPairs = getFanViewsAndSettingDto(updatedBox);
        for (FanSettingPairs.FanViewSettingPair fanViewSettingPair : fanViewSettingPairs) {
            SettingDto setting = fanViewSettingPair.setting;
            capsules.add(
                    new CapsuleSpeedInfo(
                            setting.getSlotId(),
                            setting.getFanSpeedAbsolutePercent(),
                            setting.getFanSpeed(),
                            setting.isFanSliderMovable()
                    )
            );
        }
        setCapsuleFanViewSpeedUi(fanViewSettingPairs, capsules, updatedBox);
    }

    /**
     * Redraws every capsule: orientation is applied to box first, each view is drawn from its
     * setting, and levels are applied only for an ON box, since setCapsuleBySettings has already
     * cleared the views for other statuses.
     */
    private void updateCapsules(ValrarelBox box) {
        box.updateIfInverted();
        List<CapsuleSpeedInfo> capsules = new ArrayList<>();
        List<FanSettingPairs.FanViewSettingPair> fanViewSettingPairs = getFanViewsAndSettingDto(box);
        for (FanSettingPairs.FanViewSettingPair fanViewSettingPair : fanViewSettingPairs) {
            setCapsuleBySettings(fanViewSettingPair.setting, fanViewSettingPair.view, box);
            SettingDto settingDto = fanViewSettingPair.setting;
            capsules.add(
                    new CapsuleSpeedInfo(
                            settingDto.getSlotId(),
                            settingDto.getFanSpeedAbsolutePercent(),
                            settingDto.getFanSpeed(),
                            settingDto.isFanSliderMovable()
                    )
            );
        }
        if (box.getBoxStatus().equals(BoxStatus.ON)) {
            setCapsuleFanViewSpeedUi(fanViewSettingPairs, capsules, box);
        }
    }

    /**
     * The page follows the current box's status as stored in Me.
     */
    @Subscribe
    public void onBoxOfflineState(OnBoxOfflineStateEvent event) {
        ValrarelBox currentValrarelBox = Me.getMe().getCurrentValrarel();
        setCapsulePagerPage(currentValrarelBox);
    }

    /**
     * Dispatches each server response by request type. Most branches parse only when there is no
     * transport error and responseHasErrors is false, store the box in Me and redraw what the
     * request can change; some reset UI state whatever the outcome.
     */
    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {
        ValrarelBox updatedBox;
        switch (event.getType()) {

            case RequestSetSwitchBoxMode:
                if (event.getError() == null && !responseHasErrors(event.getResponse())) {
                    SwitchValrarelBoxModeResponse response = SwitchValrarelBoxModeResponse.fromJson(event.getResponse());
                    if (response.is_success) {
                        // A null result skips the redraw, and only touch is enabled again below.
                        updatedBox = Me.getMe().updateCurrentValrarelBoxIfNeeded(response.getData());
                        if (updatedBox != null) {
                            getMainActivity().updateToolbarUiWhenInMainConfigFragment(updatedBox, this);
                            updateBoxMode(updatedBox);
                            moodosListAdapter.update(updatedBox);
                            updateCapsules(updatedBox);
                        }
                    }
                }
                // Runs for every mode-switch response, failed or not.
                enableTouchListener.onEnableTouch();
                break;
            case RequestGetFavorites:
                if (event.getError() == null && !responseHasErrors(event.getResponse())) {
                    AppLogger.e("response RequestGetFavorites");
                    FavoritesListResponse response = FavoritesListResponse.fromJson(event.getResponse());
                    Me.getMe().setListFavorites(response.getData());
                    // The first favorites response builds the family adapter; later ones refresh
                    // it and select the applied or shuffled favorite again.
                    if(familyFragment.isFamilyAdapterAlreadySet()){
                        AppLogger.e("family adapter already set");
                        refreshFamilyAdapter();
                    }else {
                        AppLogger.e("family adapter was not set yet");
                        familyFragment.setFamilyAdapter();
                    }
                }
                break;
            case RequestGetFavoritesGroup:
                if (event.getError() == null && !responseHasErrors(event.getResponse())) {
                    FavoritesGroupResponse response = FavoritesGroupResponse.fromJson(event.getResponse());
                    Me.getMe().setGroupFavorites(response.getData());
                }
                break;
            case RequestPowerBox:
                if (event.getError() == null && !responseHasErrors(event.getResponse())) {
                    PowerBoxResponse powerBoxResponse = PowerBoxResponse.fromJson(event.getResponse());
                    if (powerBoxResponse != null && powerBoxResponse.is_success) {
                        updatedBox = Me.getMe().updateCurrentValrarelBoxIfNeeded(powerBoxResponse.data);
                        if (updatedBox != null) {
                            getMainActivity().updateToolbarUiWhenInMainConfigFragment(updatedBox, this);
                            setPowerBoxState(updatedBox);
                            setCapsulePagerPage(updatedBox);
                            updateBoxMode(updatedBox);
                            updateCapsules(updatedBox);
                        }
                    }
                }
                AppLogger.e("ivPowerState.setEnabled(true);");
                // Runs after every power response, so the toggle can be used again after an error
                // too.
                ivPowerState.setEnabled(true);
                break;
            case RequestApplyFavorites:
                if (event.getError() == null && !responseHasErrors(event.getResponse())) {

                    // if the request succeeded, take the box from the response
                    ApplyFavoritesResponse applyFavoritesResponse = ApplyFavoritesResponse.fromJson(event.getResponse());
                    // The same JSON is parsed twice: as a box response for the updated box, and as
                    // an apply-favorites response for the favorite, which becomes
                    // mSelectedFavorite before the display is redrawn.
                    ValrarelBoxResponse response = ValrarelBoxResponse.fromJson(event.getResponse());
                    if (response.is_success) {
                        ValrarelBox box = response.data;
                        Me.getMe().updateValrarelBox(box);
                        mSelectedFavorite = applyFavoritesResponse.getData();
                        applyFavoriteOnDisplay(box);
                        setMainFanVolume(box);
                        getMainActivity().updateToolbarUiWhenInMainConfigFragment(box, this);
                        AppLogger.e("response RequestApplyFavorites " + mSelectedFavorite.getFavorite_id_applied());
                    }
                }
                break;
            case RequestFanVolume:
                if (event.getError() == null && !responseHasErrors(event.getResponse())) {
                    ValrarelBoxResponse response = ValrarelBoxResponse.fromJson(event.getResponse());
                    if (response.is_success) {
                        updatedBox = response.data;
                        Me.getMe().updateValrarelBox(updatedBox);
                        onFanVolumeChanged(updatedBox);
                    }
                }
                break;
            case RequestSetFavorite:
                // This branch checks only for a null parse and is_success, not event.getError; on
                // success it fetches favorites and groups again and leaves editing.
                BaseResponse baseResponse = BaseResponse.fromJson(event.getResponse());
                if (baseResponse != null && baseResponse.is_success) {
                    ClientManager.getInstance().executeRequest(new GetFavoritesRequest(new GetFavoritesDto(Me.getMe().getToken(), Me.getMe().getDeviceKey()).toJson()));
                    ClientManager.getInstance().executeRequest(new GetFavoritesGroupRequest(new GetGroupFavoritesDto(Me.getMe().getToken()).toJson()));
                    onFamilyChangeFinished();
                }
                break;
            // Fan-speed responses are handled like fan-volume ones: the box is stored, both bars
            // are set and the levels are redrawn.
            case RequestSetFanSpeeds:
                if (event.getError() == null && !responseHasErrors(event.getResponse())) {
                    ValrarelBoxResponse response = ValrarelBoxResponse.fromJson(event.getResponse());
                    if (response.is_success) {
                        updatedBox = response.data;
                        Me.getMe().updateValrarelBox(updatedBox);
                        onFanVolumeChanged(updatedBox);
                    }
                }
                break;
            // Only the shuffle flag is copied; a response without data changes nothing.
            case RequestShuffleBox :

                IntervalBoxResponse intervalBoxResponse = IntervalBoxResponse.fromJson(event.getResponse());

                if (intervalBoxResponse != null && intervalBoxResponse.getData() != null) {
                    Me.getMe().getCurrentValrarel().setShuffle(intervalBoxResponse.getData().shuffle);
                }
                break;
            case RequestSetBox:
                if (event.getError() == null && !responseHasErrors(event.getResponse())) {
                    AppLogger.e("MainConfigFragment RequestSetBox");
                    SetBoxResponse setBoxResponse = SetBoxResponse.fromJson(event.getResponse());
                    if (setBoxResponse.is_success) {
                        Me.getMe().getCurrentValrarel().setShuffle(setBoxResponse.isShuffle());
                        Me.getMe().getCurrentValrarel().setInterval(setBoxResponse.isInterval());
                        AppLogger.e("is success");
                    }
                }
                break;
            // The capsules are redrawn through updateCapsules, which applies updateIfInverted to
            // the new box first.
            case RequestSetBoxOrientationAngle:
                if (event.getError() == null && !responseHasErrors(event.getResponse())) {
                    SetBoxOrientationAngleResponse response = SetBoxOrientationAngleResponse.fromJson(event.getResponse());
                    if (response != null && response.is_success) {
                        updatedBox = Me.getMe().updateCurrentValrarelBoxIfNeeded(response.data);
                        if (updatedBox != null) {
                            updateCapsules(updatedBox);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Does nothing when no favorite is selected; otherwise the pack name and capsules are redrawn
     * for the applied favorite.
     */
    private void applyFavoriteOnDisplay(ValrarelBox box) {
        AppLogger.e("applyFavoriteOnDisplay 1");
        if (mSelectedFavorite != null) {
            AppLogger.e("applyFavoriteOnDisplay 2");
            familyFragment.updateCapsulePackName(box);
            setFavoriteCapsules(box);
        }
    }

    /**
     * Builds the set-box body from the current box. With true the stored settings go out
     * unchanged; with false each of the four settings first takes the progress of the adjust
     * slider at the same index. Token, device key and fan volume come from Me in both cases.
     */
    private SetValrarelDto prepareSetBoxRequest(boolean isUseDataObject) {
        SetValrarelDto dto = new SetValrarelDto();

        if (isUseDataObject) {
            dto.setSettings(Me.getMe().getCurrentValrarel().getSettings());
        } else {
            List<SettingDto> settings = Me.getMe().getCurrentValrarel().getSettings();
            // Slider i maps to settings index i, with no orientation or grid swap, and both lists
            // need at least four entries. Example: a movable slot at 40 becomes active, the same
            // slot at 0 inactive, and a slot that cannot move stays inactive at any speed.
            for (int i = 0; i < 4; i++) {
                settings.get(i).setFanSpeed(adjustFragment.getSliders().get(i).getProgress());
                settings.get(i).setFan_active(settings.get(i).isFanSliderMovable() && settings.get(i).getFanSpeed() > 0);
            }
            dto.setSettings(settings);
        }
        dto.setToken(Me.getMe().getToken());
        dto.setDevice_key(Me.getMe().getDeviceKey());
        dto.setFan_speed(Me.getMe().getCurrentValrarel().getFanVolume());
        LogIt.writeToLog(dto.toJson());
        return dto;
    }


    /**
     * Sends the adjust sliders as per-slot fan speeds; the RequestSetFanSpeeds response stores the
     * returned box and redraws the levels.
     */
    @Subscribe
    public void setFanSpeeds(SetFanSpeedsEvent event) {
        BaseDTO dto = prepareSetFanSpeedsRequest();
        ClientManager.getInstance().executeRequest(new SetFanSpeedsRequest(dto.toJson()));
    }

    private SetFanSpeedsDto prepareSetFanSpeedsRequest() {
        SetFanSpeedsDto dto = new SetFanSpeedsDto();

        List<FansDto> fans = new ArrayList<>();

        List<SliderView> sliders = adjustFragment.getSliders();

        // Each slider becomes one FansDto with a slot id set by the box orientation; a fan counts
        // as active only when its slider is enabled and above 0. Example at 180 degrees: slider 0
        // at 30 is sent as slot 2 with speed 30.0.
        for (int i = 0; i < 4; i++) {
            FansDto fansDto = new FansDto();
            fansDto.setSlotId(calculateSlotIdForSliderPosition(i));
            fansDto.setFanSpeed((double) sliders.get(i).getProgress());
            fansDto.setFanActive(sliders.get(i).isEnabled() && sliders.get(i).getProgress() > 0);
            fans.add(fansDto);
        }

        dto.setSettings(fans);
        dto.setToken(Me.getMe().getToken());
        dto.setDevice_key(Me.getMe().getDeviceKey());

        return dto;
    }

    // a box turned by 180 degrees has its slots mirrored
    private int calculateSlotIdForSliderPosition(int sliderPosition) {

        // Only an angle of exactly 180 mirrors the positions: 0 to 2, 1 to 3, 2 to 0 and 3 to 1;
        // any other angle returns the position unchanged.
        if (Me.getMe().getCurrentValrarel().getBox_orientation_angle() == 180) {
            if (sliderPosition < 2) {
                sliderPosition += 2;
            } else {
                sliderPosition -= 2;
            }
        }

        return sliderPosition;
    }

    /**
     * After a favorites refresh the shuffled or applied favorite is selected again; if none
     * matches, the family list is only notified of the new data.
     */
    private void refreshFamilyAdapter() {
        boolean isFavoriteApplicable = setFamilyFavoriteSelectedForRefreshOfFavorites();
        if (!isFavoriteApplicable) {
            familyFragment.notifyChanges();
        }
    }

    /*
       the plus item is the one after the last favorite,
       or the first item when there are no favorites
       */
    private boolean plusClicked(int pos) {
        // Example: with a null favorites list only position 0 is the plus item; with three
        // favorites, positions 0 to 2 are favorites and 3 is the plus item; with an empty list,
        // position 0 also matches because the size is 0.
        return (pos == 0 && Me.getMe().getFavorites() == null) || (Me.getMe().getFavorites() != null && (pos) == Me.getMe().getFavorites().size());
    }

}
