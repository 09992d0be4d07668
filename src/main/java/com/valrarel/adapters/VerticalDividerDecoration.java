/*
 * Draws a tinted divider strip under every visible RecyclerView child, including the last one.
 * Each strip spans the list's width inside its left and right padding and is drawn over the items.
 */
package com.valrarel.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

public class VerticalDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public VerticalDividerDecoration(Context context, int dividerId, int color) {
        mDivider = ContextCompat.getDrawable(context, dividerId);
        // SRC_ATOP paints the color only over the drawable's opaque pixels, so its shape and
        // transparency stay and only its color changes.
        mDivider.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Worked example: a width of 1080 with 16 px padding on each side gives left 16 and right
        // 1064. A child whose bottom is 200, with a bottom margin of 4 and a 2 px divider, gets a
        // strip from 204 to 206.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * Changes the tint for later draws. Strips already on screen keep the old color until the list
     * redraws.
     */
    public void updateDividerColor(int color){
        mDivider.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
