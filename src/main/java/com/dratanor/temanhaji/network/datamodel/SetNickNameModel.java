/*
 * Gson fills status and message from the JSON keys of the same names; each getter returns its
 * field, null when absent.
 */
package com.dratanor.temanhaji.network.datamodel;

import com.google.gson.annotations.SerializedName;

public class SetNickNameModel {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
