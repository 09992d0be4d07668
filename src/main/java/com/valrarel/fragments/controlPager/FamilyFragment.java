/*
 * Shows a horizontal list of favorites, a title with the capsule pack name, and a seek bar that
 * its parent fragment drives through public setters. The list's item size is worked out from the
 * RecyclerView's measured size on its first layout, and the parent fragment is told that size. The
 * adapter is created at that same moment, so methods that use it either return early or need that
 * layout to have happened. Seek bar alpha, enabled state, progress and, when there is no view, the
 * listener are kept in fields and applied when the view is created. Visibility of the three views
 * is pushed through LiveData tied to the view's lifecycle.
 */
package com.valrarel.fragments.controlPager;

import Logger.AppLogger;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrarel.R;
import com.valrarel.adapters.MoodosFamilysAdapter;
import com.valrarel.adapters.managers.CenterLayoutManager;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.ValrarelMode;
import com.valrarel.fragments.BaseFragment;
import com.valrarel.models.ValrarelBox;
import com.valrarel.views.AccessibleSeekBarView;
import com.valrarel.views.TypeFaceTextView;

public class FamilyFragment extends BaseFragment {

    /**
     * Lets the parent fragment learn the square item height and the list's Y position once the
     * list has been measured.
     */
    public interface FamilyRecyclerViewItemSizeSetListener {
        void onSizeSet(int size, float recyclerViewYPosition);
    }

    @BindView(R.id.accessible_seek_bar_view)
    public AccessibleSeekBarView accessibleSeekBarView;
    @BindView(R.id.title)
    TypeFaceTextView title;
    @BindView(R.id.rv_family)
    RecyclerView rvFamily;

    /**
     * Last requested seek bar state, kept so it can be applied when the view exists; alpha starts
     * fully opaque, the bar starts enabled, and progress starts at 0.
     */
    private boolean tempEnabled = true;
    private float tempAlpha = 1f;
    private SeekBar.OnSeekBarChangeListener tempListener;
    private int tempProgress;

    /**
     * Set to -1 until the first layout pass of the list works out the real height.
     */
    int familySquareHeight = -1;
    private Unbinder unbinder;
    /**
     * Visibility requests are kept here so they are applied only while the view's lifecycle is
     * active.
     */
    private MutableLiveData<Boolean> viewsVisibilityLiveData = new MutableLiveData<>();
    public MoodosFamilysAdapter adapter = null;
    private CenterLayoutManager mLayoutManager;
    public FamilyRecyclerViewItemSizeSetListener familyRecyclerViewItemSizeSetListener;

    /**
     * True only when the adapter exists and is the one the RecyclerView currently holds.
     */
    public boolean isFamilyAdapterAlreadySet() {
        if (adapter != null) {
            return rvFamily.getAdapter() == adapter ? true : false;
        } else {
            return false;
        }
    }

    /**
     * The adapter must already exist, which happens only after the list's first layout pass.
     */
    public void notifyChanges() {
        adapter.refreshFavoritesList(-1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The listener is the parent fragment, not the activity; a parent of another type
            // makes this cast fail and the error is thrown again with the context in its message.
            familyRecyclerViewItemSizeSetListener = (FamilyRecyclerViewItemSizeSetListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FamilyRecyclerViewItemSizeSetListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family, container, false);
        this.unbinder = ButterKnife.bind(this, view);

        // The adapter is not created here but in the first layout pass of the list, so adapter can
        // still be null right after this method returns.
        setFamilyAdapter();
        updateCapsulePackName(Me.getMe().getCurrentValrarel());
        setVisibilityObserver();
        setSeekBarListener(tempListener);
        // The kept progress is applied 600 ms after the view is created, on a Handler bound to the
        // calling thread's looper; enabled state and alpha below are applied at once.
        new Handler().postDelayed(() -> {
            setSeekBarProgress(tempProgress);
        }, 600);
        setSeekBarEnabled(tempEnabled);
        setSeekBarAlpha(tempAlpha);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; after this, the setters only update their kept values because
        // the seek bar field is null.
        unbinder.unbind();
    }

    public void refreshFamilyAdapter(int position) {
        adapter.refreshFavoritesList(position);
    }

    /**
     * Clears the selection and scrolls the list back to its first item, doing nothing before the
     * adapter exists.
     */
    public void resetSelectedFavorite() {
        if (adapter == null) {
            return;
        }
        AppLogger.logError("resetSelectedFavorite position -1");
        adapter.setSelectedPosition(-1);
        mLayoutManager.smoothScrollToPosition(rvFamily, null, 0);
    }

    public void setFamilyAdapter() {

        if (rvFamily != null) {
            // CenterLayoutManager is kept in a field because the selection methods scroll through
            // it.
            mLayoutManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

            rvFamily.setLayoutManager(mLayoutManager);
            rvFamily.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Removed right away so the size is worked out and the adapter created only
                    // once for this view.
                    rvFamily.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int h = rvFamily.getHeight();
                    // Items are sized from the smaller of the height and a third of the width
                    // minus 3; for a 960 by 300 list, w is 317, size is (int) (300 * 0.95) = 285
                    // and the square height is (int) (285 * 0.85) = 242.
                    int w = rvFamily.getWidth() / 3 - 3;
                    int size = (int) (Math.min(h, w) * 0.95);
                    familySquareHeight = (int) (size * 0.85);
                    // The parent is told the size before the adapter is built, and only if it was
                    // set in onAttach.
                    if (familyRecyclerViewItemSizeSetListener != null) {
                        familyRecyclerViewItemSizeSetListener.onSizeSet(familySquareHeight, rvFamily.getY());
                    }
                    adapter = new MoodosFamilysAdapter(size, familySquareHeight);
                    rvFamily.setAdapter(adapter);

                    // A new adapter that already has a selection scrolls to it at once, without
                    // animation.
                    if (adapter.getSelectedPosition() > -1) {
                        rvFamily.scrollToPosition(adapter.getSelectedPosition());
                    }
                    AppLogger.logError("onGlobalLayout");
                }
            });

        } else {
            AppLogger.logError("AHTUNG! AHTUNG!!! rvFamily == null");
        }
    }

    /**
     * Alpha, enabled state and progress are kept as well as applied, so a view created later, or
     * again after onDestroyView, shows the latest ones.
     */
    public void setSeekBarAlpha(float alpha) {
        tempAlpha = alpha;
        if (accessibleSeekBarView != null) {
            accessibleSeekBarView.setAlpha(alpha);
        }
    }

    public void setSeekBarEnabled(boolean enabled) {
        tempEnabled = enabled;
        if (accessibleSeekBarView != null) {
            accessibleSeekBarView.setEnabled(enabled);
        }
    }

    /**
     * Unlike the other setters, the listener is kept only when there is no view; with a view
     * present it goes straight to the seek bar and the kept value is left unchanged.
     */
    public void setSeekBarListener(SeekBar.OnSeekBarChangeListener mListener) {
        if (accessibleSeekBarView != null) {
            accessibleSeekBarView.setListener(mListener);
        } else {
            tempListener = mListener;
        }
    }

    public void setSeekBarProgress(int progress) {
        tempProgress = progress;
        if (accessibleSeekBarView != null) {
            accessibleSeekBarView.setProgress(progress);
        }
    }

    /**
     * Marks the favorite at the given position and scrolls it smoothly into place; does nothing
     * before the adapter exists.
     */
    public void setSelectedFavorite(int position) {
        if (adapter == null) {
            return;
        }
        AppLogger.logError("setSelectedFavorite position: " + position);
        adapter.setSelectedPosition(position);
        mLayoutManager.smoothScrollToPosition(rvFamily, null, position);
    }

    /**
     * Same selection and scroll as setSelectedFavorite, without the log line.
     */
    public void setShuffledFavorite(int position) {
        if (adapter == null) {
            return;
        }
        adapter.setSelectedPosition(position);
        mLayoutManager.smoothScrollToPosition(rvFamily, null, position);
    }

    public void setViewVisibilityVisibility(boolean visible) {
        viewsVisibilityLiveData.setValue(visible);
    }

    public void setVisibilityObserver() {
        // Observing with the view's lifecycle owner drops the observer when the view is destroyed;
        // INVISIBLE keeps each view's layout space while hiding it.
        viewsVisibilityLiveData.observe(getViewLifecycleOwner(), visible -> {
            if (visible) {
                accessibleSeekBarView.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                rvFamily.setVisibility(View.VISIBLE);
            } else {
                accessibleSeekBarView.setVisibility(View.INVISIBLE);
                title.setVisibility(View.INVISIBLE);
                rvFamily.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The title is hidden in PURIFIER mode and shown in every other mode, and its text is set
     * either way.
     */
    public void updateCapsulePackName(ValrarelBox valrarel) {
        if (valrarel.getBoxMode() == ValrarelMode.PURIFIER) {
            title.setVisibility(View.INVISIBLE);
        } else {
            title.setVisibility(View.VISIBLE);
        }
        // An empty pack name falls back to the default pack name string; a null name is not
        // handled here.
        if (valrarel.getCapsule_pack_name().isEmpty()) {
            title.setText(R.string.default_pack_name);
        } else {
            title.setText(valrarel.getCapsule_pack_name());
        }
    }
}
