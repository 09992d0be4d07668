/*
 * Wraps a SeekBar from an inflated view-binding layout and shows the current progress as text in a
 * label whose guideline follows the thumb. Every constructor inflates the layout through initView,
 * which installs an internal change listener. On each progress change, that listener moves the
 * guideline to the thumb's centre, rewrites the label and forwards the event to the listener given
 * through setListener, if there is one. setProgress does the same repositioning and text update
 * for changes made in code.
 */
package com.valrarel.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrarel.databinding.LayoutAccessibleSeekBarViewBinding;

public class AccessibleSeekBarView extends ConstraintLayout {

    private LayoutAccessibleSeekBarViewBinding binding;

    private SeekBar.OnSeekBarChangeListener listener;


    /**
     * Passing attachToRoot as true makes this layout the parent of the inflated views.
     */
    private void initView() {
        binding = LayoutAccessibleSeekBarViewBinding.inflate(LayoutInflater.from(getContext()),
                this, true);

        // Brings the label in line with whatever initial progress the layout gives the bar.
        setProgress(binding.seekBar.getProgress());

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                binding.middleThumbGh.setGuidelineBegin(beginOffset());
                setPercentageText(progress);
                // The outer listener is optional and receives each event only after the label has
                // been updated.
                if (listener != null) {
                    listener.onProgressChanged(seekBar, progress, fromUser);

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null)
                    listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null)
                    listener.onStopTrackingTouch(seekBar);
            }
        });

    }

    /**
     * Thumb bounds are relative to the bar's content area. Adding the start padding and
     * subtracting the thumb offset gives the thumb centre in the bar's own coordinates; for
     * example, centre 120, padding 16 and offset 8 give 128.
     */
    private int beginOffset() {
        return binding.seekBar.getThumb().getBounds().centerX() +
                binding.seekBar.getPaddingStart() -
                binding.seekBar.getThumbOffset();
    }

    /**
     * Only one outer listener is kept: a new call replaces the old one, and null stops forwarding.
     */
    public void setListener(SeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public AccessibleSeekBarView(Context context) {
        super(context);
        initView();
    }

    public AccessibleSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AccessibleSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public int getProgress() {
        return binding.seekBar.getProgress();
    }

    public void setProgress(int progress) {
        binding.seekBar.setProgress(progress);
        binding.middleThumbGh.setGuidelineBegin(beginOffset());
        setPercentageText(progress);
    }

    /**
     * The label shows the raw progress number, without a percent sign.
     */
    private void setPercentageText(int progress) {
        String insidePercentageText = String.valueOf(progress);
        binding.insidePercentageTv.setText(insidePercentageText);
    }

    public Drawable getProgressDrawable(){
        return binding.seekBar.getProgressDrawable();
    }

}
