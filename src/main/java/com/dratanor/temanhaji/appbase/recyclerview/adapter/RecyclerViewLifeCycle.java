package com.dratanor.temanhaji.appbase.recyclerview.adapter;

import android.databinding.ViewDataBinding;

/**
 * Per-type set of optional listeners, filled through chained setters during register; each setter
 * replaces any earlier listener.
 */
public class RecyclerViewLifeCycle<DATA extends RecyclerViewData, BINDING extends ViewDataBinding> {
    /**
     * The On bind listener.
     */
    onBindListener onBindListener;
    /**
     * The On view recycled listener.
     */
    onViewRecycledListener onViewRecycledListener;
    /**
     * The On click listener.
     */
    onClickListener onClickListener;
    /**
     * The On create listener.
     */
    onCreateListener onCreateListener;

    /**
     * Create recycler view life cycle.
     *
     * @param pOnCreateListener the on create listener
     * @return the recycler view life cycle
     */
    public RecyclerViewLifeCycle create(onCreateListener<BINDING> pOnCreateListener){
        onCreateListener= pOnCreateListener;
        return this;
    }

    /**
     * Bind recycler view life cycle.
     *
     * @param pOnBindListener the on bind listener
     * @return the recycler view life cycle
     */
    public RecyclerViewLifeCycle bind(onBindListener<DATA, BINDING> pOnBindListener) {
        onBindListener = pOnBindListener;
        return this;
    }

    /**
     * Click recycler view life cycle.
     *
     * @param pOnClickListener the on click listener
     * @return the recycler view life cycle
     */
    public RecyclerViewLifeCycle click(onClickListener<BINDING> pOnClickListener) {
        onClickListener = pOnClickListener;
        return this;
    }

    /**
     * Recycled recycler view life cycle.
     *
     * @param pOnViewRecycledListener the on view recycled listener
     * @return the recycler view life cycle
     */
    public RecyclerViewLifeCycle recycled(onViewRecycledListener<BINDING> pOnViewRecycledListener) {
        onViewRecycledListener = pOnViewRecycledListener;
        return this;
    }

    /**
     * The interface On bind listener.
     *
     * @param <DATA>    the type parameter
     * @param <BINDING> the type parameter
     */
    public interface onBindListener <DATA extends RecyclerViewData, BINDING extends ViewDataBinding> {
        public void onBind(RecyclerViewHolder<BINDING> holder, DATA data);
    }

    /**
     * The interface On view recycled listener.
     *
     * @param <BINDING> the type parameter
     */
    public interface onViewRecycledListener <BINDING extends ViewDataBinding> {
        public void onViewRecycled(RecyclerViewHolder<BINDING> holder);
    }
    /**
     * The interface On create listener.
     *
     * @param <BINDING> the type parameter
     */
    public interface onCreateListener <BINDING extends ViewDataBinding> {
        public void onCreate(RecyclerViewHolder<BINDING> holder);
    }
    /**
     * The interface On click listener.
     *
     * @param <BINDING> the type parameter
     */
    public interface onClickListener <BINDING extends ViewDataBinding>{
        public void onClick(RecyclerViewHolder<BINDING> holder);
    }
}
