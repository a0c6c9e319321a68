/*
 * Wraps the default_toolbar layout, whose root view is itself the FontTextView title. There is one
 * slot and no id map, so mapBindings finds the title by its root tag and places it at index 0. The
 * binding has no variables: setVariable returns false for every id, and executeBindings only
 * clears the single 0x1 flag that invalidateAll sets. The class does no work beyond exposing the
 * title view, and any text on it has to be set by the caller.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.font.FontTextView;

public class DefaultToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view here is found by id. The only slot comes from the root's tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final FontTextView title;

    private long mDirtyFlags = -1L;

    public DefaultToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 1 slot: the root title view at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.title = (FontTextView) bindings[0];
        // Clearing the tag that was used for locating also stops bind from accepting this view a
        // second time, because its tag check would then fail.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag, so this marks a pass as pending until executeBindings
                // clears it.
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
            // Returns false for every id because this layout declares no variables.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the same lock that invalidateAll uses, so an
            // invalidate arriving after this sets the flag again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): any
    flag mapping end*/
    public static DefaultToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DefaultToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DefaultToolbarBinding)DataBindingUtil.<DefaultToolbarBinding>inflate(inflater, R.layout.default_toolbar, root, attachToRoot, bindingComponent);
    }
    public static DefaultToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DefaultToolbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.default_toolbar, null, false), bindingComponent);
    }
    public static DefaultToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DefaultToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not inflated from default_toolbar, or already bound, fail this tag check and throw
        // RuntimeException.
        if (!"layout/default_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DefaultToolbarBinding(bindingComponent, view);
    }
}
