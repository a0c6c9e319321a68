/*
 * Binds the panduan_haji_doa_model layout, whose root is a single FontTextView named text, and
 * holds a DoaFragment.DoaModel variable. setVariable routes variable id 4 to setDoa, which stores
 * the model in mDoa for getDoa to return. Construction follows the same path as the other bindings
 * here: inflate or bind reach the constructor, invalidateAll sets bit 0x2 and requests a rebind,
 * and executeBindings clears the flags.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratanor.temanhaji.feature.panduanhaji.DoaFragment;

public class PanduanHajiDoaModelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final com.dratanor.temanhaji.appbase.font.FontTextView text;
    // variables
    private DoaFragment.DoaModel mDoa;
    /**
     * Starts with all bits set; invalidateAll replaces that with 0x2, and hasPendingBindings
     * reports true until executeBindings zeroes it.
     */
    private long dirtyFlags = -1L;

    public PanduanHajiDoaModelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root, which is the text view itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.text = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[0];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Starts as true so that only the default branch has to clear it. Id 4 is the only
        // accepted id; any other id returns false and leaves mDoa untouched.
        boolean variableSet = true;
        switch(variableId) {
            case 4 :
                // The cast throws ClassCastException if an object of another type is passed for id
                // 4; null passes through and is stored.
                setDoa((DoaFragment.DoaModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setDoa(@Nullable DoaFragment.DoaModel Doa) {
        // Stores the reference only; no dirty flag is raised and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.mDoa = Doa;
    }
    @Nullable
    public DoaFragment.DoaModel getDoa() {
        return mDoa;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Swaps the flags to zero under the lock; no view is written in this pass.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static PanduanHajiDoaModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PanduanHajiDoaModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PanduanHajiDoaModelBinding)DataBindingUtil.<PanduanHajiDoaModelBinding>inflate(inflater, com.dratanor.temanhaji.R.layout.panduan_haji_doa_model, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PanduanHajiDoaModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PanduanHajiDoaModelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag check still runs.
        return bind(inflater.inflate(com.dratanor.temanhaji.R.layout.panduan_haji_doa_model, null, false), bindingComponent);
    }
    @NonNull
    public static PanduanHajiDoaModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PanduanHajiDoaModelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without exactly this tag, including a null tag, is rejected with
        // RuntimeException.
        if (!"layout/panduan_haji_doa_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PanduanHajiDoaModelBinding(bindingComponent, view);
    }
}
