/*
 * Checks the home fragment against data served to API: the auto-turning banner and its indicator,
 * banner taps into the web screen, the news ticker text and the six menu cells with the guide
 * button. Each test starts home through AppRunner, which runs past the splash, then advances the
 * main looper by set times to see timed behaviour. Opened screens are checked from the intent the
 * click started, using BaseActivity.newFragment to build the fragment that intent names.
 */
package com.dratanor.temanhaji.feature.home;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratanor.temanhaji.AppRunner;
import com.dratanor.temanhaji.FragmentWithToolbarActivity;
import com.dratanor.temanhaji.FragmentWithoutToolbarActivity;
import com.dratanor.temanhaji.HomeActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.appbase.info.DeviceInfo;
import com.dratanor.temanhaji.feature.emergency.EmergencyFragment;
import com.dratanor.temanhaji.feature.kumpulandoa.KumpulanDoaFragment;
import com.dratanor.temanhaji.feature.map.MapFragment;
import com.dratanor.temanhaji.feature.panduanhaji.PanduanHajiFragment;
import com.dratanor.temanhaji.feature.persiapanhajiumrah.PersiapanHajiUmrahFragment;
import com.dratanor.temanhaji.feature.promoindosat.PromoIndosatFragment;
import com.dratanor.temanhaji.feature.tipsperjalanan.TipsPerjalananFragment;
import com.dratanor.temanhaji.feature.webview.WebviewFragment;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The banner list from the data model API has loaded; the tests compare pager contents with
     * it.
     */
    private static List<WholeDataModel.DataBannerModel> banners() {
        return API.Loader.getApi().getWholeDataModel().getDataBanner();
    }

    /** With two pages both are in the pager, added in page order. */
    private static ImageView page(ViewPager banner, int position) {
        return (ImageView) banner.getChildAt(position);
    }

    /**
     * Traces the timer on two pages: still page 0 at 4000 ms, page 1 at 5000 ms, back to 0 at
     * 10000 ms.
     */
    @Test
    public void bannerShowsDataPagesAdvancesEveryFiveSecondsAndWraps() {
        HomeActivity activity = AppRunner.startHome();
        ViewPager banner = activity.findViewById(R.id.banner);
        ViewGroup indicator = activity.findViewById(R.id.indicator);

        assertEquals(2, banners().size());
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(2, indicator.getChildCount());
        assertEquals(0, banner.getCurrentItem());
        AppRunner.run(Duration.ofMillis(4000));
        assertEquals(0, banner.getCurrentItem());
        AppRunner.run(Duration.ofMillis(1000));
        assertEquals(1, banner.getCurrentItem());
        AppRunner.run(Duration.ofMillis(5000));
        assertEquals(0, banner.getCurrentItem());

        // Page images load in the background, so it waits up to twenty 100 ms steps for page 0 to
        // get its drawable.
        for (int i = 0; i < 20 && page(banner, 0).getDrawable() == null; i++) {
            AppRunner.run(Duration.ofMillis(100));
        }
        assertNotNull(page(banner, 0).getDrawable());
        // Banner height keeps a 640:240 ratio to the screen width; a 1080 px wide screen gives
        // 1080 * 240 / 640 = 405 px.
        assertEquals(DeviceInfo.getScreenWidth() * 240 / 640, banner.getLayoutParams().height);

        PagerAdapter before = banner.getAdapter();
        // Reloading install data makes the live home build a new adapter, compared by identity,
        // still with two pages.
        API.Loader.getApi().loadInstall(null, null);
        AppRunner.until(Duration.ofMillis(5000), () -> banner.getAdapter() != before);
        assertNotSame(before, banner.getAdapter());
        assertEquals(2, banner.getAdapter().getCount());

        // a destroyed home screen neither turns its banner nor rebuilds it on updates
        ActivityController<HomeActivity> closed = Robolectric.buildActivity(HomeActivity.class).setup();
        AppRunner.run(Duration.ofMillis(HomeActivity.SPLASH_MILLIS));
        ViewPager gone = closed.get().findViewById(R.id.banner);
        PagerAdapter last = gone.getAdapter();
        closed.pause().stop().destroy();
        boolean[] updated = {false};
        // The listener shows the update really went out, so an unchanged pager afterwards is not a
        // missed reload.
        API.Loader.getApi().registerUpdateListener(() -> updated[0] = true);
        Application app = (Application) closed.get().getApplication();
        // Removes the last install update value the earlier reload left before reloading again.
        app.getPreferences().edit().remove(app.getString(R.string.last_install_update_pref)).apply();
        API.Loader.getApi().loadInstall(null, null);
        AppRunner.until(Duration.ofMillis(5000), () -> updated[0]);
        // Runs past a full 5000 ms interval: a live banner would have turned, but the destroyed
        // one stays on page 0 with the same adapter.
        AppRunner.run(Duration.ofMillis(5000));
        assertTrue(updated[0]);
        assertSame(last, gone.getAdapter());
        assertEquals(0, gone.getCurrentItem());
    }

    @Test
    public void bannerTapOpensItsWebPageAndBackGoesBackInsideIt() {
        HomeActivity activity = AppRunner.startHome();
        ViewPager banner = activity.findViewById(R.id.banner);
        String url = banners().get(0).getBannerUrl();

        // Only the first page has a click listener in this data.
        assertFalse(page(banner, 1).hasOnClickListeners());
        page(banner, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentWithoutToolbarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(WebviewFragment.TAG, intent.getStringExtra("fragment_name"));

        FragmentWithoutToolbarActivity web = Robolectric.buildActivity(FragmentWithoutToolbarActivity.class, intent).setup().get();
        assertTrue(web.getCurrentFragment() instanceof WebviewFragment);
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // With two history entries the first back returns to the banner address and keeps the
        // screen; the second, with no history left, finishes it.
        shadowOf(webView).pushEntryToHistory(url);
        shadowOf(webView).pushEntryToHistory("file:///android_asset/web/promo.html");
        web.onBackPressed();
        assertEquals(url, webView.getUrl());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void runningTextShowsNewsTicker() {
        HomeActivity activity = AppRunner.startHome();
        TextView running = activity.findViewById(R.id.running_text);

        // The ticker must be selected for its text to scroll; every news item appears as title,
        // colon, space and description.
        assertTrue(running.isSelected());
        String text = running.getText().toString();
        List<WholeDataModel.DataNewsTickerModel> news = API.Loader.getApi().getWholeDataModel().getDataNewsTicker();
        assertEquals(3, news.size());
        for (WholeDataModel.DataNewsTickerModel item : news) {
            assertTrue(text, text.contains(item.getNewsTickerTitle() + ": " + item.getNewsTickerDesc()));
        }
    }

    @Test
    public void menuEntriesAndPanduanHajiOpenTheirScreens() {
        HomeActivity activity = AppRunner.startHome();
        ViewGroup grid = activity.findViewById(R.id.grid_menu);
        // Names, fragments and host activities share indexes in grid order; a cell's name may hold
        // a line break.
        String[] names = {"Persiapan\nHaji / Umrah", "Kumpulan Doa", "Map", "Tips Perjalanan", "Informasi", "Promo\nPaket Haji"};
        Class<?>[] fragments = {PersiapanHajiUmrahFragment.class, KumpulanDoaFragment.class, MapFragment.class,
                TipsPerjalananFragment.class, EmergencyFragment.class, PromoIndosatFragment.class};
        Class<?>[] activities = {FragmentWithToolbarActivity.class, FragmentWithoutToolbarActivity.class,
                FragmentWithoutToolbarActivity.class, FragmentWithToolbarActivity.class,
                FragmentWithToolbarActivity.class, FragmentWithoutToolbarActivity.class};

        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            ViewGroup cell = (ViewGroup) grid.getChildAt(i);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.txt_name)).getText().toString());
            assertNotNull(((ImageView) cell.findViewById(R.id.icon)).getDrawable());
            cell.performClick();
            assertOpens(activity, activities[i], fragments[i]);
        }
        activity.findViewById(R.id.btn_panduan_haji).performClick();
        assertOpens(activity, FragmentWithToolbarActivity.class, PanduanHajiFragment.class);
    }

    /**
     * Rebuilds the fragment from the intent the last click started and compares its class, so both
     * host activity and fragment name are checked.
     */
    private static void assertOpens(HomeActivity activity, Class<?> host, Class<?> fragment) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(host.getName(), intent.getComponent().getClassName());
        assertEquals(fragment, BaseActivity.newFragment(intent).getClass());
    }
}
