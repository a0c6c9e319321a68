/*
 * Turns one JSON document, read from a file or passed in as a string, into a tree of plain data
 * objects that Gson fills by matching each @SerializedName key to a private field. The root object
 * holds a status, an id string, a set of count fields and one list per content section, and each
 * list element is one of the static nested classes below. Haji activities nest further: each
 * activity holds steps, each step holds articles, and each article holds a list of Doa objects.
 * Those three levels implement RecyclerViewData, so list code can compare items by their id
 * strings. Apart from the two factory methods and those comparisons, every member is a field with
 * a plain getter and setter.
 */
package com.dratanor.temanhaji.network.datamodel;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewData;
import com.dratanor.temanhaji.appbase.tools.IOTools;
import com.dratanor.temanhaji.feature.panduanhaji.Doa;

import java.io.File;
import java.util.List;

/**
 * Root of the parsed document. A field whose key is absent from the JSON keeps its Java default:
 * null for strings and lists, zero for ints. Gson sets the private fields directly, so parsing
 * does not go through the setters below.
 */
public class WholeDataModel {

  /**
   * Returns null when the stored content is null or has length zero, since TextUtils.isEmpty
   * checks both; otherwise it returns whatever fromJson builds from that content.
   */
  @Nullable
  public static WholeDataModel fromJsonFile(File file) {
    // The object read back is cast to String, so the file must hold a stored String; any other
    // stored type makes this cast throw ClassCastException instead of returning null.
    String fileString = (String) IOTools.readObject(file);
    // Empty content short-circuits to null before Gson sees it, so a caller needs only one null
    // check for the case where nothing was stored.
    return !TextUtils.isEmpty(fileString) ? fromJson(fileString) : null;
  }

  /**
   * Creates a new Gson on each call and maps the whole document in one pass. Malformed JSON makes
   * Gson throw JsonSyntaxException, which is not caught here, so fromJsonFile passes it on to its
   * caller as well.
   */
  public static WholeDataModel fromJson(String json) {
    return new Gson().fromJson(json, WholeDataModel.class);
  }

  /**
   * Raw value of the "status" key, kept as text; nothing in this class reads or checks it.
   */
  @SerializedName("status") private String status;

  @SerializedName("uniqid") private String uniqid;

  /**
   * Each total* count comes from its own JSON key and is stored apart from the matching list.
   * Nothing here derives one from the other or compares them, so a count of 3 can sit beside a
   * list of any size, and the list size is what bounds iteration.
   */
  @SerializedName("totalPersiapanHaji") private int totalPersiapanHaji;

  @SerializedName("totalTipsPerjalanan") private int totalTipsPerjalanan;

  @SerializedName("totalHajiActivity") private int totalHajiActivity;

  @SerializedName("totalBanner") private int totalBanner;

  @SerializedName("totalNewsTicker") private int totalNewsTicker;

  @SerializedName("totalCategoryPrayer") private int totalCategoryPrayer;

  @SerializedName("totalPrayer") private int totalPrayer;

  @SerializedName("totalMapsCat") private int totalMapsCat;

  @SerializedName("totalMaps") private int totalMaps;

  /**
   * A JSON empty array gives an empty list, while an absent key leaves the field null, so callers
   * must handle both. The setting entries arrive as a list, and nothing in this class picks which
   * element applies.
   */
  @SerializedName("dataSetting") private List<DataSettingModel> dataSetting;

  @SerializedName("dataPersiapanHaji") private List<DataPersiapanHajiModel> dataPersiapanHaji;

  @SerializedName("dataTipsPerjalanan") private List<DataTipsPerjalananModel> dataTipsPerjalanan;

  @SerializedName("dataHajiActivity") private List<DataHajiActivityModel> dataHajiActivity;

  @SerializedName("dataBanner") private List<DataBannerModel> dataBanner;

  @SerializedName("dataNewsTicker") private List<DataNewsTickerModel> dataNewsTicker;

  /**
   * Category entries whose prayer_cat_id values are the same key that DataPrayerModel carries, so
   * prayers can be grouped by matching those id strings.
   */
  @SerializedName("dataCategoryPrayer")
  private List<DataCategoryPrayerModel> dataCategoryPrayer;

  @SerializedName("dataPrayer") private List<DataPrayerModel> dataPrayer;

  /**
   * Category entries whose maps_cat_id values are the same key that DataMapsModel carries, so map
   * points can be grouped by matching those id strings.
   */
  @SerializedName("dataMapsCat") private List<DataMapsCatModel> dataMapsCat;

  @SerializedName("dataMaps") private List<DataMapsModel> dataMaps;

  public String getStatus() {
    return status;
  }

  public void setStatus(String pStatus) {
    status = pStatus;
  }

  public String getUniqid() {
    return uniqid;
  }

  public void setUniqid(String pUniqid) {
    uniqid = pUniqid;
  }

  public int getTotalPersiapanHaji() {
    return totalPersiapanHaji;
  }

  public void setTotalPersiapanHaji(int pTotalPersiapanHaji) {
    totalPersiapanHaji = pTotalPersiapanHaji;
  }

  public int getTotalTipsPerjalanan() {
    return totalTipsPerjalanan;
  }

  public void setTotalTipsPerjalanan(int pTotalTipsPerjalanan) {
    totalTipsPerjalanan = pTotalTipsPerjalanan;
  }

  public int getTotalHajiActivity() {
    return totalHajiActivity;
  }

  public void setTotalHajiActivity(int pTotalHajiActivity) {
    totalHajiActivity = pTotalHajiActivity;
  }

  public int getTotalBanner() {
    return totalBanner;
  }

  public void setTotalBanner(int pTotalBanner) {
    totalBanner = pTotalBanner;
  }

  public int getTotalNewsTicker() {
    return totalNewsTicker;
  }

  public void setTotalNewsTicker(int pTotalNewsTicker) {
    totalNewsTicker = pTotalNewsTicker;
  }

  public int getTotalCategoryPrayer() {
    return totalCategoryPrayer;
  }

  public void setTotalCategoryPrayer(int pTotalCategoryPrayer) {
    totalCategoryPrayer = pTotalCategoryPrayer;
  }

  public int getTotalPrayer() {
    return totalPrayer;
  }

  public void setTotalPrayer(int pTotalPrayer) {
    totalPrayer = pTotalPrayer;
  }

  public int getTotalMapsCat() {
    return totalMapsCat;
  }

  public void setTotalMapsCat(int pTotalMapsCat) {
    totalMapsCat = pTotalMapsCat;
  }

  public int getTotalMaps() {
    return totalMaps;
  }

  public void setTotalMaps(int pTotalMaps) {
    totalMaps = pTotalMaps;
  }

  /**
   * Each list getter returns the stored list itself, not a copy, so a change a caller makes to it
   * is seen by every other holder of this model.
   */
  public List<DataSettingModel> getDataSetting() {
    return dataSetting;
  }

  /**
   * Each list setter stores the given reference as is; passing null makes the matching getter
   * return null again.
   */
  public void setDataSetting(List<DataSettingModel> pDataSetting) {
    dataSetting = pDataSetting;
  }

  public List<DataPersiapanHajiModel> getDataPersiapanHaji() {
    return dataPersiapanHaji;
  }

  public void setDataPersiapanHaji(List<DataPersiapanHajiModel> pDataPersiapanHaji) {
    dataPersiapanHaji = pDataPersiapanHaji;
  }

  public List<DataTipsPerjalananModel> getDataTipsPerjalanan() {
    return dataTipsPerjalanan;
  }

  public void setDataTipsPerjalanan(List<DataTipsPerjalananModel> pDataTipsPerjalanan) {
    dataTipsPerjalanan = pDataTipsPerjalanan;
  }

  public List<DataHajiActivityModel> getDataHajiActivity() {
    return dataHajiActivity;
  }

  public void setDataHajiActivity(List<DataHajiActivityModel> pDataHajiActivity) {
    dataHajiActivity = pDataHajiActivity;
  }

  public List<DataBannerModel> getDataBanner() {
    return dataBanner;
  }

  public void setDataBanner(List<DataBannerModel> pDataBanner) {
    dataBanner = pDataBanner;
  }

  public List<DataNewsTickerModel> getDataNewsTicker() {
    return dataNewsTicker;
  }

  public void setDataNewsTicker(List<DataNewsTickerModel> pDataNewsTicker) {
    dataNewsTicker = pDataNewsTicker;
  }

  public List<DataCategoryPrayerModel> getDataCategoryPrayer() {
    return dataCategoryPrayer;
  }

  public void setDataCategoryPrayer(List<DataCategoryPrayerModel> pDataCategoryPrayer) {
    dataCategoryPrayer = pDataCategoryPrayer;
  }

  public List<DataPrayerModel> getDataPrayer() {
    return dataPrayer;
  }

  public void setDataPrayer(List<DataPrayerModel> pDataPrayer) {
    dataPrayer = pDataPrayer;
  }

  public List<DataMapsCatModel> getDataMapsCat() {
    return dataMapsCat;
  }

  public void setDataMapsCat(List<DataMapsCatModel> pDataMapsCat) {
    dataMapsCat = pDataMapsCat;
  }

  public List<DataMapsModel> getDataMaps() {
    return dataMaps;
  }

  public void setDataMaps(List<DataMapsModel> pDataMaps) {
    dataMaps = pDataMaps;
  }

  /**
   * One map point. It repeats the category id and title keys of DataMapsCatModel, so a point can
   * show its category name without a lookup, or be matched to a category entry by equal id
   * strings.
   */
  public static class DataMapsModel {
    @SerializedName("maps_id") private String mapsId;

    @SerializedName("maps_title") private String mapsTitle;

    /**
     * Coordinates arrive as text and must be parsed before use. For example,
     * Double.parseDouble("12.5") gives 12.5, while a non-numeric string throws
     * NumberFormatException.
     */
    @SerializedName("maps_latitude") private String mapsLatitude;

    @SerializedName("maps_longitude") private String mapsLongitude;

    @SerializedName("maps_cat_id") private String mapsCatId;

    /**
     * Create and update dates stay as text in whatever format the JSON holds; nothing in this
     * class parses or compares them.
     */
    @SerializedName("maps_create_date") private String mapsCreateDate;

    @SerializedName("maps_update_date") private String mapsUpdateDate;

    @SerializedName("maps_cat_title") private String mapsCatTitle;

    public String getMapsId() {
      return mapsId;
    }

    public void setMapsId(String pMapsId) {
      mapsId = pMapsId;
    }

    public String getMapsTitle() {
      return mapsTitle;
    }

    public void setMapsTitle(String pMapsTitle) {
      mapsTitle = pMapsTitle;
    }

    public String getMapsLatitude() {
      return mapsLatitude;
    }

    public void setMapsLatitude(String pMapsLatitude) {
      mapsLatitude = pMapsLatitude;
    }

    public String getMapsLongitude() {
      return mapsLongitude;
    }

    public void setMapsLongitude(String pMapsLongitude) {
      mapsLongitude = pMapsLongitude;
    }

    public String getMapsCatId() {
      return mapsCatId;
    }

    public void setMapsCatId(String pMapsCatId) {
      mapsCatId = pMapsCatId;
    }

    public String getMapsCreateDate() {
      return mapsCreateDate;
    }

    public void setMapsCreateDate(String pMapsCreateDate) {
      mapsCreateDate = pMapsCreateDate;
    }

    public String getMapsUpdateDate() {
      return mapsUpdateDate;
    }

    public void setMapsUpdateDate(String pMapsUpdateDate) {
      mapsUpdateDate = pMapsUpdateDate;
    }

    public String getMapsCatTitle() {
      return mapsCatTitle;
    }

    public void setMapsCatTitle(String pMapsCatTitle) {
      mapsCatTitle = pMapsCatTitle;
    }
  }

  /**
   * One map category, whose maps_cat_id is the value that map points carry in their own
   * maps_cat_id field.
   */
  public static class DataMapsCatModel {
    @SerializedName("maps_cat_id") private String mapsCatId;

    @SerializedName("maps_cat_title") private String mapsCatTitle;

    @SerializedName("maps_cat_create_date") private String mapsCatCreateDate;

    @SerializedName("maps_cat_update_date") private String mapsCatUpdateDate;

    public String getMapsCatId() {
      return mapsCatId;
    }

    public void setMapsCatId(String pMapsCatId) {
      mapsCatId = pMapsCatId;
    }

    public String getMapsCatTitle() {
      return mapsCatTitle;
    }

    public void setMapsCatTitle(String pMapsCatTitle) {
      mapsCatTitle = pMapsCatTitle;
    }

    public String getMapsCatCreateDate() {
      return mapsCatCreateDate;
    }

    public void setMapsCatCreateDate(String pMapsCatCreateDate) {
      mapsCatCreateDate = pMapsCatCreateDate;
    }

    public String getMapsCatUpdateDate() {
      return mapsCatUpdateDate;
    }

    public void setMapsCatUpdateDate(String pMapsCatUpdateDate) {
      mapsCatUpdateDate = pMapsCatUpdateDate;
    }

  }

  /**
   * One prayer entry. Its prayer_cat_id and prayer_cat_title repeat the keys of
   * DataCategoryPrayerModel, which links each prayer to one category by equal id strings.
   */
  public static class DataPrayerModel {
    @SerializedName("prayer_id") private String prayerId;

    @SerializedName("prayer_title") private String prayerTitle;

    /**
     * Kept exactly as received; nothing here turns it into a file path or a download location.
     */
    @SerializedName("prayer_audio_file") private String prayerAudioFile;

    @SerializedName("prayer_desc") private String prayerDesc;

    @SerializedName("prayer_create_date") private String prayerCreateDate;

    @SerializedName("prayer_update_date") private String prayerUpdateDate;

    @SerializedName("prayer_cat_id") private String prayerCatId;

    @SerializedName("prayer_cat_title") private String prayerCatTitle;

    public String getPrayerId() {
      return prayerId;
    }

    public void setPrayerId(String pPrayerId) {
      prayerId = pPrayerId;
    }

    public String getPrayerTitle() {
      return prayerTitle;
    }

    public void setPrayerTitle(String pPrayerTitle) {
      prayerTitle = pPrayerTitle;
    }

    public String getPrayerAudioFile() {
      return prayerAudioFile;
    }

    public void setPrayerAudioFile(String pPrayerAudioFile) {
      prayerAudioFile = pPrayerAudioFile;
    }

    public String getPrayerDesc() {
      return prayerDesc;
    }

    public void setPrayerDesc(String pPrayerDesc) {
      prayerDesc = pPrayerDesc;
    }

    public String getPrayerCreateDate() {
      return prayerCreateDate;
    }

    public void setPrayerCreateDate(String pPrayerCreateDate) {
      prayerCreateDate = pPrayerCreateDate;
    }

    public String getPrayerUpdateDate() {
      return prayerUpdateDate;
    }

    public void setPrayerUpdateDate(String pPrayerUpdateDate) {
      prayerUpdateDate = pPrayerUpdateDate;
    }

    public String getPrayerCatId() {
      return prayerCatId;
    }

    public void setPrayerCatId(String pPrayerCatId) {
      prayerCatId = pPrayerCatId;
    }

    public String getPrayerCatTitle() {
      return prayerCatTitle;
    }

    public void setPrayerCatTitle(String pPrayerCatTitle) {
      prayerCatTitle = pPrayerCatTitle;
    }

  }

  /**
   * One prayer category; its prayer_cat_id is the value that prayer entries carry.
   */
  public static class DataCategoryPrayerModel {
    @SerializedName("prayer_cat_id") private String prayerCatId;

    @SerializedName("prayer_cat_title") private String prayerCatTitle;

    @SerializedName("prayer_cat_create_date") private String prayerCatCreateDate;

    @SerializedName("prayer_cat_update_date") private String prayerCatUpdateDate;

    public String getPrayerCatId() {
      return prayerCatId;
    }

    public void setPrayerCatId(String pPrayerCatId) {
      prayerCatId = pPrayerCatId;
    }

    public String getPrayerCatTitle() {
      return prayerCatTitle;
    }

    public void setPrayerCatTitle(String pPrayerCatTitle) {
      prayerCatTitle = pPrayerCatTitle;
    }

    public String getPrayerCatCreateDate() {
      return prayerCatCreateDate;
    }

    public void setPrayerCatCreateDate(String pPrayerCatCreateDate) {
      prayerCatCreateDate = pPrayerCatCreateDate;
    }

    public String getPrayerCatUpdateDate() {
      return prayerCatUpdateDate;
    }

    public void setPrayerCatUpdateDate(String pPrayerCatUpdateDate) {
      prayerCatUpdateDate = pPrayerCatUpdateDate;
    }

  }

  /**
   * One news ticker entry; every field is plain text, and none is checked or converted here.
   */
  public static class DataNewsTickerModel {
    @SerializedName("news_ticker_id") private String newsTickerId;

    @SerializedName("news_ticker_title") private String newsTickerTitle;

    @SerializedName("news_ticker_desc") private String newsTickerDesc;

    @SerializedName("news_ticker_create_date") private String newsTickerCreateDate;

    @SerializedName("news_ticker_update_date") private String newsTickerUpdateDate;

    public String getNewsTickerId() {
      return newsTickerId;
    }

    public void setNewsTickerId(String pNewsTickerId) {
      newsTickerId = pNewsTickerId;
    }

    public String getNewsTickerTitle() {
      return newsTickerTitle;
    }

    public void setNewsTickerTitle(String pNewsTickerTitle) {
      newsTickerTitle = pNewsTickerTitle;
    }

    public String getNewsTickerDesc() {
      return newsTickerDesc;
    }

    public void setNewsTickerDesc(String pNewsTickerDesc) {
      newsTickerDesc = pNewsTickerDesc;
    }

    public String getNewsTickerCreateDate() {
      return newsTickerCreateDate;
    }

    public void setNewsTickerCreateDate(String pNewsTickerCreateDate) {
      newsTickerCreateDate = pNewsTickerCreateDate;
    }

    public String getNewsTickerUpdateDate() {
      return newsTickerUpdateDate;
    }

    public void setNewsTickerUpdateDate(String pNewsTickerUpdateDate) {
      newsTickerUpdateDate = pNewsTickerUpdateDate;
    }

  }

  /**
   * One banner entry. Image, link, size and dates all stay as text, and nothing here checks that
   * the link or image value is well formed.
   */
  public static class DataBannerModel {
    @SerializedName("banner_id") private String bannerId;

    @SerializedName("banner_name") private String bannerName;

    @SerializedName("banner_images") private String bannerImages;

    @SerializedName("banner_url") private String bannerUrl;

    /**
     * Width and height come as strings, so a caller must parse them. For example,
     * Integer.parseInt("320") gives 320, and an empty string throws NumberFormatException.
     */
    @SerializedName("banner_width") private String bannerWidth;

    @SerializedName("banner_height") private String bannerHeight;

    @SerializedName("banner_create_date") private String bannerCreateDate;

    @SerializedName("banner_update_date") private String bannerUpdateDate;

    public String getBannerId() {
      return bannerId;
    }

    public void setBannerId(String pBannerId) {
      bannerId = pBannerId;
    }

    public String getBannerName() {
      return bannerName;
    }

    public void setBannerName(String pBannerName) {
      bannerName = pBannerName;
    }

    public String getBannerImages() {
      return bannerImages;
    }

    public void setBannerImages(String pBannerImages) {
      bannerImages = pBannerImages;
    }

    public String getBannerUrl() {
      return bannerUrl;
    }

    public void setBannerUrl(String pBannerUrl) {
      bannerUrl = pBannerUrl;
    }

    public String getBannerWidth() {
      return bannerWidth;
    }

    public void setBannerWidth(String pBannerWidth) {
      bannerWidth = pBannerWidth;
    }

    public String getBannerHeight() {
      return bannerHeight;
    }

    public void setBannerHeight(String pBannerHeight) {
      bannerHeight = pBannerHeight;
    }

    public String getBannerCreateDate() {
      return bannerCreateDate;
    }

    public void setBannerCreateDate(String pBannerCreateDate) {
      bannerCreateDate = pBannerCreateDate;
    }

    public String getBannerUpdateDate() {
      return bannerUpdateDate;
    }

    public void setBannerUpdateDate(String pBannerUpdateDate) {
      bannerUpdateDate = pBannerUpdateDate;
    }

  }

  /**
   * Top level of the activity tree. Each activity owns its steps, and the RecyclerViewData methods
   * let list code match two activity objects by id alone.
   */
  public static class DataHajiActivityModel implements RecyclerViewData {
    @SerializedName("haji_activity_id") private String hajiActivityId;

    @SerializedName("haji_activity_title") private String hajiActivityTitle;

    @SerializedName("haji_activity_desc") private String hajiActivityDesc;

    /**
     * The order value is text, so it has to be parsed before any numeric comparison: as strings
     * "10" sorts before "9", but as numbers 10 comes after 9.
     */
    @SerializedName("haji_activity_order") private String hajiActivityOrder;

    @SerializedName("haji_activity_create_date") private String hajiActivityCreateDate;

    @SerializedName("haji_activity_update_date") private String hajiActivityUpdateDate;

    /**
     * Taken from its own key and not tied to the size of dataHajiStep; iterate by the list, which
     * is null when the key is absent.
     */
    @SerializedName("totalHajiStep") private int totalHajiStep;

    @SerializedName("dataHajiStep") private List<DataHajiStepModel> dataHajiStep;

    public String getHajiActivityId() {
      return hajiActivityId;
    }

    public void setHajiActivityId(String pHajiActivityId) {
      hajiActivityId = pHajiActivityId;
    }

    public String getHajiActivityTitle() {
      return hajiActivityTitle;
    }

    public void setHajiActivityTitle(String pHajiActivityTitle) {
      hajiActivityTitle = pHajiActivityTitle;
    }

    public String getHajiActivityDesc() {
      return hajiActivityDesc;
    }

    public void setHajiActivityDesc(String pHajiActivityDesc) {
      hajiActivityDesc = pHajiActivityDesc;
    }

    public String getHajiActivityOrder() {
      return hajiActivityOrder;
    }

    public void setHajiActivityOrder(String pHajiActivityOrder) {
      hajiActivityOrder = pHajiActivityOrder;
    }

    public String getHajiActivityCreateDate() {
      return hajiActivityCreateDate;
    }

    public void setHajiActivityCreateDate(String pHajiActivityCreateDate) {
      hajiActivityCreateDate = pHajiActivityCreateDate;
    }

    public String getHajiActivityUpdateDate() {
      return hajiActivityUpdateDate;
    }

    public void setHajiActivityUpdateDate(String pHajiActivityUpdateDate) {
      hajiActivityUpdateDate = pHajiActivityUpdateDate;
    }

    public int getTotalHajiStep() {
      return totalHajiStep;
    }

    public void setTotalHajiStep(int pTotalHajiStep) {
      totalHajiStep = pTotalHajiStep;
    }

    public List<DataHajiStepModel> getDataHajiStep() {
      return dataHajiStep;
    }

    public void setDataHajiStep(List<DataHajiStepModel> pDataHajiStep) {
      dataHajiStep = pDataHajiStep;
    }

    /**
     * The instanceof test returns false for null and for any other RecyclerViewData type, and it
     * makes the cast that follows always succeed. Two activities then match when their id strings
     * are equal, whatever their other fields hold.
     */
    @Override public boolean isSameId(RecyclerViewData pOtherData) {
      return pOtherData instanceof DataHajiActivityModel && ((DataHajiActivityModel) pOtherData).getHajiActivityId().equals(getHajiActivityId());
    }

    /**
     * Returns false for every argument, even this same object, so it never reports two activities
     * as holding equal content.
     */
    @Override public boolean isSameData(RecyclerViewData pOtherData) {
      return false;
    }

    /**
     * Second level of the tree. Each step belongs to one activity and owns its own list of
     * articles, and like the activity it is matched by id alone.
     */
    public static class DataHajiStepModel implements RecyclerViewData {
      @SerializedName("haji_step_id") private String hajiStepId;

      @SerializedName("haji_step_title") private String hajiStepTitle;

      @SerializedName("haji_step_desc") private String hajiStepDesc;

      /**
       * Step order is text as well: parse it, for example Integer.parseInt("2") gives 2, before
       * ordering steps by number.
       */
      @SerializedName("haji_step_order") private String hajiStepOrder;

      /**
       * Independent of the size of dataHajiArticle; nothing here keeps the count and the list in
       * step with each other.
       */
      @SerializedName("totalHajiArticle") private int totalHajiArticle;

      @SerializedName("dataHajiArticle") private List<DataHajiArticleModel> dataHajiArticle;

      public String getHajiStepId() {
        return hajiStepId;
      }

      public void setHajiStepId(String pHajiStepId) {
        hajiStepId = pHajiStepId;
      }

      public String getHajiStepTitle() {
        return hajiStepTitle;
      }

      public void setHajiStepTitle(String pHajiStepTitle) {
        hajiStepTitle = pHajiStepTitle;
      }

      public String getHajiStepDesc() {
        return hajiStepDesc;
      }

      public void setHajiStepDesc(String pHajiStepDesc) {
        hajiStepDesc = pHajiStepDesc;
      }

      public String getHajiStepOrder() {
        return hajiStepOrder;
      }

      public void setHajiStepOrder(String pHajiStepOrder) {
        hajiStepOrder = pHajiStepOrder;
      }

      public int getTotalHajiArticle() {
        return totalHajiArticle;
      }

      public void setTotalHajiArticle(int pTotalHajiArticle) {
        totalHajiArticle = pTotalHajiArticle;
      }

      public List<DataHajiArticleModel> getDataHajiArticle() {
        return dataHajiArticle;
      }

      public void setDataHajiArticle(List<DataHajiArticleModel> pDataHajiArticle) {
        dataHajiArticle = pDataHajiArticle;
      }

      /**
       * Uses the same pattern as the activity check, but the instanceof test is on the step type,
       * so a step and an activity with equal id strings do not match.
       */
      @Override public boolean isSameId(RecyclerViewData pOtherData) {
        return pOtherData instanceof DataHajiStepModel && ((DataHajiStepModel) pOtherData).getHajiStepId().equals(getHajiStepId());
      }

      /**
       * Always false, so no two steps are ever reported as holding equal content.
       */
      @Override public boolean isSameData(RecyclerViewData pOtherData) {
        return false;
      }

      /**
       * Third level of the tree. Gson builds the Doa list from a nested array, so Doa must be a
       * type Gson can construct from that array's elements.
       */
      public static class DataHajiArticleModel implements RecyclerViewData {
        @SerializedName("haji_article_id") private String hajiArticleId;

        @SerializedName("haji_article_title") private String hajiArticleTitle;

        /**
         * A JSON number stored as an int; nothing in this class gives meaning to its values. A
         * value that cannot be read as a number makes Gson throw, and the whole document fails to
         * load.
         */
        @SerializedName("haji_article_type") private int hajiArticleType;

        @SerializedName("haji_article_desc") private String hajiArticleDesc;

        /**
         * Null when the key is absent and empty for an empty JSON array, just like the lists on
         * the root object.
         */
        @SerializedName("haji_prayer_multiple") private List<Doa> hajiPrayerMultiple;

        public String getHajiArticleId() {
          return hajiArticleId;
        }

        public void setHajiArticleId(String pHajiArticleId) {
          hajiArticleId = pHajiArticleId;
        }

        public String getHajiArticleTitle() {
          return hajiArticleTitle;
        }

        public void setHajiArticleTitle(String pHajiArticleTitle) {
          hajiArticleTitle = pHajiArticleTitle;
        }

        public int getHajiArticleType() {
          return hajiArticleType;
        }

        public void setHajiArticleType(int pHajiArticleType) {
          hajiArticleType = pHajiArticleType;
        }

        public String getHajiArticleDesc() {
          return hajiArticleDesc;
        }

        public void setHajiArticleDesc(String pHajiArticleDesc) {
          hajiArticleDesc = pHajiArticleDesc;
        }

        public List<Doa> getHajiPrayerMultiple() {
          return hajiPrayerMultiple;
        }

        public void setHajiPrayerMultiple(List<Doa> pHajiPrayerMultiple) {
          hajiPrayerMultiple = pHajiPrayerMultiple;
        }

        /**
         * Matches only another article with an equal id string; null and every other type give
         * false.
         */
        @Override public boolean isSameId(RecyclerViewData pOtherData) {
          return pOtherData instanceof DataHajiArticleModel && ((DataHajiArticleModel) pOtherData).getHajiArticleId().equals(getHajiArticleId());
        }

        /**
         * Returns false for every argument, including this same object.
         */
        @Override public boolean isSameData(RecyclerViewData pOtherData) {
          return false;
        }
      }
    }
  }

  /**
   * Has the same six JSON keys as DataPersiapanHajiModel. The two are kept as separate types, so
   * each section's list has its own element type.
   */
  public static class DataTipsPerjalananModel {
    @SerializedName("article_id") private String articleId;

    @SerializedName("article_title") private String articleTitle;

    @SerializedName("article_create_date") private String articleCreateDate;

    @SerializedName("article_update_date") private String articleUpdateDate;

    /**
     * Read as an int; a missing key leaves it at zero, so zero cannot tell "absent" apart from an
     * explicit 0.
     */
    @SerializedName("article_type") private int articleType;

    @SerializedName("article_desc") private String articleDesc;

    public String getArticleId() {
      return articleId;
    }

    public void setArticleId(String pArticleId) {
      articleId = pArticleId;
    }

    public String getArticleTitle() {
      return articleTitle;
    }

    public void setArticleTitle(String pArticleTitle) {
      articleTitle = pArticleTitle;
    }

    public String getArticleCreateDate() {
      return articleCreateDate;
    }

    public void setArticleCreateDate(String pArticleCreateDate) {
      articleCreateDate = pArticleCreateDate;
    }

    public String getArticleUpdateDate() {
      return articleUpdateDate;
    }

    public void setArticleUpdateDate(String pArticleUpdateDate) {
      articleUpdateDate = pArticleUpdateDate;
    }

    public int getArticleType() {
      return articleType;
    }

    public void setArticleType(int pArticleType) {
      articleType = pArticleType;
    }

    public String getArticleDesc() {
      return articleDesc;
    }

    public void setArticleDesc(String pArticleDesc) {
      articleDesc = pArticleDesc;
    }

  }

  /**
   * Same key layout as DataTipsPerjalananModel; fills the dataPersiapanHaji list on the root
   * object.
   */
  public static class DataPersiapanHajiModel {
    @SerializedName("article_id") private String articleId;

    @SerializedName("article_title") private String articleTitle;

    @SerializedName("article_create_date") private String articleCreateDate;

    @SerializedName("article_update_date") private String articleUpdateDate;

    /**
     * Zero when the key is absent, as with the other int fields Gson fills.
     */
    @SerializedName("article_type") private int articleType;

    @SerializedName("article_desc") private String articleDesc;

    public String getArticleId() {
      return articleId;
    }

    public void setArticleId(String pArticleId) {
      articleId = pArticleId;
    }

    public String getArticleTitle() {
      return articleTitle;
    }

    public void setArticleTitle(String pArticleTitle) {
      articleTitle = pArticleTitle;
    }

    public String getArticleCreateDate() {
      return articleCreateDate;
    }

    public void setArticleCreateDate(String pArticleCreateDate) {
      articleCreateDate = pArticleCreateDate;
    }

    public String getArticleUpdateDate() {
      return articleUpdateDate;
    }

    public void setArticleUpdateDate(String pArticleUpdateDate) {
      articleUpdateDate = pArticleUpdateDate;
    }

    public int getArticleType() {
      return articleType;
    }

    public void setArticleType(int pArticleType) {
      articleType = pArticleType;
    }

    public String getArticleDesc() {
      return articleDesc;
    }

    public void setArticleDesc(String pArticleDesc) {
      articleDesc = pArticleDesc;
    }

  }

  /**
   * One settings record with contact and promo values. Every field is text, so phone values keep
   * any leading plus sign or zero that an int would drop.
   */
  public static class DataSettingModel {
    @SerializedName("addr_embassy") private String addrEmbassy;

    @SerializedName("phn_embassy") private String phnEmbassy;

    @SerializedName("phn_emergency") private String phnEmergency;

    @SerializedName("phn_ambulance") private String phnAmbulance;

    /**
     * Kept as given; nothing here checks that it is a valid link before a caller uses it.
     */
    @SerializedName("promo_link") private String promoLink;

    @SerializedName("title") private String title;

    @SerializedName("description") private String description;

    /**
     * Create and update dates are plain text, and nothing in this class parses or orders them.
     */
    @SerializedName("general_create_date") private String generalCreateDate;

    @SerializedName("general_update_date") private String generalUpdateDate;

    public String getAddrEmbassy() {
      return addrEmbassy;
    }

    public void setAddrEmbassy(String pAddrEmbassy) {
      addrEmbassy = pAddrEmbassy;
    }

    public String getPhnEmbassy() {
      return phnEmbassy;
    }

    public void setPhnEmbassy(String pPhnEmbassy) {
      phnEmbassy = pPhnEmbassy;
    }

    public String getPhnEmergency() {
      return phnEmergency;
    }

    public void setPhnEmergency(String pPhnEmergency) {
      phnEmergency = pPhnEmergency;
    }

    public String getPhnAmbulance() {
      return phnAmbulance;
    }

    public void setPhnAmbulance(String pPhnAmbulance) {
      phnAmbulance = pPhnAmbulance;
    }

    public String getPromoLink() {
      return promoLink;
    }

    public void setPromoLink(String pPromoLink) {
      promoLink = pPromoLink;
    }

    public String getTitle() {
      return title;
    }

    public void setTitle(String pTitle) {
      title = pTitle;
    }

    public String getDescription() {
      return description;
    }

    public void setDescription(String pDescription) {
      description = pDescription;
    }

    public String getGeneralCreateDate() {
      return generalCreateDate;
    }

    public void setGeneralCreateDate(String pGeneralCreateDate) {
      generalCreateDate = pGeneralCreateDate;
    }

    /**
     * Returns the stored text unchanged, or null when the key was absent from the JSON.
     */
    public String getGeneralUpdateDate() {
      return generalUpdateDate;
    }

    public void setGeneralUpdateDate(String pGeneralUpdateDate) {
      generalUpdateDate = pGeneralUpdateDate;
    }

  }
}
