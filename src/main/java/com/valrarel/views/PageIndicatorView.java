/*
 * Small circular page-indicator dot built on a radio button. The radio mark is removed and a
 * circle drawable is set as the background, so the dot is drawn only by that drawable. Size and
 * margins are set in dp after the first layout pass. The view registers on the app bus when built
 * and unregisters when detached from its window.
 */
package com.valrarel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.otto.AppBus;

import androidx.core.content.ContextCompat;

public class PageIndicatorView extends AppCompatRadioButton {

    /**
     * Zero marks the density scale as not yet computed; getScale fills it in on first use.
     */
    private float scale = 0;

    public PageIndicatorView(Context context) {
        super(context);
        initView();
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private float getScale() {
        if (scale == 0) {
            // The scale is densityDpi divided by the baseline 160. At 480 dpi this gives 3, so
            // dpToPx(5) returns 15.
            scale = getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        }
        return scale;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_page_indicator_view, null);
        ButterKnife.bind(this);

        AppBus.getBus().register(this);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so the sizing runs once, not on every later layout pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The dot is 5dp by 5dp with 2dp margins on the left and right. At scale 3 that is
                // 15x15 px with 6 px margins.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) dpToPx(5), (int)dpToPx(5));
                setLayoutParams(lp);
                ((LinearLayout.LayoutParams)getLayoutParams()).setMargins(((int)dpToPx(2)), 0, ((int)dpToPx(2)), 0);
                invalidate();
            }
        });

        setButtonDrawable(null);

        updateAppSkin();
    }

    private void updateAppSkin() {
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.circle_indicator));
    }

    public float dpToPx(float dp) {
        return dp * getScale();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppBus.getBus().unregister(this);
    }
}
