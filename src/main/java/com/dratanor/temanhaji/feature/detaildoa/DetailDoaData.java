/*
 * Turns prayers from the API's whole data model into DetailDoaDataModel items.
 * getFromDataPrayerModel keeps the prayers whose category id equals kategoriId, in list order.
 * Each item capitalizes and decodes its fields in its constructor.
 */
package com.dratanor.temanhaji.feature.detaildoa;

import com.dratanor.temanhaji.appbase.tools.Crypt;
import com.dratanor.temanhaji.appbase.tools.StringTools;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailDoaData {
    public static ArrayList<DetailDoaDataModel> getFromDataPrayerModel(String kategoriId){
        ArrayList<DetailDoaDataModel> dataDetails = new ArrayList<>();
        List<WholeDataModel.DataPrayerModel> listPrayer = API.Loader.getApi().getWholeDataModel().getDataPrayer();

        for (WholeDataModel.DataPrayerModel prayerModel : listPrayer){
            // The match uses exact string equality. When nothing matches, the result is an empty
            // list, not null.
            if(prayerModel.getPrayerCatId().equals(kategoriId)){
                dataDetails.add(new DetailDoaDataModel(prayerModel.getPrayerId(), prayerModel.getPrayerTitle(), prayerModel.getPrayerDesc(), prayerModel.getPrayerAudioFile()));
            }
        }

        return dataDetails;
    }


    /**
     * Serializable, so a list of these can go into an Intent extra, as ArticlePopupDialog does.
     */
    public static class DetailDoaDataModel implements Serializable{
        public String title;
        public String content;
        public String audio;
        public String id;

        public DetailDoaDataModel(String id, String title, String content, String audio) {
            this.id = id;
            // Each word of the title is capitalized by StringTools before it is stored.
            this.title = StringTools.capsEachWord(title);
            // Content arrives base64 encoded; a trailing line break is appended.
            this.content = Crypt.decode64(content) + "<br />";
            this.audio = audio;
        }
    }


}
