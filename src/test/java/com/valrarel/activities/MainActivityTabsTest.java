package com.valrarel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valrarel.R;
import com.valrarel.adapters.FavoritesHistoryAdapter;
import com.valrarel.api.dtos.response.GetAccountResponse;
import com.valrarel.api.dtos.response.ValrarelBoxesResponse;
import com.valrarel.datamanagment.Me;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the main screen for a signed-in account with one diffuser, as the load service leaves
 * Me, and selects each of the five tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTabsTest {

    private static final String ACCOUNT = "{\"error_code\":0,\"data\":{\"name\":\"Ann\",\"email\":\"ann@example.com\"}}";
    private static final String BOXES = "{\"error_code\":0,\"data\":[{\"id\":\"b1\",\"device_key\":7,\"name\":\"Living room\","
            + "\"is_online\":true,\"box_status\":1,\"box_mode\":\"diffuser\",\"fan_volume\":60.0,\"box_version\":3,"
            + "\"is_diffuser_mode_available\":true,\"is_fan_volume_adjustable\":true,\"capsule_pack_name\":\"Pack\",\"settings\":["
            + setting(0) + "," + setting(1) + "," + setting(2) + "," + setting(3) + "]}]}";

    private static String setting(int slot) {
        return "{\"slot_id\":" + slot + ",\"capsule_type_code\":" + (10 + slot) + ",\"fan_active\":true,\"fan_speed\":50.0,"
                + "\"fan_speed_absolute\":50.0,\"fan_speed_absolute_percent\":50,\"fan_speed_relative\":50.0,\"is_fan_slider_movable\":true,"
                + "\"fragrance_left_percent\":80,\"slot_manual_usage_percent\":20,\"user_set_capsule_manual_type\":false,\"fan_working_hours\":1,\"capsule_info\":{\"code\":" + (10 + slot) + ",\"title\":\"Capsule " + slot + "\",\"color\":\"#3366CC\",\"is_digital\":false,\"resistance\":1}}";
    }

    @Test
    public void everyTabShowsItsPage() {
        Me me = Me.getMeForLoad();
        me.setToken("token-1");
        me.setTokenCrc("crc-1");
        me.setAccountData(GetAccountResponse.fromJson(ACCOUNT).data);
        me.setData(ValrarelBoxesResponse.fromJson(BOXES).data);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabControl);
        ViewPager pager = activity.findViewById(R.id.pager);
        int[] pageViews = {R.id.wvStorePage, R.id.favorites_pager, R.id.capsuleControlPager, R.id.rv_valrarel_scheds, R.id.etProfileName};

        for (int page = 0; page < pageViews.length; page++) {
            tabs.getTabAt(page).select();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(page, pager.getCurrentItem());
            Fragment fragment = ((FavoritesHistoryAdapter) pager.getAdapter()).getItem(page);
            assertTrue("page " + page + " visible", fragment.isVisible());
            View view = fragment.requireView().findViewById(pageViews[page]);
            assertTrue("page " + page + " view shown", view != null && view.isShown());
        }
    }
}
