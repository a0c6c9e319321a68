/*
 * Shows a scrolling list of hajj and umrah preparation articles and opens the tapped one in a
 * popup dialog. The article list is fetched in onCreate and kept in the data field. onViewCreated
 * then builds the RecyclerView over that list and creates the dialog. A row click reads the
 * article back from the row's binding, so it depends on onBind having set it and on popupDialog
 * existing by the time the user can tap.
 */
package com.dratanor.temanhaji.feature.persiapanhajiumrah;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.fragment.BaseFragment;
import com.dratanor.temanhaji.appbase.fragment.BaseFragmentBinding;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewAdapter;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewHolder;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewLifeCycle;
import com.dratanor.temanhaji.appbase.recyclerview.decoration.LinearSpanContentDecoration;
import com.dratanor.temanhaji.appbase.tools.MathTools;
import com.dratanor.temanhaji.appbase.tools.ViewTools;
import com.dratanor.temanhaji.databinding.ArticleModelBinding;
import com.dratanor.temanhaji.databinding.PersiapanHajiUmrahFragmentBinding;
import com.dratanor.temanhaji.feature.article.Article;
import com.dratanor.temanhaji.feature.article.ArticlePopupDialog;
import com.dratanor.temanhaji.network.API;

import java.util.List;

public class PersiapanHajiUmrahFragment extends BaseFragmentBinding<PersiapanHajiUmrahFragmentBinding> {
    public static final String TAG = PersiapanHajiUmrahFragment.class.getSimpleName();

    private List<Article> data;
    private ArticlePopupDialog popupDialog;

    @Override
    protected BaseFragment.Setup onSetup() {
        // The title resource is attached to the same Setup object that the base class receives
        // from onSetup, next to the tag and layout.
        BaseFragment.Setup setup = new BaseFragment.Setup(TAG, R.layout.persiapan_haji_umrah_fragment);
        setup.titleResId = R.string.persiapan_haji_umrah_title;
        return setup;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded in onCreate, not onViewCreated, so the list is fetched once per fragment instance
        // rather than each time its view is recreated.
        data = API.Loader.getApi().getPersiapanHajiUmrahData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
        // Clicks can only arrive after this method returns, so creating the dialog after the
        // adapter is set up still has it ready for the first tap.
        popupDialog = new ArticlePopupDialog(getContext(), activity);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // An 8 dp spacing is converted to pixels for the current screen density. The boolean is
        // passed to LinearSpanContentDecoration as is.
        binding.recyclerView.addItemDecoration(new LinearSpanContentDecoration(MathTools.dpToPx(8.0F), true));
        // One row layout, article_model, is registered for Article items. The callback defines how
        // each row is bound and what a click does, and apply attaches the finished adapter to the
        // RecyclerView.
        new RecyclerViewAdapter(data)
                .register(R.layout.article_model, new RecyclerViewAdapter.RegisterCallback<Article, ArticleModelBinding>() {
                    @Override
                    public void onSuccess(RecyclerViewLifeCycle<Article, ArticleModelBinding> lifeCycle) {
                        lifeCycle.bind(new RecyclerViewLifeCycle.onBindListener<Article, ArticleModelBinding>() {
                            @Override
                            public void onBind(RecyclerViewHolder<ArticleModelBinding> holder, Article data) {
                                // The tint is reapplied on every bind, before the article is set
                                // on the row's binding.
                                ViewTools.setColorResourceFilter(holder.binding.txtType, R.color.colorPrimary);
                                holder.binding.setArticle(data);
                            }
                        });

                        lifeCycle.click(new RecyclerViewLifeCycle.onClickListener<ArticleModelBinding>() {
                            @Override
                            public void onClick(RecyclerViewHolder<ArticleModelBinding> holder) {
                                // The article comes from the holder's binding, not from a list
                                // position. The dialog therefore shows whatever onBind last set on
                                // this recycled holder.
                                Article article = holder.binding.getArticle();
                                popupDialog.show(article.getTitle(), article.getDesc());
                            }
                        });
                    }
                })
                .apply(binding.recyclerView);
    }
}
