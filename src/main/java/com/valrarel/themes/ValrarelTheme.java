/*
 * A single shared object answers the UI's color, icon and drawable queries, and each getter
 * returns a ThemeDark value, the outer disabled ring color or a fixed drawable id. Pixel sizes go
 * through dpToPx, which uses a density scale computed once on first use.
 */
package com.valrarel.themes;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;

import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.themes.ThemeCodes.ThemeDark;

import androidx.core.content.ContextCompat;

public class ValrarelTheme {


    public static final ValrarelTheme instance = new ValrarelTheme();

    /**
     * 0 marks the scale as not yet computed, and getScale fills it in on its first call.
     */
    private float scale = 0;

    private float getScale(){
        if (this.scale == 0){
            // densityDpi is divided by the baseline density of 160, so a 480 dpi screen gives 3.0.
            // The application instance must exist before the first call.
            this.scale = ValrarelApp.getSharedInstance().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        }
        return this.scale;
    }

    protected float dpToPx(float dp){
        // At scale 3.0, 2 dp gives 6.0 px; the result is not rounded.
        return dp * getScale();
    }

    public int getAppMainBgColor(){
        return ThemeDark.MAIN_BG;
    }

    public int getAppSubBgColor(){
        return ThemeDark.CONTAINER_SUB_BG;
    }

    public int getBorderBgColor() {
        return ThemeDark.BORDER_BG;
    }

    public int getHeaderBgColor() {
        return ThemeDark.HEADER_BG;
    }

    public int getMainTextColor() {
        return ThemeDark.TOP_TEXT_DISPLAY;
    }

    public int getSubTextColor() {
        return ThemeDark.SUB_TEXT_DISPLAY;
    }

    public int getGeneralControlBgColor() {
        return ThemeDark.CONTROL_BG;
    }

    /**
     * The general control background, action text and action icon all return CONTROL_BG, so a
     * change to that constant moves all three together.
     */
    public int getActionRightTextColor() {
        return ThemeDark.CONTROL_BG;
    }

    public int getActionRightIconColor() {
        return ThemeDark.CONTROL_BG;
    }

    public int getMainTabBgColor() {
        return ThemeDark.TAB_BG;
    }

    public int getButtonControlTextColor() {
        return ThemeDark.SUB_TEXT_DISPLAY;
    }

    public int getSliderBgColor(){
        return ThemeDark.SUB_TEXT_DISPLAY;
    }

    public int getSliderProgressBgColor(){
        return ThemeDark.TOP_TEXT_DISPLAY;
    }

    public int getRingColor(){
        return ThemeDark.WHITE_RING;
    }

    public int getDisabledRingColor(){
        return ThemeCodes.DISABLED_RING;
    }

    /**
     * Returns the static array itself, not a copy, so writing into it changes the icons for every
     * later caller; the three other icon getters work the same way.
     */
    public int[] getMainTabIdleIcons() {
        return ThemeCodes.ThemeDark.TAB_ICONS;
    }

    public int[] getMainTabIdleIconsWithInterval() {
        return ThemeCodes.ThemeDark.TAB_ICONS_WITH_INTERVAL;
    }

    public int[] getMainTabSelectedIcons() {
        return ThemeCodes.ThemeDark.TAB_ICONS_SELECTED;
    }

    public int[] getMainTabSelectedIconsWithInterval(){ return ThemeCodes.ThemeDark.TAB_ICONS_SELECTED_WITH_INTERVAL; }

    public int getBackIconDrawableRes(){
        return R.drawable.back_icon_dark;
    }

    // Drawables
    public int getAppSelectedFamilyBackgroundDrawable(){
        return R.drawable.fam_container_dark;
    }

    public Drawable getAppSelectedSubBgColor(){
        // The cast needs the resource to inflate as a GradientDrawable, and any other drawable
        // type throws ClassCastException. The stroke is 2 dp, which is 6 px at scale 3.0.
        GradientDrawable borderDrawable = (GradientDrawable) ContextCompat.getDrawable(ValrarelApp.getSharedInstance(), R.drawable.fam_container_dark);
        borderDrawable.setStroke((int)dpToPx(2f), ThemeCodes.ThemeDark.FAV_CONTAINER_BORDER_NORMAL);

        return borderDrawable;
    }

    public int getDeleteButtonBackgroundDrawable(){
        return R.drawable.app_item_delete;
    }

    public int getBottomTopBackgroundDrawableRes(){
        return R.drawable.paint_shape_toolder_dark;
    }
}
