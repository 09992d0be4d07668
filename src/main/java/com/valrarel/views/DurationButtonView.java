/*
 * Compound view pairing a stateful duration image button with a text label, inflated from
 * layout_duration_button_view. Each constructor reads the optional duration_label resource first
 * and then inflates and binds, so the label can be applied once the views exist. The other methods
 * forward on/off, dark-skin and click handling to the image button.
 */
package com.valrarel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.themes.ValrarelTheme;

public class DurationButtonView extends LinearLayout {

    @BindView(R.id.ib_duration)
    DurationStatesImageButton ibDuration;

    @BindView(R.id.tv_label)
    TypeFaceTextView tvLabel;

    /**
     * String resource id for the label, or -1 when the XML attribute is absent.
     */
    private int text_res;

    public DurationButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttr(context, attrs);
        initView();
    }

    public DurationButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttr(context, attrs);
        initView();
    }

    private void getAttr(Context context, AttributeSet attrs) {
        // The TypedArray is recycled right after reading, as the framework requires.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DurationButtonView);

        text_res = a.getResourceId(R.styleable.DurationButtonView_duration_label, -1);

        a.recycle();
    }

    private void initView() {
        // attachToRoot true adds the inflated children to this layout, which ButterKnife.bind then
        // searches for ib_duration and tv_label.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_duration_button_view, this, true);
        ButterKnife.bind(this);

        if (text_res != -1) {
            tvLabel.setText(text_res);
        }
    }

    public void disable() {
        // Only lowers both children to 30% opacity; enabled state and the click listener are
        // untouched.
        tvLabel.setAlpha(0.3f);
        ibDuration.setAlpha(0.3f);
    }

    public boolean isOn() {
        return ibDuration.isOn();
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        ibDuration.setOnClickListener(listener);
    }

    public void setDarkSkin() {
        ibDuration.setDarkSkin(true);
        // The label colour is read from the shared theme instance at call time.
        tvLabel.setTextColor(ValrarelTheme.instance.getMainTextColor());
    }

    public void setStateOn(boolean on) {
        ibDuration.setStateOn(on);
    }

}
