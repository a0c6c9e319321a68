/*
 * Connects the views of the emergency_fragment layout to fields and copies five strings from an
 * EmergencyData.EmergencyDataModel, the alamatKedubes, the three telepon values and the tips, into
 * five text views. A static inflate or bind method builds the object, and the constructor finds
 * every view once through mapBindings. setData marks bit 0x1 and asks for a rebind;
 * executeBindings then takes and clears the dirty bits under the object's lock and writes all five
 * texts together. Buttons, labels and view1 to view5 are only exposed as fields; no listener or
 * value is set on them here.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.font.FontTextView;
import com.dratanor.temanhaji.feature.emergency.EmergencyData;

public class EmergencyFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 6 to 18 to views that carry an id; slots 0 to 5, the root and the five text
     * views that receive data, are left out and found by mapBindings from their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_addr_kedubes, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.txt_kedubes, 8);
        sViewsWithIds.put(R.id.btn_call_kedubes, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.btn_emergency, 11);
        sViewsWithIds.put(R.id.view3, 12);
        sViewsWithIds.put(R.id.txt_emergency, 13);
        sViewsWithIds.put(R.id.btn_ambulance, 14);
        sViewsWithIds.put(R.id.view4, 15);
        sViewsWithIds.put(R.id.txt_ambulance, 16);
        sViewsWithIds.put(R.id.btn_tips, 17);
        sViewsWithIds.put(R.id.view5, 18);
    }

    public final Button btnAddrKedubes;
    public final Button btnAmbulance;
    public final Button btnCallKedubes;
    public final Button btnEmergency;
    public final Button btnTips;
    public final FontTextView txtAmbulance;
    public final FontTextView txtEmergency;
    public final FontTextView txtKedubes;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    private final LinearLayout layoutRoot;
    private final FontTextView txtAlamatKedubes;
    private final FontTextView txtTeleponAmbulance;
    private final FontTextView txtTeleponEmergency;
    private final FontTextView txtTeleponKedubes;
    public final FontTextView txtTips;
    /**
     * Bit 0x1 means the data changed, bit 0x2 means a full rebind; starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    private EmergencyData.EmergencyDataModel mData;

    public EmergencyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 19 is one past the highest slot, 18 for view5; each cast assumes the view
        // class the layout declares at that slot and throws ClassCastException otherwise.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnAddrKedubes = (Button) bindings[6];
        this.btnAmbulance = (Button) bindings[14];
        this.btnCallKedubes = (Button) bindings[9];
        this.btnEmergency = (Button) bindings[11];
        this.btnTips = (Button) bindings[17];
        this.layoutRoot = (LinearLayout) bindings[0];
        // Only views found by tag, slots 0 to 5, have their tag cleared after being read.
        this.layoutRoot.setTag(null);
        this.txtAlamatKedubes = (FontTextView) bindings[1];
        this.txtAlamatKedubes.setTag(null);
        this.txtTeleponKedubes = (FontTextView) bindings[2];
        this.txtTeleponKedubes.setTag(null);
        this.txtTeleponEmergency = (FontTextView) bindings[3];
        this.txtTeleponEmergency.setTag(null);
        this.txtTeleponAmbulance = (FontTextView) bindings[4];
        this.txtTeleponAmbulance.setTag(null);
        // These three labels come from id slots and receive no data; the txtTelepon fields at
        // slots 2 to 4 are the ones written.
        this.txtAmbulance = (FontTextView) bindings[16];
        this.txtEmergency = (FontTextView) bindings[13];
        this.txtKedubes = (FontTextView) bindings[8];
        this.txtTips = (FontTextView) bindings[5];
        this.txtTips.setTag(null);
        this.view1 = (View) bindings[7];
        this.view2 = (View) bindings[10];
        this.view3 = (View) bindings[12];
        this.view4 = (View) bindings[15];
        this.view5 = (View) bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; that loses nothing, because the mask in
            // executeBindings treats 0x2 and 0x3 alike.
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
            case 2:
                // Id 2 selects the data variable; a value of another type throws
                // ClassCastException, and null is accepted, so the next pass hands null to all
                // five texts.
                setData((com.dratanor.temanhaji.feature.emergency.EmergencyData.EmergencyDataModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(EmergencyData.EmergencyDataModel Data) {
        this.mData = Data;
        synchronized (this) {
            // OR keeps a pending 0x2, so setData before the first pass still gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public EmergencyData.EmergencyDataModel getData() {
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
        synchronized (this) {
            // Taking and clearing in one locked step means a setData during this pass leaves a new
            // bit and triggers another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTeleponAmbulance = null;
        java.lang.String dataTeleponKedubes = null;
        java.lang.String dataTips = null;
        java.lang.String dataTeleponEmergency = null;
        java.lang.String dataAlamatKedubes = null;
        com.dratanor.temanhaji.feature.emergency.EmergencyData.EmergencyDataModel data = mData;

        // There is no bit per field: flags 0x1 after setData or 0x2 after invalidateAll both give
        // a non-zero result with 0x3, so one changed value rereads all five strings.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data all five locals stay null.
            if (data != null) {
                // read data.teleponAmbulance
                dataTeleponAmbulance = data.teleponAmbulance;
                // read data.teleponKedubes
                dataTeleponKedubes = data.teleponKedubes;
                // read data.tips
                dataTips = data.tips;
                // read data.teleponEmergency
                dataTeleponEmergency = data.teleponEmergency;
                // read data.alamatKedubes
                dataAlamatKedubes = data.alamatKedubes;
            }
        }
        // All five writes share one mask test, so each pass updates the five views together, or
        // none when no bit was pending.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtAlamatKedubes, dataAlamatKedubes);
            TextViewBindingAdapter.setText(this.txtTeleponKedubes, dataTeleponKedubes);
            TextViewBindingAdapter.setText(this.txtTeleponEmergency, dataTeleponEmergency);
            TextViewBindingAdapter.setText(this.txtTeleponAmbulance, dataTeleponAmbulance);
            TextViewBindingAdapter.setText(this.txtTips, dataTips);
        }
    }


    public static EmergencyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EmergencyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (EmergencyFragmentBinding) DataBindingUtil.<EmergencyFragmentBinding>inflate(inflater, R.layout.emergency_fragment, root, attachToRoot, bindingComponent);
    }

    public static EmergencyFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EmergencyFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters apply, then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.emergency_fragment, null, false), bindingComponent);
    }

    public static EmergencyFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EmergencyFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than this layout's marker, null included, throws RuntimeException naming the
        // tag found.
        if (!"layout/emergency_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmergencyFragmentBinding(bindingComponent, view);
    }
}
