/*
 * Wraps an int as list data. Identity and contents are both plain value equality, so DiffUtil sees
 * a changed number as a removal plus an insertion, never as an update.
 */
package com.dratanor.temanhaji.appbase.recyclerview.adapter.data;

import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewData;

public class IntData implements RecyclerViewData {
    public final int value;

    public IntData(int value) {
        this.value = value;
    }

    @Override
    public boolean isSameData(RecyclerViewData pOtherData) {
        return isSameId(pOtherData);
    }

    @Override
    public boolean isSameId(RecyclerViewData pOtherData) {
        return pOtherData instanceof IntData && value == ((IntData) pOtherData).value;
    }

}
