/*
 * Binds a layout made of a single RecyclerView that is also its root, offering it to callers as a
 * typed field. After inflate or a checked bind, the constructor maps one slot and assigns the root
 * to that field. No ids or expressions are registered, so the dirty flag that invalidateAll,
 * hasPendingBindings and executeBindings share under the lock is the only state a rebind changes.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratanor.temanhaji.R;

/**
 * Binding for persiapan_haji_umrah_fragment with no variables: typed access to its views.
 */
public class PersiapanHajiUmrahFragmentBinding extends ViewDataBinding {

    /**
     * Null since nothing is nested.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because only the root is mapped, which leaves a single-slot array.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root view itself, cast from slot 0.
     */
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * Starts with all bits set, then drops to 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PersiapanHajiUmrahFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot for the root; a root that is not a RecyclerView fails the cast on the next
        // line.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[0];
        // Removes the layout marker from the root so a second bind on the same view throws.
        this.recyclerView.setTag(null);
        // Saves this binding on the root for later lookup by the library.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PersiapanHajiUmrahFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersiapanHajiUmrahFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, which supplies layout params;
        // attachToRoot decides whether the root is attached.
        return (PersiapanHajiUmrahFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.persiapan_haji_umrah_fragment, root, attachToRoot, bindingComponent);
    }
    public static PersiapanHajiUmrahFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersiapanHajiUmrahFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so no container layout params apply before bind checks
        // the tag.
        return bind(inflater.inflate(R.layout.persiapan_haji_umrah_fragment, null, false), bindingComponent);
    }
    public static PersiapanHajiUmrahFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersiapanHajiUmrahFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a null or foreign tag with a RuntimeException that quotes it.
        if (!"layout/persiapan_haji_umrah_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersiapanHajiUmrahFragmentBinding(bindingComponent, view);
    }
}
