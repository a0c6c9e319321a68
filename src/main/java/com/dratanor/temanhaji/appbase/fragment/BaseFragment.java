package com.dratanor.temanhaji.appbase.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dratanor.temanhaji.appbase.activity.BaseActivity;

/**
 * A screen of the app. Each subclass names its tag and layout in onSetup; the hosting BaseActivity
 * adds it under that tag and asks it first on back press.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity activity;
    private Setup setup;

    /**
     * Called at most once per instance, through getSetup. Its tag is what getFragment and the back
     * stack find it by.
     */
    protected abstract Setup onSetup();

    public Setup getSetup() {
        // onSetup runs once, on the first request. Later changes made by the subclass are not
        // seen.
        if (setup == null) {
            setup = onSetup();
        }
        return setup;
    }

    /**
     * Returns true when the fragment consumed the back press.
     */
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity that is not a BaseActivity throws ClassCastException.
        activity = (BaseActivity) context;
    }

    public static class Setup {
        public final String tag;
        public final int layoutResId;
        /** Toolbar title; titleResId is used when this is null. */
        public String title;
        public int titleResId;

        public Setup(String tag, int layoutResId) {
            this.tag = tag;
            this.layoutResId = layoutResId;
        }
    }
}
