package com.dratanor.temanhaji.appbase.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A BaseFragment whose view is its Setup layout inflated through data binding, so that binding is
 * ready when onViewCreated runs.
 */
public abstract class BaseFragmentBinding<B extends ViewDataBinding> extends BaseFragment {
    protected B binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getSetup().layoutResId, container, false);
        return binding.getRoot();
    }
}
