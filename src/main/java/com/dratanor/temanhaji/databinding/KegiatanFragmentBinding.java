/*
 * Holds typed references to the thirteen views of the kegiatan_fragment layout and shows one
 * step's title in two places: txtTitle and titleFoot. A step object arrives through setData or
 * through setVariable with id 2. The setter stores it, sets a dirty bit, notifies property 2 and
 * requests a rebind. executeBindings then takes and clears the flags under a lock and writes the
 * title to both views. The other views, such as the buttons, pager and list, are only exposed as
 * fields for callers to wire up.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

public class KegiatanFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots 3 through 12 of the bindings array. Slots 1 and 2 (txtTitle and titleFoot)
     * and slot 0 (the root) have no entry, so mapBindings fills them from the layout instead of by
     * id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_date, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.txt_message, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.footer, 8);
        sViewsWithIds.put(R.id.btn_back, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.btn_menu, 11);
        sViewsWithIds.put(R.id.txt_number, 12);
    }

    private final android.support.constraint.ConstraintLayout rootLayout;

    public final android.widget.ImageView btnBack;

    public final com.dratanor.temanhaji.appbase.font.FontTextView btnClose;

    public final android.view.View btnMenu;

    public final android.widget.ImageView btnNext;

    public final android.support.constraint.ConstraintLayout footer;

    public final android.support.v7.widget.RecyclerView recyclerView;

    public final com.dratanor.temanhaji.appbase.font.FontTextView titleFoot;

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtDate;

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtMessage;

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtNumber;

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtTitle;

    public final com.dratanor.temanhaji.appbase.viewpager.NonSwipeableViewPager viewPager;

    private WholeDataModel.DataHajiActivityModel.DataHajiStepModel mData;

    /**
     * Bit 0x1 marks a new step and 0x2 a full refresh. The initial -1 has all bits set, so a
     * rebind counts as pending until the constructor's invalidateAll sets the flags to exactly
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public KegiatanFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 declares no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);

        this.btnBack = (android.widget.ImageView) bindings[9];
        this.btnClose = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[4];
        this.btnMenu = (android.view.View) bindings[11];
        this.btnNext = (android.widget.ImageView) bindings[10];
        this.footer = (android.support.constraint.ConstraintLayout) bindings[8];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only views that were located without an id get their tag cleared after mapping: the root
        // here, and the two title views below. The id-matched views keep their tags.
        this.rootLayout.setTag(null);

        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];

        this.titleFoot = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[2];
        this.titleFoot.setTag(null);

        this.txtDate = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[3];

        this.txtMessage = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[5];

        this.txtNumber = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[12];

        this.txtTitle = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[1];
        this.txtTitle.setTag(null);

        this.viewPager = (com.dratanor.temanhaji.appbase.viewpager.NonSwipeableViewPager) bindings[6];

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1. This is harmless, since executeBindings tests 0x3 and
            // does the same work for either bit.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;

        switch (variableId) {

            case 2 :
                // Only id 2 is accepted. Other ids return false, and a value that is not a step
                // model throws ClassCastException.
                setData((WholeDataModel.DataHajiActivityModel.DataHajiStepModel) variable);
                variableSet= true;
                break;

            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setData(WholeDataModel.DataHajiActivityModel.DataHajiStepModel Data) {
        this.mData = Data;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear about the change now, but the views are written only later when
        // executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public WholeDataModel.DataHajiActivityModel.DataHajiStepModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means a setData call that
            // arrives mid-pass sets a new bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String DataHajiStepTitle = null;
        WholeDataModel.DataHajiActivityModel.DataHajiStepModel Data = mData;

        // Example: if setData(null) is called after construction, the flags are 0x3, the mask
        // passes, the title stays null, and both views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {





                if (Data != null) {
                    // read Data.haji_step_title
                    DataHajiStepTitle = Data.getHajiStepTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same string is written to both views, so they always show identical text after a
            // pass.
            TextViewBindingAdapter.setText(this.titleFoot, DataHajiStepTitle);
            TextViewBindingAdapter.setText(this.txtTitle, DataHajiStepTitle);
        }
    }
    public static KegiatanFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static KegiatanFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (KegiatanFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.kegiatan_fragment, root, attachToRoot, bindingComponent);
    }
    public static KegiatanFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static KegiatanFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind's tag check. The four-argument overload
        // instead lets DataBindingUtil create the binding for the layout.
        return bind(inflater.inflate(R.layout.kegiatan_fragment, null, false), bindingComponent);
    }
    public static KegiatanFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static KegiatanFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Both a null tag and a different layout's tag fail here and raise RuntimeException.
        if (!"layout/kegiatan_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KegiatanFragmentBinding(bindingComponent, view);
    }
}
