/*
 * Image button exposing two custom drawable states, on and dark, so a selector can choose its
 * image. Both flags start from XML attributes, and each setter stores its flag and refreshes the
 * drawable state.
 */
package com.valrarel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.valrarel.R;

public class DurationStatesImageButton extends AppCompatImageButton {

    private static final int[] STATE_ON = {R.attr.state_on};
    private static final int[] STATE_DARK = {R.attr.state_dark};

    private boolean isDarkSkin;
    private boolean isOn;

    /**
     * Skips attribute loading, so both flags start false.
     */
    public DurationStatesImageButton(Context context) {
        super(context);
    }

    public DurationStatesImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public DurationStatesImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DurationStatesImageButton, 0, 0);

        isDarkSkin = a.getBoolean(R.styleable.DurationStatesImageButton_state_dark, false);
        isOn = a.getBoolean(R.styleable.DurationStatesImageButton_state_on, false);

        a.recycle();
    }

    public boolean isDarkSkin() {
        return isDarkSkin;
    }

    public boolean isOn() {
        return isOn;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot suffices because at most one custom state is merged.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        // On wins over dark: with both true only state_on is merged, so the dark state shows only
        // while off.
        if (isOn) {
            mergeDrawableStates(drawableState, STATE_ON);
        } else if (isDarkSkin) {
            mergeDrawableStates(drawableState, STATE_DARK);
        }

        return drawableState;
    }

    public void setDarkSkin(boolean darkSkin) {
        isDarkSkin = darkSkin;
        // Triggers onCreateDrawableState again so the selector picks up the new flag.
        refreshDrawableState();
    }

    public void setStateOn(boolean on) {
        isOn = on;
        refreshDrawableState();
    }

}
