/*
 * Wraps a string as list data, compared by string equality for both identity and contents, so an
 * edited string diffs as a removal plus an insertion.
 */
package com.dratanor.temanhaji.appbase.recyclerview.adapter.data;

import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewData;

public class StringData implements RecyclerViewData {

    public final String string;

    public StringData(String string) {
        this.string = string;
    }

    @Override
    public boolean isSameData(RecyclerViewData pOtherData) {
        return isSameId(pOtherData);
    }

    @Override
    public boolean isSameId(RecyclerViewData pOtherData) {
        // equals is called on the other item's string, which throws if that string is null.
        return pOtherData instanceof StringData && ((StringData) pOtherData).string.equals(string);
    }

}
