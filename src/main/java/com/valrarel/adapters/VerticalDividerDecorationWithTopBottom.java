/*
 * Draws divider strips over a RecyclerView's visible children using two drawables:
 * top_bottom_divider for one strip above the first visible child and one below the last, and
 * mDivider below every other child. Both drawables get the same SRC_ATOP tint, in the constructor
 * and again in updateDividerColor.
 */
package com.valrarel.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

public class VerticalDividerDecorationWithTopBottom extends RecyclerView.ItemDecoration {

    private Drawable mDivider, top_bottom_divider;

    public VerticalDividerDecorationWithTopBottom(Context context, int dividerId, int top_bottom_divider_id, int color) {
        mDivider = ContextCompat.getDrawable(context, dividerId);
        top_bottom_divider = ContextCompat.getDrawable(context, top_bottom_divider_id);
        mDivider.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        top_bottom_divider.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Every strip is as tall as mDivider's intrinsic height, including the outer strips
            // drawn with top_bottom_divider.
            int top = 0, bottom = 0;
            // With three visible children, the outer strip goes above child 0, inner strips go
            // below children 0 and 1, and an outer strip goes below child 2. A single child gets
            // both outer strips and no inner one.
            if (i == 0) {
                // The strip starts at the child's top edge moved up by its top margin and top
                // padding, then extends downward. For example, top 100, margin 8 and padding 4
                // start it at 88.
                top = child.getTop() - params.topMargin - child.getPaddingTop();
                bottom = top + mDivider.getIntrinsicHeight();

                top_bottom_divider.setBounds(left, top, right, bottom);
                top_bottom_divider.draw(c);
            }
            if (i == childCount - 1) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + mDivider.getIntrinsicHeight();

                top_bottom_divider.setBounds(left, top, right, bottom);
                top_bottom_divider.draw(c);
            } else {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    public void updateDividerColor(int color) {
        mDivider.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        top_bottom_divider.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
