/*
 * Button whose drawable state mirrors a four-value diffuser/purifier mode, so a state-list
 * background can pick art for each mode. Callers pass a mode and an offline flag to setState,
 * which stores the mode, asks Android to rebuild the drawable state through onCreateDrawableState,
 * and then sets the alpha.
 */
package com.valrarel.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.valrarel.R;

public class DiffuserPurifierButton extends AppCompatButton {

    private static final int[] STATE_DIFFUSER = {R.attr.state_diffuser};
    private static final int[] STATE_PURIFIER = {R.attr.state_purifier};
    private static final int[] STATE_DIFFUSER_ALSO_PURIFIER_UNAVAILABLE = {R.attr.state_diffuser_also_purifier_unavailable};
    /**
     * Null until setState is first called; setState must run before isDiffuser or isPurifier,
     * which read it directly.
     */
    private DiffuserPurifierButtonState state;

    public enum DiffuserPurifierButtonState {
        DIFFUSER, PURIFIER, DIFFUSER_BUT_DISABLED, PURIFIER_BUT_DISABLED;

        /**
         * True only for DIFFUSER; DIFFUSER_BUT_DISABLED returns false here.
         */
        public boolean isDiffuser() {
            return this == DIFFUSER;
        }

        public boolean isPurifier() {
            return this == PURIFIER;
        }

    }

    public DiffuserPurifierButton(Context context) {
        super(context);
    }

    public boolean isDiffuser() {
        return state.isDiffuser();
    }

    public boolean isPurifier() {
        return state.isPurifier();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves three extra slots; at most one custom state is merged below.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 3);

        // The disabled variants share the state of their base mode, so DIFFUSER_BUT_DISABLED also
        // gets state_diffuser; with no mode set, only the standard states remain.
        if (state != null) {
            switch (state) {
                case DIFFUSER:
                case DIFFUSER_BUT_DISABLED:
                    mergeDrawableStates(drawableState, STATE_DIFFUSER);
                    break;
                case PURIFIER:
                case PURIFIER_BUT_DISABLED:
                    mergeDrawableStates(drawableState, STATE_PURIFIER);
                    break;
            }
        }

        return drawableState;
    }

    public void setState(DiffuserPurifierButtonState state, boolean isOffline) {
        this.state = state;
        // Must follow the assignment, because refreshDrawableState calls onCreateDrawableState,
        // which reads the new mode.
        refreshDrawableState();

        // Offline dims the button to UiHelper.boxIsOfflineAlphaValue; otherwise
        // UiHelper.removeAlpha is applied.
        if (isOffline) {
            setAlpha(UiHelper.boxIsOfflineAlphaValue);
        } else {
            UiHelper.removeAlpha(this);
        }
    }

    public DiffuserPurifierButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiffuserPurifierButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
