package com.valrarel.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that never scrolls by itself: its owner sizes the list to hold every row and lets the
 * enclosing scroll view do the scrolling.
 */
public class NonScrollableGridManager extends GridLayoutManager {

    public NonScrollableGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
