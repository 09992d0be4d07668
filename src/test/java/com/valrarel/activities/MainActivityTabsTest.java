/*
 * Signs in the seeded account, then selects each main-screen tab in turn and checks that the pager
 * moved to that page, its fragment is visible and one view of that page is shown.
 */
package com.valrarel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valrarel.AppTest;
import com.valrarel.R;
import com.valrarel.adapters.FavoritesHistoryAdapter;

import org.junit.Test;

/** The main screen of the signed-in account, loaded from the stand-ins: each of the five tabs shows its page. */
public class MainActivityTabsTest extends AppTest {

    @Test
    public void everyTabShowsItsPage() throws Exception {
        MainActivity activity = signedIn();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Indexed by tab position in showTab's order (shop, favorites, controls, schedules,
        // profile); a new tab needs its view id here.
        int[] pageViews = {R.id.wvStorePage, R.id.favorites_pager, R.id.capsuleControlPager, R.id.rv_valrarel_scheds, R.id.etProfileName};

        for (int page = 0; page < pageViews.length; page++) {
            showTab(activity, page);

            assertEquals(page, pager.getCurrentItem());
            Fragment fragment = ((FavoritesHistoryAdapter) pager.getAdapter()).getItem(page);
            assertTrue("page " + page + " visible", fragment.isVisible());
            View view = fragment.requireView().findViewById(pageViews[page]);
            // isShown also needs every ancestor visible, so a view found inside a hidden page
            // still fails.
            assertTrue("page " + page + " view shown", view != null && view.isShown());
        }
    }
}
