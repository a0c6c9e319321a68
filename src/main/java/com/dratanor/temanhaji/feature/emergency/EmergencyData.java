/*
 * Builds the emergency-information values for the screen from the data held by the API loader. It
 * reads only the first settings entry, and falls back to all-empty strings when there is no data
 * model or no settings list.
 */
package com.dratanor.temanhaji.feature.emergency;

import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

public final class EmergencyData {

    /**
     * Plain holder that EmergencyFragment binds to its layout; the fields are public and mutable
     * and callers read them directly.
     */
    public static class EmergencyDataModel {
        public String alamatKedubes;
        public String teleponKedubes;
        public String teleponEmergency;
        public String teleponAmbulance;
        public String tips;
        public String tipsContent;

        EmergencyDataModel(String alamatKedubes, String teleponKedubes, String teleponEmergency, String teleponAmbulance, String tips, String tipsContent) {
            this.alamatKedubes = alamatKedubes;
            this.teleponKedubes = teleponKedubes;
            this.teleponEmergency = teleponEmergency;
            this.teleponAmbulance = teleponAmbulance;
            this.tips = tips;
            this.tipsContent = tipsContent;
        }
    }

    public static EmergencyDataModel getDataModel() {

        EmergencyDataModel model;

        API api = API.Loader.getApi();
        WholeDataModel wholeDataModel = api.getWholeDataModel();

        // In this case every field becomes an empty string rather than null, and
        // EmergencyFragment's dial step skips empty numbers.
        if (wholeDataModel == null || wholeDataModel.getDataSetting() == null || wholeDataModel.getDataSetting().isEmpty()) {
            model = new EmergencyDataModel(
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
            );
        } else {

            // Only the first settings entry is used and any further entries are ignored; title and
            // description become tips and tipsContent.
            WholeDataModel.DataSettingModel setting = wholeDataModel.getDataSetting().get(0);
            model = new EmergencyDataModel(
                    setting.getAddrEmbassy(),
                    setting.getPhnEmbassy(),
                    setting.getPhnEmergency(),
                    setting.getPhnAmbulance(),
                    setting.getTitle(),
                    setting.getDescription()
            );
        }

        return model;
    }

}
