/*
 * Shows the prayer pages of one article in a ViewPager, one page per Doa, with previous, next,
 * close and zoom buttons. onCreate reads the three string arguments set by newInstance and walks
 * the loaded activity data down to the matching step and article. It keeps that article's Doa list
 * and the step title. onViewCreated then wires the buttons and builds the pager from that state.
 * Each page renders its HTML in a WebView at the text size stored in shared preferences and lists
 * its prayers in a horizontal RecyclerView whose rows open the detail screen, while the zoom
 * button rewrites that size and re-renders every page built so far.
 */
package com.dratanor.temanhaji.feature.panduanhaji;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.dratanor.temanhaji.FragmentPopUpActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewAdapter;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewData;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewHolder;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewLifeCycle;
import com.dratanor.temanhaji.appbase.tools.Logger;
import com.dratanor.temanhaji.appbase.tools.StringTools;
import com.dratanor.temanhaji.appbase.tools.Trace;
import com.dratanor.temanhaji.appbase.viewpager.adapter.ViewPagerAdapter;
import com.dratanor.temanhaji.databinding.PanduanHajiDoaModelBinding;
import com.dratanor.temanhaji.databinding.PanduanHajiKumpulanDoaFragmentBinding;
import com.dratanor.temanhaji.databinding.PanduanHajiKumpulanDoaModelBinding;
import com.dratanor.temanhaji.feature.detaildoa.DetailDoaData.DetailDoaDataModel;
import com.dratanor.temanhaji.feature.detaildoa.DetailDoaFragment;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel.DataHajiActivityModel;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel.DataPrayerModel;

import java.util.ArrayList;
import java.util.List;

public class DoaFragment extends BaseFragmentBinding<PanduanHajiKumpulanDoaFragmentBinding>
{
    public static final String TAG = DoaFragment.class.getSimpleName();
    public static final String KEGIATAN_ID = "kegiatan_type";
    public static final String HAJI_STEP_ID = "kegiatan_index";
    public static final String ARTIKEL_ID = "artikel_id";

    /**
     * Set in onCreate only when the activity, step and article ids all match; otherwise it stays
     * null, and setupViewPager then sets no adapter.
     */
    private List<Doa> doas;
    /**
     * Every loaded prayer; each page's prayer ids and each row click are looked up in it by a
     * linear scan.
     */
    private List<DataPrayerModel> prayerData;
    /**
     * Set as soon as the step id matches, even if no article in that step matches afterwards.
     */
    private String stepTitle;
    /**
     * Parallel with webViewList: entry i is the undecorated HTML shown by the WebView at index i,
     * and both are appended in the order pages are created. Zoom rewraps this HTML with a new
     * size, so CSS is never injected on top of earlier CSS.
     */
    private List<String> contentList = new ArrayList<>();
    private List<WebView> webViewList = new ArrayList<>();

    /**
     * Preference key read from a string resource in onCreate; the stored int is the text size
     * passed to injectCSS, and it defaults to 14 when absent.
     */
    private String prefZoom;
    private SharedPreferences preferences;

   /**
    * One listener shared by all four buttons, dispatched on the clicked view's id.
    */
   private View.OnClickListener onClickListener = new View.OnClickListener()
   {
       @Override
       public void onClick(View view)
       {
           switch (view.getId())
           {
               case R.id.btn_close:
                   activity.onBackPressed();
                   break;
               case R.id.btn_prev:
                   // Page 0 has no previous page, so a click there does nothing.
                   if (binding.viewPager.getCurrentItem() != 0)
                   {
                       binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
                   }
                   break;
               case R.id.btn_next:
                   // Stops at the last page; doas is null when no article matched, and then no
                   // adapter is set and there is no page to go to.
                   if (doas != null && (binding.viewPager.getCurrentItem() + 1) != doas.size())
                   {
                       binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                   }
                   break;
               case R.id.btn_zoom:
                   Logger.d("Zoom");
                   // Cycles the size 14 to 16 to 18 and back to 14; any other stored value resets
                   // to 14. With nothing stored, the first click reads 14 and saves 16.
                   int zoomSize = preferences.getInt(prefZoom, 14);
                   switch (zoomSize)
                   {
                       case 14:
                           zoomSize = 16;
                           break;
                       case 16:
                           zoomSize = 18;
                           break;
                       default:
                           zoomSize = 14;
                   }
                   // apply updates the in-memory preferences at once and writes to disk in the
                   // background, so pages created right after this already read the new size.
                   SharedPreferences.Editor editor = preferences.edit();
                   editor.putInt(prefZoom, zoomSize);
                   editor.apply();

                   // Only pages created so far are re-rendered; pages built later read the saved
                   // size in onCreateView.
                   for (int index = 0; index < contentList.size(); index++)
                   {
                       String wrappedHtml = StringTools.injectCSS(contentList.get(index), zoomSize);
                       webViewList.get(index).loadDataWithBaseURL("file:///android_asset/", wrappedHtml, "text/html", "utf-8", null);
                   }

               default:
           }
       }
   };


    /**
     * Stores the three ids as strings under the key constants; onCreate reads them back under the
     * same keys.
     */
    public static DoaFragment newInstance(String hajiActivityId, String hajiStepId, String artikelId)
    {
        Bundle bundle = new Bundle();
        bundle.putString(KEGIATAN_ID, hajiActivityId);
        bundle.putString(HAJI_STEP_ID, hajiStepId);
        bundle.putString(ARTIKEL_ID, artikelId);
        DoaFragment fragment = new DoaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Setup onSetup()
    {
        return new Setup(TAG, R.layout.panduan_haji_kumpulan_doa_fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The preferences and the key are set here because both the click listener and page
        // creation read them, and both run after onCreate.
        preferences = ((Application)getContext().getApplicationContext()).getPreferences();
        prefZoom = getString(R.string.zoom_pref);

        // Taken from the model that API.Loader already holds, not fetched here.
        prayerData = API.Loader.getApi().getWholeDataModel().getDataPrayer();

        String hajiStepId = getArguments().getString(HAJI_STEP_ID);
        String hajiActivityId = getArguments().getString(KEGIATAN_ID);
        String artikelId = getArguments().getString(ARTIKEL_ID);

        //cari index dari kegiatan ini dan get hajiStepId
        for (DataHajiActivityModel activityModel : API.Loader.getApi().getWholeDataModel().getDataHajiActivity())
        {
            // The search goes from activity to step to article; the first article match returns at
            // once, so later steps and activities are not checked.
            if (activityModel.getHajiActivityId().equals(hajiActivityId))
            {
                //loop datahajistep_model
                for (DataHajiActivityModel.DataHajiStepModel stepModel : activityModel.getDataHajiStep())
                {
                    Trace.warn("Step iD " + stepModel.getHajiStepId());
                    // Concatenating with "" turns a null argument into the text "null", so a
                    // missing step id is compared as that string instead of being passed as null.
                    if (stepModel.getHajiStepId().equals("" + hajiStepId)) {
                        stepTitle = stepModel.getHajiStepTitle();
                        for (DataHajiActivityModel.DataHajiStepModel.DataHajiArticleModel articleModel : stepModel.getDataHajiArticle())
                        {
                            if (articleModel.getHajiArticleId().equals(artikelId))
                            {
                                // One pager page is built for each Doa in this list.
                                doas = articleModel.getHajiPrayerMultiple();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        binding.btnNext.setOnClickListener(onClickListener);
        binding.btnPrev.setOnClickListener(onClickListener);
        binding.btnClose.setOnClickListener(onClickListener);
        binding.btnZoom.setOnClickListener(onClickListener);
        // stepTitle is null when no step matched, giving the title "Do'a null".
        binding.txtTitle.setText("Do'a " + stepTitle);

        // Runs here because it needs the binding, which exists once the view is created, and the
        // doas found in onCreate.
        setupViewPager();
    }

    private void setupViewPager()
    {
        if (doas != null)
        {
            ViewPagerAdapter lAdapter = new ViewPagerAdapter();

            for (final Doa doa : doas)
            {
                // Pages are built lazily, so contentList and webViewList only hold pages that have
                // been created.
                lAdapter.addPage("", new ViewPagerAdapter.OnCreateViewListener()
                {
                    @Override
                    public View onCreateView()
                    {
                        PanduanHajiKumpulanDoaModelBinding doaModelBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.panduan_haji_kumpulan_doa_model, null, false);
                        String originalHTML = StringTools.base64ToString(doa.hajiArticleDesc);


                        // Read each time a page is created, so a page first built after a zoom
                        // click uses the new size.
                        int savedSizeZoom = preferences.getInt(prefZoom, 14);
                        String wrappedHtml = StringTools.injectCSS(originalHTML, savedSizeZoom);
                        // The asset base URL lets relative references in the article HTML resolve
                        // against the app's asset folder.
                        doaModelBinding.webView.loadDataWithBaseURL("file:///android_asset/", wrappedHtml, "text/html", "utf-8", null);
                        contentList.add(originalHTML);
                        webViewList.add(doaModelBinding.webView);


                        // Both lists are filled together, so the rows and the detail models stay
                        // in the same order.
                        final List<DoaModel> doaRows = new ArrayList<>();
                        final List<DetailDoaDataModel> detailDoaModels = new ArrayList<>();

                        // Nested lookup: each id in doa.prayerIds is matched against every prayer.
                        // Ids with no match are skipped, and duplicate ids add duplicate rows.
                        for (String prayerId : doa.prayerIds)
                        {
                            for (DataPrayerModel prayerModel : prayerData)
                            {
                                if (prayerModel.getPrayerId().equals(prayerId))
                                {
                                    DoaModel doaModel = new DoaModel(prayerId, prayerModel.getPrayerTitle());
                                    doaRows.add(doaModel);
                                    // Same order as doaRows; the whole list goes to the detail
                                    // screen so it can move between this page's prayers.
                                    detailDoaModels.add(new DetailDoaDataModel(prayerModel.getPrayerId(), prayerModel.getPrayerTitle(), prayerModel.getPrayerDesc(), prayerModel.getPrayerAudioFile()));
                                }
                            }
                        }

                        // Shows this page's prayer titles in one horizontal row.
                        doaModelBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        new RecyclerViewAdapter(doaRows).register(R.layout.panduan_haji_doa_model, new RecyclerViewAdapter.RegisterCallback<DoaModel, PanduanHajiDoaModelBinding>()
                        {
                            @Override
                            public void onSuccess(RecyclerViewLifeCycle<DoaModel, PanduanHajiDoaModelBinding> lifeCycle)
                            {
                                lifeCycle.bind(new RecyclerViewLifeCycle.onBindListener<DoaModel, PanduanHajiDoaModelBinding>()
                                {
                                    @Override
                                    public void onBind(RecyclerViewHolder<PanduanHajiDoaModelBinding> holder, DoaModel data)
                                    {
                                        // The row keeps its DoaModel in the binding so the click
                                        // handler can read the id back.
                                        holder.binding.setDoa(data);
                                        holder.binding.text.setText(data.name);
                                    }
                                });

                                lifeCycle.click(new RecyclerViewLifeCycle.onClickListener<PanduanHajiDoaModelBinding>()
                                {
                                    @Override
                                    public void onClick(RecyclerViewHolder<PanduanHajiDoaModelBinding> holder)
                                    {
                                        // Scans all prayers for the clicked row's id and starts
                                        // the detail screen once for each prayer that matches it.
                                        for (DataPrayerModel prayerModel : prayerData)
                                        {
                                            if (prayerModel.getPrayerId().equals(holder.binding.getDoa().id))
                                            {
                                                String selectedId = holder.binding.getDoa().id;
                                                Intent lIntent = new Intent(getContext(), FragmentPopUpActivity.class);
                                                lIntent.putExtra(BaseActivity.EXTRA_FRAGMENT_NAME, DetailDoaFragment.TAG);
                                                lIntent.putExtra(DetailDoaFragment.ARG_SELECTED_DOA_ID, selectedId);
                                                // The cast holds because detailDoaModels is
                                                // created as an ArrayList above.
                                                lIntent.putExtra(DetailDoaFragment.ARG_LIST_MODEL, (ArrayList<DetailDoaDataModel>)detailDoaModels);
                                                activity.startActivity(lIntent);
                                            }
                                        }
                                    }
                                });
                            }
                        }).apply(doaModelBinding.recyclerView);
                        return doaModelBinding.getRoot();
                    }
                });
            }

            // The pager gets an adapter only when doas was found.
            binding.viewPager.setAdapter(lAdapter);
            binding.viewPager.setCurrentItem(0);
            // Runs after setAdapter, so the indicator is bound to a pager that already has its
            // pages.
            binding.stepIndicator.setupWithViewPager(binding.viewPager);
        }
    }

   /**
    * Row data for one prayer: its id from prayerData and its title as the displayed name.
    */
   public static class DoaModel implements RecyclerViewData
   {
        public String id;
        public String name;
        public DoaModel(String id, String name)
        {
            this.id = id;
            this.name = name;
        }

       @Override
       public boolean isSameId(RecyclerViewData pOtherData)
       {
           // Rows match by prayer id only, and an object that is not a DoaModel never matches.
           return pOtherData instanceof DoaModel && ((DoaModel)pOtherData).id.equals(this.id);
       }

       @Override
       public boolean isSameData(RecyclerViewData pOtherData)
       {
           // Returns false for any input, so rows with the same id are still treated as having
           // changed content.
           return false;
       }
   }
}
