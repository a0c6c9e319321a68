package com.dratanor.temanhaji.appbase.recyclerview.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Holder keeping the binding it was built from; the item view is the binding's root.
 */
public class RecyclerViewHolder<BINDING extends ViewDataBinding> extends RecyclerView.ViewHolder {
    /**
     * The Binding.
     */
    public BINDING binding;

    /**
     * Instantiates a new RecyclerView holder.
     *
     * @param pBinding the binding
     */
    public RecyclerViewHolder(final BINDING pBinding) {
        super(pBinding.getRoot());
        binding = pBinding;

    }
}
