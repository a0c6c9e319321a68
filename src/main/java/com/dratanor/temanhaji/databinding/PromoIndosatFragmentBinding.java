/*
 * Exposes a progress bar and a WebView from a promotion layout as typed fields under a
 * LinearLayout root. Inflate or bind supplies a checked tree, and the constructor maps it once
 * into three slots, casting slots 1 and 2 into the fields. One dirty flag, guarded by the object's
 * lock, connects invalidateAll, hasPendingBindings and executeBindings. No values are bound, so
 * loading pages and showing or hiding the progress bar are done by the caller on these fields.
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
 * Binding for promo_indosat_fragment with no variables: typed access to its views.
 */
public class PromoIndosatFragmentBinding extends ViewDataBinding {

    /**
     * Null because no binding layout is nested.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Sends progress_bar to slot 1 and web_view to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public final android.widget.ProgressBar progressBar;
    public final android.webkit.WebView webView;
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public PromoIndosatFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, progress bar and web view; a view of the wrong class makes its cast
        // throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker from the mapped root, so bind run again on this view fails its
        // tag check.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.webView = (android.webkit.WebView) bindings[2];
        // Stores this binding on the root so the library can look it up from the view.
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

    public static PromoIndosatFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PromoIndosatFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the parent so the root gets layout params; attachToRoot
        // decides whether it is added.
        return (PromoIndosatFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.promo_indosat_fragment, root, attachToRoot, bindingComponent);
    }
    public static PromoIndosatFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PromoIndosatFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the detached tree through bind's tag check.
        return bind(inflater.inflate(R.layout.promo_indosat_fragment, null, false), bindingComponent);
    }
    public static PromoIndosatFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PromoIndosatFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag that is null or from another layout causes a RuntimeException showing that tag.
        if (!"layout/promo_indosat_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PromoIndosatFragmentBinding(bindingComponent, view);
    }
}
