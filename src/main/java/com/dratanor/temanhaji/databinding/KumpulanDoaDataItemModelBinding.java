/*
 * Provides typed fields for the views of a list item layout: an inner LinearLayout exposed as
 * btnContent, plus title and type text views, all inside a root LinearLayout. All inflate and bind
 * overloads lead to the constructor, which maps the tree once through mapBindings and then calls
 * invalidateAll. No variables are declared, so the single dirty flag is the only state kept, and
 * executeBindings only resets it.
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
 * Binding for kumpulan_doa_data_item_model with no variables: typed access to its views.
 */
public class KumpulanDoaDataItemModelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * btn_content maps to 1, txt_title to 2 and txt_type to 3. The root always takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_content, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_type, 3);
    }

    public final android.widget.LinearLayout btnContent;
    public final com.dratanor.temanhaji.appbase.font.FontTextView txtTitle;
    public final com.dratanor.temanhaji.appbase.font.FontTextView txtType;
    private final android.widget.LinearLayout mboundView0;

    /**
     * The initial -1 sets all bits, so a new item binding is pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public KumpulanDoaDataItemModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 fits the root and three ids. btn_content, in slot 1, is cast to LinearLayout
        // rather than to a button class.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnContent = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping means bind cannot be called a second time
        // on this same view.
        this.mboundView0.setTag(null);
        this.txtTitle = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[2];
        this.txtType = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[3];
        setRootTag(root);
        // Starts a first binding pass right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit this binding uses and schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until the scheduled executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There is nothing to set, so this always returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so false is the only answer.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags under the lock. Nothing else is applied, because the
            // layout has no variables.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static KumpulanDoaDataItemModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static KumpulanDoaDataItemModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (KumpulanDoaDataItemModelBinding)DataBindingUtil.inflate(inflater, R.layout.kumpulan_doa_data_item_model, root, attachToRoot, bindingComponent);
    }
    public static KumpulanDoaDataItemModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static KumpulanDoaDataItemModelBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, without attaching to any parent, and then applies the tag-checked
        // bind.
        return bind(inflater.inflate(R.layout.kumpulan_doa_data_item_model, null, false), bindingComponent);
    }
    public static KumpulanDoaDataItemModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static KumpulanDoaDataItemModelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from a different layout, or with no tag, throws a RuntimeException naming the tag
        // found.
        if (!"layout/kumpulan_doa_data_item_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KumpulanDoaDataItemModelBinding(bindingComponent, view);
    }
}
