package com.dratanor.temanhaji.feature.panduanhaji;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one prayer page; prayerIds holds ids looked up against the loaded prayer data when
 * the page is built.
 */
public class Doa {
    @SerializedName("haji_article_desc")
    public String hajiArticleDesc;
    @SerializedName("prayer_id")
    public List<String> prayerIds;
}
