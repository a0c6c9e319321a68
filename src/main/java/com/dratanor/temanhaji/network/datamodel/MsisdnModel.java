package com.dratanor.temanhaji.network.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills status, message and msisdn from the reply; only the first two have getters.
 */
public class MsisdnModel {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * Not read in the app; it is kept so the copy saved as JSON holds the number.
     */
    @SerializedName("msisdn")
    private String msisdn;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
