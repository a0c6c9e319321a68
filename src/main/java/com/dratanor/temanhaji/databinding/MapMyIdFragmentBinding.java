/*
 * Exposes typed references to the views of map_my_id_fragment: an id label and code, a copy
 * button, a QR image and two message labels. It binds no data into them. With no variables,
 * setVariable rejects every id and executeBindings does nothing but clear the dirty flags. Filling
 * in the id text or the QR image is left to callers, through the public fields of the binding that
 * inflate or bind returns.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratanor.temanhaji.R;

public class MapMyIdFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 through 6. The root in slot 0 is found by mapBindings without an entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_message_id, 1);
        sViewsWithIds.put(R.id.txt_id_code, 2);
        sViewsWithIds.put(R.id.txt_id, 3);
        sViewsWithIds.put(R.id.btn_copy, 4);
        sViewsWithIds.put(R.id.txt_message_qr, 5);
        sViewsWithIds.put(R.id.img_qr, 6);
    }

    public final com.dratanor.temanhaji.appbase.font.FontTextView btnCopy;

    public final android.widget.ImageView imgQr;

    private final android.support.constraint.ConstraintLayout rootLayout;

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtId;

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtIdCode;

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtMessageId;

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtMessageQr;

    /**
     * Bit 0x1 is the single refresh bit. Starting at -1 marks a rebind as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public MapMyIdFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The count 7 covers the root and the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.btnCopy = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[4];

        this.imgQr = (android.widget.ImageView) bindings[6];

        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is reset. Views matched by id keep theirs.
        this.rootLayout.setTag(null);

        this.txtId = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[3];

        this.txtIdCode = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[2];

        this.txtMessageId = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[1];

        this.txtMessageQr = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[5];

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The refresh schedules a pass whose only job is to reset these flags.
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
        // Returns false for every id, because the layout has no variables to accept.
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
            // No values are computed or written. Clearing the flags is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }

    }
    public static MapMyIdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MapMyIdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MapMyIdFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.map_my_id_fragment, root, attachToRoot, bindingComponent);
    }
    public static MapMyIdFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MapMyIdFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached and routes through bind, so the layout tag check still runs.
        return bind(inflater.inflate(R.layout.map_my_id_fragment, null, false), bindingComponent);
    }
    public static MapMyIdFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MapMyIdFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the expected layout tag, including one with no tag, throws
        // RuntimeException.
        if (!"layout/map_my_id_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapMyIdFragmentBinding(bindingComponent, view);
    }
}
