/*
 * Exposes typed references to the views of map_add_friend_fragment: a barcode scanner view, an
 * editable id field, an OK button and two message labels. It binds no data into them. setVariable
 * accepts nothing, and executeBindings only clears the dirty flags. Any setup of the scanner,
 * button or text field therefore has to be done by callers through the public fields after inflate
 * or bind returns.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratanor.temanhaji.R;

public class MapAddFriendFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 through 5. Slot 0 is the root, which mapBindings fills without an id
     * entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_message_id, 1);
        sViewsWithIds.put(R.id.txt_id, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
        sViewsWithIds.put(R.id.txt_message_qr, 4);
        sViewsWithIds.put(R.id.barcode_view, 5);
    }

    public final com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView;

    public final com.dratanor.temanhaji.appbase.font.FontTextView btnOk;

    private final android.support.constraint.ConstraintLayout rootLayout;

    public final com.dratanor.temanhaji.appbase.font.FontEditText txtId;

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtMessageId;

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtMessageQr;

    /**
     * Only bit 0x1 (full refresh) is used. The initial -1 keeps hasPendingBindings true until the
     * first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public MapAddFriendFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The 6 is the slot count: the root plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.barcodeView = (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[5];

        this.btnOk = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[3];

        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared. The id-mapped child views keep whatever tag the layout
        // gave them.
        this.rootLayout.setTag(null);

        this.txtId = (com.dratanor.temanhaji.appbase.font.FontEditText) bindings[2];

        this.txtMessageId = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[1];

        this.txtMessageQr = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[4];

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh here only schedules a pass that resets the flags, because no view
            // values depend on variables.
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
        // Always false: this layout declares no variables, so every id is rejected.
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
            // There is nothing to write. The pass only resets the flags, so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }

    }
    public static MapAddFriendFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MapAddFriendFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MapAddFriendFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.map_add_friend_fragment, root, attachToRoot, bindingComponent);
    }
    public static MapAddFriendFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MapAddFriendFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.map_add_friend_fragment, null, false), bindingComponent);
    }
    public static MapAddFriendFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapAddFriendFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, throws RuntimeException here.
        if (!"layout/map_add_friend_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapAddFriendFragmentBinding(bindingComponent, view);
    }
}
