/*
 * A circular progress indicator with an optional main text and sub text. Constructors that take
 * attributes read string resource ids for both texts before initView runs. initView inflates the
 * layout, binds the views, shows each text whose id was given, hides the others and sets the bar
 * up as a single bar. setProgress takes a 0 to 100 value and animates to that fraction. The bar
 * colour can be set from an int or a string, and setThemeColors applies the theme's text colour to
 * both labels.
 */
package com.valrarel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.HelperUtils;

import net.futuredrama.jomaceld.circularpblib.CircularProgressBarView;

public class CircleBarView extends ConstraintLayout {

    @BindView(R.id.circular_bar_valrarel)
    CircularProgressBarView circularBarValrarel;
    @BindView(R.id.tv_main_text)
    TypeFaceTextView tvMainText;
    @BindView(R.id.tv_sub_text)
    TypeFaceTextView tvSubText;

    public CircleBarView(Context context) {
        super(context);
        initView();
    }

    /**
     * -1 means the attribute was not given. The context-only constructor leaves both at -1, so
     * both labels start hidden.
     */
    private int mainTextRes = -1;
    private int subTextRes = -1;

    private void getAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        mainTextRes = a.getResourceId(R.styleable.CircleBarView_main_text, -1);
        subTextRes = a.getResourceId(R.styleable.CircleBarView_sub_text, -1);
        a.recycle();
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttr(context, attrs);
        initView();
    }

    public CircleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttr(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_circular_bar_view, this);
        ButterKnife.bind(this);

        // Hidden labels use GONE, so they take no space, and setting text later through the public
        // setters does not make them visible again.
        if (mainTextRes != -1) {
            setMainText(mainTextRes);
        } else {
            tvMainText.setVisibility(GONE);
        }

        if (subTextRes != -1) {
            setSubText(subTextRes);
        } else {
            tvSubText.setVisibility(GONE);
        }

        initCircularBar();
    }

    private void initCircularBar() {
        circularBarValrarel.setStartAngleOffset(1);
        circularBarValrarel.setNumberOfBars(1);
    }


    private void setMainText(int resId) {
        tvMainText.setText(resId);
    }

    private void setSubText(int resId) {
        tvSubText.setText(resId);
    }

    public void setBarColor(int barColor) {
        circularBarValrarel.setBarsColors(new int[]{barColor});
    }

    public void setBarColor(String barColorString) {
        // HelperUtils.parseColor turns the string into a colour int, which is then applied as in
        // the int form.
        setBarColor(HelperUtils.parseColor(barColorString));
    }

    public void setMainText(String mainText) {
        tvMainText.setText(mainText);
    }

    public void setSubText(String subText) {
        tvSubText.setText(subText);
    }

    public void setProgress(float batteryPercentage) {
        // Divides by 100, so 75 becomes 0.75 for the bar.
        circularBarValrarel.setProgressWithAnimation(batteryPercentage / 100);
    }

    /**
     * Both labels get the same main text colour from the theme singleton.
     */
    public void setThemeColors() {

        tvMainText.setTextColor(ValrarelTheme.instance.getMainTextColor());
        tvSubText.setTextColor(ValrarelTheme.instance.getMainTextColor());
    }
}
