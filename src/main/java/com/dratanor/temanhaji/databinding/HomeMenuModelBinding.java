/*
 * Binds one menu item view: a HomeMenu.Model's iconResId goes to an ImageView through
 * ImageViewBinding.loadResource and its name goes to a text view. setModel, or setVariable with id
 * 5, stores the model and marks bit 0x1, while invalidateAll marks 0x2. executeBindings takes and
 * clears both bits under the lock and writes icon and name together when either is set. Only the
 * root LinearLayout is public; the icon and name views change only through the model.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.databinding.ImageViewBinding;
import com.dratanor.temanhaji.appbase.font.FontTextView;
import com.dratanor.temanhaji.feature.home.HomeMenu;

public class HomeMenuModelBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, every view, slots 0 to 2, is found by its layout tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ImageView icon;
    public final LinearLayout layout;
    private final FontTextView txtName;
    private long mDirtyFlags = -1L;
    private HomeMenu.Model mModel;

    public HomeMenuModelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root layout, the icon and the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layout = (LinearLayout) bindings[0];
        // All three views were found by tag, so each tag is cleared once its view is read.
        this.layout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.txtName = (FontTextView) bindings[2];
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the full-rebind bit, so the first pass writes icon and name even when no model
            // was set.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 selects the model; a value of another type throws ClassCastException, and other
            // ids return false with no effect.
            case 5:
                setModel((com.dratanor.temanhaji.feature.home.HomeMenu.Model) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(HomeMenu.Model Model) {
        this.mModel = Model;
        synchronized (this) {
            // OR keeps a pending 0x2, so setModel before the first pass gives 0x3 and one pass
            // covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public HomeMenu.Model getModel() {
        return mModel;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model produces: resource id 0 and a null name.
        int modelIconResId = 0;
        java.lang.String modelName = null;
        com.dratanor.temanhaji.feature.home.HomeMenu.Model model = mModel;

        // After setModel on an already bound view the flags are 0x1, and 0x1 & 0x3 = 1, so both
        // fields are read; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.iconResId
                modelIconResId = model.iconResId;
                // read model.name
                modelName = model.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written in the same pass, so a change to the name alone still calls
            // loadResource for the icon.
            ImageViewBinding.loadResource(this.icon, modelIconResId);
            TextViewBindingAdapter.setText(this.txtName, modelName);
        }
    }


    public static HomeMenuModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeMenuModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeMenuModelBinding) DataBindingUtil.<HomeMenuModelBinding>inflate(inflater, R.layout.home_menu_model, root, attachToRoot, bindingComponent);
    }

    public static HomeMenuModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeMenuModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so parent layout parameters are not applied; bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.home_menu_model, null, false), bindingComponent);
    }

    public static HomeMenuModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeMenuModelBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, null included, throws RuntimeException
        // naming the tag.
        if (!"layout/home_menu_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeMenuModelBinding(bindingComponent, view);
    }
}
