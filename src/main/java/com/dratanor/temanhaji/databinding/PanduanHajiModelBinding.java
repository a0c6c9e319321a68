/*
 * Binds the panduan_haji_model layout, a LinearLayout holding a title and a message FontTextView,
 * to a WholeDataModel.DataHajiActivityModel. A model arrives through setVariable with id 3 or
 * directly through setDatahaji, which raises bit 0x1, notifies property 3 and requests a rebind.
 * executeBindings then copies the model's title and description into txtTitle and txtMessage
 * whenever bit 0x1 or the invalidate-all bit 0x2 is set. The inflate and bind overloads reach the
 * constructor, whose call to invalidateAll schedules the first pass.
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

import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

public class PanduanHajiModelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.dratanor.temanhaji.appbase.font.FontTextView txtMessage;
    public final com.dratanor.temanhaji.appbase.font.FontTextView txtTitle;
    // variables
    private WholeDataModel.DataHajiActivityModel mDatahaji;
    /**
     * Bit 0x1 marks a changed datahaji, and bit 0x2 marks invalidate-all. The value is -1 until
     * the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public PanduanHajiModelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0, txtTitle at 1 and txtMessage at 2; the setTag(null) calls that
        // follow clear the tags read during mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtMessage = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[2];
        this.txtMessage.setTag(null);
        this.txtTitle = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[1];
        this.txtTitle.setTag(null);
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
        boolean variableSet = true;
        switch(variableId) {
            // Id 3 is the only accepted variable. A value of another type fails the cast with
            // ClassCastException, while null is accepted and empties both texts on the next pass.
            case 3 :
                setDatahaji((WholeDataModel.DataHajiActivityModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setDatahaji(@Nullable WholeDataModel.DataHajiActivityModel Datahaji) {
        this.mDatahaji = Datahaji;
        synchronized(this) {
            // The flag is raised under the lock before requestRebind, so the scheduled
            // executeBindings sees it.
            dirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 3 changed, before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public WholeDataModel.DataHajiActivityModel getDatahaji() {
        return mDatahaji;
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
            this.dirtyFlags = 0;
        }
        java.lang.String datahajiHajiActivityTitle = null;
        java.lang.String datahajiHajiActivityDesc = null;
        // The field is read once into a local, so both getter calls use the same model even if
        // setDatahaji runs during the pass.
        com.dratanor.temanhaji.network.datamodel.WholeDataModel.DataHajiActivityModel datahaji = mDatahaji;

        // 0x3 tests both bits. For example, right after construction the flags are 0x2, and 0x2 &
        // 0x3 = 0x2, so the texts are applied even before any model is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both strings null, and those nulls are still passed to the
                // adapter for both views below.
                if (datahaji != null) {
                    // read datahaji.hajiActivityTitle
                    datahajiHajiActivityTitle = datahaji.getHajiActivityTitle();
                    // read datahaji.hajiActivityDesc
                    datahajiHajiActivityDesc = datahaji.getHajiActivityDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessage, datahajiHajiActivityDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, datahajiHajiActivityTitle);
        }
    }
    @NonNull
    public static PanduanHajiModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PanduanHajiModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PanduanHajiModelBinding)DataBindingUtil.<PanduanHajiModelBinding>inflate(inflater, com.dratanor.temanhaji.R.layout.panduan_haji_model, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PanduanHajiModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PanduanHajiModelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dratanor.temanhaji.R.layout.panduan_haji_model, null, false), bindingComponent);
    }
    @NonNull
    public static PanduanHajiModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PanduanHajiModelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not exactly this string, null included, by throwing
        // RuntimeException.
        if (!"layout/panduan_haji_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PanduanHajiModelBinding(bindingComponent, view);
    }
}
