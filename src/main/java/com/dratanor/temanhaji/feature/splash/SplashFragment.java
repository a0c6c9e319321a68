/*
 * Declares a fragment that only gives its tag and splash layout to the base binding fragment and
 * adds no behavior of its own.
 */
package com.dratanor.temanhaji.feature.splash;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.databinding.SplashFragmentBinding;

public class SplashFragment extends BaseFragmentBinding<SplashFragmentBinding> {

    public static final String TAG = SplashFragment.class.getSimpleName();

    @Override
    protected Setup onSetup() {
        return new Setup(TAG, R.layout.splash_fragment);
    }
}
