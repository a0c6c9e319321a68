/*
 * Wraps the confirm_friend_model layout: a root LinearLayout, a message text view and a name edit
 * field. inflate and bind check the root tag, and the constructor then fills three slots. Both
 * text views are located by id, and only the root is located by tag. A FriendConfirmModel can be
 * attached through setData or variable id 2, but setData only stores the reference. It sets no
 * dirty bit and schedules no rebind, and executeBindings only reads and clears the flags, so no
 * view content is written here. Callers set txtMessage and editName directly and read the model
 * back with getData.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.font.FontEditText;
import com.dratanor.temanhaji.appbase.font.FontTextView;
import com.dratanor.temanhaji.feature.popup.FriendConfirmData;

public class ConfirmFriendModelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views get fixed slots by id: 1 for the message and 2 for the name field.
        sViewsWithIds.put(R.id.txt_message, 1);
        sViewsWithIds.put(R.id.edit_name, 2);
    }

    public final FontEditText editName;
    public final FontTextView txtMessage;

    private final LinearLayout mboundView0;

    /**
     * Held only for getData. It is never read during binding.
     */
    private FriendConfirmData.FriendConfirmModel mData;

    /**
     * Every bit starts set, then the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ConfirmFriendModelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.editName = (FontEditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's locating tag is cleared. The id-mapped views keep their tags.
        this.mboundView0.setTag(null);
        this.txtMessage = (FontTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the full-refresh bit so hasPendingBindings reports true until the next
                // pass.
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
        boolean variableSet = false;
        switch (variableId) {
            // Variable id 2 selects the data model. Any other id returns false.
            case 2 :
                setData((FriendConfirmData.FriendConfirmModel) variable);
                return true;
        }
        return variableSet;
    }

    public void setData(FriendConfirmData.FriendConfirmModel Data) {
        // No flag is set and no rebind is requested, so hasPendingBindings is unaffected by this
        // call.
        this.mData = Data;
    }
    public FriendConfirmData.FriendConfirmModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // After this pass mDirtyFlags is 0, so hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    public static ConfirmFriendModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ConfirmFriendModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ConfirmFriendModelBinding)DataBindingUtil.<ConfirmFriendModelBinding>inflate(inflater, R.layout.confirm_friend_model, root, attachToRoot, bindingComponent);
    }
    public static ConfirmFriendModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ConfirmFriendModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so it gets no parent layout params.
        return bind(inflater.inflate(R.layout.confirm_friend_model, null, false), bindingComponent);
    }
    public static ConfirmFriendModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ConfirmFriendModelBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view lacking the confirm_friend_model tag is rejected before any slot mapping.
        if (!"layout/confirm_friend_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConfirmFriendModelBinding(bindingComponent, view);
    }
}
