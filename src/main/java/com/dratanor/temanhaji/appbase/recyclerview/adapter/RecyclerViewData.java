/*
 * Equality checks for DiffUtil: same item first, then same contents.
 */
package com.dratanor.temanhaji.appbase.recyclerview.adapter;

public interface RecyclerViewData {

    boolean isSameData(RecyclerViewData otherData);

    boolean isSameId(RecyclerViewData otherData);
}
