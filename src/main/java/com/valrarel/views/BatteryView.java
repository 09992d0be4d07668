/*
 * A custom battery indicator made of a body with a fill bar bounded by a percentage guideline, a
 * plus cap and a charging icon. Constructors that take attributes read optional container and cap
 * sizes from the BatteryView styleable. initView then inflates the layout, binds the views with
 * ButterKnife and applies any sizes that were given. setBatteryState turns a 0 to 100 level into
 * the guideline fraction and recolours the bar, white above 20 percent and red at or below it.
 * setCharging toggles the icon, and both setters return the view for chaining.
 */
package com.valrarel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;

public class BatteryView extends ConstraintLayout {

    @BindView(R.id.iv_battery_plus)
    ImageView ivBatteryPlus;
    @BindView(R.id.batteryBar)
    FrameLayout batteryBar;
    @BindView(R.id.gvBarMax)
    Guideline gvBarMax;
    @BindView(R.id.container_battery)
    ConstraintLayout batteryContainer;
    @BindView(R.id.ivCharging)
    ImageView ivCharging;

    private GradientDrawable levelBackgroundDrawable;

    public BatteryView(Context context) {
        super(context);
        // With no attributes every size is -1, so initView keeps the sizes from the layout file.
        containerHeight = containerWidth = plusHeight = plusWidth = -1;
        initView();
    }


    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttr(context, attrs);
        initView();
    }

    /**
     * getDimensionPixelSize falls back to -1 for any attribute that is not set, and the TypedArray
     * is recycled once all four values are read.
     */
    private void getAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BatteryView);
        containerHeight = a.getDimensionPixelSize(R.styleable.BatteryView_container_height, -1);
        containerWidth = a.getDimensionPixelSize(R.styleable.BatteryView_container_width, -1);
        plusHeight = a.getDimensionPixelSize(R.styleable.BatteryView_plus_height, -1);
        plusWidth = a.getDimensionPixelSize(R.styleable.BatteryView_plus_width, -1);
        a.recycle();
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttr(context, attrs);
        initView();
    }

    // -1 means the size was not set in the layout attributes
    private int containerHeight;
    private int containerWidth;
    private int plusHeight;
    private int plusWidth;

    private void initView() {
        // initView must run after the size fields are set, because it reads them right after
        // inflating.
        inflate(getContext(), R.layout.layout_battery_view, this);
        ButterKnife.bind(this);

        ConstraintLayout.LayoutParams containerLayoutParams = (ConstraintLayout.LayoutParams) batteryContainer.getLayoutParams();
        if (containerHeight != -1) {
            containerLayoutParams.height = containerHeight;
        }
        if (containerWidth != -1) {
            containerLayoutParams.width = containerWidth;
        }
        // Setting the params again makes the container request a new layout with the changed size.
        batteryContainer.setLayoutParams(containerLayoutParams);

        ConstraintLayout.LayoutParams plusLayoutParams = (ConstraintLayout.LayoutParams) ivBatteryPlus.getLayoutParams();
        if (plusHeight != -1) {
            plusLayoutParams.height = plusHeight;
        }

        if (plusWidth != -1) {
            plusLayoutParams.width = plusWidth;
        }
        ivBatteryPlus.setLayoutParams(plusLayoutParams);


        // Keeps the bar's background drawable so later colour changes act on it directly; the cast
        // requires the background to be a GradientDrawable.
        levelBackgroundDrawable = (GradientDrawable) batteryBar.getBackground();

    }

    private void setBatteryBar(int batteryState) {
        // Turns the integer level into a fraction, so 45 gives 0.45. The value is not clamped to
        // the 0 to 1 range.
        float batteryBarPercentage = (float) batteryState / 100;
        ConstraintLayout.LayoutParams maxBarGuideLineParams = (ConstraintLayout.LayoutParams) gvBarMax.getLayoutParams();
        maxBarGuideLineParams.guidePercent = batteryBarPercentage;
        gvBarMax.setLayoutParams(maxBarGuideLineParams);

        // The colour is chosen from the guideline value just stored, so this call must follow the
        // layout-params update.
        setBatteryBarBackground();

    }

    private void setBatteryBarBackground() {
        ConstraintLayout.LayoutParams maxBarGuideLineParams = (ConstraintLayout.LayoutParams) gvBarMax.getLayoutParams();

        // The test is strictly greater: a level of 20 gives 0.2 and shows red, while 21 gives 0.21
        // and shows white.
        if (maxBarGuideLineParams.guidePercent > 0.2f) {
            levelBackgroundDrawable.setColor(Color.WHITE);
        } else {
            levelBackgroundDrawable.setColor(Color.RED);
        }
    }

    private void setBatteryPercentage(int batteryState) {
        setBatteryBar(batteryState);
    }

    /**
     * Alpha 0.3 dims the whole view, children included; removeAlpha restores full opacity.
     */
    public void putAlpha() {
        setAlpha(0.3f);
    }

    public void removeAlpha() {
        setAlpha(1);
    }

    public BatteryView setBatteryState(int batteryState) {
        setBatteryPercentage(batteryState);
        return this;
    }

    public BatteryView setCharging(boolean isCharging) {
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
        ivCharging.setVisibility(isCharging ? VISIBLE : INVISIBLE);
        return this;
    }

}
