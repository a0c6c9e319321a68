/*
 * Exposes the views of the friend-confirmation layout as typed fields: a ViewPager and two
 * FontTextView buttons inside a root LinearLayout. Callers obtain an instance through inflate or
 * bind, each of which reaches the constructor. The constructor maps the tree with mapBindings,
 * assigns the fields by slot and calls invalidateAll. The layout binds no data, so executeBindings
 * has only the dirty flag to clear.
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
 * Binding for confirm_friend_fragment with no variables: typed access to its views.
 */
public class ConfirmFriendFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The slots are view_pager at 1, btn_no at 2 and btn_ok at 3. Slot 0 is the root, which
     * carries no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.btn_no, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }

    public final com.dratanor.temanhaji.appbase.font.FontTextView btnNo;
    public final com.dratanor.temanhaji.appbase.font.FontTextView btnOk;
    public final android.support.v4.view.ViewPager viewPager;
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit, so a fresh binding already reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public ConfirmFriendFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root and the three mapped ids; for example, btn_ok at index 3
        // becomes btnOk.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnNo = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[2];
        this.btnOk = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is removed after mapping, so calling bind again on this view would
        // fail the tag check.
        this.mboundView0.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        // Marks the binding dirty right away so the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After construction, only invalidateAll writes a nonzero value, since there are no
            // variables or fields to mark.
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
        // Always reports no change, so observed data cannot request a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and zeroing them in one synchronized block makes hasPendingBindings
            // return false once this runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ConfirmFriendFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes root and attachToRoot straight to DataBindingUtil along with this layout id.
     */
    public static ConfirmFriendFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ConfirmFriendFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.confirm_friend_fragment, root, attachToRoot, bindingComponent);
    }
    public static ConfirmFriendFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ConfirmFriendFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then calls bind, so the tag check below runs on the fresh
        // view.
        return bind(inflater.inflate(R.layout.confirm_friend_fragment, null, false), bindingComponent);
    }
    public static ConfirmFriendFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ConfirmFriendFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's root tag, including untagged
        // views.
        if (!"layout/confirm_friend_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConfirmFriendFragmentBinding(bindingComponent, view);
    }
}
