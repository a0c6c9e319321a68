/*
 * Drives the content screens reached from the home menu under Robolectric: the prayer list and its
 * detail popup, the article lists, the information screen and the promo web page. Each test opens
 * its screen from a fresh home through fromMenu, which clicks a grid cell by tag and builds the
 * activity from the intent the click started. Results are read back from on-screen texts, intents
 * the screens started, the shared preferences they write, and Robolectric shadows of WebView,
 * MediaPlayer and dialogs. Several tests seed preferences or edit the data model held by API
 * before opening a screen, so the screen reads that state.
 */
package com.dratanor.temanhaji.feature;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dratanor.temanhaji.AppRunner;
import com.dratanor.temanhaji.FragmentPopUpActivity;
import com.dratanor.temanhaji.FragmentWithToolbarActivity;
import com.dratanor.temanhaji.FragmentWithoutToolbarActivity;
import com.dratanor.temanhaji.HomeActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.feature.detaildoa.DetailDoaFragment;
import com.dratanor.temanhaji.feature.emergency.EmergencyFragment;
import com.dratanor.temanhaji.feature.kumpulandoa.KumpulanDoaFragment;
import com.dratanor.temanhaji.feature.persiapanhajiumrah.PersiapanHajiUmrahFragment;
import com.dratanor.temanhaji.feature.promoindosat.PromoIndosatFragment;
import com.dratanor.temanhaji.feature.tipsperjalanan.TipsPerjalananFragment;
import com.dratanor.temanhaji.network.API;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /**
     * Takes the intent the source activity started last (consuming it), checks its target class,
     * builds and sets up that activity with the same intent, then runs the looper 100 ms so posted
     * work and background loads finish before assertions.
     */
    private static <A extends Activity> A started(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        AppRunner.run(Duration.ofMillis(100));
        return activity;
    }

    private static <A extends Activity> A fromMenu(HomeActivity home, String tag, Class<A> type) {
        home.findViewById(R.id.grid_menu).findViewWithTag(tag).performClick();
        return started(home, type);
    }

    /**
     * Starts a new home screen on each call, so every screen opened this way begins from the
     * splash-finished home.
     */
    private static <A extends Activity> A fromMenu(String tag, Class<A> type) {
        return fromMenu(AppRunner.startHome(), tag, type);
    }

    private static List<String> texts(Activity activity) {
        return AppRunner.texts(activity.getWindow().getDecorView());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRunner.run(Duration.ofMillis(100));
    }

    /**
     * The app's own preferences, the same ones the screens read for the saved zoom and category
     * and write when they change.
     */
    private static SharedPreferences prefs() {
        return ((Application) RuntimeEnvironment.getApplication()).getPreferences();
    }

    /**
     * Indexes the RecyclerView's laid-out children, not adapter positions, so index 1 is the
     * second row currently attached.
     */
    private static View row(Activity activity, int index) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(index);
    }

    /** Opens Kumpulan Doa on its first category and taps its first prayer. */
    private static FragmentPopUpActivity openDetail() {
        Activity list = fromMenu(KumpulanDoaFragment.TAG, FragmentWithoutToolbarActivity.class);
        row(list, 0).findViewById(R.id.btn_content).performClick();
        return started(list, FragmentPopUpActivity.class);
    }

    /**
     * Gives the drawable resource id the ImageView's image was created from, so the play button's
     * icon can be compared with R.drawable ids.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Searches the directory tree depth first for a file whose path gives a DataSource equal to
     * the player's, returning the first match or null.
     */
    private static File cached(File dir, DataSource source) {
        for (File file : dir.listFiles()) {
            File found = file.isDirectory() ? cached(file, source)
                    : DataSource.toDataSource(file.getAbsolutePath()).equals(source) ? file : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Expects exactly two pager children, one WebView per prayer of the category, and each page's
     * HTML to carry the CSS size; for size 18 it looks for "font-size: 18px;".
     */
    private static void assertPagesSized(Activity activity, int size) {
        ViewGroup pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            String html = shadowOf((WebView) pager.getChildAt(i)).getLastLoadDataWithBaseURL().data;
            assertTrue(html.contains("font-size: " + size + "px;"));
        }
    }

    /**
     * Checks the most recent dialog: it is showing, its title text matches, and the HTML last
     * loaded into its WebView contains the expected body fragment.
     */
    private static void assertPopup(String title, String body) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        WebView web = dialog.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(body));
    }

    @Test
    public void detailDoaMovesBetweenPrayersAndPlaysTheirCachedAudio() throws IOException {
        // Every source reports a 60000 ms duration so the player can be prepared; the create
        // listener captures the shadow of the player the screen makes, held in a one-slot array
        // because the lambda needs a final holder.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        FragmentPopUpActivity detail = openDetail();
        assertEquals(asList("Talbiyah"), texts(detail));
        // The popup window takes the activity's own width.
        assertEquals(detail.getWidth(), detail.getWindow().getAttributes().width);
        assertTrue(detail.findViewById(R.id.view_pager).getHeight() > 0);
        // On the first of two prayers only the next button is enabled; after one tap the last page
        // disables next and enables previous.
        assertFalse(detail.findViewById(R.id.btn_prev).isEnabled());

        click(detail, R.id.btn_next);
        assertEquals(asList("Doa Antara Rukun Yamani Dan Hajar Aswad"), texts(detail));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(detail.findViewById(R.id.btn_prev).isEnabled());
        assertFalse(detail.findViewById(R.id.btn_next).isEnabled());

        // The first tap starts playback and swaps the icon to ic_close; a second tap pauses and
        // shows ic_drop_down_white.
        click(detail, R.id.btn_play);
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertEquals(R.drawable.ic_close, icon(detail, R.id.btn_play));
        // The player's source is a file in the cache; its length sizes the buffer, readFully fails
        // if the asset is shorter and read() returning -1 shows it is not longer, so the two match
        // byte for byte.
        File copy = cached(detail.getCacheDir(), player[0].getDataSource());
        byte[] audio = new byte[(int) copy.length()];
        try (InputStream in = detail.getAssets().open("audio/doa_2.wav")) {
            new DataInputStream(in).readFully(audio);
            assertEquals(-1, in.read());
        }
        assertArrayEquals(audio, Files.readAllBytes(copy.toPath()));

        click(detail, R.id.btn_play);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player[0].getState());
        assertEquals(R.drawable.ic_drop_down_white, icon(detail, R.id.btn_play));

        click(detail, R.id.btn_close);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailDoaZoomStartsFromSavedSizeAndCycles() {
        // Writes the literal key "zoom" but reads back through R.string.zoom_pref, so both must
        // name the same preference.
        prefs().edit().putInt("zoom", 18).apply();
        FragmentPopUpActivity detail = openDetail();
        assertPagesSized(detail, 18);
        // From the saved 18 the zoom button wraps to 14, then 16, then 18 again, saving each size
        // and re-rendering both pages.
        for (int size : new int[]{14, 16, 18}) {
            click(detail, R.id.btn_zoom);
            assertEquals(size, prefs().getInt(detail.getString(R.string.zoom_pref), 0));
            assertPagesSized(detail, size);
        }
    }

    @Test
    public void kumpulanDoaListsChosenCategoryAndOpensItsPrayer() {
        Activity list = fromMenu(KumpulanDoaFragment.TAG, FragmentWithoutToolbarActivity.class);
        Spinner spinner = list.findViewById(R.id.spinner_menu);
        // The spinner holds three categories and the first is shown when nothing is saved.
        assertEquals(3, spinner.getCount());
        assertTrue(texts(list).containsAll(asList("Kumpulan Doa", "Doa Ibadah Haji", "Talbiyah")));

        // Choosing position 1 replaces the list with that category's prayers and saves its id "2".
        spinner.setSelection(1);
        AppRunner.run(Duration.ofMillis(100));
        assertTrue(texts(list).containsAll(asList("Doa Masuk Masjid", "Doa Minum Air Zamzam")));
        assertFalse(texts(list).contains("Talbiyah"));
        assertEquals("2", prefs().getString(list.getString(R.string.kumpulan_doa_id_pref), null));

        // Tapping the second row passes the detail fragment name, the prayer id "4" and the
        // category id "2" as extras.
        row(list, 1).findViewById(R.id.btn_content).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailDoaFragment.TAG, intent.getStringExtra("fragment_name"));
        assertEquals("4", intent.getStringExtra(DetailDoaFragment.ARG_SELECTED_DOA_ID));
        assertEquals("2", intent.getStringExtra(DetailDoaFragment.ARG_DOA_CAT_ID));

        // The toolbar home item finishes the list screen.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void savedCategoryIsRestoredAndAnUnknownOneFallsBackToTheFirst() {
        // A saved id "3" selects spinner position 2; after saving "99", an id no category has, a
        // rebuilt screen with the same intent falls back to position 0.
        prefs().edit().putString("kumpulan_doa_id", "3").apply();
        Activity list = fromMenu(KumpulanDoaFragment.TAG, FragmentWithoutToolbarActivity.class);
        assertEquals(2, ((Spinner) list.findViewById(R.id.spinner_menu)).getSelectedItemPosition());
        assertTrue(texts(list).contains("Doa Naik Kendaraan"));

        prefs().edit().putString("kumpulan_doa_id", "99").apply();
        list = Robolectric.buildActivity(FragmentWithoutToolbarActivity.class, list.getIntent()).setup().get();
        AppRunner.run(Duration.ofMillis(100));
        assertEquals(0, ((Spinner) list.findViewById(R.id.spinner_menu)).getSelectedItemPosition());
        assertTrue(texts(list).contains("Talbiyah"));
    }

    @Test
    public void tipsAndPersiapanListArticlesThatOpenInThePopup() {
        Activity tips = fromMenu(TipsPerjalananFragment.TAG, FragmentWithToolbarActivity.class);
        // Order follows AppRunner.texts' layout walk: each row's title then its label, with the
        // toolbar title last.
        assertEquals(asList("Barang bawaan", "Artikel", "Di dalam pesawat", "Artikel", "Tiba di Jeddah", "Artikel",
                "Tips Perjalanan"), texts(tips));
        // Tapping a row shows the article in a popup titled with the row's name.
        row(tips, 0).performClick();
        assertPopup("Barang bawaan", "<p>Bawa pakaian secukupnya");

        Activity persiapan = fromMenu(PersiapanHajiUmrahFragment.TAG, FragmentWithToolbarActivity.class);
        assertTrue(texts(persiapan).containsAll(asList("Dokumen perjalanan", "Manasik haji", "Persiapan Haji & Umrah")));
        row(persiapan, 0).performClick();
        assertPopup("Dokumen perjalanan", "<p>Pastikan paspor");
    }

    @Test
    public void informasiDialsItsNumbersOpensTheMapAndShowsTips() {
        Activity info = fromMenu(EmergencyFragment.TAG, FragmentWithToolbarActivity.class);
        assertTrue(texts(info).containsAll(asList("Informasi", "+966126711271", "911", "997")));
        // Each call button must start ACTION_DIAL with a tel: URI holding the number at the same
        // index.
        int[] buttons = {R.id.btn_call_kedubes, R.id.btn_emergency, R.id.btn_ambulance};
        String[] numbers = {"+966126711271", "911", "997"};
        for (int i = 0; i < buttons.length; i++) {
            click(info, buttons[i]);
            Intent dial = shadowOf(info).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel", dial.getData().getScheme());
            assertEquals(numbers[i], dial.getData().getSchemeSpecificPart());
        }
        // The address button opens a view intent whose q query parameter is the address text.
        click(info, R.id.btn_addr_kedubes);
        Intent map = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("Konsulat Jenderal Republik Indonesia, Jeddah, Arab Saudi", map.getData().getQueryParameter("q"));

        click(info, R.id.btn_tips);
        assertPopup("Tips Keselamatan", "<p>Simpan nomor darurat");
    }

    @Test
    public void promoLoadsTheSettingsLinkFollowsProgressAndGoesBackInThePage() {
        Activity promo = fromMenu(PromoIndosatFragment.TAG, FragmentWithoutToolbarActivity.class);
        WebView web = promo.findViewById(R.id.web_view);
        ProgressBar bar = promo.findViewById(R.id.progress_bar);
        // With the loaded settings the page comes from the bundled promo.html asset.
        assertEquals("file:///android_asset/web/promo.html", shadowOf(web).getLastLoadedUrl());

        // Progress 100 hides the bar; a later 40 shows it again at 40, checking both directions.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());

        // Back goes back in the page while it has history, so the screen stays; with no history
        // back finishes the activity.
        shadowOf(web).setCanGoBack(true);
        promo.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(promo.isFinishing());
        shadowOf(web).setCanGoBack(false);
        promo.onBackPressed();
        assertTrue(promo.isFinishing());
    }

    @Test
    public void withoutASettingsRowPromoUsesItsDefaultAndCallButtonsDoNothing() {
        HomeActivity home = AppRunner.startHome();
        // Empties the settings list on the data model API holds after home has loaded, then opens
        // both screens from that one home so they read the emptied list.
        API.Loader.getApi().getWholeDataModel().setDataSetting(new ArrayList<>());
        Activity promo = fromMenu(home, PromoIndosatFragment.TAG, FragmentWithoutToolbarActivity.class);
        // With no settings row the promo screen loads its built-in default address.
        assertEquals("https://promo.example/haji", shadowOf((WebView) promo.findViewById(R.id.web_view)).getLastLoadedUrl());

        Activity info = fromMenu(home, EmergencyFragment.TAG, FragmentWithToolbarActivity.class);
        click(info, R.id.btn_call_kedubes);
        // With no settings row the call button starts no activity.
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
