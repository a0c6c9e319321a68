/*
 * Holds a layout that stacks a WebView and a RecyclerView under a LinearLayout root, exposing both
 * as typed fields. The view tree comes from inflate or is checked by bind, and the constructor
 * maps it once into three slots before casting slots 1 and 2 into the fields. The only state is a
 * dirty flag shared under the object's lock by invalidateAll, hasPendingBindings and
 * executeBindings. No data is bound, so what the web view shows and what the list holds is set by
 * the caller on the fields.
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
 * Binding for panduan_haji_kumpulan_doa_model with no variables: typed access to its views.
 */
public class PanduanHajiKumpulanDoaModelBinding extends ViewDataBinding {

    /**
     * Null since the layout nests no binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns web_view to slot 1 and recycler_view to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.webkit.WebView webView;
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit starts set, so the binding is pending until the constructor's invalidateAll sets
     * the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PanduanHajiKumpulanDoaModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, web view and list; any view of another class makes its cast throw
        // during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Strips the layout marker from the root after mapping, so a second bind on the same view
        // is rejected.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.webView = (android.webkit.WebView) bindings[1];
        // Records this binding on the root view for later lookup.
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

    public static PanduanHajiKumpulanDoaModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PanduanHajiKumpulanDoaModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil under the parent, which supplies layout params;
        // attachToRoot decides whether the root is added.
        return (PanduanHajiKumpulanDoaModelBinding)DataBindingUtil.inflate(inflater, R.layout.panduan_haji_kumpulan_doa_model, root, attachToRoot, bindingComponent);
    }
    public static PanduanHajiKumpulanDoaModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PanduanHajiKumpulanDoaModelBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the detached tree to bind for its tag check.
        return bind(inflater.inflate(R.layout.panduan_haji_kumpulan_doa_model, null, false), bindingComponent);
    }
    public static PanduanHajiKumpulanDoaModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PanduanHajiKumpulanDoaModelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout makes this throw a
        // RuntimeException naming that tag.
        if (!"layout/panduan_haji_kumpulan_doa_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PanduanHajiKumpulanDoaModelBinding(bindingComponent, view);
    }
}
