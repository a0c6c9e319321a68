/*
 * Shows the haji guide's list of activities. onCreate reads all activities from the whole data
 * model, and setupRecyclerView binds one row per activity. Tapping a row opens
 * FragmentWithoutToolbarActivity with KegiatanFragment's TAG and an argument bundle for that
 * activity, starting at its first step.
 */
package com.dratanor.temanhaji.feature.panduanhaji;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dratanor.temanhaji.FragmentWithoutToolbarActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewAdapter;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewHolder;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewLifeCycle;
import com.dratanor.temanhaji.appbase.recyclerview.decoration.LinearSpanContentDecoration;
import com.dratanor.temanhaji.appbase.tools.MathTools;
import com.dratanor.temanhaji.databinding.PanduanHajiFragmentBinding;
import com.dratanor.temanhaji.databinding.PanduanHajiModelBinding;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel.DataHajiActivityModel;

import java.util.List;

public class PanduanHajiFragment extends BaseFragmentBinding<PanduanHajiFragmentBinding> {

    public static final String TAG = PanduanHajiFragment.class.getSimpleName();

    /**
     * Filled in onCreate, before onViewCreated builds the list from it.
     */
    private List<DataHajiActivityModel> hajiActivityData;

    @Override
    protected BaseFragment.Setup onSetup() {
        BaseFragment.Setup lSetup = new BaseFragment.Setup(TAG, R.layout.panduan_haji_fragment);
        // Title resource applied through the base fragment's setup.
        lSetup.titleResId = R.string.panduan_haji_title;
        return lSetup;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hajiActivityData = API.Loader.getApi().getWholeDataModel().getDataHajiActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(
                new LinearSpanContentDecoration(MathTools.dpToPx(16f), true));
        new RecyclerViewAdapter(hajiActivityData)
                .register(R.layout.panduan_haji_model, new RecyclerViewAdapter.RegisterCallback<DataHajiActivityModel, PanduanHajiModelBinding>() {
                    @Override
                    public void onSuccess(RecyclerViewLifeCycle<DataHajiActivityModel, PanduanHajiModelBinding> lifeCycle) {
                        lifeCycle.bind(new RecyclerViewLifeCycle.onBindListener<DataHajiActivityModel, PanduanHajiModelBinding>() {
                            @Override
                            public void onBind(RecyclerViewHolder<PanduanHajiModelBinding> holder, DataHajiActivityModel data) {
                                // The whole activity model goes to the row layout; the click reads
                                // it back from the binding.
                                holder.binding.setDatahaji(data);
                            }
                        });
                        lifeCycle.click(new RecyclerViewLifeCycle.onClickListener<PanduanHajiModelBinding>() {
                            @Override
                            public void onClick(RecyclerViewHolder<PanduanHajiModelBinding> holder) {
                                // The fragment name and its argument bundle travel as intent
                                // extras under BaseActivity's keys, for the host activity to build
                                // KegiatanFragment.
                                Intent lIntent = new Intent(getContext(), FragmentWithoutToolbarActivity.class);
                                lIntent.putExtra(BaseActivity.EXTRA_FRAGMENT_NAME, KegiatanFragment.TAG);
                                // Step index 0 opens the activity at its first step, shown as
                                // number 1.
                                lIntent.putExtra(BaseActivity.EXTRA_BUNDLE, KegiatanFragment.newBundle(holder.binding.getDatahaji().getHajiActivityId(), 0));
                                activity.startActivity(lIntent);
                            }
                        });
                    }
                })
                .apply(binding.recyclerView);
    }

}
