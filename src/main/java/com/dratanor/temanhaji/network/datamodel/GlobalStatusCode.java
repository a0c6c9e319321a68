/*
 * Maps the server's three-digit string status codes to short English descriptions.
 */
package com.dratanor.temanhaji.network.datamodel;

import android.support.annotation.NonNull;

public class GlobalStatusCode {
    /**
     * Codes are Strings, so leading zeros matter: "000" matches success, while an integer 0 turned
     * into text as "0" would not.
     */
    public static final String SUCCESS = "000";
    public static final String INTERNAL_SERVER_ERROR = "001";
    public static final String INCOMPLETE_PARAMETER = "002";
    public static final String NOT_FOUND = "003";
    public static final String NOT_AUTHORIZED = "004";
    public static final String INVALID_ID = "005";

    @NonNull
    public static String description(@NonNull String responseStatus){
        String description;
        // A switch on a String compares with equals, so only exact matches hit a case; "0" or "000
        // " falls to default and yields "unknown status", and a null argument throws
        // NullPointerException.
        switch (responseStatus){
            case SUCCESS:
                description = "success";
                break;
            case INTERNAL_SERVER_ERROR:
                description = "internal server error";
                break;
            case INCOMPLETE_PARAMETER:
                description = "incomplete parameter";
                break;
            case NOT_FOUND:
                description = "not found";
                break;
            case NOT_AUTHORIZED:
                description = "not authorized";
                break;
            case INVALID_ID:
                description = "invalid ID";
                break;
            default:
                description = "unknown status";
        }
        return description;
    }
}
