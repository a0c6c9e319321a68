package com.dratanor.temanhaji;

import android.os.Bundle;
import android.os.Handler;

import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.feature.home.HomeFragment;
import com.dratanor.temanhaji.feature.splash.SplashFragment;

/**
 * The launcher. Shows SplashFragment while it starts, then HomeFragment, and over it the fragment
 * that a "fragment_name" extra names (a notification opens the map this way).
 */
public class HomeActivity extends BaseActivity {
    /** How long the splash screen stays. */
    public static final long SPLASH_MILLIS = 1500;

    private final Handler handler = new Handler();

    private final Runnable showHome = new Runnable() {
        @Override
        public void run() {
            setFragment(new HomeFragment());
            // This is the intent that launched the activity. The result is null when the intent
            // names no fragment.
            BaseFragment named = newFragment(getIntent());
            if (named != null) {
                showFragment(named);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragments, so the splash and its delay
        // are not repeated.
        if (savedInstanceState == null) {
            setFragment(new SplashFragment());
            handler.postDelayed(showHome, SPLASH_MILLIS);
        }
    }

    @Override
    protected void onDestroy() {
        // Without this, the delayed runnable would run on a destroyed activity and commit
        // fragments to it.
        handler.removeCallbacks(showHome);
        super.onDestroy();
    }
}
