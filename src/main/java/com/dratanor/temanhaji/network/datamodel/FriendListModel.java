/*
 * Models the friend-list response as a Gson-mapped object graph and persists it to a file as JSON
 * text. fromJson parses a string, fromJsonFile reads back what save wrote, and save serializes the
 * whole graph, including the nested friendship, invitation and invite models. Each JSON key is
 * bound through @SerializedName, so Java field names can change freely while the keys cannot. List
 * getters create and store an empty list when the field is null, so callers can iterate or add
 * without null checks, but the friendship object itself has no such fallback.
 */
package com.dratanor.temanhaji.network.datamodel;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dratanor.temanhaji.appbase.tools.IOTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FriendListModel {
    @SerializedName("status")
    private String status;
    @SerializedName("dataFriendship")
    private DataFriendshipModel dataFriendship;
    /**
     * The three totals come straight from the JSON; nothing here derives them from the list sizes
     * or keeps them in step with those sizes.
     */
    @SerializedName("totalFriendship")
    private int totalFriendship;
    @SerializedName("totalInvitation")
    private int totalInvitation;
    @SerializedName("totalInvite")
    private int totalInvite;
    @SerializedName("dataInvitation")
    private List<DataInvitationModel> dataInvitation;
    @SerializedName("dataInvite")
    private List<DataInviteModel> dataInvite;

    /**
     * Returns null when the stored string is null or empty, so a missing or blank cache reads as
     * no data rather than as an empty model. The cast expects the file to hold a String, which is
     * what save writes.
     */
    @Nullable
    public static FriendListModel fromJsonFile(File jsonFile) {
        String jsonString = (String) IOTools.readObject(jsonFile);
        return !TextUtils.isEmpty(jsonString) ? fromJson(jsonString) : null;
    }

    /**
     * Gson throws JsonSyntaxException on malformed JSON; missing keys leave strings and objects
     * null and ints at 0, for example a body without totalInvite gives getTotalInvite() == 0.
     */
    public static FriendListModel fromJson(String json) {
        return new Gson().fromJson(json, FriendListModel.class);
    }

    public void save(File file) {
        // Gson skips null fields by default, so a list that is still null is omitted, while one
        // already created by its getter is written as an empty array, for example "dataInvite":[].
        String json = new Gson().toJson(this);
        IOTools.writeObject(file, json);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Can return null when the response had no dataFriendship key, unlike the list getters.
     */
    public DataFriendshipModel getDataFriendship() {
        return dataFriendship;
    }

    public void setDataFriendship(DataFriendshipModel dataFriendship) {
        this.dataFriendship = dataFriendship;
    }

    public int getTotalFriendship() {
        return totalFriendship;
    }

    public void setTotalFriendship(int totalFriendship) {
        this.totalFriendship = totalFriendship;
    }

    public int getTotalInvitation() {
        return totalInvitation;
    }

    public void setTotalInvitation(int totalInvitation) {
        this.totalInvitation = totalInvitation;
    }

    public int getTotalInvite() {
        return totalInvite;
    }

    public void setTotalInvite(int totalInvite) {
        this.totalInvite = totalInvite;
    }

    /**
     * The new list is stored in the field, so items added through the returned list become part of
     * this model and are written by save.
     */
    public List<DataInvitationModel> getDataInvitation() {
        if(dataInvitation == null){
            dataInvitation = new ArrayList<>();
        }
        return dataInvitation;
    }

    public void setDataInvitation(List<DataInvitationModel> dataInvitation) {
        this.dataInvitation = dataInvitation;
    }

    public List<DataInviteModel> getDataInvite() {
        if(dataInvite == null){
            dataInvite = new ArrayList<>();
        }
        return dataInvite;
    }

    public void setDataInvite(List<DataInviteModel> dataInvite) {
        this.dataInvite = dataInvite;
    }

    public static class DataFriendshipModel {
        @SerializedName("jamaah")
        private JamaahModel jamaah;
        @SerializedName("jamaahFriend")
        private List<JamaahFriendModel> jamaahFriend;

        public JamaahModel getJamaah() {
            return jamaah;
        }

        public void setJamaah(JamaahModel jamaah) {
            this.jamaah = jamaah;
        }

        /**
         * Follows the same lazy empty-list rule as the outer getters.
         */
        public List<JamaahFriendModel> getJamaahFriend() {
            if(jamaahFriend == null){
                jamaahFriend = new ArrayList<>();
            }
            return jamaahFriend;
        }

        public void setJamaahFriend(List<JamaahFriendModel> jamaahFriend) {
            this.jamaahFriend = jamaahFriend;
        }

        /**
         * Coordinates are kept as strings exactly as received, so callers must parse lat and lng
         * before doing arithmetic, and parsing fails on blank or null values.
         */
        public static class JamaahModel {
            @SerializedName("jamaah_id")
            private String jamaahId;
            @SerializedName("name")
            private String name;
            @SerializedName("uniqid")
            private String uniqid;
            @SerializedName("device_id")
            private String deviceId;
            @SerializedName("msisdn")
            private String msisdn;
            @SerializedName("lat")
            private String lat;
            @SerializedName("lng")
            private String lng;

            public String getJamaahId() {
                return jamaahId;
            }

            public void setJamaahId(String jamaahId) {
                this.jamaahId = jamaahId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUniqid() {
                return uniqid;
            }

            public void setUniqid(String uniqid) {
                this.uniqid = uniqid;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getMsisdn() {
                return msisdn;
            }

            public void setMsisdn(String msisdn) {
                this.msisdn = msisdn;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }

        /**
         * Shares every key of JamaahModel plus nickname; the two classes are separate, so a change
         * to one mapping does not carry over to the other.
         */
        public static class JamaahFriendModel {
            @SerializedName("jamaah_id")
            private String jamaahId;
            @SerializedName("name")
            private String name;
            @SerializedName("uniqid")
            private String uniqid;
            @SerializedName("device_id")
            private String deviceId;
            @SerializedName("msisdn")
            private String msisdn;
            @SerializedName("lat")
            private String lat;
            @SerializedName("lng")
            private String lng;
            @SerializedName("nickname")
            private String nickname;

            public String getJamaahId() {
                return jamaahId;
            }

            public void setJamaahId(String jamaahId) {
                this.jamaahId = jamaahId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUniqid() {
                return uniqid;
            }

            public void setUniqid(String uniqid) {
                this.uniqid = uniqid;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getMsisdn() {
                return msisdn;
            }

            public void setMsisdn(String msisdn) {
                this.msisdn = msisdn;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }

    public static class DataInvitationModel {
        @SerializedName("invitationSender")
        private String invitationSender;
        @SerializedName("invitationStatus")
        private String invitationStatus;
        /**
         * isConfirmed is an int here, while DataInviteModel maps the same key to a String, so the
         * two classes accept differently typed JSON values for it.
         */
        @SerializedName("isConfirmed")
        private int isConfirmed;
        /**
         * Dates are plain strings; no format is parsed or checked in this class.
         */
        @SerializedName("confirmedDate")
        private String confirmedDate;
        @SerializedName("inviteDate")
        private String inviteDate;

        public String getInvitationSender() {
            return invitationSender;
        }

        public void setInvitationSender(String invitationSender) {
            this.invitationSender = invitationSender;
        }

        public String getInvitationStatus() {
            return invitationStatus;
        }

        public void setInvitationStatus(String invitationStatus) {
            this.invitationStatus = invitationStatus;
        }

        public String getInviteDate() {
            return inviteDate;
        }

        public void setInviteDate(String inviteDate) {
            this.inviteDate = inviteDate;
        }

        public int getIsConfirmed() {
            return isConfirmed;
        }

        public void setIsConfirmed(int isConfirmed) {
            this.isConfirmed = isConfirmed;
        }

        public String getConfirmedDate() {
            return confirmedDate;
        }

        public void setConfirmedDate(String confirmedDate) {
            this.confirmedDate = confirmedDate;
        }
    }

    /**
     * Unlike the other nested models, this one has a full-argument constructor for building
     * entries in code, with an explicit no-argument constructor kept beside it.
     */
    public static class DataInviteModel {
        @SerializedName("invitationTarget")
        private String invitationTarget;
        @SerializedName("invitedDate")
        private String invitedDate;
        @SerializedName("inviteStatus")
        private String inviteStatus;
        @SerializedName("isConfirmed")
        private String isConfirmed;
        @SerializedName("confirmedDate")
        private String confirmedDate;

        /**
         * Needed because declaring the five-argument constructor removes the implicit default one,
         * and code that creates an empty instance relies on this.
         */
        public DataInviteModel(){}

        /**
         * Arguments are assigned in field order, so swapping two String arguments at a call site
         * still compiles but stores the values under the wrong keys.
         */
        public DataInviteModel(String invitationTarget, String invitedDate, String inviteStatus, String isConfirmed, String confirmedDate) {
            this.invitationTarget = invitationTarget;
            this.invitedDate = invitedDate;
            this.inviteStatus = inviteStatus;
            this.isConfirmed = isConfirmed;
            this.confirmedDate = confirmedDate;
        }

        public String getInvitationTarget() {
            return invitationTarget;
        }

        public void setInvitationTarget(String invitationTarget) {
            this.invitationTarget = invitationTarget;
        }

        public String getInvitedDate() {
            return invitedDate;
        }

        public void setInvitedDate(String invitedDate) {
            this.invitedDate = invitedDate;
        }

        public String getInviteStatus() {
            return inviteStatus;
        }

        public void setInviteStatus(String inviteStatus) {
            this.inviteStatus = inviteStatus;
        }

        public String getIsConfirmed() {
            return isConfirmed;
        }

        public void setIsConfirmed(String isConfirmed) {
            this.isConfirmed = isConfirmed;
        }

        public String getConfirmedDate() {
            return confirmedDate;
        }

        public void setConfirmedDate(String confirmedDate) {
            this.confirmedDate = confirmedDate;
        }
    }

}
