/*
 * Binds the map_tambahkan_teman layout, whose root is a single FontTextView exposed as btnFriend,
 * and tracks whether a rebind is pending. Every static inflate and bind overload ends in the
 * constructor, either through DataBindingUtil or through bind, which checks the root view's tag
 * first. The constructor maps the view and calls invalidateAll, which schedules executeBindings.
 * Because the layout declares no variables, executeBindings only consumes the dirty flags.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapTambahkanTemanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final com.dratanor.temanhaji.appbase.font.FontTextView btnFriend;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows the value to 0x1. Zero means nothing is left to apply.
     */
    private long dirtyFlags = -1L;

    public MapTambahkanTemanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 1 covers only index 0, the root view, which is the FontTextView itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.btnFriend = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then links the root view to this
        // binding object.
        this.btnFriend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // The layout has no variables, so every id is rejected with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing the flags under one lock means a concurrently raised flag either
            // lands in this pass or stays for the next. No view is written here.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static MapTambahkanTemanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapTambahkanTemanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MapTambahkanTemanBinding)DataBindingUtil.<MapTambahkanTemanBinding>inflate(inflater, com.dratanor.temanhaji.R.layout.map_tambahkan_teman, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MapTambahkanTemanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapTambahkanTemanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dratanor.temanhaji.R.layout.map_tambahkan_teman, null, false), bindingComponent);
    }
    @NonNull
    public static MapTambahkanTemanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapTambahkanTemanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this exact root tag, and so does a view with
        // a null tag; either case throws RuntimeException.
        if (!"layout/map_tambahkan_teman_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapTambahkanTemanBinding(bindingComponent, view);
    }
}
