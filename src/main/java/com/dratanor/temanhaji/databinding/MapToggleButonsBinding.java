/*
 * Binds the map_toggle_butons layout: a root LinearLayout plus three button-and-layout pairs
 * (enter/exit, wudhu, toilet), all located by view id. A static table maps each id to a slot in
 * the array that mapBindings fills, and the constructor casts each slot to its public field. The
 * inflate and bind overloads all reach the constructor, and bind first checks the root tag.
 * Dirty-flag handling is only bookkeeping, because the layout declares no variables: invalidateAll
 * sets 0x1, and executeBindings clears it.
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

public class MapToggleButonsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is reserved for the root, so the ids fill slots 1 to 6. The index given here must
        // match the cast in the constructor; for example, btn_toilet is put at 5 and read from
        // bindings[5].
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.btn_enter_exit, 1);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.layout_enter_exit, 2);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.btn_wudhu, 3);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.layout_wudhu, 4);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.btn_toilet, 5);
        sViewsWithIds.put(com.dratanor.temanhaji.R.id.layout_toilet, 6);
    }
    // views
    public final android.widget.Button btnEnterExit;
    public final android.widget.Button btnToilet;
    public final android.widget.Button btnWudhu;
    public final android.widget.LinearLayout layoutEnterExit;
    public final android.widget.LinearLayout layoutToilet;
    public final android.widget.LinearLayout layoutWudhu;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x1; hasPendingBindings reports true
     * while it is nonzero.
     */
    private long dirtyFlags = -1L;

    public MapToggleButonsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus the six ids registered in the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnEnterExit = (android.widget.Button) bindings[1];
        this.btnToilet = (android.widget.Button) bindings[5];
        this.btnWudhu = (android.widget.Button) bindings[3];
        this.layoutEnterExit = (android.widget.LinearLayout) bindings[2];
        this.layoutToilet = (android.widget.LinearLayout) bindings[6];
        this.layoutWudhu = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag cleared; the buttons and layouts are found through the id
        // table.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Written under the lock so that hasPendingBindings and executeBindings on other
                // threads see a consistent value; requestRebind is called after the lock is
                // released.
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
            // No variables exist in this layout, so every id returns false.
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
            // Swaps the flags to zero under the lock so that a pending rebind counts as done; no
            // view is written.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static MapToggleButonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapToggleButonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MapToggleButonsBinding)DataBindingUtil.<MapToggleButonsBinding>inflate(inflater, com.dratanor.temanhaji.R.layout.map_toggle_butons, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MapToggleButonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapToggleButonsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // applies on this path too.
        return bind(inflater.inflate(com.dratanor.temanhaji.R.layout.map_toggle_butons, null, false), bindingComponent);
    }
    @NonNull
    public static MapToggleButonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MapToggleButonsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this string, including a view with a null tag.
        if (!"layout/map_toggle_butons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapToggleButonsBinding(bindingComponent, view);
    }
}
