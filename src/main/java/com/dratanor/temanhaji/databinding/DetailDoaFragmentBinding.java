/*
 * Connects the views of the detail_doa_fragment layout to Java fields and copies the title of a
 * DetailDoaData.DetailDoaDataModel into txtTitle. A static inflate or bind method creates the
 * object, and the constructor finds every view once through mapBindings. setData stores the model
 * and sets a dirty bit, then requestRebind has the data binding library run executeBindings, which
 * takes and clears the bits under the object's lock and writes the text. The other views are only
 * exposed as fields for the fragment to set up itself.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.font.FontTextView;
import com.dratanor.temanhaji.appbase.viewpager.NonSwipeableViewPager;
import com.dratanor.temanhaji.feature.detaildoa.DetailDoaData;

public class DetailDoaFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 2 to 9 to views that carry an id; slot 0 (the root) and slot 1 (the title) are
     * not listed, so mapBindings fills them from the views' tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.layout_buttons, 3);
        sViewsWithIds.put(R.id.btn_prev, 4);
        sViewsWithIds.put(R.id.btn_play, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.btn_zoom, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    public final ImageButton btnClose;
    public final ImageButton btnNext;
    public final ImageButton btnPlay;
    public final ImageButton btnPrev;
    public final ImageButton btnZoom;
    public final LinearLayout layoutButtons;
    public final ProgressBar progressBar;
    public final NonSwipeableViewPager viewPager;
    private final ConstraintLayout layoutRoot;
    public final FontTextView txtTitle;
    /**
     * Bit 0x1 means the data changed and bit 0x2 means a full rebind; starting at -1, with all
     * bits set, keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    private DetailDoaData.DetailDoaDataModel mData;

    public DetailDoaFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 10 is one past the highest slot, 9 for viewPager; each cast assumes the view
        // class the layout declares at that slot, and a mismatch throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnClose = (ImageButton) bindings[2];
        this.btnNext = (ImageButton) bindings[7];
        this.btnPlay = (ImageButton) bindings[5];
        this.btnPrev = (ImageButton) bindings[4];
        this.btnZoom = (ImageButton) bindings[8];
        this.layoutButtons = (LinearLayout) bindings[3];
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.txtTitle = (FontTextView) bindings[1];
        this.txtTitle.setTag(null);
        this.viewPager = (NonSwipeableViewPager) bindings[9];
        // Runs after every field is assigned; the invalidateAll that follows schedules the first
        // pass, which writes null to the title when no data has been set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                // A value of any other type throws ClassCastException; ids other than 2 are
                // ignored and reported with false.
                setData((com.dratanor.temanhaji.feature.detaildoa.DetailDoaData.DetailDoaDataModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(DetailDoaData.DetailDoaDataModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2, so a setData before the first pass leaves 0x3 and one pass
            // covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public DetailDoaData.DetailDoaDataModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setData arriving during this pass
            // leaves a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.dratanor.temanhaji.feature.detaildoa.DetailDoaData.DetailDoaDataModel data = mData;

        // Either bit triggers the read: after setData alone the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the title is read again; with flags 0 the text is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.title
                dataTitle = data.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, dataTitle);
        }
    }





    public static DetailDoaFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DetailDoaFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DetailDoaFragmentBinding)DataBindingUtil.<DetailDoaFragmentBinding>inflate(inflater, R.layout.detail_doa_fragment, root, attachToRoot, bindingComponent);
    }
    public static DetailDoaFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DetailDoaFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.detail_doa_fragment, null, false), bindingComponent);
    }
    public static DetailDoaFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DetailDoaFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws RuntimeException showing the tag found, so this
        // binding is never attached to another layout's views.
        if (!"layout/detail_doa_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailDoaFragmentBinding(bindingComponent, view);
    }
}
