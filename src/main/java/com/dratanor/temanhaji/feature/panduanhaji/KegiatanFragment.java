/*
 * Shows one haji activity as a sequence of steps. The argument bundle gives the activity id and
 * the starting step, and onViewCreated looks that activity up in the whole data model loaded
 * through API.Loader. loadData then builds one pager page per step, each a RecyclerView of that
 * step's articles ending in a button row. showStep keeps the header (bound step, number and
 * decoded description) in line with the pager position. The back, next and in-page buttons call
 * showStep, and so does OverviewFragment after a row is picked. The step list in the data field is
 * shared by the header, the pages and the click handler.
 */
package com.dratanor.temanhaji.feature.panduanhaji;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratanor.temanhaji.HomeActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewAdapter;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewData;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewHolder;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewLifeCycle;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.data.StringData;
import com.dratanor.temanhaji.appbase.recyclerview.decoration.LinearSpanContentDecoration;
import com.dratanor.temanhaji.appbase.tools.MathTools;
import com.dratanor.temanhaji.appbase.tools.StringTools;
import com.dratanor.temanhaji.appbase.tools.TextViewTools;
import com.dratanor.temanhaji.appbase.tools.Trace;
import com.dratanor.temanhaji.appbase.tools.ViewTools;
import com.dratanor.temanhaji.appbase.viewpager.adapter.ViewPagerAdapter;
import com.dratanor.temanhaji.databinding.KegiatanDataButtonBinding;
import com.dratanor.temanhaji.databinding.KegiatanDataModelBinding;
import com.dratanor.temanhaji.databinding.KegiatanFragmentBinding;
import com.dratanor.temanhaji.feature.article.ArticlePopupDialog;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel.DataHajiActivityModel;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel.DataHajiActivityModel.DataHajiStepModel;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel.DataHajiActivityModel.DataHajiStepModel.DataHajiArticleModel;

import java.util.ArrayList;
import java.util.List;

public class KegiatanFragment extends BaseFragmentBinding<KegiatanFragmentBinding> {
    public static final String TAG = KegiatanFragment.class.getSimpleName();

    /**
     * Argument keys read back in onViewCreated; newInstance and newBundle write both of them with
     * the same values.
     */
    public static final String KEGIATAN_INDEX = "kegiatan_index";
    public static final String KEGIATAN_ID    = "kegiatan_type";

    /**
     * Codes compared with getHajiArticleType. 1 and 2 choose the row label and colour. 3 uses the
     * same label as 2, but a click on it opens DoaFragment instead of the popup. Any other code
     * falls to the default label.
     */
    public static final int TYPE_TIPS = 1;
    public static final int TYPE_DOA = 2;
    public static final int TYPE_KUMPULAN_DOA = 3;

    /**
     * Steps of the activity whose id matches the argument. It stays null when no activity matches;
     * onViewCreated and the next button check for that case.
     */
    private List<DataHajiStepModel> data;

    /**
     * Replaced by the argument in onViewCreated, then passed on to OverviewFragment and
     * DoaFragment.
     */
    private String id = "";
    private ArticlePopupDialog popupDialog;

    public static KegiatanFragment newInstance(String id, int kegiatanIndex) {
        Bundle args = new Bundle();
        args.putString(KEGIATAN_ID, id);
        args.putInt(KEGIATAN_INDEX, kegiatanIndex);
        KegiatanFragment fragment = new KegiatanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as newInstance without creating the fragment. It serves callers that hand the
     * bundle to a host activity, as PanduanHajiFragment does.
     */
    public static Bundle newBundle(String id, int kegiatanIndex) {
        Bundle args = new Bundle();
        args.putString(KEGIATAN_ID, id);
        args.putInt(KEGIATAN_INDEX, kegiatanIndex);
        return args;
    }

    @Override protected BaseFragment.Setup onSetup() {
        return new BaseFragment.Setup(TAG, R.layout.kegiatan_fragment);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paging is switched off here, so the step changes only through setCurrentItem calls in
        // onViewCreated and showStep.
        binding.viewPager.setPagingEnabled(false);
        binding.btnClose.setOnClickListener(onClickListener);
        binding.btnBack.setOnClickListener(onClickListener);
        binding.btnNext.setOnClickListener(onClickListener);
        binding.btnMenu.setOnClickListener(onClickListener);

        // Bundle.getInt returns 0 when the key is absent. The index is zero-based and shown one
        // higher: index 2 displays "3".
        int index = getArguments().getInt(KEGIATAN_INDEX);
        TextViewTools.setTextAutoResize(binding.txtNumber, String.valueOf(index + 1));
        id = getArguments().getString(KEGIATAN_ID);
        List<DataHajiActivityModel> activities = API.Loader.getApi().getWholeDataModel().getDataHajiActivity();
        // Linear search that keeps the first activity whose id equals the argument.
        for (DataHajiActivityModel model : activities) {
            if (model.getHajiActivityId().equals(id)) {
                data = model.getDataHajiStep();
                break;
            }
        }

        // The index must be below data.size(), otherwise data.get throws.
        if (data != null) {
            binding.setData(data.get(index));
            binding.txtMessage.setText(StringTools.base64ToString(data.get(index).getHajiStepDesc()));

            loadData();
            binding.viewPager.setCurrentItem(index);
        }

        // One popup serves every page's article clicks except type 3.
        popupDialog = new ArticlePopupDialog(getContext(), activity);
    }

    /**
     * Each page's view is built inside its OnCreateViewListener, which captures that page's step
     * as lModel. Building a page reads the step's articles at that moment.
     */
    private void loadData() {
        ViewPagerAdapter lAdapter = new ViewPagerAdapter();
        for (DataHajiStepModel lModel : data) {
            lAdapter.addPage("", new ViewPagerAdapter.OnCreateViewListener() {
                @Override public View onCreateView() {
                    List<RecyclerViewData> rows = new ArrayList<>();
                    for (DataHajiArticleModel article : lModel.getDataHajiArticle()) {
                        Trace.info(article);
                        rows.add(article);
                    }
                    // Button row label. With 5 steps, the step whose order text is "5" gets
                    // "selesai" and every other step gets "lanjut". This assumes orders are stored
                    // as one-based numbers in text.
                    rows.add(new StringData(("" + data.size()).equals(lModel.getHajiStepOrder()) ? "selesai" : "lanjut"));
                    RecyclerView.LayoutManager lManager = new LinearLayoutManager(getContext());
                    // 16dp spacing between rows.
                    RecyclerView.ItemDecoration lDecoration = new LinearSpanContentDecoration(MathTools.dpToPx(16f), true);
                    RecyclerView lView = new RecyclerView(getContext());
                    lView.setLayoutManager(lManager);
                    lView.addItemDecoration(lDecoration);
                    // Two registrations on one adapter: article rows with the kegiatan_data_model
                    // layout, and the trailing StringData row with the kegiatan_data_button
                    // layout.
                    new RecyclerViewAdapter(rows)
                            .register(R.layout.kegiatan_data_model, new RecyclerViewAdapter.RegisterCallback<DataHajiArticleModel, KegiatanDataModelBinding>() {
                                @Override public void onSuccess(RecyclerViewLifeCycle<DataHajiArticleModel, KegiatanDataModelBinding> lifeCycle) {
                                    lifeCycle.bind(new RecyclerViewLifeCycle.onBindListener<DataHajiArticleModel, KegiatanDataModelBinding>() {
                                        // The parameter data here is the bound article, not the
                                        // step list field.
                                        @Override public void onBind(RecyclerViewHolder<KegiatanDataModelBinding> holder, DataHajiArticleModel data) {
                                            holder.binding.setArticle(data);
                                            switch (data.getHajiArticleType()){
                                                case KegiatanFragment.TYPE_TIPS:
                                                    holder.binding.txtType.setText("Tips");
                                                    ViewTools.setColorResourceFilter(holder.binding.txtType, R.color.colorPrimary);
                                                    break;
                                                case KegiatanFragment.TYPE_DOA:
                                                    holder.binding.txtType.setText("Doa");
                                                    ViewTools.setColorResourceFilter(holder.binding.txtType, R.color.orange_600);
                                                    break;
                                                // Same label and colour as TYPE_DOA; only the click
                                                // handler tells the two types apart.
                                                case KegiatanFragment.TYPE_KUMPULAN_DOA:
                                                    holder.binding.txtType.setText("Doa");
                                                    ViewTools.setColorResourceFilter(holder.binding.txtType, R.color.orange_600);
                                                    break;
                                                default:
                                                    holder.binding.txtType.setText("Unkwm");
                                                    ViewTools.setColorResourceFilter(holder.binding.txtType, R.color.red_600);
                                                    break;
                                            }
                                        }
                                    });
                                    lifeCycle.click(new RecyclerViewLifeCycle.onClickListener<KegiatanDataModelBinding>() {
                                        @Override public void onClick(RecyclerViewHolder<KegiatanDataModelBinding> holder) {
                                            // Reads the article the binding received in onBind, so
                                            // the click always matches the row as last bound.
                                            if (holder.binding.getArticle().getHajiArticleType() == KegiatanFragment.TYPE_KUMPULAN_DOA){
                                                DataHajiArticleModel article = holder.binding.getArticle();
                                                // DoaFragment gets the activity id, this page's step
                                                // id and the article id.
                                                activity.showFragment(DoaFragment.newInstance(id, lModel.getHajiStepId(), article.getHajiArticleId()));
                                            }else {
                                                DataHajiArticleModel article = holder.binding.getArticle();
                                                // Title and description go to the shared popup as
                                                // stored in the article.
                                                popupDialog.show(article.getHajiArticleTitle(), article.getHajiArticleDesc());
                                            }

                                        }
                                    });
                                }
                            })
                            .register(R.layout.kegiatan_data_button, new RecyclerViewAdapter.RegisterCallback<StringData, KegiatanDataButtonBinding>() {
                                @Override public void onSuccess(RecyclerViewLifeCycle<StringData, KegiatanDataButtonBinding> lifeCycle) {
                                    // The listener is attached once per created holder, not on
                                    // every bind. The binding field btnNext maps to the btn_next
                                    // id, so the shared onClickListener advances exactly like the
                                    // header's next button.
                                    lifeCycle.create(new RecyclerViewLifeCycle.onCreateListener<KegiatanDataButtonBinding>() {
                                        @Override public void onCreate(RecyclerViewHolder<KegiatanDataButtonBinding> holder) {
                                            holder.binding.btnNext.setOnClickListener(onClickListener);
                                        }
                                    });
                                    lifeCycle.bind(new RecyclerViewLifeCycle.onBindListener<StringData, KegiatanDataButtonBinding>() {
                                        @Override public void onBind(RecyclerViewHolder<KegiatanDataButtonBinding> holder, StringData data) {
                                            holder.binding.btnNext.setText(data.string);
                                        }
                                    });
                                }
                            })
                            .apply(lView);

                    return lView;
                }
            });
        }

        // The adapter is set after all pages are added; onViewCreated then moves the pager to the
        // index that the arguments ask for.
        binding.viewPager.setAdapter(lAdapter);
    }

    /**
     * Single listener for the header buttons and the in-page button, dispatched on view id.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_close:
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing HomeActivity in
                    // the task. Finishing the host activity then closes this guide.
                    Intent lIntent = new Intent(getContext(), HomeActivity.class);
                    lIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(lIntent);
                    activity.finish();
                    break;
                case R.id.btn_menu:
                    // OverviewFragment gets the one-based step number: pager item 0 sends 1, which
                    // it matches against step order text.
                    activity.showFragment(OverviewFragment.newInstance(id, binding.viewPager.getCurrentItem() + 1));
                    break;
                case R.id.btn_back:

                        // On the first step, back leaves the screen instead of moving to step -1.
                        if (binding.viewPager.getCurrentItem() == 0){
                            activity.onBackPressed();
                        }else{
                        int index = binding.viewPager.getCurrentItem() - 1;
                        showStep(index);
                    }
                    break;
                case R.id.btn_next:
                    // Past the last step, next leaves instead. With 3 steps on item 2, index
                    // becomes 3, which equals the size, so onBackPressed runs.
                    int index = binding.viewPager.getCurrentItem() + 1;
                    if (data != null){
                        if (index != data.size()){
                            showStep(index);
                        }else {
                            activity.onBackPressed();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Moves the pager and refreshes the header for a zero-based index. The index must be below
     * data.size() and data must be non-null. OverviewFragment calls this with a row position from
     * the same step list.
     */
    public void showStep(int index){
        binding.viewPager.setCurrentItem(index);
        binding.setData(data.get(index));
        binding.txtNumber.setText(String.valueOf(index + 1));
        binding.txtMessage.setText(StringTools.base64ToString(data.get(index).getHajiStepDesc()));
    }
}
