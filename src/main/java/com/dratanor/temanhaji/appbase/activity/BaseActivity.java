package com.dratanor.temanhaji.appbase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.feature.detaildoa.DetailDoaFragment;
import com.dratanor.temanhaji.feature.emergency.EmergencyFragment;
import com.dratanor.temanhaji.feature.home.HomeFragment;
import com.dratanor.temanhaji.feature.kumpulandoa.KumpulanDoaFragment;
import com.dratanor.temanhaji.feature.map.AddFriendFragment;
import com.dratanor.temanhaji.feature.map.MapFragment;
import com.dratanor.temanhaji.feature.map.MyIdFragment;
import com.dratanor.temanhaji.feature.panduanhaji.DoaFragment;
import com.dratanor.temanhaji.feature.panduanhaji.KegiatanFragment;
import com.dratanor.temanhaji.feature.panduanhaji.OverviewFragment;
import com.dratanor.temanhaji.feature.panduanhaji.PanduanHajiFragment;
import com.dratanor.temanhaji.feature.persiapanhajiumrah.PersiapanHajiUmrahFragment;
import com.dratanor.temanhaji.feature.popup.FreeCallPopupFragment;
import com.dratanor.temanhaji.feature.popup.FriendConfirmPopupFragment;
import com.dratanor.temanhaji.feature.popup.MessagePopupFragment;
import com.dratanor.temanhaji.feature.promoindosat.PromoIndosatFragment;
import com.dratanor.temanhaji.feature.splash.SplashFragment;
import com.dratanor.temanhaji.feature.tipsperjalanan.TipsPerjalananFragment;
import com.dratanor.temanhaji.feature.webview.WebviewFragment;

/**
 * Hosts BaseFragments in the content view. The first fragment comes from the intent: the
 * "fragment_name" extra names it by TAG, and the "bundle" extra (or, without one, the intent's
 * extras) becomes its arguments. Later fragments are stacked with showFragment under their tag.
 */
public abstract class BaseActivity extends PermissionActivity {
    public static final String EXTRA_FRAGMENT_NAME = "fragment_name";
    public static final String EXTRA_BUNDLE = "bundle";

    /** Every fragment an intent may name; each TAG is the class's simple name. */
    private static final Class<?>[] FRAGMENTS = {
            HomeFragment.class, SplashFragment.class, PanduanHajiFragment.class, KegiatanFragment.class,
            DoaFragment.class, OverviewFragment.class, KumpulanDoaFragment.class, DetailDoaFragment.class,
            EmergencyFragment.class, TipsPerjalananFragment.class, PersiapanHajiUmrahFragment.class,
            PromoIndosatFragment.class, WebviewFragment.class, MapFragment.class, AddFriendFragment.class,
            MyIdFragment.class, FreeCallPopupFragment.class, FriendConfirmPopupFragment.class,
            MessagePopupFragment.class,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Only on a fresh start, because after recreation the fragment manager restores the
            // fragments shown.
            BaseFragment fragment = newFragment(getIntent());
            if (fragment != null) {
                setFragment(fragment);
            }
        }
    }

    /**
     * The fragment that the intent's "fragment_name" extra names, with its arguments, or null.
     */
    public static BaseFragment newFragment(Intent intent) {
        // A missing extra gives null. Null matches no simple name, so the loop ends and null is
        // returned.
        String name = intent.getStringExtra(EXTRA_FRAGMENT_NAME);
        for (Class<?> type : FRAGMENTS) {
            if (type.getSimpleName().equals(name)) {
                try {
                    // newInstance needs a public no-argument constructor. Without one it throws
                    // one of the exceptions caught below.
                    BaseFragment fragment = (BaseFragment) type.newInstance();
                    Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE);
                    // Without a "bundle" extra, all the extras, fragment_name included, become the
                    // arguments. Either may be null.
                    fragment.setArguments(bundle != null ? bundle : intent.getExtras());
                    return fragment;
                } catch (InstantiationException | IllegalAccessException e) {
                    // A listed fragment that cannot be made cannot be recovered here, so the error
                    // is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /**
     * Replaces whatever is shown, without a way back.
     */
    public void setFragment(BaseFragment fragment) {
        // commitNowAllowingStateLoss runs at once, so getCurrentFragment sees the new fragment
        // right after. It also works after state was saved, as when the splash delay ends off
        // screen.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, fragment.getSetup().tag)
                .commitNowAllowingStateLoss();
        onFragmentShown(fragment);
    }

    /**
     * Shows the fragment over the current one, which stays alive (hidden) so that it can still be
     * found with getFragment; back returns to it.
     */
    public void showFragment(BaseFragment fragment) {
        // This is read before the transaction, so it is the fragment being covered.
        Fragment current = getCurrentFragment();
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // The tag is also the back stack entry's name, so popping the stack by tag can return
        // here.
        transaction.add(android.R.id.content, fragment, fragment.getSetup().tag)
                .addToBackStack(fragment.getSetup().tag)
                .commit();
        // commit is asynchronous: the hook runs before the fragment is actually added, and
        // getCurrentFragment still returns the covered one.
        onFragmentShown(fragment);
    }

    public Fragment getFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The fragment shown on top, the last one added to the content view. */
    public Fragment getCurrentFragment() {
        // A hidden fragment is still returned when it was the last added.
        return getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Called with each fragment this activity shows; FragmentWithToolbarActivity titles it. */
    protected void onFragmentShown(BaseFragment fragment) {
    }

    /** The up arrow that a fragment's own toolbar shows (Kumpulan Doa) goes back. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The fragment shown also gets the answer (AddFriendFragment's scanner asks for the camera). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the top fragment gets the result. Hidden fragments below it do not.
        Fragment current = getCurrentFragment();
        if (current != null) {
            current.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment current = getCurrentFragment();
        // The fragment gets the first say. false falls through to the default, which pops the back
        // stack or finishes.
        if (current instanceof BaseFragment && ((BaseFragment) current).onBackPress()) {
            return;
        }
        super.onBackPressed();
    }
}
