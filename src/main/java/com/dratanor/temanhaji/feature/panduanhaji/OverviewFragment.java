/*
 * Lists the steps of one haji activity so the user can jump to one. onCreate finds the activity by
 * the id argument in the whole data model, and onViewCreated titles the screen and fills the list
 * from its steps. The row whose step order equals the index argument is tinted as the current one.
 * Picking a row calls showStep on the KegiatanFragment the host activity returns for
 * KegiatanFragment.TAG, then triggers the activity's back handling. The close button returns to
 * HomeActivity.
 */
package com.dratanor.temanhaji.feature.panduanhaji;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dratanor.temanhaji.HomeActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewAdapter;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewHolder;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewLifeCycle;
import com.dratanor.temanhaji.appbase.recyclerview.decoration.LinearSpanContentDecoration;
import com.dratanor.temanhaji.appbase.tools.MathTools;
import com.dratanor.temanhaji.appbase.tools.Trace;
import com.dratanor.temanhaji.appbase.tools.ViewTools;
import com.dratanor.temanhaji.databinding.PanduanHajiOverviewFragmentBinding;
import com.dratanor.temanhaji.databinding.PanduanHajiOverviewModelBinding;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel.DataHajiActivityModel;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel.DataHajiActivityModel.DataHajiStepModel;

import java.util.List;

public class OverviewFragment extends BaseFragmentBinding<PanduanHajiOverviewFragmentBinding> {
    public static final String TAG = OverviewFragment.class.getSimpleName();

    private static final String ID = "id";
    private static final String INDEX = "index";

    /**
     * One-based current step, compared as text with each step's order. KegiatanFragment passes its
     * pager item plus one.
     */
    private int index = 0;
    /**
     * Stays null when no activity matches the id; onViewCreated and setupRecyclerView read it
     * without a check, so the id must match.
     */
    private DataHajiActivityModel dataActivity;

    public static OverviewFragment newInstance(String id, int index) {
        Bundle args = new Bundle();
        args.putString(ID, id);
        args.putInt(INDEX, index);
        OverviewFragment fragment = new OverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected BaseFragment.Setup onSetup() {
        return new BaseFragment.Setup(TAG, R.layout.panduan_haji_overview_fragment);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in onCreate, so the highlight is known before any row is bound.
        index = getArguments().getInt(INDEX);

        String id = getArguments().getString(ID);
        List<DataHajiActivityModel> list = API.Loader.getApi().getWholeDataModel().getDataHajiActivity();
        // First activity whose id equals the argument wins.
        for (DataHajiActivityModel model : list) {
            Trace.info(model);
            if (model.getHajiActivityId().equals(id) ){
                dataActivity = model;
                break;
            }
        }
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "Haji " is prefixed to the activity title.
        binding.txtTitle.setText("Haji " + dataActivity.getHajiActivityTitle());
        binding.btnClose.setOnClickListener(onClickListener);

        setupRecyclerView();
    }

    private void setupRecyclerView(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(
                new LinearSpanContentDecoration(MathTools.dpToPx(8f), true));
        // Rows follow getDataHajiStep order, the same list KegiatanFragment pages through. A row's
        // layout position is therefore a valid step index there.
        new RecyclerViewAdapter(dataActivity.getDataHajiStep())
                .register(R.layout.panduan_haji_overview_model, new RecyclerViewAdapter.RegisterCallback<DataHajiStepModel, PanduanHajiOverviewModelBinding>() {
                    @Override public void onSuccess(RecyclerViewLifeCycle<DataHajiStepModel, PanduanHajiOverviewModelBinding> lifeCycle) {
                        lifeCycle.bind(new RecyclerViewLifeCycle.onBindListener<DataHajiStepModel, PanduanHajiOverviewModelBinding>() {
                            @Override public void onBind(RecyclerViewHolder<PanduanHajiOverviewModelBinding> holder, DataHajiStepModel data) {
                                holder.binding.setStep(data);

                                // With index 3, only the step whose order text is "3" is tinted.
                                if (data.getHajiStepOrder().equals(""+index)) {
                                    ViewTools.setColorResourceFilter(holder.itemView, R.color.light_green_800);
                                } else {
                                    // A recycled row may still carry the highlight of another step.
                                    ViewTools.removeColorFilter(holder.itemView);
                                }
                            }
                        });
                        lifeCycle.click(new RecyclerViewLifeCycle.onClickListener<PanduanHajiOverviewModelBinding>() {
                            @Override public void onClick(RecyclerViewHolder<PanduanHajiOverviewModelBinding> holder) {
                                // Looks up the fragment by TAG on the host activity. When none is
                                // found, the jump is skipped but back still runs.
                                Fragment fragment = activity.getFragment(KegiatanFragment.TAG);
                                if (fragment != null && fragment instanceof KegiatanFragment){
                                    ((KegiatanFragment)fragment).showStep(holder.getLayoutPosition());
                                }
                                // Back runs after showStep, so the step fragment already shows the
                                // picked step.
                                activity.onBackPressed();
                            }
                        });
                    }
                })
                .apply(binding.recyclerView);
    }

    /**
     * Same close behaviour as KegiatanFragment: clear back to HomeActivity and finish this
     * activity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            Intent lIntent = new Intent(getContext(), HomeActivity.class);
            lIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(lIntent);
            activity.finish();
        }
    };
}
