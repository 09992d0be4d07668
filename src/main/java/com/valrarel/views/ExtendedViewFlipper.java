/*
 * ViewFlipper that installs fixed in and out animations at construction and keeps a counter,
 * viewsCount, which showNext raises until it reaches the child count.
 */
package com.valrarel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.valrarel.R;

public class ExtendedViewFlipper extends ViewFlipper {

    private boolean hasNextView;
    private boolean hasPreviousView;

    private int viewsCount = 0;

    public ExtendedViewFlipper(Context context) {
        super(context);

        init(context);
    }

    public ExtendedViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        setInOutAnimation(context, R.anim.flipper_background_animation, R.anim.flipper_background_animation_out);
        // Records the children present during construction; children declared in XML are added
        // only after the constructor returns.
        viewsCount = getChildCount();
    }

    @Override
    public int getChildCount() {
        return super.getChildCount();
    }

    public boolean hasNextView() {
        return hasNextView;
    }

    public boolean hasPreviousView() {
        return hasPreviousView;
    }

    public boolean isEqual(int target) {
        // Needs a current child; compares its view id with target.
        return getCurrentView().getId() == target;
    }

    public void setInOutAnimation(Context context, int in, int out) {
        setInAnimation(context, in);
        setOutAnimation(context, out);
    }

    @Override
    public void showNext() {
        // Example: with three children and a count of 0, three calls bring it to 3, after which it
        // stays there while flipping continues.
        if (viewsCount < getChildCount()) {
            viewsCount++;
        }

        super.showNext();
    }

    @Override
    public void showPrevious() {
        super.showPrevious();
    }

}
