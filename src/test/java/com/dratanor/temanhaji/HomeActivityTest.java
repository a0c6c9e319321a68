/*
 * Starts the app through AppRunner and checks the home screen: HomeFragment is current, the menu
 * grid has six cells, and the banner pager has one page per banner in the data API loaded.
 */
package com.dratanor.temanhaji;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dratanor.temanhaji.feature.home.HomeFragment;
import com.dratanor.temanhaji.network.API;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsToHomeScreenBuiltFromData() {
        HomeActivity activity = AppRunner.startHome();

        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        ViewGroup grid = activity.findViewById(R.id.grid_menu);
        assertEquals(6, grid.getChildCount());
        ViewPager banner = activity.findViewById(R.id.banner);
        // Counts against the loaded data model, not a fixed number; the next line keeps an empty
        // banner list from passing.
        assertEquals(API.Loader.getApi().getWholeDataModel().getDataBanner().size(), banner.getAdapter().getCount());
        assertTrue(banner.getAdapter().getCount() > 0);
    }
}
