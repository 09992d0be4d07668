package com.valrarel.fragments;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valrarel.R;
import com.valrarel.adapters.MoodosListAdapter;
import com.valrarel.datamanagment.Me;

/**
 * A page with the drop-down list ("curtain") of the account's boxes. The subclass binds the list
 * with its own views and keeps the bus subscriptions, since Otto only looks at the concrete class.
 */
public class ValrarelListFragment extends BaseFragment {

    @BindView(R.id.rvValrarelBoxes)
    protected RecyclerView rvValrarelBoxes;

    protected MoodosListAdapter moodosListAdapter;

    /**
     * Fills the list from Me's boxes with the current box selected. A newly bound list starts
     * hidden.
     */
    protected void setCurtain() {
        if (rvValrarelBoxes.getLayoutManager() == null) {
            rvValrarelBoxes.setLayoutManager(new LinearLayoutManager(getContext()));
            rvValrarelBoxes.addItemDecoration(mDividerDecoration);
            rvValrarelBoxes.setVisibility(View.GONE);
        }
        moodosListAdapter = new MoodosListAdapter(Me.getMe().getValrarelBoxes(), Me.getMe().getValrarelIndex());
        rvValrarelBoxes.setAdapter(moodosListAdapter);
    }

    protected void hideCurtain() {
        if (rvValrarelBoxes != null) {
            rvValrarelBoxes.setVisibility(View.GONE);
        }
    }

    protected void setCurtainState() {
        rvValrarelBoxes.setVisibility(isValrarelListVisible() ? View.GONE : View.VISIBLE);
    }

    public boolean isValrarelListVisible() {
        return rvValrarelBoxes != null && rvValrarelBoxes.getVisibility() == View.VISIBLE;
    }

    /**
     * rawX and rawY are screen coordinates.
     */
    public boolean didTouchValrarelList(int rawX, int rawY) {
        int[] location = new int[2];
        rvValrarelBoxes.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + rvValrarelBoxes.getWidth(), location[1] + rvValrarelBoxes.getHeight());
        return rect.contains(rawX, rawY);
    }

    public void hideValrarelList() {
        hideCurtain();
    }
}
