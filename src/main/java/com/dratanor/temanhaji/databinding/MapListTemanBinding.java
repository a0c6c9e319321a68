/*
 * Exposes the name and id text views of a list row layout through public fields; both are
 * FontTextView views inside a root LinearLayout. The static factories all end in the constructor,
 * which maps the two views by slot and marks the binding dirty. There are no variables or observed
 * fields, so the dirty flag is the only state and executeBindings just resets it.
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
 * Binding for map_list_teman with no variables: typed access to its views.
 */
public class MapListTemanBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * txt_name takes slot 1 and txt_id slot 2; the root sits at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_name, 1);
        sViewsWithIds.put(R.id.txt_id, 2);
    }

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtId;
    public final com.dratanor.temanhaji.appbase.font.FontTextView txtName;
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so the row is pending before its first rebind.
     */
    private long mDirtyFlags = -1L;

    public MapListTemanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots hold the root and the two ids; txt_id at index 2 becomes txtId.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After this the root no longer carries the layout tag, so bind on the same view would
        // throw.
        this.mboundView0.setTag(null);
        this.txtId = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[2];
        this.txtName = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[1];
        // Ties this binding to the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit used here and requests the rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, because no variable ids are recognised.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is nothing to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock pairs with the lock in hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MapListTemanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MapListTemanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MapListTemanBinding)DataBindingUtil.inflate(inflater, R.layout.map_list_teman, root, attachToRoot, bindingComponent);
    }
    public static MapListTemanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MapListTemanBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and then validates the view through bind.
        return bind(inflater.inflate(R.layout.map_list_teman, null, false), bindingComponent);
    }
    public static MapListTemanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapListTemanBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view lacking this exact tag, or with no tag at all, raises a RuntimeException.
        if (!"layout/map_list_teman_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapListTemanBinding(bindingComponent, view);
    }
}
