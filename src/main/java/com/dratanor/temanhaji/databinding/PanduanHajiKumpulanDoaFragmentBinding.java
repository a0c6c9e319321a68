/*
 * Binds the panduan_haji_kumpulan_doa_fragment layout: a root ConstraintLayout holding a close
 * button, a title, a step indicator, a row of prev/play/next buttons with a progress bar, a zoom
 * button and a non-swipeable view pager. Each child is found by view id through a static table
 * that assigns it a slot in the array from mapBindings, and the constructor casts each slot to its
 * public field. All inflate and bind overloads end in the constructor after the root tag is
 * checked. Because the layout declares no variables, invalidateAll and executeBindings only set
 * and clear the pending flag.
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

public class PanduanHajiKumpulanDoaFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 belongs to the root, so the ten ids take slots 1 to 10. A slot number here must
        // equal the index the constructor casts; for example, btn_play is put at 6 and read from
        // bindings[6].
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.btn_close, 1);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.txt_title, 2);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.step_indicator, 3);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.layout_buttons, 4);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.btn_prev, 5);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.btn_play, 6);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.progress_bar, 7);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.btn_next, 8);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.btn_zoom, 9);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.view_pager, 10);
    }
    // views
    public final android.widget.ImageButton btnClose;
    public final android.widget.ImageButton btnNext;
    public final android.widget.ImageButton btnPlay;
    public final android.widget.ImageButton btnPrev;
    public final android.widget.ImageButton btnZoom;
    public final android.widget.LinearLayout layoutButtons;
    /**
     * Kept private; callers reach the children through the public fields.
     */
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.widget.ProgressBar progressBar;
    public final com.layer_net.stepindicator.StepIndicator stepIndicator;
    public final com.dratanor.temanhaji.appbase.font.FontTextView txtTitle;
    public final com.dratanor.temanhaji.appbase.viewpager.NonSwipeableViewPager viewPager;
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x1; any nonzero value makes
     * hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;

    public PanduanHajiKumpulanDoaFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: index 0 for the root and 1 to 10 for the registered ids. Changing the table
        // without this count would leave slots out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.ImageButton) bindings[1];
        this.btnNext = (android.widget.ImageButton) bindings[8];
        this.btnPlay = (android.widget.ImageButton) bindings[6];
        this.btnPrev = (android.widget.ImageButton) bindings[5];
        this.btnZoom = (android.widget.ImageButton) bindings[9];
        this.layoutButtons = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; every other view is reached by id.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.stepIndicator = (com.layer_net.stepindicator.StepIndicator) bindings[3];
        this.txtTitle = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[2];
        this.viewPager = (com.dratanor.temanhaji.appbase.viewpager.NonSwipeableViewPager) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Set under the lock so that readers on other threads see either the old value or
                // 0x1; requestRebind is called after the lock is released.
                dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // The layout has no variables, so any id is refused with false.
            return variableSet;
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
            // Reading and zeroing under one lock lets a concurrently raised flag survive into the
            // next pass; nothing is bound to the views.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static PanduanHajiKumpulanDoaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PanduanHajiKumpulanDoaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding for the inflated root, cast to this type.
        return (PanduanHajiKumpulanDoaFragmentBinding)DataBindingUtil.<PanduanHajiKumpulanDoaFragmentBinding>inflate(inflater, com.dratanor.temanhaji.R.layout.panduan_haji_kumpulan_doa_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PanduanHajiKumpulanDoaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PanduanHajiKumpulanDoaFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind and its tag check.
        return bind(inflater.inflate(com.dratanor.temanhaji.R.layout.panduan_haji_kumpulan_doa_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static PanduanHajiKumpulanDoaFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PanduanHajiKumpulanDoaFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout fails this exact comparison, as does a
        // null tag, and RuntimeException is thrown.
        if (!"layout/panduan_haji_kumpulan_doa_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PanduanHajiKumpulanDoaFragmentBinding(bindingComponent, view);
    }
}
