/*
 * Exposes the two text-view buttons of the user-id layout, one for the user's own id and one for
 * adding a friend, as typed fields. A view tree comes from inflate or is checked by bind; the
 * constructor then maps it in one pass into a three-slot array and casts slots 1 and 2 into the
 * public fields. A dirty flag, read and written only under the object's lock, records whether
 * executeBindings still has to run. Because the layout declares no variables or expressions, the
 * flag is the only state that running the bindings changes.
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
 * Binding for map_userid_button with no variables: typed access to its views.
 */
public class MapUseridButtonBinding extends ViewDataBinding {

    /**
     * Null since no binding layout is nested inside this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers for views that have ids but no expressions: btn_my_id goes to 1 and
     * btn_add_friend to 2, with slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_my_id, 1);
        sViewsWithIds.put(R.id.btn_add_friend, 2);
    }

    public final com.dratanor.temanhaji.appbase.font.FontTextView btnAddFriend;
    public final com.dratanor.temanhaji.appbase.font.FontTextView btnMyId;
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public MapUseridButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 plus the two ids registered above; a view of another class
        // makes the matching cast fail at construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnAddFriend = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[2];
        this.btnMyId = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker from the root after mapping, so calling bind again on this
        // view is rejected by the tag check.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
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

    public static MapUseridButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MapUseridButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class that belongs to this
        // layout id.
        return (MapUseridButtonBinding)DataBindingUtil.inflate(inflater, R.layout.map_userid_button, root, attachToRoot, bindingComponent);
    }
    public static MapUseridButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MapUseridButtonBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root is neither attached nor sized by a container before the
        // tag is checked.
        return bind(inflater.inflate(R.layout.map_userid_button, null, false), bindingComponent);
    }
    public static MapUseridButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapUseridButtonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in a RuntimeException that names the tag it found.
        if (!"layout/map_userid_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapUseridButtonBinding(bindingComponent, view);
    }
}
