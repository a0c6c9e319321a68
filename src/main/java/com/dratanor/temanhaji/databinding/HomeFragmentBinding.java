/*
 * Holds typed references to the views of the home_fragment layout and binds no data: there are no
 * variables, setVariable rejects every id and executeBindings only resets the pending state. The
 * constructor finds all eleven views once with mapBindings, and the fragment then uses the public
 * fields, such as banner, indicator and gridMenu, to set them up in code. The static inflate and
 * bind methods create it, and bind first checks the root view's tag.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.font.FontTextView;
import com.dratanor.temanhaji.appbase.viewpager.loop.WrapContentViewPagerBanner;
import com.dratanor.temanhaji.feature.home.HomeMenu;

import me.relex.circleindicator.CircleIndicator;

public class HomeFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Assigns slots 1 to 10 by view id; only the root at slot 0 is absent and is found by its
        // tag.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.running_text, 6);
        sViewsWithIds.put(R.id.btn_panduan_haji, 7);
        sViewsWithIds.put(R.id.ic_panduan_haji, 8);
        sViewsWithIds.put(R.id.txt_panduan_haji, 9);
        sViewsWithIds.put(R.id.grid_menu, 10);
    }

    public final WrapContentViewPagerBanner banner;
    public final View btnPanduanHaji;
    public final HomeMenu gridMenu;
    public final ImageView icPanduanHaji;
    public final ImageView icon;
    public final CircleIndicator indicator;
    public final FontTextView runningText;
    public final FontTextView title;
    public final Toolbar toolbar;
    public final FontTextView txtPanduanHaji;
    private final LinearLayout layoutRoot;
    /**
     * Only the full-rebind bit 0x1 is used, since no variable needs a bit of its own; starting at
     * -1 makes hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 for the root and 1 to 10 from the id table; a view class in the layout
        // that differs from a cast below throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.banner = (WrapContentViewPagerBanner) bindings[4];
        this.btnPanduanHaji = (View) bindings[7];
        this.gridMenu = (HomeMenu) bindings[10];
        this.icPanduanHaji = (ImageView) bindings[8];
        this.icon = (ImageView) bindings[2];
        this.indicator = (CircleIndicator) bindings[5];
        this.layoutRoot = (LinearLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared.
        this.layoutRoot.setTag(null);
        this.runningText = (FontTextView) bindings[6];
        this.title = (FontTextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.txtPanduanHaji = (FontTextView) bindings[9];
        setRootTag(root);
        // Schedules a first pass that writes nothing but resets the flags, so hasPendingBindings
        // turns false.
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
            // True from construction, with flags 0x1, until a pass resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No case exists, so every id returns false and the value is ignored.
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no field change ever triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the pending state is cleared
        synchronized (this) {
            // The lock matches the one in invalidateAll, so this reset cannot interleave with a
            // flag being set.
            mDirtyFlags = 0;
        }
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeFragmentBinding) DataBindingUtil.<HomeFragmentBinding>inflate(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the parent's layout parameters are not applied; bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.home_fragment, null, false), bindingComponent);
    }

    public static HomeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, or none, throws
        // RuntimeException showing the tag found.
        if (!"layout/home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentBinding(bindingComponent, view);
    }
}
