package com.valrarel.fragments.djscreen;

import com.valrarel.models.SettingDto;
import com.valrarel.views.FanView;

/**
 * Pairs used by MainConfigFragment to walk the capsule grid and the box settings together.
 */
public class FanSettingPairs {

    /**
     * One fan view of the grid with the box setting shown in it.
     */
    public static class FanViewSettingPair {
        public final FanView view;
        public final SettingDto setting;

        public FanViewSettingPair(FanView view, SettingDto setting) {
            this.view = view;
            this.setting = setting;
        }
    }
}
