/*
 * Builds the in-memory model behind the map screen: marker categories with their points, the
 * user's own identity, confirmed friends and pending invitations. getData takes the whole data
 * model from the API loader, else from the installed JSON file, else from the bundled raw
 * resource. It groups map points under three fixed category ids and then overlays the saved
 * friends file if one exists. MapDataModel keeps its friend and pending lists in step with each
 * FriendListModel passed to update(FriendListModel). Its add, remove and rename methods edit that
 * held FriendListModel and write it back to the friends JSON file, so they rely on update having
 * stored one first.
 */
package com.dratanor.temanhaji.feature.map;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.info.DeviceInfo;
import com.dratanor.temanhaji.appbase.recyclerview.adapter.RecyclerViewData;
import com.dratanor.temanhaji.appbase.tools.IOTools;
import com.dratanor.temanhaji.appbase.tools.LocalFile;
import com.dratanor.temanhaji.appbase.tools.Trace;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.FriendListModel;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MapData2
{
    /**
     * Finds the first category whose id equals catId and builds its model with the given icon and
     * the points filed under that id. When no category matches it returns null, which leaves a
     * null slot in the array getData builds.
     */
    private static MarkerCatModel getMarkerCat(WholeDataModel wholeDataModel, String catId, @DrawableRes int drawable)
    {
        MarkerCatModel catModel = null;
        for (WholeDataModel.DataMapsCatModel mapsCat : wholeDataModel.getDataMapsCat())
        {
            if (mapsCat.getMapsCatId().equals(catId))
            {
                catModel = new MarkerCatModel(catId, mapsCat.getMapsCatTitle(), drawable, null);
                // Markers come from the same data model as the category title.
                catModel.markerModels = MapData2.getMarker(wholeDataModel, catModel);
                break;
            }
        }
        return catModel;
    }

    /**
     * Scans every map point and keeps those whose category id equals the category's, in the data
     * model's order. A category with no points gets an empty list, not null.
     */
    private static List<MarkerModel> getMarker(WholeDataModel wholeDataModel, MarkerCatModel markerCatModel)
    {
        List<MarkerModel> markerModels = new ArrayList<>();
        for (WholeDataModel.DataMapsModel mapsModel : wholeDataModel.getDataMaps())
        {
            if (mapsModel.getMapsCatId().equals(markerCatModel.catId))
            {
                MarkerModel markerModel = new MarkerModel(mapsModel.getMapsId(), mapsModel.getMapsTitle(), mapsModel.getMapsLatitude(), mapsModel.getMapsLongitude());
                markerModels.add(markerModel);
            }
        }
        return markerModels;
    }

    public static MapDataModel getData(Context applicationContext)
    {
        LocalFile localFile = new LocalFile(applicationContext);

        // Each later source is tried only when the one before gave null. The order is live API
        // data, then the installed JSON file, then the raw resource shipped with the app.
        WholeDataModel wholeDataModel = API.Loader.getApi().getWholeDataModel();
        if (wholeDataModel == null)
            wholeDataModel = WholeDataModel.fromJsonFile(localFile.getJsonInstallFile());
        if (wholeDataModel == null)
        {
            InputStream inputStream = applicationContext.getResources().openRawResource(R.raw.data);
            String mapDataSource = IOTools.readString(inputStream);
            wholeDataModel = WholeDataModel.fromJson(mapDataSource);
            // The string has already been read by this point, so a failure while closing the
            // stream is ignored.
            try
            {
                inputStream.close();
            }
            catch (IOException ignored)
            {
            }
        }

        // Each category id is paired with its marker icon, and the order of this array follows the
        // order written here. A category absent from the data yields a null entry.
        MarkerCatModel[] markerCatModels = {
                getMarkerCat(wholeDataModel, "3", R.drawable.ic_marker_pintu_keluar_masuk),
                getMarkerCat(wholeDataModel, "2", R.drawable.ic_marker_tempat_wudhu),
                getMarkerCat(wholeDataModel, "1", R.drawable.ic_marker_toilet)
        };

        // The own identity starts with a fixed id, the device id, and an empty msisdn and name.
        // updateMyModel replaces all four fields when the saved friend list carries the user's own
        // record.
        MyModel myModel = new MyModel("000000", DeviceInfo.getDeviceId(), "", "");

        List<FriendModel> friendModels = new ArrayList<>();

        List<FriendPendingModel> pendingModels = new ArrayList<>();

        MapDataModel mapDataModel = new MapDataModel(applicationContext, markerCatModels, friendModels, pendingModels, myModel);

        // The friend and pending lists start empty and are filled only from this file. When the
        // file is missing, or fromJsonFile returns null, update is not called and the model's
        // friendListModel stays null.
        File friendFile = localFile.getJsonFriendsFile();
        if (friendFile.exists())
        {
            FriendListModel friendListModel = FriendListModel.fromJsonFile(friendFile);
            if (friendListModel != null)
                mapDataModel.update(friendListModel);
            Trace.info(friendListModel);
        }

        Trace.info(mapDataModel);
        return mapDataModel;
    }

    /**
     * A single map point with an id, a title and a parsed position. The marker field stays null
     * until a map marker is assigned to it.
     */
    public static class MarkerModel
    {
        String mapTitle;
        String id;
        LatLng position;

        Marker marker;

        /**
         * An empty or null coordinate becomes "0", so a point without coordinates sits at 0,0.
         * Text that is not a number makes Double.parseDouble throw NumberFormatException.
         */
        MarkerModel(String id, String mapTitle, String latitude, String longitude)
        {
            this.mapTitle = mapTitle;
            this.id = id;
            if (TextUtils.isEmpty(latitude))
                latitude = "0";
            if (TextUtils.isEmpty(longitude))
                longitude = "0";
            double lat = Double.parseDouble(latitude);
            double lng = Double.parseDouble(longitude);
            position = new LatLng(lat, lng);
        }
    }

    /**
     * A category of map points with its icon resource. The visible flag starts false.
     */
    public static class MarkerCatModel
    {
        String catId;
        String catTitle;
        @DrawableRes int icon;
        List<MarkerModel> markerModels;

        boolean visible = false;

        MarkerCatModel(String catId, String catTitle, @DrawableRes int icon, List<MarkerModel> markers)
        {
            this.catId = catId;
            this.catTitle = catTitle;
            this.icon = icon;
            this.markerModels = markers;
        }
    }

    /**
     * A confirmed friend shown on the map and in a list. The setters also move or retitle the
     * attached marker when one exists.
     */
    public static class FriendModel implements RecyclerViewData
    {
        String id = "";
        String name = "";

        LatLng position = new LatLng(0, 0);
        Marker marker;

        FriendModel(String id, String name, String latitude, String longitude)
        {
            this.id = id;
            setName(name);
            setPosition(latitude, longitude);
        }

        /**
         * For example, lat "" and lng "39.8" give LatLng(0, 39.8), and an attached marker is moved
         * there at once.
         */
        public void setPosition(String lat, String lng)
        {
            String slat = TextUtils.isEmpty(lat) ? "0" : lat;
            String slng = TextUtils.isEmpty(lng) ? "0" : lng;

            double dlat = Double.parseDouble(slat);
            double dlng = Double.parseDouble(slng);

            position = new LatLng(dlat, dlng);
            if (marker != null)
                marker.setPosition(position);
        }

        /**
         * A null name is stored as an empty string, but the marker title is set from the argument
         * as it was passed.
         */
        public void setName(String name)
        {
            this.name = name == null ? "" : name;
            if (marker != null)
                marker.setTitle(name);
        }

        @Override
        public boolean isSameId(RecyclerViewData pOtherData)
        {
            return pOtherData instanceof FriendModel && ((FriendModel) pOtherData).id.equals(id);
        }

        /**
         * Only ids are compared, so two friends with the same id count as the same data even when
         * their name or position differ.
         */
        @Override
        public boolean isSameData(RecyclerViewData pOtherData)
        {
            return isSameId(pOtherData);
        }
    }

    /**
     * A pending invitation, identified by the invitation target id. It is Serializable because
     * addPending writes it to a per-id file with IOTools.writeObject, and updatePendings reads it
     * back with readObject.
     */
    public static class FriendPendingModel implements RecyclerViewData, Serializable
    {
        public String id = "";
        public String name = "";

        public FriendPendingModel(String id, String name)
        {
            this.id = id;
            this.name = name;
        }

        @Override
        public boolean isSameId(RecyclerViewData pOtherData)
        {
            return pOtherData instanceof FriendPendingModel && ((FriendPendingModel) pOtherData).id.equals(id);
        }

        @Override
        public boolean isSameData(RecyclerViewData pOtherData)
        {
            return isSameId(pOtherData);
        }
    }

    public static class MyModel
    {
        String id;
        String deviceId;
        String msisdn;
        String name;

        MyModel(String id, String deviceId, String msisdn, String name)
        {
            this.id = id;
            this.deviceId = deviceId;
            this.msisdn = msisdn;
            this.name = name;
        }
    }

    /**
     * Holds the lists that the update methods change in place, so any holders of these lists see
     * the changes. friendListModel is the last list passed to update(FriendListModel), and it is
     * the record that every edit method changes and saves.
     */
    public static class MapDataModel
    {
        MarkerCatModel[] markerCatModels;
        List<FriendModel> friendModels = new ArrayList<>();
        List<FriendPendingModel> friendPendingModels = new ArrayList<>();
        MyModel myModel;

        FriendListModel friendListModel;

        private LocalFile localFile;

        public MapDataModel(Context context, MarkerCatModel[] markerCatModels, List<FriendModel> friendModels, List<FriendPendingModel> friendPendingModels, MyModel myModel)
        {
            this.markerCatModels = markerCatModels;
            this.friendModels = friendModels;
            this.friendPendingModels = friendPendingModels;
            this.myModel = myModel;

            localFile = new LocalFile(context);
        }

        /**
         * The new model is stored before the three merges run. After that, later edits and saves
         * work on this newest list.
         */
        public void update(FriendListModel friendListModel)
        {
            this.friendListModel = friendListModel;
            updateMyModel(friendListModel);
            updateFriends(friendListModel);
            updatePendings(friendListModel);
        }

        public void updateMyModel(FriendListModel friendListModel)
        {
            if (friendListModel != null)
            {
                if (friendListModel.getDataFriendship() != null)
                {
                    if (friendListModel.getDataFriendship().getJamaah() != null)
                    {
                        FriendListModel.DataFriendshipModel.JamaahModel jamaah = friendListModel.getDataFriendship().getJamaah();
                        myModel.id = jamaah.getUniqid();
                        myModel.deviceId = jamaah.getDeviceId();
                        myModel.msisdn = jamaah.getMsisdn();
                        myModel.name = jamaah.getName();
                    }
                }
            }
        }

        /**
         * Merges the received friends into friendModels by id. Existing entries get the new
         * position and name, unknown ids are added, and then any held friend absent from the
         * received list loses its marker and is dropped. Example: held [A, B] and received [B, C]
         * give B updated, C added and A removed, ending as [B, C]. When any level of the received
         * data is null, nothing changes.
         */
        public void updateFriends(FriendListModel friendListModel)
        {
            if (friendListModel != null)
            {
                if (friendListModel.getDataFriendship() != null)
                {
                    if (friendListModel.getDataFriendship().getJamaahFriend() != null)
                    {
                        for (FriendListModel.DataFriendshipModel.JamaahFriendModel jamaahFriend : friendListModel.getDataFriendship().getJamaahFriend())
                        {
                            boolean found = false;
                            for (FriendModel existingFriend : friendModels)
                            {
                                if (existingFriend.id.equals(jamaahFriend.getUniqid()))
                                {
                                    found = true;
                                    existingFriend.setPosition(jamaahFriend.getLat(), jamaahFriend.getLng());
                                    // Without a nickname the id is shown as the name, as for new friends.
                                    existingFriend.setName(TextUtils.isEmpty(jamaahFriend.getNickname()) ? existingFriend.id : jamaahFriend.getNickname());
                                    break;
                                }
                            }

                            if (!found)
                            {
                                String nickname = jamaahFriend.getNickname();
                                FriendModel friendModel = new FriendModel(jamaahFriend.getUniqid(), nickname,
                                        jamaahFriend.getLat(), jamaahFriend.getLng());
                                // The constructor stored "" for an empty nickname, so the id is
                                // written over it here. No marker exists yet, so nothing needs
                                // retitling.
                                if (TextUtils.isEmpty(nickname))
                                    friendModel.name = friendModel.id;
                                friendModels.add(friendModel);
                            }
                        }

                        // drop friends that are no longer in the received list
                        Iterator<FriendModel> iterator = friendModels.iterator();
                        // An Iterator is used so entries can be removed during the scan without a
                        // ConcurrentModificationException.
                        while (iterator.hasNext())
                        {
                            FriendModel friendModel = iterator.next();
                            boolean found = false;
                            for (FriendListModel.DataFriendshipModel.JamaahFriendModel jamaahFriend : friendListModel.getDataFriendship().getJamaahFriend())
                            {
                                if (TextUtils.equals(jamaahFriend.getUniqid(), friendModel.id))
                                {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found)
                            {
                                if (friendModel.marker != null)
                                    friendModel.marker.remove();
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }

        /**
         * Adds a pending entry for each invitation target not already held. It uses the object
         * saved in that id's file when one can be read, and otherwise an entry named by the id. It
         * then drops held entries whose id is no longer an invitation target. Example: held [X]
         * and invites [Y] give Y added and X removed. When the list or its invites are null,
         * nothing is added and every held entry is kept.
         */
        public void updatePendings(FriendListModel friendListModel)
        {
            if (friendListModel != null)
            {
                if (friendListModel.getDataInvite() != null)
                {
                    for (FriendListModel.DataInviteModel dataInviteModel : friendListModel.getDataInvite())
                    {
                        boolean found = false;
                        String id = dataInviteModel.getInvitationTarget();
                        for (FriendPendingModel pendingModel : friendPendingModels)
                        {
                            if (pendingModel.id.equals(id))
                            {
                                found = true;
                                break;
                            }
                        }
                        if (!found)
                        {
                            File file = localFile.getFriendPendingFile(id);
                            if (file.exists())
                            {
                                // A null result from readObject falls back to an entry that uses
                                // the id as its name.
                                FriendPendingModel friendPendingModel = (FriendPendingModel) IOTools.readObject(file);
                                if (friendPendingModel != null)
                                    friendPendingModels.add(friendPendingModel);
                                else
                                    friendPendingModels.add(new FriendPendingModel(id, id));
                            }
                            else
                                friendPendingModels.add(new FriendPendingModel(id, id));
                        }
                    }
                }
            }

            // drop pending entries whose invitation no longer exists
            Iterator<FriendPendingModel> iterator = friendPendingModels.iterator();
            while (iterator.hasNext())
            {
                FriendPendingModel pendingModel = iterator.next();
                if (friendListModel != null)
                {
                    if (friendListModel.getDataInvite() != null)
                    {
                        boolean found = false;
                        for (FriendListModel.DataInviteModel invitation : friendListModel.getDataInvite())
                        {
                            if (pendingModel.id.equals(invitation.getInvitationTarget()))
                            {
                                found = true;
                                break;
                            }
                        }
                        if (!found)
                            iterator.remove();
                    }
                }
            }
        }

        /**
         * Records a new invitation in three places: the in-memory list, the held FriendListModel
         * as a "pending" invite, and both the friends JSON file and this id's pending file. The
         * invite list is created when absent. friendListModel must already be set by
         * update(FriendListModel).
         */
        public FriendPendingModel addPending(String id, String name)
        {
            FriendPendingModel friendPendingModel = new FriendPendingModel(id, name);
            friendPendingModels.add(friendPendingModel);
            FriendListModel.DataInviteModel dataInviteModel = new FriendListModel.DataInviteModel(id, "", "pending", "", "");
            if (friendListModel.getDataInvite() == null)
                friendListModel.setDataInvite(new ArrayList<FriendListModel.DataInviteModel>());
            friendListModel.getDataInvite().add(dataInviteModel);
            friendListModel.save(localFile.getJsonFriendsFile());
            IOTools.writeObject(localFile.getFriendPendingFile(id), friendPendingModel);
            return friendPendingModel;
        }

        /**
         * Returns the removed pending entry, or null when none has the id. The invite is removed
         * and the friends file is saved only when an invitation with that target exists. The
         * invite scan expects getDataInvite to be non-null.
         */
        public FriendPendingModel removePending(String id)
        {
            FriendPendingModel foundFriendPendingModel = null;
            for (FriendPendingModel friendPendingModel : friendPendingModels)
            {
                if (id.equals(friendPendingModel.id))
                {
                    foundFriendPendingModel = friendPendingModel;
                    break;
                }
            }
            if (foundFriendPendingModel != null)
            {
                // The per-id file is cleared, so a later updatePendings falls back to the id as
                // name.
                IOTools.clear(localFile.getFriendPendingFile(id));
                friendPendingModels.remove(foundFriendPendingModel);
            }

            FriendListModel.DataInviteModel foundDataInviteModel = null;
            for (FriendListModel.DataInviteModel dataInviteModel : friendListModel.getDataInvite())
            {
                if (id.equals(dataInviteModel.getInvitationTarget()))
                {
                    foundDataInviteModel = dataInviteModel;
                    break;
                }
            }
            if (foundDataInviteModel != null)
            {
                friendListModel.getDataInvite().remove(foundDataInviteModel);
                friendListModel.save(localFile.getJsonFriendsFile());
            }
            return foundFriendPendingModel;
        }

        /**
         * Removes the friend from the list, from the map and from the held friendship data, then
         * saves the friends file. The friend must have a marker attached, and the friendship data
         * must be present. Only the first matching record is removed.
         */
        public void removeFriend(FriendModel friendModel)
        {
            friendModels.remove(friendModel);
            friendModel.marker.remove();
            Iterator<FriendListModel.DataFriendshipModel.JamaahFriendModel> iterator = friendListModel.getDataFriendship().getJamaahFriend().iterator();
            while (iterator.hasNext())
            {
                FriendListModel.DataFriendshipModel.JamaahFriendModel jamaahFriendModel = iterator.next();
                if (jamaahFriendModel.getUniqid().equals(friendModel.id))
                {
                    iterator.remove();
                    break;
                }
            }
            friendListModel.save(localFile.getJsonFriendsFile());
        }

        /**
         * Copies the friend's current name into the matching record as its nickname. The friends
         * file is saved even when no record matches.
         */
        public void update(FriendModel friendModel)
        {
            for (FriendListModel.DataFriendshipModel.JamaahFriendModel jamaahFriendModel : friendListModel.getDataFriendship().getJamaahFriend())
            {
                if (jamaahFriendModel.getUniqid().equals(friendModel.id))
                {
                    jamaahFriendModel.setNickname(friendModel.name);
                    break;
                }
            }
            friendListModel.save(localFile.getJsonFriendsFile());
        }
    }
}
