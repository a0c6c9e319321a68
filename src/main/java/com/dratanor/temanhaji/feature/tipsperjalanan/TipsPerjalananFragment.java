/*
 * Lists articles in a RecyclerView and opens a popup with an article's title and description when
 * its row is tapped. The article list is fetched in onCreate, before any view exists, and is then
 * handed to the adapter when the view is built. The popup dialog is created right after the list
 * is set up. Click handlers read the dialog field only when a tap happens, so it is set by then.
 */
package com.dratanor.temanhaji.feature.tipsperjalanan;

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
import com.dratanor.temanhaji.databinding.TipsPerjalananFragmentBinding;
import com.dratanor.temanhaji.feature.article.Article;
import com.dratanor.temanhaji.feature.article.ArticlePopupDialog;
import com.dratanor.temanhaji.network.API;

import java.util.List;

public class TipsPerjalananFragment extends BaseFragmentBinding<TipsPerjalananFragmentBinding> {

    public static final String TAG = TipsPerjalananFragment.class.getSimpleName();

    private List<Article> data;

    private ArticlePopupDialog popupDialog;

    @Override
    protected Setup onSetup() {
        Setup setup = new Setup(TAG, R.layout.tips_perjalanan_fragment);

        // Unlike the splash fragment, this setup also sets a title string resource.
        setup.titleResId = R.string.tips_perjalanan_title;

        return setup;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loading in onCreate fetches the list once per fragment instance, even if the view is
        // destroyed and rebuilt later.
        data = API.Loader.getApi().getTipsPerjalananData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();

        popupDialog = new ArticlePopupDialog(getContext(), activity);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Spacing of 8dp is converted to pixels for the decoration between rows.
        binding.recyclerView.addItemDecoration(new LinearSpanContentDecoration(MathTools.dpToPx(8f), true));

        RecyclerViewAdapter adapter = new RecyclerViewAdapter(data);
        adapter.register(R.layout.article_model, new RecyclerViewAdapter.RegisterCallback<Article, ArticleModelBinding>() {
            @Override
            public void onSuccess(RecyclerViewLifeCycle<Article, ArticleModelBinding> lifeCycle) {
                lifeCycle.bind(new RecyclerViewLifeCycle.onBindListener<Article, ArticleModelBinding>() {
                    @Override
                    public void onBind(RecyclerViewHolder<ArticleModelBinding> holder, Article data) {
                        // Each bind tints the type label with the primary color before the article
                        // is attached to the row binding.
                        ViewTools.setColorResourceFilter(holder.binding.txtType, R.color.colorPrimary);
                        holder.binding.setArticle(data);
                    }
                });
                lifeCycle.click(new RecyclerViewLifeCycle.onClickListener<ArticleModelBinding>() {
                    @Override
                    public void onClick(RecyclerViewHolder<ArticleModelBinding> holder) {
                        // The article is read back from the row binding set in onBind, so the
                        // click needs no adapter position lookup.
                        Article article = holder.binding.getArticle();
                        popupDialog.show(article.getTitle(), article.getDesc());
                    }
                });
            }
        }).apply(binding.recyclerView);
    }
}
