/*
 * Robolectric tests that walk the hajj guide screens from the home button to the activity list,
 * the step pager, the step overview, article popups, the prayer pages and the text zoom. Helpers
 * run in a fixed order: start builds an activity and gives AppRunner 100 ms, next reads the intent
 * the previous screen started, and find, page and row look inside the fragment now on top. Tests
 * change the shared API data model in place before opening a screen, so each change shows up in
 * the views that are built afterwards.
 */
package com.dratanor.temanhaji.feature.panduanhaji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dratanor.temanhaji.AppRunner;
import com.dratanor.temanhaji.FragmentPopUpActivity;
import com.dratanor.temanhaji.FragmentWithToolbarActivity;
import com.dratanor.temanhaji.FragmentWithoutToolbarActivity;
import com.dratanor.temanhaji.HomeActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.feature.detaildoa.DetailDoaData.DetailDoaDataModel;
import com.dratanor.temanhaji.feature.detaildoa.DetailDoaFragment;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel.DataHajiActivityModel.DataHajiStepModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PanduanHajiTest {

    /**
     * Builds the activity from the intent and runs setup so it is created, started and resumed. It
     * then runs AppRunner for 100 ms so work posted during creation has happened before the caller
     * asserts.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppRunner.run(Duration.ofMillis(100));
        return activity;
    }

    /**
     * Returns the intent the activity last tried to start, as recorded by the Robolectric shadow.
     * Nothing is actually launched, so callers pass it to start themselves.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(View view) {
        view.performClick();
        AppRunner.run(Duration.ofMillis(100));
    }

    /**
     * Chains home, then the guide button, then the intent that button fired. This gives each test
     * a fresh list screen without going through the real launcher.
     */
    private static FragmentWithToolbarActivity openPanduanHaji() {
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.btn_panduan_haji).performClick();
        return start(FragmentWithToolbarActivity.class, next(home));
    }

    /**
     * The row index selects which hajj activity from the list is opened, so 0 opens the first
     * activity's steps.
     */
    private static FragmentWithoutToolbarActivity openKegiatan(int row) {
        FragmentWithToolbarActivity list = openPanduanHaji();
        RecyclerView rows = find(list, R.id.recycler_view);
        click(row(rows, row));
        return start(FragmentWithoutToolbarActivity.class, next(list));
    }

    /** A view of the fragment shown on top; hidden fragments below keep views with the same ids. */
    private static <V extends View> V find(BaseActivity activity, int id) {
        return activity.getCurrentFragment().getView().findViewById(id);
    }

    /** The RecyclerView of the pager page shown now. */
    private static RecyclerView page(BaseActivity activity) {
        ViewPager pager = find(activity, R.id.view_pager);
        View current = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The pager places its pages side by side, so the page on screen starts at currentItem
            // times width. With a width of 1080 and current item 2, the child whose left edge is
            // 2160 is picked.
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                current = child;
            }
        }
        // A page is either the RecyclerView itself or a layout that contains one under
        // recycler_view.
        return current instanceof RecyclerView ? (RecyclerView) current : current.findViewById(R.id.recycler_view);
    }

    private static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition only finds holders that are laid out, so the list is
        // scrolled there first. The 100 ms run lets that layout pass happen.
        rows.scrollToPosition(position);
        AppRunner.run(Duration.ofMillis(100));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(BaseActivity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    private static WebView webView(BaseActivity activity) {
        // The web view sits next to the page's RecyclerView in the same parent, so it is looked up
        // from there rather than through find.
        return ((View) page(activity).getParent()).findViewById(R.id.web_view);
    }

    private static String html(WebView webView) {
        // Reads the markup from the last loadDataWithBaseURL call that the shadow recorded, since
        // Robolectric does not render the page.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void panduanHajiListsActivitiesAndOpensKegiatan() {
        FragmentWithToolbarActivity list = openPanduanHaji();

        assertTrue(list.getCurrentFragment() instanceof PanduanHajiFragment);
        assertEquals("Panduan Haji", ((TextView) list.getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString());
        RecyclerView rows = find(list, R.id.recycler_view);
        // Two rows are expected to be laid out from the test data, and one of them reads "Ifrad".
        assertEquals(2, rows.getChildCount());
        assertTrue(AppRunner.texts(rows).contains("Ifrad"));

        // Row 1 is the second activity in the list, and its step screen is titled "Ihram Haji".
        click(row(rows, 1));
        Intent intent = next(list);
        assertEquals(FragmentWithoutToolbarActivity.class.getName(), intent.getComponent().getClassName());
        FragmentWithoutToolbarActivity kegiatan = start(FragmentWithoutToolbarActivity.class, intent);
        assertTrue(kegiatan.getCurrentFragment() instanceof KegiatanFragment);
        assertEquals("Ihram Haji", text(kegiatan, R.id.txt_title));
    }

    @Test
    public void kegiatanMovesBetweenStepsAndOverviewJumps() {
        FragmentWithoutToolbarActivity activity = openKegiatan(0);

        assertEquals("1", text(activity, R.id.txt_number));
        assertEquals("Berniat umrah dan berpakaian ihram di miqat sebelum memasuki Makkah.", text(activity, R.id.txt_message));
        // The page for step 1 holds four adapter items. The later test reads item 3 as the closing
        // button.
        assertEquals(4, page(activity).getAdapter().getItemCount());

        click(find(activity, R.id.btn_next));
        assertEquals("2", text(activity, R.id.txt_number));
        assertEquals("Tawaf dan Sa'i", text(activity, R.id.txt_title));
        click(find(activity, R.id.btn_back));
        assertEquals("1", text(activity, R.id.txt_number));

        // The menu button swaps the step pager for the overview list inside the same activity.
        click(find(activity, R.id.btn_menu));
        assertTrue(activity.getCurrentFragment() instanceof OverviewFragment);
        RecyclerView steps = find(activity, R.id.recycler_view);
        int green = ContextCompat.getColor(activity, R.color.light_green_800);
        // Only the step being shown is tinted, with a light_green_800 SRC_IN filter, and the other
        // rows carry no filter.
        assertEquals(new PorterDuffColorFilter(green, PorterDuff.Mode.SRC_IN), steps.getChildAt(0).getBackground().getColorFilter());
        assertNull(steps.getChildAt(1).getBackground().getColorFilter());
        // Rebinding a tinted holder to position 1 must clear the tint, or a recycled row would
        // keep the green of an earlier step. Binding it back to 0 restores the list before the
        // click.
        RecyclerView.ViewHolder recycled = steps.findViewHolderForAdapterPosition(0);
        steps.getAdapter().bindViewHolder(recycled, 1);
        assertNull(recycled.itemView.getBackground().getColorFilter());
        steps.getAdapter().bindViewHolder(recycled, 0);
        // Tapping the second step returns to the step screen at step "2", with the pager moved to
        // item 1.
        click(steps.getChildAt(1));
        assertTrue(activity.getCurrentFragment() instanceof KegiatanFragment);
        assertEquals("2", text(activity, R.id.txt_number));
        assertEquals(1, ((ViewPager) find(activity, R.id.view_pager)).getCurrentItem());

        click(find(activity, R.id.btn_close));
        Intent home = next(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Close goes back to the home screen with CLEAR_TOP set and finishes this activity.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());

        String id = API.Loader.getApi().getWholeDataModel().getDataHajiActivity().get(0).getHajiActivityId();
        // newBundle takes the activity id and a zero-based step index, so index 1 opens directly
        // at step "2".
        Intent second = new Intent(activity, FragmentWithoutToolbarActivity.class).putExtra("fragment_name", KegiatanFragment.TAG)
                .putExtra("bundle", KegiatanFragment.newBundle(id, 1));
        FragmentWithoutToolbarActivity atSecond = start(FragmentWithoutToolbarActivity.class, second);
        assertEquals("2", text(atSecond, R.id.txt_number));
        assertEquals(1, ((ViewPager) find(atSecond, R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void closingButtonSaysSelesaiOnLastStepOrderAndEndsLeave() {
        FragmentWithoutToolbarActivity first = openKegiatan(0);
        // On step 1 of two, the closing row reads "lanjut".
        assertEquals("lanjut", ((TextView) row(page(first), 3)).getText().toString());
        // Going back from the first step has no earlier step to show, so the activity finishes.
        click(find(first, R.id.btn_back));
        assertTrue(first.isFinishing());

        FragmentWithoutToolbarActivity last = openKegiatan(0);
        // Clicking the closing row on a step that is not last moves to the next step, and on the
        // last step it finishes.
        click(row(page(last), 3));
        assertEquals("2", text(last, R.id.txt_number));
        assertEquals("selesai", ((TextView) row(page(last), 3)).getText().toString());
        click(row(page(last), 3));
        assertTrue(last.isFinishing());

        List<DataHajiStepModel> steps = API.Loader.getApi().getWholeDataModel().getDataHajiActivity().get(0).getDataHajiStep();
        // Once the second step's order text is changed to "02", that step no longer gets
        // "selesai". This shows that the last-step check depends on the exact order string.
        steps.get(1).setHajiStepOrder("02");
        FragmentWithoutToolbarActivity padded = openKegiatan(0);
        click(find(padded, R.id.btn_next));
        assertEquals("lanjut", ((TextView) row(page(padded), 3)).getText().toString());
    }

    @Test
    public void articleRowsOpenPopupOrDoa() {
        // Type 7 is given to the second article of step 1, and its row then shows the label
        // "Unkwm".
        API.Loader.getApi().getWholeDataModel().getDataHajiActivity().get(0).getDataHajiStep().get(0)
                .getDataHajiArticle().get(1).setHajiArticleType(7);
        FragmentWithoutToolbarActivity activity = openKegiatan(0);
        RecyclerView rows = page(activity);
        assertEquals("Tips", ((TextView) row(rows, 0).findViewById(R.id.txt_type)).getText().toString());
        assertEquals("Unkwm", ((TextView) row(rows, 1).findViewById(R.id.txt_type)).getText().toString());

        String[] titles = {"Persiapan ihram", "Niat umrah"};
        // The first two rows open a dialog whose title and HTML heading match the article title.
        // The close button dismisses it.
        for (int i = 0; i < 2; i++) {
            click(row(rows, i));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(titles[i], ((TextView) dialog.findViewById(R.id.title)).getText().toString());
            assertTrue(html(dialog.findViewById(R.id.web_view)).contains("<h3>" + titles[i] + "</h3>"));
            click(dialog.findViewById(R.id.btn_close));
            assertFalse(dialog.isShowing());
        }

        // The third row opens the prayer screen on top of the step screen. KegiatanFragment is
        // only hidden, not removed, which is why find reads the top fragment.
        click(row(rows, 2));
        assertTrue(activity.getCurrentFragment() instanceof DoaFragment);
        assertTrue(activity.getFragment(KegiatanFragment.TAG).isHidden());
    }

    @Test
    public void doaFragmentPagesPrayersAndOpensDetail() {
        FragmentWithoutToolbarActivity activity = openKegiatan(0);
        click(row(page(activity), 2));

        assertEquals("Do'a Ihram Umrah", text(activity, R.id.txt_title));
        ViewPager pager = find(activity, R.id.view_pager);
        // The prayer screen pages through two articles. The first article's HTML has the heading
        // "Di miqat" and it lists one prayer.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(html(webView(activity)).contains("<h3>Di miqat</h3>"));
        assertEquals(Arrays.asList("Talbiyah"), AppRunner.texts(page(activity)));

        click(find(activity, R.id.btn_next));
        assertEquals(1, pager.getCurrentItem());
        RecyclerView prayers = page(activity);
        assertEquals(Arrays.asList("Doa Naik Kendaraan", "Talbiyah"), AppRunner.texts(prayers));
        click(row(prayers, 0));
        Intent intent = next(activity);
        // A prayer row opens the detail popup with the selected prayer id "5" and the whole list
        // of two prayers. The second prayer in that list has id "1".
        assertEquals(FragmentPopUpActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(DetailDoaFragment.TAG, intent.getStringExtra("fragment_name"));
        assertEquals("5", intent.getStringExtra(DetailDoaFragment.ARG_SELECTED_DOA_ID));
        @SuppressWarnings("unchecked")
        ArrayList<DetailDoaDataModel> list = (ArrayList<DetailDoaDataModel>) intent.getSerializableExtra(DetailDoaFragment.ARG_LIST_MODEL);
        assertEquals(2, list.size());
        assertEquals("1", list.get(1).id);
        assertTrue(start(FragmentPopUpActivity.class, intent).getCurrentFragment() instanceof DetailDoaFragment);

        // Prev goes back to page 0, and close removes the prayer screen so the step screen shows
        // again.
        click(find(activity, R.id.btn_prev));
        assertEquals(0, pager.getCurrentItem());
        click(find(activity, R.id.btn_close));
        assertTrue(activity.getCurrentFragment() instanceof KegiatanFragment);

        // no article with these ids: no pages, and next stays put
        activity.showFragment(DoaFragment.newInstance("none", "none", "none"));
        // A zero-length run lets the fragment be shown before its next button is looked up.
        AppRunner.run(Duration.ZERO);
        click(find(activity, R.id.btn_next));
        assertTrue(activity.getCurrentFragment() instanceof DoaFragment);
    }

    @Test
    public void zoomCycles14To16To18AndIsKeptUnderZoomPref() {
        FragmentWithoutToolbarActivity activity = openKegiatan(0);
        click(row(page(activity), 2));
        WebView webView = webView(activity);
        View zoom = find(activity, R.id.btn_zoom);
        SharedPreferences preferences = ((Application) RuntimeEnvironment.getApplication()).getPreferences();
        String key = activity.getString(R.string.zoom_pref);

        assertTrue(html(webView).contains("font-size: 14px"));
        int[] sizes = {16, 18, 14};
        for (int size : sizes) {
            click(zoom);
            // The default of 0 means a missing key fails the assertion instead of passing.
            assertEquals(size, preferences.getInt(key, 0));
            assertTrue(html(webView).contains("font-size: " + size + "px"));
        }
        // A stored size outside the cycle, such as 20, sends the next click back to 14.
        preferences.edit().putInt(key, 20).apply();
        click(zoom);
        assertEquals(14, preferences.getInt(key, 0));
    }
}
