/*
 * Shows the user's favorites as a swipeable pager with one page per favorite group, plus a
 * two-column grid below it that lists the favorites of the selected page. Both views read the
 * groups from the shared Me instance. The pager, its radio-button page indicator and the grid
 * adapter are all rebuilt from that list whenever it changes. Bus events drive sharing, deletion
 * with a confirmation dialog, and resetting the view flipper. After a delete, the server response
 * removes the item and then re-requests the whole favorites list.
 */
package com.valrarel.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.activities.MainActivity;
import com.valrarel.adapters.FavoritesHistoryAdapter;
import com.valrarel.adapters.GroupFamilyAdapter;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetFavoritesDto;
import com.valrarel.api.dtos.request.ShareFavoriteDto;
import com.valrarel.api.dtos.response.DeleteFavoritesResponse;
import com.valrarel.api.dtos.response.ShareValrarelModelResponse;
import com.valrarel.api.requests.GetFavoritesRequest;
import com.valrarel.api.requests.ShareFavoriteRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.fragments.dialogs.ValrarelAlertActionDialog;
import com.valrarel.fragments.favoritesArchive.ArchivedBoxFragment;
import com.valrarel.models.FavoriteGroup;
import com.valrarel.otto.events.GroupFavoriteDeleteEvent;
import com.valrarel.otto.events.GroupFavoriteShareEvent;
import com.valrarel.otto.events.OnTabSelected;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.NonScrollableGridManager;
import com.valrarel.views.PageIndicatorView;
import com.valrarel.views.TypeFaceTextView;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class FavoritesFragment extends BaseFragment {

    @BindView(R.id.tvEmptyListView)
    TypeFaceTextView tvEmptyListView;
    @BindView(R.id.rg_page_group)
    RadioGroup rgPageGroup;
    @BindView(R.id.vfFavoriteViews)
    ViewFlipper flipper;
    @BindView(R.id.favorites_pager)
    ViewPager favoritesPager;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.favContainer)
    LinearLayout favLayout;
    /**
     * Screen size in pixels, captured once in onCreateView; refreshFragment and onDelete size
     * views from it.
     */
    private int height;
    private int width;
    /**
     * Indicator ids are this value plus page index plus one, so page 0 gets 65451;
     * setFavoritesPager and onPageSelected must use the same formula for check() to find the
     * button.
     */
    private static final int PAGE_INDICATOR_ID = 65450;
    @BindView(R.id.fav_capsules_grid)
    RecyclerView mRecyclerView;
    FavoritesHistoryAdapter favoritesHistoryAdapter;
    private GroupFamilyAdapter mPalletsAdapter;
    private SeekBar.OnSeekBarChangeListener progressListener;
    /**
     * Title remembered by onShare so the share response handler can pass it on, since the response
     * carries only the link.
     */
    String favorite_title_to_share = "";
    /**
     * Keyed by page position: true means the scroll hint already played there; false means the
     * page had too few items and is checked again on the next visit.
     */
    private HashMap<Integer, Boolean> mPageHintScrolled = new LinkedHashMap<>();

    public FavoritesFragment() {
    }

    @Override

    public void updateOnUiGetFavoritesGroupResponse() {
        super.updateOnUiGetFavoritesGroupResponse();
        refreshFragment();
    }

    public void refreshFragment() {
        setFavoritesPager(favoritesPager);
        // Pager height is half the screen height, e.g. 1920 * 65 / 130 = 960 px.
        favoritesPager.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (height * 65 / (float) 130)));
        int rows = 0;
        // The grid is sized for the first group only, since the rebuilt pager starts on page 0; an
        // empty group list or null favorites gives 0 rows.
        if (Me.getMe().getGroupFavorites().size() > 0 && Me.getMe().getGroupFavorites().get(0).getFavorites() != null) {
            rows = (int) Math.ceil(Me.getMe().getGroupFavorites().get(0).getFavorites().size() / 2.0);
        }

        // Each row is a palette height (shorter screen side / 2.5) plus 50 px, with two items per
        // row; e.g. 5 favorites on 1080x1920 gives ceil(2.5)=3 rows * (432+50) = 1446 px.
        LinearLayout.LayoutParams layoutParams = getRecycleViewLayoutParams((int) (rows * (50 + (int) (Math.min(height, width) / 2.5))));
        mRecyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        ButterKnife.bind(this, view);
        favoritesHistoryAdapter = new FavoritesHistoryAdapter(getActivity()
                .getSupportFragmentManager());
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        // Sizing the pager here, before the grid and hint, matters because setFavoritesPager also
        // creates mPalletsAdapter, which showMoreFavoritesHint reads.
        setFavoritesPager(favoritesPager);
        favoritesPager.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (height * 65 / (float) 130)));

        // The view starts at the top so the hint scroll of page 0 starts from offset 0.
        scrollView.scrollTo(0, 0);
        showMoreFavoritesHint(0);
        updateAppSkin();
        return view;
    }

    /**
     * Reuses the RecyclerView's existing params rather than making new ones, so only width, height
     * and gravity change and the other layout settings are kept.
     */
    private LinearLayout.LayoutParams getRecycleViewLayoutParams(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = height;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        return layoutParams;
    }

    /**
     * Rebuilds the pager from scratch: the adapter is cleared or created, then one
     * ArchivedBoxFragment and one indicator button are added per group, in list order, so page
     * index equals group index.
     */
    public void setFavoritesPager(ViewPager viewPager) {
        if (favoritesHistoryAdapter != null) {
            favoritesHistoryAdapter.clear();

        } else {
            favoritesHistoryAdapter = new FavoritesHistoryAdapter(getActivity()
                    .getSupportFragmentManager());
        }

        ArchivedBoxFragment fragment;
        PageIndicatorView pageIndicatorView;
        // The indicator is hidden while its buttons are replaced and shown again 500 ms later by
        // the posted runnable.
        rgPageGroup.setVisibility(View.INVISIBLE);
        rgPageGroup.clearCheck();
        rgPageGroup.removeAllViews();
        for (int i = 0; i < Me.getMe().getGroupFavorites().size(); i++) {
            fragment = new ArchivedBoxFragment();
            fragment.setFavorites(Me.getMe().getGroupFavorites().get(i));
            fragment.setGroupIndex(i);
            favoritesHistoryAdapter.addFrag(fragment, "");

            pageIndicatorView = new PageIndicatorView(getContext());
            pageIndicatorView.setId(PAGE_INDICATOR_ID + i + 1);
            rgPageGroup.addView(pageIndicatorView);

        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rgPageGroup.setVisibility(View.VISIBLE);
            }
        }, 500);

        viewPager.setAdapter(favoritesHistoryAdapter);
        favoritesHistoryAdapter.notifyDataSetChanged();
        // Keeping every page offscreen stops the ViewPager from destroying and recreating the
        // group fragments on swipe.
        viewPager.setOffscreenPageLimit(favoritesHistoryAdapter.getCount());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                rgPageGroup.check(PAGE_INDICATOR_ID + position + 1);
                mPalletsAdapter.updateFavorites(position);
                mRecyclerView.setNestedScrollingEnabled(true);
                // Same row formula as refreshFragment, but for the selected group; null favorites
                // give 0 rows.
                int rows = Me.getMe().getGroupFavorites().get(position).getFavorites() != null ? (int) Math.ceil(Me.getMe().getGroupFavorites().get(position).getFavorites().size()/2.0) : 0;
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int paletteHeight = (int) (Math.min(metrics.heightPixels, metrics.widthPixels) / 2.5);
                LinearLayout.LayoutParams layoutParams = getRecycleViewLayoutParams(rows * (paletteHeight + 50));
                mRecyclerView.setLayoutParams(layoutParams);

                showMoreFavoritesHint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The empty-list text shows only when there are no groups; otherwise the first indicator
        // button is checked to match page 0.
        tvEmptyListView.setVisibility(favoritesHistoryAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        if (favoritesHistoryAdapter.getCount() > 0)
            rgPageGroup.check(PAGE_INDICATOR_ID + 1);

        setBoxPalettesGrid();
    }

    /**
     * Replaces the grid's layout manager and adapter with new ones, so any favorites the old
     * adapter showed are dropped until updateFavorites is called.
     */
    private void setBoxPalettesGrid() {
        NonScrollableGridManager recycleManager = new NonScrollableGridManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(recycleManager);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int paletteHeight = (int) (Math.min(metrics.heightPixels, metrics.widthPixels) / 2.5);
        mPalletsAdapter = new GroupFamilyAdapter(paletteHeight);
        mRecyclerView.setAdapter(mPalletsAdapter);

    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent responseReceivedEvent) {

        if (responseReceivedEvent.getError() != null) {
            LogIt.writeToLog("Exception");
        } else {
            // Responses the base class treats as failed stop here, before the type switch.
            if (super.responseHasErrors(responseReceivedEvent.getResponse()))
                return;
            switch (responseReceivedEvent.getType()) {

                case RequestShareFavorite:
                    ShareValrarelModelResponse model = ShareValrarelModelResponse.fromJson(responseReceivedEvent.getResponse());
                    if (model != null) {
                        // The share sheet opens only for a successful response with a non-empty
                        // link.
                        if (model.is_success && !model.getShareLink().isEmpty()) {
                            HelperUtils.shareValrarelModel(getActivity(), model.getShareLink(), false, this.favorite_title_to_share);
                        }
                    }
                    break;
                case RequestDeleteFavorite:
                    DeleteFavoritesResponse deltedFavoriteResponse = DeleteFavoritesResponse.fromJson(responseReceivedEvent.getResponse());
                    if (deltedFavoriteResponse.error_code == 0 && deltedFavoriteResponse.is_success &&
                            deltedFavoriteResponse.getData().isDeleted()) {
                        Logger.AppLogger.e("mPalletsAdapter.deleteFavoriteByIndex();");
                        // The adapter returns the index of a group that became empty and was
                        // removed, or -1; only then is the matching pager page dropped and the
                        // pager rebuilt.
                        int removedGroupIndex = mPalletsAdapter.deleteFavoriteById(deltedFavoriteResponse.getData().getId());
                        if (removedGroupIndex > -1) {
                            favoritesHistoryAdapter.removeAt(removedGroupIndex);
                            refreshFavoritesPager();
                        }

                        // After any confirmed delete the full list is fetched again, which later
                        // arrives through updateOnUiGetFavoritesGroupResponse and refreshFragment.
                        ClientManager.getInstance().executeRequest(new GetFavoritesRequest(new GetFavoritesDto(Me.getMe().getToken(), Me.getMe().getDeviceKey()).toJson()));
                    }
                    break;
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }

    @Subscribe
    public void onShare(GroupFavoriteShareEvent event) {
        // The title must be stored before the request is sent, as the response handler reads it
        // when the link comes back.
        this.favorite_title_to_share = event.getFavorite_name();
        ClientManager.getInstance().executeRequest(new ShareFavoriteRequest(new ShareFavoriteDto(Me.getMe().getToken(), event.getFavoriteId()).toJson()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Records a visit to the favorites page each time the fragment becomes visible to the
            // user.
            ClientManager.getInstance().executeAppPageVisit("main_favorites");
        }
    }

    @Subscribe
    public void onTabSelectedEvent(OnTabSelected event) {
        // Clearing the in-animation makes the jump to the first child instant; the animation is
        // set back afterwards for later flips.
        flipper.setInAnimation(null);
        flipper.setDisplayedChild(0);
        flipper.setInAnimation(getContext(), R.anim.flipper_background_animation);
    }

    @Subscribe
    public void onDelete(final GroupFavoriteDeleteEvent event) {

        ValrarelAlertActionDialog.newInstance(R.string.delete_fav_dialog_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.AppLogger.e("delete clicked");

                // The height uses the group's favorite count as it is before deleteFavorite runs,
                // with the stored screen size rather than fresh metrics.
                int rows = (Me.getMe().getGroupFavorites().size() > 0 && Me.getMe().getGroupFavorites().get(event.getGroupIndex()).getFavorites() != null) ? (int) Math.ceil(Me.getMe().getGroupFavorites().get(event.getGroupIndex()).getFavorites().size() / 2.0) : 0;
                int palletSize = (int) (Math.min(height, width) / 2.5);
                int fragmentHeight = (palletSize + 50) * rows;
                LinearLayout.LayoutParams recyclerViewParams = getRecycleViewLayoutParams(fragmentHeight);
                mRecyclerView.setLayoutParams(recyclerViewParams);
                mPalletsAdapter.deleteFavorite(event.getIndex());
            }

        }).show(getFragmentManager(), ValrarelAlertActionDialog.class.getSimpleName());

    }

    /**
     * Same rebuild as setFavoritesPager but always on favoritesPager, without adding a page
     * listener, and it also returns the pager to page 0 so the checked indicator matches.
     */
    public void refreshFavoritesPager() {


        ArchivedBoxFragment fragment;
        favoritesHistoryAdapter.clear();
        PageIndicatorView pageIndicatorView;
        rgPageGroup.setVisibility(View.INVISIBLE);
        rgPageGroup.clearCheck();

        rgPageGroup.removeAllViews();
        for (int i = 0; i < Me.getMe().getGroupFavorites().size(); i++) {
            fragment = new ArchivedBoxFragment();
            fragment.setFavorites(Me.getMe().getGroupFavorites().get(i));
            fragment.setGroupIndex(i);
            favoritesHistoryAdapter.addFrag(fragment, "");

            pageIndicatorView = new PageIndicatorView(getContext());
            pageIndicatorView.setId(PAGE_INDICATOR_ID + i + 1);
            rgPageGroup.addView(pageIndicatorView);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rgPageGroup.setVisibility(View.VISIBLE);
            }
        }, 500);

        favoritesPager.setAdapter(favoritesHistoryAdapter);

        favoritesHistoryAdapter.notifyDataSetChanged();
        favoritesPager.setOffscreenPageLimit(favoritesHistoryAdapter.getCount());
        favoritesPager.setCurrentItem(0);
        tvEmptyListView.setVisibility(favoritesHistoryAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        if (favoritesHistoryAdapter.getCount() > 0)
            rgPageGroup.check(PAGE_INDICATOR_ID + 1);
        setBoxPalettesGrid();
    }

    /**
     * Plays a short down-then-up scroll to hint that the grid has more below, at most once per
     * page and only when more than two items are shown.
     */
    private void showMoreFavoritesHint(int position) {
        if (mPageHintScrolled.containsKey(position) && mPageHintScrolled.get(position)) {
            return;
        }

        if (mPalletsAdapter.getItemCount() > 2) {
            mPageHintScrolled.put(position, true);
            scrollView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Scrolls down 180 px after 200 ms, then back to the top at 500 ms, giving the
                    // first scroll 300 ms before the return.
                    scrollView.smoothScrollTo(0, 180);
                }
            }, 200);

            scrollView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, 0);
                }
            }, 200 + 300);
        } else {
            mPageHintScrolled.put(position, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // When the activity comes back from a stopped state and this fragment is the visible
            // one, the flag is reset and the visibility hint is replayed so the page visit is
            // reported again.
            if (activity != null && activity.isActivity_stopped() && getUserVisibleHint()) {
                Logger.AppLogger.e("mainActivity != null && mainActivity.isActivity_stopped()");
                activity.setActivity_stopped(false);
                setUserVisibleHint(true);
            }
        }
    }

    private void updateAppSkin() {
        tvEmptyListView.setTextColor(mAppTheme.getSubTextColor());
    }
}
