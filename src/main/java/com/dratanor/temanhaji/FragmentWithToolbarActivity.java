package com.dratanor.temanhaji;

import android.support.v7.app.ActionBar;

import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.databinding.DefaultToolbarBinding;

/**
 * Hosts fragments under an action bar whose default_toolbar view shows the fragment's
 * Setup.title, or its titleResId when there is no title.
 */
public class FragmentWithToolbarActivity extends BaseActivity {

    @Override
    protected void onFragmentShown(BaseFragment fragment) {
        ActionBar actionBar = getSupportActionBar();
        BaseFragment.Setup setup = fragment.getSetup();
        // Without an action bar or any title, the bar is left as it is.
        if (actionBar == null || (setup.title == null && setup.titleResId == 0)) {
            return;
        }
        // A new custom view is made for every fragment shown, and the last one set wins.
        DefaultToolbarBinding toolbar = DefaultToolbarBinding.inflate(getLayoutInflater());
        toolbar.title.setText(setup.title != null ? setup.title : getString(setup.titleResId));
        // The built-in title is hidden so that only the custom view's title shows.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(toolbar.getRoot());
    }
}
