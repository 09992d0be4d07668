/*
 * Seek bar whose progress, background and thumb colours are set from code using theme colours.
 * setBarHighlightColor tints the progress layer with the given colour and the background layer
 * with the theme's slider background colour. It then rebuilds the thumb through setThumbColor,
 * which sizes the thumb's ring and diameter in dp. Those dp values are converted through a lazily
 * cached density scale.
 */
package com.valrarel.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.valrarel.R;
import com.valrarel.themes.ValrarelTheme;

public class CustomSeekBar extends AppCompatSeekBar {
    private float scale = 0;//this will contain scaling factor for different screen densities

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context) {
        super(context);
    }


    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Computed on first use as densityDpi / 160 and then cached, with zero meaning not yet set;
     * for example, 480 dpi gives 3.0.
     */
    private float getScale(){
        if(scale == 0){
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            scale = displayMetrics.densityDpi/(float) DisplayMetrics.DENSITY_DEFAULT;
        }
        return scale;
    }

    /**
     * Example: at scale 3.0, 25 dp becomes 75 px; callers truncate the result with an int cast.
     */
    public float dpToPx(float dp){
        return dp * getScale();
    }

    public void setBarHighlightColor(int color, boolean isToggled){
        LayerDrawable ld = null;
        // Precondition: the progress drawable must be a LayerDrawable whose R.id.progress layer is
        // a ClipDrawable and whose background layer is a GradientDrawable; otherwise the casts or
        // lookups fail.
        ld = (LayerDrawable) this.getProgressDrawable();

        ClipDrawable progressClip = (ClipDrawable) ld.findDrawableByLayerId(R.id.progress);
        progressClip.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        GradientDrawable progressBg = (GradientDrawable) ld.findDrawableByLayerId(android.R.id.background);
        progressBg.setColorFilter(ValrarelTheme.instance.getSliderBgColor(), PorterDuff.Mode.SRC_IN);

        setThumbColor(color, isToggled);
    }

    public void setMaxValue(int max){
        this.setMax(max);
    }

    public void setThumbColor(int color, boolean isToggled) {
        // A new oval drawable is built on each call and replaces the current thumb.
        GradientDrawable drawableThumb = new GradientDrawable();
        drawableThumb.setColor(color);
        drawableThumb.setShape(GradientDrawable.OVAL);
        // Toggled thumbs are filled with the given colour and ringed with the theme ring colour;
        // untoggled ones ignore the colour, filling with the app background colour and using the
        // disabled ring colour.
        if (isToggled) {
            drawableThumb.setStroke((int) dpToPx(2), ValrarelTheme.instance.getRingColor());
            drawableThumb.setColor(color);
        } else {
            drawableThumb.setStroke((int) dpToPx(2), ValrarelTheme.instance.getDisabledRingColor());
            drawableThumb.setColor(ValrarelTheme.instance.getAppMainBgColor());
        }
        // Thumb is 25 dp square with a 2 dp stroke, both truncated to whole pixels.
        drawableThumb.setSize((int) dpToPx(25), (int) dpToPx(25));
        this.setThumb(drawableThumb);
    }
}
