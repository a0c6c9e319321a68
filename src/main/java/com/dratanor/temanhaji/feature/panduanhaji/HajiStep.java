/*
 * Gson model of one step within an activity, with its articles parsed as Article objects, that can
 * also serve as RecyclerView row data. Both comparison methods return false for any argument, so
 * no two steps, not even a step compared with itself, count as the same item or as having the same
 * content.
 */
package com.dratanor.temanhaji.feature.panduanhaji;

import com.google.gson.annotations.SerializedName;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewData;
import com.dratanor.temanhaji.feature.article.Article;

import java.util.List;

public class HajiStep implements RecyclerViewData
{

    @SerializedName("haji_step_id")
    private String id;

    @SerializedName("haji_step_desc")
    private String desc;

    @SerializedName("dataHajiArticle")
    private List<Article> article;

    @SerializedName("haji_step_order")
    private String order;

    @SerializedName("haji_step_title")
    private String title;

    @Override
    public boolean isSameId(RecyclerViewData pOtherData)
    {
        return false;
    }

    @Override
    public boolean isSameData(RecyclerViewData pOtherData)
    {
        return false;
    }
}
