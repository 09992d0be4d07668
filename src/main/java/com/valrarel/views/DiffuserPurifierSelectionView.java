package com.valrarel.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.valrarel.databinding.ViewDiffuserPurifierSwitchBinding;

/**
 * Diffuser / purifier selector: the switch shows the mode (checked = purifier), and a touch
 * reports which half was touched, diffuser on the left, purifier on the right. The mode shown
 * changes only when the owner sets it.
 */
public class DiffuserPurifierSelectionView extends FrameLayout {

    public interface OnViewTouchListener {
        void onViewTouch(boolean hasPurifier, boolean isSelected);
    }

    private ViewDiffuserPurifierSwitchBinding binding;
    private OnViewTouchListener onViewTouchListener;
    private boolean enableTouch = true;

    public DiffuserPurifierSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewDiffuserPurifierSwitchBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setDiffuser() {
        setDiffuser(true);
    }

    /**
     * @param enabled false shows the mode as unavailable (box not on).
     */
    public void setDiffuser(boolean enabled) {
        setMode(false, enabled);
    }

    public void setPurifier() {
        setPurifier(true);
    }

    public void setPurifier(boolean enabled) {
        setMode(true, enabled);
    }

    private void setMode(boolean purifier, boolean enabled) {
        binding.sbDiffuserPurifier.setCheckedImmediatelyNoEvent(purifier);
        if (enabled) {
            UiHelper.removeAlpha(this);
        } else {
            setAlpha(UiHelper.boxIsOfflineAlphaValue);
        }
    }

    public boolean isPurifier() {
        return binding.sbDiffuserPurifier.isChecked();
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    public void setOnViewTouchListener(OnViewTouchListener onViewTouchListener) {
        this.onViewTouchListener = onViewTouchListener;
    }

    /**
     * The switch never takes touches itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableTouch) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onViewTouchListener != null) {
            boolean hasPurifier = event.getX() > getWidth() / 2f;
            onViewTouchListener.onViewTouch(hasPurifier, hasPurifier == isPurifier());
        }
        return true;
    }
}
