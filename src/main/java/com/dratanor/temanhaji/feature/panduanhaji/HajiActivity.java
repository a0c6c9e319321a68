/*
 * Gson model of one haji activity: each field takes the JSON key named in its annotation, and the
 * activity's steps are nested as a list of HajiStep. The dates and the order are kept as strings,
 * as parsed.
 */
package com.dratanor.temanhaji.feature.panduanhaji;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HajiActivity
{
    @SerializedName("haji_activity_create_date")
    private String hajiActivityCreateDate;

    @SerializedName("haji_activity_desc")
    private String hajiActivityDesc;

    @SerializedName("dataHajiStep")
    private List<HajiStep> dataHajiStep;

    @SerializedName("haji_activity_id")
    private String hajiActivityId;

    @SerializedName("haji_activity_order")
    private String hajiActivityOrder;

    @SerializedName("haji_activity_title")
    private String hajiActivityTitle;

    @SerializedName("haji_activity_update_date")
    private String hajiActivityUpdateDate;
}
