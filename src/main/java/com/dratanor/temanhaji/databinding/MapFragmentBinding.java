/*
 * Exposes typed references to the views of map_fragment: a map container frame, a spinner, a list,
 * a divider and a linear layout. It binds no data into them. The binding has no variables, so
 * setVariable always returns false and executeBindings only resets the dirty flags. Callers reach
 * the views through the public fields once inflate or bind has built the binding.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratanor.temanhaji.R;

public class MapFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 through 5 of the bindings array. Slot 0 holds the root, which mapBindings
     * fills without an id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.layout_map, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.spinner_menu, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public final android.view.View divider;

    public final android.widget.FrameLayout layoutMap;

    public final android.widget.LinearLayout linearLayout;

    private final android.support.constraint.ConstraintLayout rootLayout;

    public final android.support.v7.widget.RecyclerView recyclerView;

    public final android.widget.Spinner spinnerMenu;

    /**
     * Only bit 0x1 is ever set after construction. The starting value of -1 makes
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public MapFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // There are six slots: the root plus five views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.divider = (android.view.View) bindings[1];

        this.layoutMap = (android.widget.FrameLayout) bindings[2];

        this.linearLayout = (android.widget.LinearLayout) bindings[3];

        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping. Children matched by id keep their tags.
        this.rootLayout.setTag(null);

        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];

        this.spinnerMenu = (android.widget.Spinner) bindings[4];

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This just schedules a pass that clears the flags, because nothing here depends on a
            // variable.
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

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is refused.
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
            // With no expressions to evaluate, the only effect is resetting the flags so no rebind
            // counts as pending.
            mDirtyFlags = 0;
        }

    }
    public static MapFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MapFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MapFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.map_fragment, root, attachToRoot, bindingComponent);
    }
    public static MapFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MapFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent, so the result is not attached. bind then checks the root tag.
        return bind(inflater.inflate(R.layout.map_fragment, null, false), bindingComponent);
    }
    public static MapFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws RuntimeException instead of building a binding over the
        // wrong views.
        if (!"layout/map_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapFragmentBinding(bindingComponent, view);
    }
}
