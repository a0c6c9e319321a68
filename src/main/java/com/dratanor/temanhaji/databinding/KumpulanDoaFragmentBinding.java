/*
 * Gives callers a screen's toolbar, spinner menu and RecyclerView as typed fields, all found
 * inside a root LinearLayout. Each inflate or bind overload reaches the constructor, which maps
 * the tree once through mapBindings and then schedules a first rebind. Because no variables are
 * declared, the rebind only clears the dirty flag; this class never fills the spinner or the list.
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
 * Binding for kumpulan_doa_fragment with no variables: typed access to its views.
 */
public class KumpulanDoaFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * toolbar takes slot 1, spinner_menu slot 2 and recycler_view slot 3; index 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.spinner_menu, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.Spinner spinnerMenu;
    public final android.support.v7.widget.Toolbar toolbar;
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set initially, so the binding reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;

    public KumpulanDoaFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four entries: the root plus three ids. For example, recycler_view at index 3 becomes
        // recyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag once it has been mapped, so calling bind on this view
        // again would throw.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.spinnerMenu = (android.widget.Spinner) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough with no variables; requestRebind schedules the pass that
            // resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout takes no variables, so the answer is always false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, and no rebind is ever requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock; afterwards hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static KumpulanDoaFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static KumpulanDoaFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (KumpulanDoaFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.kumpulan_doa_fragment, root, attachToRoot, bindingComponent);
    }
    public static KumpulanDoaFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static KumpulanDoaFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attachment are used, and the result must pass the tag check in bind.
        return bind(inflater.inflate(R.layout.kumpulan_doa_fragment, null, false), bindingComponent);
    }
    public static KumpulanDoaFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static KumpulanDoaFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Matches exactly against this layout's root tag. A missing tag also throws, with "null"
        // in the message.
        if (!"layout/kumpulan_doa_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KumpulanDoaFragmentBinding(bindingComponent, view);
    }
}
