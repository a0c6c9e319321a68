/*
 * Binds one step of an activity model to a row layout that holds a number text and a title text.
 * The constructor maps the three views from the inflated root and calls invalidateAll, which marks
 * flag 0x2 and requests a rebind. setStep stores the step, marks flag 0x1 and also requests one.
 * executeBindings takes and clears the flags under the object lock, reads the step's order and
 * title, and writes them into the two text views. Every static inflate and bind method ends in the
 * constructor, either through the data binding library or through bind's tag check.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

public class PanduanHajiOverviewModelBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.dratanor.temanhaji.appbase.font.FontTextView txtNumber;
    public final com.dratanor.temanhaji.appbase.font.FontTextView txtTitle;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private WholeDataModel.DataHajiActivityModel.DataHajiStepModel mStep;

    public PanduanHajiOverviewModelBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The 3 is the slot count: index 0 is the root LinearLayout, 1 the number text and 2 the
        // title text, which matches the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtNumber = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[1];
        this.txtNumber.setTag(null);
        this.txtTitle = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[2];
        this.txtTitle.setTag(null);
        setRootTag(root);
        // This schedules the first bind. Flags become 0x2, so executeBindings writes the texts
        // even before any setStep; with no step, both texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 6 is accepted, and it is cast to the step type. Any other id returns
        // false.
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setStep((WholeDataModel.DataHajiActivityModel.DataHajiStepModel) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setStep(WholeDataModel.DataHajiActivityModel.DataHajiStepModel Step) {
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public WholeDataModel.DataHajiActivityModel.DataHajiStepModel getStep() {
        return mStep;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setStep that arrives during binding
        // then sets a fresh bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stepHajiStepOrder = null;
        java.lang.String stepHajiStepTitle = null;
        WholeDataModel.DataHajiActivityModel.DataHajiStepModel step = mStep;

        // Mask 0x3 covers both flag bits. For example, flags 0x1 give 0x1 & 0x3 = 1, so the
        // getters are read. A null step leaves both strings null, and those nulls are still
        // written below, which blanks the texts.
        if ((dirtyFlags & 0x3L) != 0) {

                if (step != null) {
                    // read step.hajiStepOrder
                    stepHajiStepOrder = step.getHajiStepOrder();
                    // read step.hajiStepTitle
                    stepHajiStepTitle = step.getHajiStepTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtNumber, stepHajiStepOrder);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, stepHajiStepTitle);
        }
    }

    public static PanduanHajiOverviewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PanduanHajiOverviewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PanduanHajiOverviewModelBinding>inflate(inflater, R.layout.panduan_haji_overview_model, root, attachToRoot, bindingComponent);
    }
    public static PanduanHajiOverviewModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PanduanHajiOverviewModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.panduan_haji_overview_model, null, false), bindingComponent);
    }
    public static PanduanHajiOverviewModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PanduanHajiOverviewModelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this layout tag is accepted. A view with any other tag,
        // or with a null tag, throws, and the message shows the tag.
        if (!"layout/panduan_haji_overview_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PanduanHajiOverviewModelBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): null
    flag mapping end*/
}
