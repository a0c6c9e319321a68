/*
 * Binds an Article to the article_model layout, which has a root LinearLayout, a title view and a
 * type view. The static inflate and bind methods create the layout or check its root tag, and the
 * constructor then fills three view slots. Changes are tracked in mDirtyFlags: bit 0x1 is set by
 * setArticle, and 0x2 by invalidateAll. executeBindings takes a snapshot of the flags under the
 * lock, clears them, and sets txtTitle from article.getTitle() if either bit was set. A null
 * article clears the title text. txtType is kept for callers and is not bound here.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.font.FontTextView;
import com.dratanor.temanhaji.feature.article.Article;

public class ArticleModelBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // txt_type is located by its id and placed in slot 2. The root and the title are located
        // by their binding tags instead.
        sViewsWithIds.put(R.id.txt_type, 2);
    }

    public final FontTextView txtTitle;
    public final FontTextView txtType;

    private final LinearLayout mboundView0;

    private Article mArticle;

    /**
     * Starting at -1 sets every bit, but the constructor's invalidateAll replaces it with 0x2
     * straight away.
     */
    private long mDirtyFlags = -1L;

    public ArticleModelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the number of slots: 0 root, 1 title, 2 type.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags used only for locating views are cleared after mapping. txtType was found by id, so
        // its tag is left alone.
        this.mboundView0.setTag(null);
        this.txtTitle = (FontTextView) bindings[1];
        this.txtTitle.setTag(null);
        this.txtType = (FontTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x2 drops a pending 0x1, but executeBindings tests the mask 0x3, so
                // the title still updates.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        switch (variableId) {
            // Only variable id 1 is accepted, as the article. Any other id returns false so the
            // caller knows this binding does not hold it.
            case 1 :
                setArticle((Article) variable);
                return true;
        }
        return variableSet;
    }

    public void setArticle(Article Article) {
        // The field is written before the flag is set under the lock, so a pass running at the
        // same moment can read the new article.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public Article getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together means a setArticle arriving after this point
        // sets 0x1 again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleTitle = null;
        com.dratanor.temanhaji.feature.article.Article article = mArticle;

        // Example: after setArticle, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, which is nonzero, so
        // the title is read and applied. With flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, articleTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
    public static ArticleModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ArticleModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ArticleModelBinding)DataBindingUtil.<ArticleModelBinding>inflate(inflater, R.layout.article_model, root, attachToRoot, bindingComponent);
    }
    public static ArticleModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ArticleModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no layout params from a parent are applied to the
        // root view.
        return bind(inflater.inflate(R.layout.article_model, null, false), bindingComponent);
    }
    public static ArticleModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ArticleModelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not inflated from article_model lack this tag and are rejected with a
        // RuntimeException.
        if (!"layout/article_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticleModelBinding(bindingComponent, view);
    }
}
