/*
 * Extends ViewPager so paging gestures can be switched off at runtime. While blocked, both touch
 * hooks return false without calling the superclass, so the pager never starts a drag and leaves
 * events to its children.
 */
package com.valrarel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeablePager extends ViewPager {
    /**
     * Starts false, so the pager pages normally until setBlockSwipe(true) is called.
     */
    private boolean isSwipeBlocked = false;
    /**
     * Constructor
     * @param context the context
     */
    public NonSwipeablePager(Context context) {
        super(context);
    }

    /**
     * Sets the blocking of the swipe interaction
     * @param enabled If it is blocked or not
     */
    public void setBlockSwipe(boolean enabled) {
        isSwipeBlocked = enabled;
    }

    public NonSwipeablePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isSwipeBlocked) {
            return false;
        }
        else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSwipeBlocked) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
