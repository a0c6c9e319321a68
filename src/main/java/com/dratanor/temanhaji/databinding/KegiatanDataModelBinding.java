/*
 * Holds typed references to the views of the kegiatan_data_model layout and copies the bound
 * article's title into txtTitle. Callers get an instance from inflate or bind, then supply the
 * article through setArticle or through setVariable with id 1. Each setter sets a dirty bit and
 * asks the base class for a rebind. executeBindings later reads and clears mDirtyFlags under a
 * lock and writes the title, so the view changes only on that scheduled pass and never inside the
 * setter.
 */
package com.dratanor.temanhaji.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

public class KegiatanDataModelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the array that mapBindings fills. Only txtType (slot 2) is
     * listed. The root (slot 0) and the title (slot 1) have no entry, so mapBindings fills those
     * slots from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_type, 2);
    }

    private final android.widget.LinearLayout rootLayout;

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtTitle;

    public final com.dratanor.temanhaji.appbase.font.FontTextView txtType;

    private WholeDataModel.DataHajiActivityModel.DataHajiStepModel.DataHajiArticleModel mArticle;

    /**
     * Bit 0x1 means the article changed and 0x2 means a full refresh. Starting at -1 sets every
     * bit, so hasPendingBindings is true even before the constructor's invalidateAll narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public KegiatanDataModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.txtTitle = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[1];
        this.txtTitle.setTag(null);

        this.txtType = (com.dratanor.temanhaji.appbase.font.FontTextView) bindings[2];

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
            // executeBindings handles 0x1 and 0x2 alike through the 0x3 mask.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        switch (variableId) {

            case 1 :
                // Any other id returns false, so callers can tell the variable is not this
                // layout's. A value of the wrong type throws ClassCastException.
                setArticle((WholeDataModel.DataHajiActivityModel.DataHajiStepModel.DataHajiArticleModel) variable);
                variableSet= true;
                break;

            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setArticle(WholeDataModel.DataHajiActivityModel.DataHajiStepModel.DataHajiArticleModel Article) {
        this.mArticle = Article;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public WholeDataModel.DataHajiActivityModel.DataHajiStepModel.DataHajiArticleModel getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock. A setter that runs during this
            // pass sets a fresh bit and gets another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String articleHajiArticleTitle = null;
        WholeDataModel.DataHajiActivityModel.DataHajiStepModel.DataHajiArticleModel article = mArticle;

        // Example: after construction followed by setArticle, the flags are 0x2|0x1 = 0x3. Either
        // bit alone also passes this mask.
        if ((dirtyFlags & 0x3L) != 0) {





                if (article != null) {
                    // read article.haji_article_title
                    articleHajiArticleTitle = article.getHajiArticleTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs whenever a bit was set, so a null article sets the title to null instead
            // of keeping the old text.
            TextViewBindingAdapter.setText(this.txtTitle, articleHajiArticleTitle);
        }
    }
    public static KegiatanDataModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static KegiatanDataModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (KegiatanDataModelBinding)DataBindingUtil.inflate(inflater, R.layout.kegiatan_data_model, root, attachToRoot, bindingComponent);
    }
    public static KegiatanDataModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static KegiatanDataModelBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.kegiatan_data_model, null, false), bindingComponent);
    }
    public static KegiatanDataModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static KegiatanDataModelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails this equals test and throws, with "null" in the message, instead
        // of causing a NullPointerException.
        if (!"layout/kegiatan_data_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KegiatanDataModelBinding(bindingComponent, view);
    }
}
