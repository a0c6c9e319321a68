/*
 * Holds one article read through Gson field names and exposes it to list code through the
 * RecyclerViewData comparisons.
 */
package com.dratanor.temanhaji.feature.article;

import com.google.gson.annotations.SerializedName;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewData;

public class Article implements RecyclerViewData
{
  @SerializedName("article_id") private int id;
  @SerializedName("article_title") private String title;
  @SerializedName("article_create_date") private String createDate;
  @SerializedName("article_update_date") private String updateDate;
  @SerializedName("article_type") private int type;
  @SerializedName("article_desc") private String desc;

  public int getId()
  {
    return id;
  }

  public String getTitle()
  {
    return title;
  }

  public String getCreateDate()
  {
    return createDate;
  }

  public String getUpdateDate()
  {
    return updateDate;
  }

  public int getType()
  {
    return type;
  }

  public String getDesc()
  {
    return desc;
  }
  
  /**
   * Items match by id only when the other one is also an Article. For example, id 5 against an
   * Article with id 5 gives true; any other class, or null, gives false.
   */
  @Override public boolean isSameId(RecyclerViewData pOtherData)
  {
    if (pOtherData instanceof Article)
    {
      Article otherData = (Article) pOtherData;
      return otherData.id == this.id;
    }
    
    return false;
  }
  
  /**
   * Returns false for every pair, even for an Article compared with itself.
   */
  @Override public boolean isSameData(RecyclerViewData pOtherData)
  {
    return false;
  }
  
}
