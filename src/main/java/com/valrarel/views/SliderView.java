/*
 * Slider row with minus and plus icons around a custom seek bar. It holds its own color, index,
 * last value and a type that defaults to MAIN_CONFIG. When its listener is enabled, each progress
 * change posts a SliderChangedEvent on the app bus and the end of a drag posts a
 * SlideStoppedEvent. Each event is tagged with the slider's color and either its index or its
 * type. setEnabled shows or hides the icons and enables all the parts together.
 */
package com.valrarel.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.SlideStoppedEvent;
import com.valrarel.otto.events.SliderChangedEvent;

public class SliderView extends LinearLayout {


    @BindView(R.id.minus_btn)
    ImageView minus;
    @BindView(R.id.plus_btn)
    ImageView plus;
    @BindView(R.id.slider)
    CustomSeekBar slider;

    /**
     * Public and read each time an event is posted, so changing color or index later changes what
     * subsequent events carry.
     */
    public int color;
    public int index;

    /**
     * Last known progress. reset and setDisabledColors move the bar without updating this field
     * unless the seek listener is enabled and reports the change.
     */
    public int value;

    private SliderType sliderType;

    public enum SliderType{
        MAIN_CONFIG, FAVORITE_ARCHIVE
    }

    public int getColor() {
        return color;
    }

    public int getIndex() {
        return index;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public SliderView(Context context) {
        super(context);
        initView();
    }



    /**
     * Sets value before initView so setupSlider starts the bar at that value; the other
     * constructors start at 0.
     */
    public SliderView(Context context, int value, int color, int index) {
        super(context);
        this.value = value;
        this.color = color;
        this.index = index;
        initView();
    }

    public void setSliderType(SliderType sliderType) {
        this.sliderType = sliderType;
    }

    public SliderType getSliderType() {
        return sliderType;
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.custom_slider_view, this);
        ButterKnife.bind(this);
        setupSlider();
        // Applied after setup, so every slider begins as MAIN_CONFIG until setSliderType is
        // called.
        setSliderType(SliderType.MAIN_CONFIG);
    }
    public void setPlusMinusColor(int color) {
        minus.setColorFilter(color);
        plus.setColorFilter(color);
    }

    private void setupSlider() {
        slider.setMaxValue(100);
        setValue(value);
        slider.setProgress(value);

    }

    public void setProgress(int progress) {
        value = progress;
        slider.setProgress(progress);
    }

    public void reset() {
        slider.setProgress(0);
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getProgress() {
        return slider.getProgress();
    }

    public void setBarHighlightColor(int color) {
        slider.setBarHighlightColor(color, slider.isEnabled());
    }

    public void setBarHighlightColor() {
        // Uses the stored color field and the bar's current enabled state.
        slider.setBarHighlightColor(color, slider.isEnabled());
    }

    public void setDisabledColors() {
        slider.setBarHighlightColor(Color.WHITE, false);
        slider.setProgress(0);

    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        if (isEnabled) {
            plus.setVisibility(View.VISIBLE);
            minus.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icons' space, so the bar does not shift when
            // disabled.
            plus.setVisibility(View.INVISIBLE);
            minus.setVisibility(View.INVISIBLE);
        }

        slider.setEnabled(isEnabled);
        minus.setEnabled(isEnabled);
        plus.setEnabled(isEnabled);
    }

    public void setEnabledListener(boolean isEnabled) {
        if (isEnabled) {
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is ignored, so any change the bar reports posts an event, whoever
                    // caused it.
                    setValue(seekBar.getProgress());
                    AppBus.getBus().post(new SliderChangedEvent(seekBar.getProgress(), color, index, isEnabled()));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    setValue(seekBar.getProgress());
                    AppBus.getBus().post(new SlideStoppedEvent(seekBar.getProgress(), color, getSliderType()));
                }
            });
        } else {
            // Once the listener is removed, later progress changes neither update value nor post
            // events.
            slider.setOnSeekBarChangeListener(null);
        }

    }
}
