/*
 * Builds the data a map screen shows and keeps friend and invitation changes saved locally.
 * getMapDataModel takes the whole data set from the API loader, then from the install JSON file,
 * then from the bundled raw resource, and groups its map points into three fixed categories of
 * markers. getFriendModel merges a fresh friend list into the existing FriendModel objects, so map
 * Markers already attached to them stay attached and get updated. addPending, removePending,
 * removeFriend and changeName change lists and a FriendListModel owned by the caller, then write
 * per-friend pending files or the friends JSON file through LocalFile.
 */
package com.dratanor.temanhaji.feature.map;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.info.DeviceInfo;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewData;
import com.dratanor.temanhaji.appbase.tools.IOTools;
import com.dratanor.temanhaji.appbase.tools.LocalFile;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.FriendListModel;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapData {

    @NonNull
    public static MapDataModel getMapDataModel(@NonNull Context pContext) {

        LocalFile localFile = new LocalFile(pContext);

        // Sources are tried in order, and a later one is read only when the earlier one gave null:
        // the API loader's data in memory, then the install JSON file, then the raw resource
        // packaged with the app.
        WholeDataModel wholeDataModel = API.Loader.getApi().getWholeDataModel();
        if (wholeDataModel == null) {
            wholeDataModel = WholeDataModel.fromJsonFile(localFile.getJsonInstallFile());
        }
        if (wholeDataModel == null) {
            InputStream is = pContext.getResources().openRawResource(R.raw.data);
            String jsonString = IOTools.readString(is);
            wholeDataModel = WholeDataModel.fromJson(jsonString);
            // The string has already been read in full, so an IOException on close is ignored and
            // does not affect the result.
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        List<MarkerCatModel> markerCatModels = new ArrayList<>();
        // The array keeps the order of these calls, so category "3" comes first, then "2", then
        // "1", each with its own marker drawable.
        markerCatModels.add(getMarkerCat(wholeDataModel, "3", R.drawable.ic_marker_pintu_keluar_masuk));
        markerCatModels.add(getMarkerCat(wholeDataModel, "2", R.drawable.ic_marker_tempat_wudhu));
        markerCatModels.add(getMarkerCat(wholeDataModel, "1", R.drawable.ic_marker_toilet));
        return new MapDataModel(markerCatModels.toArray(new MarkerCatModel[markerCatModels.size()]));
    }

    /**
     * Uses the first data category whose id matches. If no category matches, it returns a category
     * titled "notitle" with an empty marker list. Either way markerModels is filled in, never left
     * null. Example: with categories "1" and "2" only, asking for "3" gives the "notitle"
     * fallback.
     */
    @NonNull
    private static MarkerCatModel getMarkerCat(@NonNull WholeDataModel pWholeDataModel, @NonNull String pCatId,
                                               @DrawableRes int pIcon) {
        MarkerCatModel result;
        for (WholeDataModel.DataMapsCatModel mapsCatModel : pWholeDataModel.getDataMapsCat()) {
            if (mapsCatModel.getMapsCatId().equals(pCatId)) {
                result = new MarkerCatModel(pCatId, mapsCatModel.getMapsCatTitle(), pIcon, null);
                // Markers are collected only after the model exists, because getMarker filters on
                // the model's catId.
                result.markerModels = getMarker(pWholeDataModel, result);
                return result;
            }
        }
        return new MarkerCatModel(pCatId, "notitle", pIcon, new ArrayList<>());
    }

    /**
     * Scans every map entry and keeps those whose category id equals the category's catId, in data
     * order. getMapDataModel calls it once per category, so the full list is scanned three times.
     */
    @NonNull
    private static List<MarkerModel> getMarker(@NonNull WholeDataModel pWholeDataModel,
                                               @NonNull MarkerCatModel pCatModel) {

        List<MarkerModel> resultMaps = new ArrayList<>();
        for (WholeDataModel.DataMapsModel mapsModel : pWholeDataModel.getDataMaps()) {
            if (mapsModel.getMapsCatId().equals(pCatModel.catId)) {
                MarkerModel markerModel = new MarkerModel(mapsModel.getMapsId(), mapsModel.getMapsTitle(),
                                                          mapsModel.getMapsLatitude(), mapsModel.getMapsLongitude());
                resultMaps.add(markerModel);
            }
        }
        return resultMaps;
    }

    @SuppressWarnings("SameParameterValue")
    public static class MapDataModel {

        @NonNull
        MarkerCatModel[] markerCatModels;

        MapDataModel(@NonNull MarkerCatModel[] pMarkerCatModels) {
            markerCatModels = pMarkerCatModels;
        }
    }

    public static class MarkerCatModel {

        @NonNull
        String catId;
        @NonNull
        String catTitle;
        /**
         * Starts false, and nothing in this class sets it.
         */
        boolean visible = false;
        @DrawableRes
        int icon;
        /**
         * Null only between construction and the assignment in getMarkerCat.
         */
        List<MarkerModel> markerModels;

        MarkerCatModel(@NonNull String pCatId, @NonNull String pCatTitle, @DrawableRes int pIcon,
                       @Nullable List<MarkerModel> pMarkerModels) {
            catId = pCatId;
            catTitle = pCatTitle;
            icon = pIcon;
            markerModels = pMarkerModels;
        }
    }

    /**
     * Converts string coordinates into a LatLng. A null or empty latitude or longitude becomes
     * "0", so a point with no coordinates is placed at 0,0. A non-numeric string makes
     * Double.parseDouble throw NumberFormatException out of the constructor.
     */
    static class MarkerModel {

        @NonNull
        String id;
        @NonNull
        String mapTitle;
        @NonNull
        LatLng position;
        /**
         * Null until a map Marker is attached to this point.
         */
        @Nullable
        Marker marker;

        MarkerModel(@NonNull String pId, @NonNull String pMapTitle, @NonNull String pLat, @NonNull String pLng) {
            mapTitle = pMapTitle;
            id = pId;
            if (TextUtils.isEmpty(pLat)) {
                pLat = "0";
            }
            if (TextUtils.isEmpty(pLng)) {
                pLng = "0";
            }
            double lat = Double.parseDouble(pLat);
            double lng = Double.parseDouble(pLng);
            position = new LatLng(lat, lng);
        }
    }

    /**
     * The user's own identity: a server id plus the device id from DeviceInfo.
     */
    public static class MyModel {

        String id;
        String deviceId;

        MyModel(String pId, String pDeviceId) {
            id = pId;
            deviceId = pDeviceId;
        }

    }

    public static class FriendModel implements RecyclerViewData {

        @NonNull
        String id = "";
        @NonNull
        String name = "";
        /**
         * Double.MIN_VALUE is the smallest positive double, not a negative number, so the default
         * position is a tiny positive offset from 0,0 rather than an invalid coordinate.
         */
        @NonNull
        LatLng position = new LatLng(Double.MIN_VALUE, Double.MIN_VALUE);
        @Nullable
        Marker marker;

        FriendModel(@NonNull String pId, @NonNull String pName, String pLat, String pLng) {
            id = pId;
            setName(pName);
            setPosition(pLat, pLng);
        }

        /**
         * A null or empty coordinate keeps Double.MIN_VALUE for that axis. If a Marker is
         * attached, it is moved in the same call, so the map follows the model without a separate
         * refresh.
         */
        public void setPosition(String pLat, String pLng) {
            double lat = Double.MIN_VALUE;
            double lng = Double.MIN_VALUE;
            if (!TextUtils.isEmpty(pLat)) {
                lat = Double.parseDouble(pLat);
            }
            if (!TextUtils.isEmpty(pLng)) {
                lng = Double.parseDouble(pLng);
            }
            position = new LatLng(lat, lng);
            if (marker != null) {
                marker.setPosition(position);
            }
        }

        /**
         * A null name falls back to the id. For example, id "abc" with name null shows "abc". An
         * attached Marker's title is updated to match.
         */
        public void setName(String pName) {
            name = pName != null ? pName : id;
            if (marker != null) {
                marker.setTitle(name);
            }
        }

        /**
         * Two friends count as the same only by id; name and position are not compared.
         */
        @Override
        public boolean isSameId(@Nullable RecyclerViewData pOtherData) {
            return pOtherData instanceof FriendModel && ((FriendModel) pOtherData).id.equals(id);
        }

        /**
         * Delegates to isSameId, so the list adapter treats a friend with the same id as unchanged
         * even when the name or position differs.
         */
        @Override
        public boolean isSameData(@Nullable RecyclerViewData pOtherData) {
            return isSameId(pOtherData);
        }
    }

    /**
     * Falls back to the id "000000" when the friendship data or the user's own entry is missing.
     * The device id is always taken from DeviceInfo.
     */
    @NonNull
    public static MyModel getMyModel(@Nullable FriendListModel pFriendListModel) {
        MyModel result = new MyModel("000000", DeviceInfo.getDeviceId());
        if (pFriendListModel != null && pFriendListModel.getDataFriendship() != null && pFriendListModel
                .getDataFriendship().getJamaah() != null) {
            result.id = pFriendListModel.getDataFriendship().getJamaah().getUniqid();
        }
        return result;
    }

    /**
     * The result follows the order of the server list. Existing objects are reused, and new ones
     * are created only for unknown ids. Example: existing [A, B] and server [B, C] give [B, C],
     * where B is the same object updated in place, C is new, and A's marker is removed from the
     * map. If the friendship list is missing, the result is empty and no markers are removed.
     */
    @NonNull
    public static List<FriendModel> getFriendModel(@Nullable FriendListModel pFriendListModel,
                                                   @Nullable List<FriendModel> pExistingModels) {
        List<FriendModel> result = new ArrayList<>();
        if (pFriendListModel != null && pFriendListModel.getDataFriendship() != null && pFriendListModel
                .getDataFriendship().getJamaahFriend() != null) {

            // add or update
            for (FriendListModel.DataFriendshipModel.JamaahFriendModel jamaahFriendModel : pFriendListModel
                    .getDataFriendship().getJamaahFriend()) {
                // Set when a matching existing model is reused, so the add branch below does not
                // create a duplicate for the same id.
                boolean isUpdate = false;
                if (pExistingModels != null) {
                    for (FriendModel friendModel : pExistingModels) {
                        if (TextUtils.equals(jamaahFriendModel.getUniqid(), friendModel.id)) {
                            // update
                            friendModel.setName(jamaahFriendModel.getNickname());
                            // Updates name and position in place, so an attached marker gets the
                            // new title and location.
                            friendModel.setPosition(jamaahFriendModel.getLat(), jamaahFriendModel.getLng());
                            result.add(friendModel);
                            isUpdate = true;
                            // Only the first existing model with this id is reused.
                            break;
                        }
                    }

                }
                if (!isUpdate) {
                    // add
                    FriendModel friendModel = new FriendModel(jamaahFriendModel.getUniqid(),
                                                              jamaahFriendModel.getNickname(),
                                                              jamaahFriendModel.getLat(), jamaahFriendModel.getLng());
                    result.add(friendModel);
                }
            }

            // delete
            if (pExistingModels != null) {
                // Any existing friend whose id is absent from the new server list is dropped. It
                // is already missing from the result, so only its map Marker still needs removing
                // here.
                for (FriendModel friendModel : pExistingModels) {
                    boolean found = false;
                    for (FriendListModel.DataFriendshipModel.JamaahFriendModel jamaahFriendModel : pFriendListModel
                            .getDataFriendship().getJamaahFriend()) {
                        if (TextUtils.equals(friendModel.id, jamaahFriendModel.getUniqid())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found && friendModel.marker != null) {
                        friendModel.marker.remove();
                    }
                }
            }
        }

        return result;
    }

    /**
     * Serializable so that each pending invitation can be written to, and read back from, its own
     * local file with IOTools.
     */
    public static class FriendPendingModel implements RecyclerViewData, Serializable {
        @NonNull
        public String id = "";
        @NonNull
        public String name = "";

        public FriendPendingModel(@NonNull String pId, @NonNull String pName) {
            id = pId;
            name = pName;
        }

        @Override
        public boolean isSameId(@Nullable RecyclerViewData pOtherData) {
            return pOtherData instanceof FriendPendingModel && ((FriendPendingModel) pOtherData).id.equals(id);
        }

        @Override
        public boolean isSameData(@Nullable RecyclerViewData pOtherData) {
            return isSameId(pOtherData);
        }
    }

    /**
     * Each server invitation becomes a pending model whose id and name are both the invitation
     * target. If a local pending file exists for that id, the saved name replaces the target. Any
     * read or cast failure is ignored, so the name stays the target.
     */
    @NonNull
    public static List<FriendPendingModel> getPendingModel(Context pContext, @Nullable FriendListModel pFriendListModel) {
        LocalFile localFile = new LocalFile(pContext);
        List<FriendPendingModel> result = new ArrayList<>();
        if (pFriendListModel != null && pFriendListModel.getDataInvite() != null) {
            for (FriendListModel.DataInviteModel dataInviteModel : pFriendListModel.getDataInvite()) {
                FriendPendingModel model = new FriendPendingModel(dataInviteModel.getInvitationTarget(),
                                                                  dataInviteModel.getInvitationTarget());
                result.add(model);

                // get pending
                if(localFile.getFriendPendingFile(model.id).exists()) {
                    try {
                        FriendPendingModel friendPendingModel = (FriendPendingModel)
                                IOTools.readObject(localFile.getFriendPendingFile(model.id));
                        if(friendPendingModel != null){
                            model.name = friendPendingModel.name;
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns false when the list is null, when the id already belongs to a friend, or when it is
     * already pending. Otherwise it appends a new pending model, saves it to that friend's pending
     * file and returns true. The friend check runs only when pFriendModels is not null.
     */
    public static boolean addPending(@NonNull Context pContext, @Nullable List<FriendPendingModel> pPendingModels,
                                     List<FriendModel> pFriendModels, @NonNull String pFriendId,
                                     @NonNull String pFriendName) {
        if (pPendingModels == null) {
            return false;
        }

        // cek jika sudah jadi teman
        if (pFriendId != null && pFriendName != null && pFriendModels != null) {
            for (FriendModel model : pFriendModels) {
                if (model.id.equals(pFriendId)) {
                    return false;
                }
            }
        }

        // cek jika di pending
        if (pFriendId != null && pFriendName != null) {
            for (FriendPendingModel pendingModel : pPendingModels) {
                if (pendingModel.id.equals(pFriendId)) {
                    return false;
                }
            }
        }

        if (pFriendId != null && pFriendName != null) {
            // save to file
            LocalFile localFile = new LocalFile(pContext);
            FriendPendingModel pendingModel = new FriendPendingModel(pFriendId, pFriendName);
            pPendingModels.add(pendingModel);
            // The model is added to the in-memory list before the file is written, so the list
            // holds it even if the write does not succeed.
            IOTools.writeObject(localFile.getFriendPendingFile(pFriendId), pendingModel);
            return true;
        }

        return false;
    }

    /**
     * Returns the removed pending model, or null when the list is null or no id matches; a null
     * pFriendId never matches. On a match it deletes the local pending file, removes the
     * invitations for that target from pFriendListModel and saves the friends JSON file.
     */
    @Nullable
    public static FriendPendingModel removePending(Context pContext, @Nullable List<FriendPendingModel> pPendingModels,
                                                   @Nullable FriendListModel pFriendListModel,
                                                   @Nullable String pFriendId) {
        LocalFile localFile = new LocalFile(pContext);

        if (pPendingModels != null) {
            FriendPendingModel result = null;
            for (FriendPendingModel pendingModel : pPendingModels) {
                if (pendingModel.id.equals(pFriendId)) {
                    result = pendingModel;
                    break;
                }
            }
            if (result != null) {
                pPendingModels.remove(result);
            } else {
                return null;
            }
            // clear local pending
            IOTools.clear(localFile.getFriendPendingFile(pFriendId));

            // hapus dari invited local json
            if (pFriendListModel != null && pFriendListModel.getDataInvite() != null) {
                Iterator<FriendListModel.DataInviteModel> iterator = pFriendListModel.getDataInvite().iterator();
                while (iterator.hasNext()) {
                    FriendListModel.DataInviteModel model = iterator.next();
                    if (model.getInvitationTarget().equals(pFriendId)) {
                        // There is no break, so every invitation with this target is removed, not
                        // just the first.
                        iterator.remove();
                    }
                }
                pFriendListModel.save(localFile.getJsonFriendsFile());
            }

            return result;
        }
        return null;
    }

    /**
     * List removal uses equals, and FriendModel does not override it, so only this exact object is
     * removed. The friend's map Marker is left on the map here. The friends JSON file is saved
     * only when the friendship list exists.
     */
    public static void removeFriend(Context pContext, @Nullable FriendListModel pFriendListModel,
                                    @Nullable List<FriendModel> pFriendModels, @Nullable FriendModel pFriendModel) {
        if (pFriendModel != null) {

            // hapus dari list
            if (pFriendModels != null) {
                pFriendModels.remove(pFriendModel);
            }

            // hapus dari server list json
            if (pFriendListModel != null && pFriendListModel.getDataFriendship() != null && pFriendListModel
                    .getDataFriendship().getJamaahFriend() != null) {
                Iterator<FriendListModel.DataFriendshipModel.JamaahFriendModel> iterator =
                        pFriendListModel.getDataFriendship().getJamaahFriend().iterator();
                while (iterator.hasNext()) {
                    FriendListModel.DataFriendshipModel.JamaahFriendModel jamaahFriendModel = iterator.next();
                    // Only the first server entry with this id is removed.
                    if (jamaahFriendModel.getUniqid().equals(pFriendModel.id)) {
                        iterator.remove();
                        break;
                    }
                }
                LocalFile localFile = new LocalFile(pContext);
                pFriendListModel.save(localFile.getJsonFriendsFile());
            }
        }
    }

    /**
     * Copies the model's current name into the matching server entry and saves the friends JSON
     * file. The caller is expected to have set the new name through setName already, which also
     * updates the marker title.
     */
    public static void changeName(Context pContext, @Nullable FriendListModel pFriendListModel,
                                  @Nullable FriendModel pFriendModel) {
        if (pFriendModel == null) {
            return;
        }

        // update json
        if (pFriendListModel != null && pFriendListModel.getDataFriendship() != null && pFriendListModel
                .getDataFriendship().getJamaahFriend() != null) {
            for (FriendListModel.DataFriendshipModel.JamaahFriendModel jamaahFriendModel : pFriendListModel
                    .getDataFriendship().getJamaahFriend()) {
                if (jamaahFriendModel.getUniqid().equals(pFriendModel.id)) {
                    jamaahFriendModel.setNickname(pFriendModel.name);
                    break;
                }
            }
            LocalFile localFile = new LocalFile(pContext);
            // Saves even when no entry matched, in which case the file is rewritten unchanged.
            pFriendListModel.save(localFile.getJsonFriendsFile());
        }
    }
}
