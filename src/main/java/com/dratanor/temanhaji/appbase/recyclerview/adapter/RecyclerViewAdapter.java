/*
 * Adapts a list of RecyclerViewData to views, choosing a layout and callbacks from each item's
 * class. register() stores one entry per data class in keys, keyed by the class found in the
 * callback's generic interface, and that entry's index serves as the view type. getItemViewType
 * and onBindViewHolder find that index from the item's class or its nearest registered superclass.
 * onCreateViewHolder inflates the layout through data binding and wires the create and click
 * listeners. setData compares the new list with the old one through DiffUtil.
 */
package com.dratanor.temanhaji.appbase.recyclerview.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratanor.temanhaji.appbase.recyclerview.GenericTools;
import com.dratanor.temanhaji.appbase.recyclerview.snaphelper.GravitySnapHelper;
import com.dratanor.temanhaji.appbase.tools.Trace;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * The interface RecyclerView view recycled.
     */
    public interface OnViewRecycled {

        /**
         * Recycled.
         *
         * @param holder the holder
         */
        public void recycled(RecyclerViewHolder holder);
    }

    public interface RegisterCallback<DATA extends RecyclerViewData, BINDING extends ViewDataBinding> {
        public void onSuccess(RecyclerViewLifeCycle<DATA, BINDING> lifeCycle);
    }

    /**
     * The caller's list reference is kept as given; a null list counts as empty in getItemCount
     * and in the diff sizes.
     */
    private List<? extends RecyclerViewData> data = null;
    private OnViewRecycled onViewRecycled;

    /**
     * Registration entries are kept in call order; each entry's index is its view type, and getId
     * returns the first entry whose id matches.
     */
    private List<HolderData> keys = new ArrayList<>();

    private SnapHelper snapHelper = null;

    public RecyclerViewAdapter setOnViewRecycled(OnViewRecycled onViewRecycled) {
        this.onViewRecycled = onViewRecycled;
        return this;
    }

    /**
     * Instantiates a new RecyclerView adapter.
     *
     * @param pData the data
     */
    public RecyclerViewAdapter(List<? extends RecyclerViewData> pData) {
        data = pData;
        if (data != null) {
            notifyItemRangeInserted(0, data.size());
        }
    }

    /**
     * Gets data.
     *
     * @return the data
     */
    public List<? extends RecyclerViewData> getData() {
        return data;
    }

    /**
     * Sets data.
     *
     * @param pData the data
     */
    public void setData(List<? extends RecyclerViewData> pData) {
        // The diff reads the current data field as the old list, so it must run before data is
        // replaced; a null list on either side has size 0, so the item callbacks are never asked
        // about it.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {

            @Override
            public int getOldListSize() {
                return data == null ? 0 : data.size();
            }

            @Override
            public int getNewListSize() {
                return pData == null ? 0 : pData.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return data != null && pData != null && data.get(oldItemPosition).isSameId(pData.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return data != null && pData != null && data.get(oldItemPosition).isSameData(pData.get(newItemPosition));
            }
        });
        // Assigned before dispatching so the adapter already reports the new list when the change
        // events are handled.
        data = pData;
        result.dispatchUpdatesTo(this);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index into keys from getItemViewType; an item class with no registration
        // yields -1, and keys.get then throws IndexOutOfBoundsException.
        final HolderData lHolderData = keys.get(viewType);
        final ViewDataBinding lBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), lHolderData.layoutId, parent, false);
        final RecyclerViewHolder lHolder = new RecyclerViewHolder(lBinding);
        // The create and click listeners are wired once for each new holder, not on each bind.
        if (lHolderData.lifeCycle.onCreateListener != null) {
            lHolderData.lifeCycle.onCreateListener.onCreate(lHolder);
        }
        if (lHolderData.lifeCycle.onClickListener != null) {

            lBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the holder rather than an item, so it can read the
                    // holder's current position.
                    lHolderData.lifeCycle.onClickListener.onClick(lHolder);
                }
            });
        }
        return lHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The lifecycle is found again from the item's class, using the same lookup
        // getItemViewType made.
        int id = getId(data.get(position).getClass());
        RecyclerViewLifeCycle lifeCycle = keys.get(id).lifeCycle;
        if (lifeCycle.onBindListener != null) {
            lifeCycle.onBindListener.onBind(holder, data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getId(data.get(position).getClass());
    }

    @Override
    public void onViewRecycled(RecyclerViewHolder holder) {
        super.onViewRecycled(holder);
        if (onViewRecycled != null) {
            onViewRecycled.recycled(holder);
        }
    }

    /**
     * Matches the class's canonical name against registered ids, then retries with each superclass
     * in turn, returning -1 once the chain passes Object. Example: a subclass of StringData, with
     * only StringData registered, resolves to StringData's index. Implemented interfaces are not
     * searched.
     */
    private <T> int getId(Class<T> cls) {
        int lResult;
        String id = cls.getCanonicalName();
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).id.equals(id)) {
                return i;
            }
        }

        if (cls.getSuperclass() == null) {
            lResult = -1;
        } else {
            lResult = getId(cls.getSuperclass());
        }
        return lResult;
    }

    private class HolderData {
        private String id;
        private int layoutId;
        private RecyclerViewLifeCycle lifeCycle;

        /**
         * Instantiates a new Holder data.
         *
         * @param id         the id
         * @param layoutId   the layout id
         * @param lifeCycle the life cycle
         */
        public HolderData(String id, int layoutId, RecyclerViewLifeCycle lifeCycle) {
            this.id = id;
            this.layoutId = layoutId;
            this.lifeCycle = lifeCycle;
        }
    }

    /**
     * Register recyclerview adapter.
     *
     * @param pLayoutId  the layout id
     * @param pCallback  the callback
     * @param <DATA>     the type parameter
     * @param <BINDING>  the type parameter
     * @return the recyclerview adapter
     */
    public <DATA extends RecyclerViewData, BINDING extends ViewDataBinding> RecyclerViewAdapter register(int pLayoutId, RegisterCallback<DATA, BINDING> pCallback) {
        // The callback must be a class that names DATA concretely, since the key is taken from its
        // first interface type argument; for a lambda or raw callback getClassFromInterface returns
        // null and getCanonicalName() throws NullPointerException.
        String id = GenericTools.getClassFromInterface(pCallback.getClass(), 0).getCanonicalName();
        Trace.info("REGISTER", "Id: " + id, "Layout id: " + pLayoutId);
        RecyclerViewLifeCycle lLifeCycle = new RecyclerViewLifeCycle<DATA, BINDING>();
        // The callback fills in the lifecycle's listeners before the entry is stored; they are
        // read later, at create and bind time.
        pCallback.onSuccess(lLifeCycle);
        keys.add(new HolderData(id, pLayoutId, lLifeCycle));
        return this;
    }

    public RecyclerViewAdapter enableSnapHelper(int pGravity) {
        // Gravity.CENTER selects LinearSnapHelper; any other gravity is passed to
        // GravitySnapHelper.
        snapHelper = pGravity == Gravity.CENTER ? new LinearSnapHelper() : new GravitySnapHelper(pGravity);
        return this;
    }

    /**
     * Apply.
     *
     * @param pRecyclerViews the recycler views
     */
    public void apply(RecyclerView... pRecyclerViews) {
        // The snap helper is read here, so enableSnapHelper must come before apply; every view
        // gets this same adapter instance.
        for (RecyclerView recyclerView : pRecyclerViews) {
            if (snapHelper != null) {
                snapHelper.attachToRecyclerView(recyclerView);
            }
            recyclerView.setAdapter(this);
        }
    }
}
