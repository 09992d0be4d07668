/*
 * Holds the app's colors, parsed once from hex strings, and its tab icon resource ids. ThemeDark
 * is the only variant here, and ValrarelTheme answers its color and icon queries from it and from
 * DISABLED_RING.
 */
package com.valrarel.themes;

import android.graphics.Color;

import com.valrarel.R;

public class ThemeCodes {

    public static final int DISABLED_RING = Color.parseColor("#5a5d6d");

    public static class ThemeDark{
        /**
         * Color.parseColor runs during class initialization, so a malformed string here throws
         * when ThemeDark is first touched, not at a later use of the value.
         */
        public static final int MAIN_BG = Color.parseColor("#33364a");

        /**
         * This, HEADER_BG and TAB_BG hold one value, as do CONTAINER_BORDER_BG and BORDER_BG; they
         * are separate fields, so editing one leaves the others unchanged.
         */
        public static final int CONTAINER_SUB_BG = Color.parseColor("#3d4053");
        public static final int CONTAINER_BORDER_BG = Color.parseColor("#535667");

        public static final int HEADER_BG = Color.parseColor("#3d4053");
        public static final int TAB_BG = Color.parseColor("#3d4053");

        public static final int WHITE_RING = Color.parseColor("#FFFFFF");
        public static final int TOP_TEXT_DISPLAY = Color.parseColor("#f6f6f6");
        public static final int SUB_TEXT_DISPLAY = Color.parseColor("#999BA5");
        public static final int CONTROL_CONTAINER_BG = Color.parseColor("#3a414b");
        public static final int CONTROL_BG = Color.parseColor("#24cccd");
        public static final int BORDER_BG = Color.parseColor("#535667");

        public static final int FAV_CONTAINER_BORDER_NORMAL = Color.parseColor("#999BA5");
        public static final int FAV_CONTAINER_BORDER_SHUFFLE = Color.WHITE;
        /**
         * The four arrays are read by position: index i in an idle array and in its selected
         * partner name the same tab, so all four keep five entries in one order.
         */
        public static final int TAB_ICONS[] = new int[]{
                R.drawable.main_dashboard_dark,
                R.drawable.main_fav_dark,
                R.drawable.main_schedule_dark,
                R.drawable.main_store_dark,
                R.drawable.main_profile_dark,
        };

        public static final int TAB_ICONS_SELECTED[] = new int[]{
                R.drawable.main_dashboard_dark_active,
                R.drawable.main_fav_dark_active,
                R.drawable.main_schedule_dark_active,
                R.drawable.main_store_dark_active,
                R.drawable.main_profile_dark_active,
        };
        /**
         * Differs from TAB_ICONS only at index 3, which has the projects icon in place of the
         * store icon; the selected variant below makes the same swap.
         */
        public static final int TAB_ICONS_WITH_INTERVAL[] = new int[]{
                R.drawable.main_dashboard_dark,
                R.drawable.main_fav_dark,
                R.drawable.main_schedule_dark,
                R.drawable.projects_fav,
                R.drawable.main_profile_dark,
        };

        public static final int TAB_ICONS_SELECTED_WITH_INTERVAL[] = new int[]{
                R.drawable.main_dashboard_dark_active,
                R.drawable.main_fav_dark_active,
                R.drawable.main_schedule_dark_active,
                R.drawable.projects_fav_selected,
                R.drawable.main_profile_dark_active,
        };

    }

}
