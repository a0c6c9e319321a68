package com.dratanor.temanhaji.feature.map;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.databinding.MapFragmentBinding;

/**
 * The map screen: places by category and friends.
 */
public class MapFragment extends BaseFragmentBinding<MapFragmentBinding> {

    public static final String TAG = MapFragment.class.getSimpleName();

    @Override
    protected Setup onSetup() {
        return new Setup(TAG, R.layout.map_fragment);
    }
}
