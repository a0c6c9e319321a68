/*
 * Runs in the background to upload the device position, keep the friend list fresh, and send two
 * queues of requests to the server: nicknames given to friends and answers to friend invitations.
 * Each queue entry is also kept as a file, so unsent entries are read back at start. The API
 * callbacks send the next entry after each reply. Friend list updates from the API and push
 * broadcasts from MessagingService both feed checkConfirmFromFriend and checkInviteToMe, which
 * reconcile the queues and open the invitation popup. All timed work runs on one Handler created
 * in onCreate.
 */
package com.dratanor.temanhaji.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dratanor.temanhaji.FragmentPopUpActivity;
import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.appbase.tools.ContextTool;
import com.dratanor.temanhaji.appbase.tools.Crypt;
import com.dratanor.temanhaji.appbase.tools.IOTools;
import com.dratanor.temanhaji.appbase.tools.LocalFile;
import com.dratanor.temanhaji.appbase.tools.Logger;
import com.dratanor.temanhaji.feature.map.MapData;
import com.dratanor.temanhaji.feature.popup.FreeCallPopupFragment;
import com.dratanor.temanhaji.feature.popup.FriendConfirmData;
import com.dratanor.temanhaji.feature.popup.FriendConfirmPopupFragment;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.GPSTracker;
import com.dratanor.temanhaji.network.datamodel.ConfirmFriendModel;
import com.dratanor.temanhaji.network.datamodel.FriendListModel;
import com.dratanor.temanhaji.network.datamodel.GlobalStatusCode;
import com.dratanor.temanhaji.network.datamodel.SetNickNameModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The running instance is reachable through getService from onCreate until onDestroy, and is null
 * outside that span.
 */
public class UpdateService extends Service {
    /**
     * Broadcast as an action at the end of onCreate, once the queues, listeners and timers are set
     * up.
     */
    public static final String SERVICE_START = UpdateService.class.getCanonicalName() + ".SERVICE_START";
    private static UpdateService service;
    /** Pause before a failed nickname or confirmation is sent again. */
    private static final int RETRY_DELAY = 10 * 1000;
    private Handler handler;
    /**
     * Replaced in onCreate, in onUpdateListener and by both friend-list checks. Requests sent
     * before any of these run carry this value.
     */
    private String myUniqID = "00000";
    /**
     * Read only by ShowConfirmDialogRunnable. While false, the popup waits and checks again every
     * 500 ms.
     */
    private boolean popupEnabled = true;
    /**
     * While true, nameModelCallback does not take from the queue, and a failed request is resent
     * at once.
     */
    private boolean stopSetNickname = false;
    private boolean stopConfirmFriend = false;
    /**
     * When false, loadFriendListRunnable loads once per post and does not schedule itself again.
     */
    private boolean loadFriendPeriodicEnabled = false;

    public static UpdateService getService() {
        return service;
    }

    private GPSTracker gpsTracker;
    private API api;
    private LocalFile localFile;
    /**
     * Queues of nicknames and invitation answers still to send. An entry leaves the list when its
     * request is sent and returns to the tail if it fails. Its file is removed only on success or
     * on a permanent error.
     */
    private List<MapData.FriendPendingModel> pendingModels;
    private List<FriendConfirmData.ConfirmModel> confirmModels;
    private Geocoder geocoder;

    @Override
    public void onCreate() {
        super.onCreate();
        service = this;
        Context context = getApplicationContext();
        // Assumes the application object is the app's own Application class, which owns the shared
        // GPSTracker.
        gpsTracker = ((Application) context).getGpsTracker();
        handler = new Handler();
        pendingModels = new ArrayList<>();
        confirmModels = new ArrayList<>();
        localFile = new LocalFile(context);
        geocoder = new Geocoder(context, Locale.getDefault());
        // Registered on the application context, so onDestroy must unregister on that same
        // context.
        context.registerReceiver(inviteConfirmReceiver, new IntentFilter(MessagingService.NOTIF_EVENT));

        api = API.Loader.getApi();
        if (api.getWholeDataModel() != null && !TextUtils.isEmpty(api.getWholeDataModel().getUniqid())) {
            myUniqID = api.getWholeDataModel().getUniqid();
        }

        // Restores answers that were written by addConfirmFriend but never sent. Unreadable files
        // are skipped.
        File[] files = localFile.getFriendConfirmDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.exists()) {
                    FriendConfirmData.ConfirmModel model = (FriendConfirmData.ConfirmModel) IOTools.readObject(file);
                    if (model != null) {
                        confirmModels.add(model);
                    }
                }
            }
            // The same list is passed in, so each entry is already found in the queue and no file
            // is written again. The call only sends the first entry, and the callback sends the
            // rest.
            addConfirmFriend(confirmModels);
        }

        api.registerUpdateListener(onUpdateListener);
        api.registerUpdateListener(friendsUpdateListener);

        // The GPS check starts at once. The first position upload waits 3 minutes, and the friend
        // list loads at once.
        handler.post(gpsCheckRunnable);
        handler.postDelayed(updateLocationRunnable, 3 * 60 * 1000);
        handler.post(loadFriendListRunnable);
        Intent intent = new Intent(SERVICE_START);
        sendBroadcast(intent);
        Logger.i("Update service is started");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        service = null;
        // onCreate posts these and registers the listeners again when the service starts anew.
        handler.removeCallbacksAndMessages(null);
        api.unregisterUpdateListener(onUpdateListener);
        api.unregisterUpdateListener(friendsUpdateListener);
        // Stops the updates that gpsCheckRunnable may have started.
        gpsTracker.stopLocationUpdates(null);
        getApplicationContext().unregisterReceiver(inviteConfirmReceiver);
    }

    public void setPopupEnabled(boolean popupEnabled) {
        this.popupEnabled = popupEnabled;
    }

    /**
     * Turning this on posts a load at once. Turning it off takes effect at the next run, which
     * then does not reschedule.
     */
    public void setLoadFriendPeriodicEnabled(boolean loadFriendPeriodicEnabled) {
        this.loadFriendPeriodicEnabled = loadFriendPeriodicEnabled;
        if (this.loadFriendPeriodicEnabled) {
            handler.post(loadFriendListRunnable);
        }
    }

    private Runnable loadFriendListRunnable = new Runnable() {
        @Override
        public void run() {
            // Loads only while the app is in the foreground, but still reschedules when in the
            // background. A load that is skipped is tried again 4 minutes later.
            if (ContextTool.isAppInForeground(getApplicationContext())) {
                api.loadFriendList();
            }
            if (loadFriendPeriodicEnabled) {
                handler.postDelayed(this, 4 * 60 * 1000);
            }
        }
    };

    private Runnable gpsCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked every 15 seconds, so tracking starts within about that time after location
            // access or permission is granted.
            if (!gpsTracker.isLocationUpdating() && gpsTracker.canAccessLocation() && gpsTracker.isPermissionGranted()) {
                gpsTracker.startLocationUpdates();
            }
            handler.postDelayed(this, 15000);
        }
    };

    private Runnable updateLocationRunnable = new Runnable() {
        @Override
        public void run() {
            double latitude = gpsTracker.getLatitude();
            double longitude = gpsTracker.getLongitude();
            // A position equal to Double.MIN_VALUE is not sent. The runnable still comes back in 5
            // minutes.
            if (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
                api.updatePosition(latitude, longitude, null, null);
                try {
                    // The position is uploaded first, then checked against the first geocoder
                    // address. An address outside SA delays the next run by 24 hours. An SA
                    // address, no address, or a geocoder IOException uses the 5-minute delay
                    // below.
                    List<Address> addresses = new ArrayList<>(geocoder.getFromLocation(latitude, longitude, 1));
                    if (addresses.size() > 0 && !addresses.get(0).getCountryCode().equals("SA")) {
                        //outside SA, update only once a day
                        handler.postDelayed(this, 24 * 60 * 60 * 1000);
                        return;
                    }
                } catch (IOException e) {
                    Logger.e(e);
                }
            }
            handler.postDelayed(this, 5 * 60 * 1000);
            Logger.d("Update Location");
        }
    };

    private API.Callback<SetNickNameModel> nameModelCallback = new API.Callback<SetNickNameModel>() {
        @Override
        public void onSuccess(SetNickNameModel response, @Nullable Object tag) {
            // The tag is the pending entry passed to setNickName, so its id names the file to
            // delete.
            MapData.FriendPendingModel model = (MapData.FriendPendingModel) tag;
            assert model != null;
            // Deleting the file stops onCreate and checkConfirmFromFriend from loading this
            // nickname again. When the queue is empty, the friend list is reloaded to show the
            // result.
            IOTools.clear(localFile.getFriendPendingFile(model.id));
            if (pendingModels.isEmpty()) {
                handler.post(loadFriendListRunnable);
            } else if (!stopSetNickname) {
                MapData.FriendPendingModel m = pendingModels.remove(0);
                api.setNickName(myUniqID, m.id, m.name, this, m);
            }
        }

        @Override
        public void onFailed(VolleyError error, @Nullable String message, @Nullable Object tag) {
            MapData.FriendPendingModel model = (MapData.FriendPendingModel) tag;
            assert model != null;
            boolean add = true;
            if (!TextUtils.isEmpty(message)) {
                try {
                    ConfirmFriendModel statusModel = new Gson().fromJson(message, ConfirmFriendModel.class);
                    List<String> codes = new ArrayList<String>() {{
                        add(GlobalStatusCode.INVALID_ID);
                        add(GlobalStatusCode.NOT_AUTHORIZED);
                        add(GlobalStatusCode.NOT_FOUND);
                    }};
                    if (codes.contains(statusModel.getStatus())) {
                        IOTools.clear(localFile.getFriendPendingFile(model.id));
                        add = false;
                    }
                } catch (Exception e) {
                }
            }
            // The queue is not touched while a check rebuilds it. The failed entry goes straight
            // back to the server.
            if (stopSetNickname) {
                api.setNickName(myUniqID, model.id, model.name, this, model);
            } else {
                if (add) pendingModels.add(model);
                if (!pendingModels.isEmpty()) {
                    final MapData.FriendPendingModel m = pendingModels.remove(0);
                    // A request that failed and went back in the queue waits, so an offline device
                    // does not resend at once and without end.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            api.setNickName(myUniqID, m.id, m.name, nameModelCallback, m);
                        }
                    }, add ? RETRY_DELAY : 0);
                } else {
                    // Reached only after a permanent failure empties the queue. The reload shows
                    // the server's current state.
                    handler.post(loadFriendListRunnable);
                }
            }
        }
    };

    private API.OnDataUpdateListener<FriendListModel> friendsUpdateListener = new API.OnDataUpdateListener<FriendListModel>() {
        @Override
        protected void onUpdate(FriendListModel data) {
            if (data != null) {
                checkConfirmFromFriend(data);
                checkInviteToMe(data);
            }
        }
    };

    /**
     * Matches friends that have no server nickname with queued or stored nicknames. It then
     * deletes nickname files for people who are neither friends nor invite targets, and drops
     * queued entries for anyone who is not yet a friend. Finally it saves the list and sends the
     * first queued nickname.
     */
    private void checkConfirmFromFriend(FriendListModel data) {
        stopSetNickname = true;
        // Assumes the friendship data and the user's own record are present. checkInviteToMe
        // checks these first, but this method does not.
        myUniqID = data.getDataFriendship().getJamaah().getUniqid();
        for (FriendListModel.DataFriendshipModel.JamaahFriendModel friend : data.getDataFriendship().getJamaahFriend()) {
            // A friend who already has a server nickname needs nothing sent.
            if (!TextUtils.isEmpty(friend.getNickname())) continue;
            boolean inPending = false;
            for (MapData.FriendPendingModel pendingModel : pendingModels) {
                if (pendingModel.id.equals(friend.getUniqid())) {
                    inPending = true;
                    // The nickname is set only on this local model, so the saved JSON shows the
                    // name before the server accepts it.
                    friend.setNickname(pendingModel.name);
                    break;
                }
            }
            if (!inPending) {
                // A stored nickname found here is also queued, so it is sent at the end of this
                // method.
                File file = localFile.getFriendPendingFile(friend.getUniqid());
                if (file != null && file.exists()) {
                    MapData.FriendPendingModel pendingModel = (MapData.FriendPendingModel) IOTools.readObject(file);
                    if (pendingModel != null) {
                        friend.setNickname(pendingModel.name);
                        pendingModels.add(pendingModel);
                    }
                }
            }
        }

        // File names are the md5 of the friend's uniqid, as compared below.
        File[] files = localFile.getFriendPendingDir().listFiles();
        if (files != null) {
            for (File file : files) {
                String fileName = file.getName();
                boolean inList = false;
                boolean inInvite = false;
                for (FriendListModel.DataFriendshipModel.JamaahFriendModel friend : data.getDataFriendship().getJamaahFriend()) {
                    String id = Crypt.md5(friend.getUniqid());
                    if (fileName.equals(id)) {
                        inList = true;
                        break;
                    }
                }
                for (FriendListModel.DataInviteModel inviteModel : data.getDataInvite()) {
                    String id = Crypt.md5(inviteModel.getInvitationTarget());
                    if (fileName.equals(id)) {
                        inInvite = true;
                        break;
                    }
                }
                // Files for people still being invited are kept. When such a person later appears
                // as a friend without a nickname, the loop above loads their file.
                if (!inList && !inInvite) {
                    IOTools.clear(file);
                }
            }
        }

        // Only friends can take a nickname request, so entries for invite targets leave the queue.
        // Their files stay on disk.
        Iterator<MapData.FriendPendingModel> iterator = pendingModels.iterator();
        while (iterator.hasNext()) {
            MapData.FriendPendingModel pendingModel = iterator.next();
            boolean exist = false;
            for (FriendListModel.DataFriendshipModel.JamaahFriendModel model : data.getDataFriendship().getJamaahFriend()) {
                if (pendingModel.id.equals(model.getUniqid())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                iterator.remove();
            }
        }
        // Saved before sending, so inviteConfirmReceiver can patch this copy later.
        data.save(localFile.getJsonFriendsFile());
        if (!pendingModels.isEmpty()) {
            // Only one request is started here. nameModelCallback sends the rest one by one.
            MapData.FriendPendingModel pendingModel = pendingModels.remove(0);
            api.setNickName(myUniqID, pendingModel.id, pendingModel.name, nameModelCallback, pendingModel);
        }
        stopSetNickname = false;
    }

    private void checkInviteToMe(FriendListModel data) {
        // Invitations are ignored while the confirm popup is open, so its list is not replaced
        // under it.
        if (!FriendConfirmPopupFragment.isShowing) {
            if (data.getDataInvitation() != null) {
                if (data.getDataFriendship() != null && data.getDataFriendship().getJamaah() != null) {
                    // A newer list replaces a popup that is still waiting to show.
                    if (showConfirmDialogRunnable != null)
                        handler.removeCallbacks(showConfirmDialogRunnable);
                    myUniqID = data.getDataFriendship().getJamaah().getUniqid();
                    //check with confirmmodel
                    Iterator<FriendListModel.DataInvitationModel> iterator = data.getDataInvitation().iterator();
                    while (iterator.hasNext()) {
                        boolean contains = false;
                        FriendListModel.DataInvitationModel invitationModel = iterator.next();
                        for (FriendConfirmData.ConfirmModel confirmModel : confirmModels) {
                            if (invitationModel.getInvitationSender().equals(confirmModel.id)) {
                                contains = true;
                                break;
                            }
                        }
                        if (contains) {
                            iterator.remove();
                        }
                    }
                    if (!data.getDataInvitation().isEmpty()) {
                        ArrayList<String> ids = new ArrayList<>();
                        for (FriendListModel.DataInvitationModel m : data.getDataInvitation()) {
                            ids.add(m.getInvitationSender());
                        }
                        // Only the sender ids go to the popup.
                        showConfirmDialogRunnable = new ShowConfirmDialogRunnable(ids);
                        handler.post(showConfirmDialogRunnable);
                    }
                }
            }
        }
    }

    private ShowConfirmDialogRunnable showConfirmDialogRunnable;

    /**
     * Polls every 500 ms until the app is in the foreground, popups are enabled and no free-call
     * popup is showing. It then opens FragmentPopUpActivity with FriendConfirmPopupFragment and
     * the sender ids.
     */
    private class ShowConfirmDialogRunnable implements Runnable {
        ArrayList<String> ids;

        ShowConfirmDialogRunnable(ArrayList<String> ids) {
            this.ids = ids;
        }

        @Override
        public void run() {
            if (ContextTool.isAppInForeground(getApplicationContext()) && popupEnabled && !FreeCallPopupFragment.isShowing) {
                Bundle data = new Bundle();
                data.putStringArrayList(FriendConfirmPopupFragment.EXTRA_DATA, ids);
                Intent intent = new Intent(UpdateService.this, FragmentPopUpActivity.class);
                intent.putExtra(BaseActivity.EXTRA_FRAGMENT_NAME, FriendConfirmPopupFragment.TAG);
                intent.putExtra(BaseActivity.EXTRA_BUNDLE, data);
                // Needed because the activity is started from a Service context rather than from
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                handler.postDelayed(this, 500);
            }
        }
    }

    /**
     * Adds answers that are not already queued, matched by id, and writes each new one to its own
     * file before sending. A second answer for an id still in the queue is dropped, so the first
     * accepted value is kept. An id whose request has already left the queue is queued again.
     * Popups are turned off while this runs.
     */
    public void addConfirmFriend(List<FriendConfirmData.ConfirmModel> dataConfirm) {
        stopConfirmFriend = true;
        popupEnabled = false;
        for (FriendConfirmData.ConfirmModel model : dataConfirm) {
            boolean inList = false;
            for (FriendConfirmData.ConfirmModel m : confirmModels) {
                if (m.id.equals(model.id)) {
                    inList = true;
                    break;
                }
            }
            if (!inList) {
                confirmModels.add(model);
                // Written before any request, so an answer survives a restart and is read back in
                // onCreate.
                IOTools.writeObject(localFile.getFriendConfirmFile(model.id), model);
            }
        }

        if (!confirmModels.isEmpty()) {
            FriendConfirmData.ConfirmModel confirmModel = confirmModels.remove(0);
            // Only the first queued answer is sent here. confirmCallback sends the rest.
            api.confirmFriend(confirmModel.id, myUniqID, confirmModel.name, confirmModel.accepted, confirmCallback, null, confirmModel, null);
        }
        popupEnabled = true;
        stopConfirmFriend = false;
    }

    private API.Callback<ConfirmFriendModel> confirmCallback = new API.Callback<ConfirmFriendModel>() {
        @Override
        public void onSuccess(ConfirmFriendModel response, @Nullable Object tag) {
            // The tag is the answer passed to confirmFriend, so its id names the file to delete.
            FriendConfirmData.ConfirmModel model = (FriendConfirmData.ConfirmModel) tag;
            assert model != null;
            // When the last answer succeeds, the friend list is reloaded to show the new friend or
            // removed invitation.
            IOTools.clear(localFile.getFriendConfirmFile(model.id));
            if (confirmModels.isEmpty()) {
                handler.post(loadFriendListRunnable);
            } else if (!stopConfirmFriend) {
                FriendConfirmData.ConfirmModel m = confirmModels.remove(0);
                api.confirmFriend(m.id, myUniqID, m.name, m.accepted, confirmCallback, null, m, null);
            }
        }

        @Override
        public void onFailed(VolleyError error, @Nullable String message, @Nullable Object tag) {
            // Same rules as nicknames: the three permanent status codes delete the file and drop
            // the answer. Any other failure puts it back at the tail, where it is sent after
            // RETRY_DELAY.
            FriendConfirmData.ConfirmModel model = (FriendConfirmData.ConfirmModel) tag;
            assert model != null;
            boolean add = true;
            if (!TextUtils.isEmpty(message)) {
                try {
                    ConfirmFriendModel statusModel = new Gson().fromJson(message, ConfirmFriendModel.class);
                    List<String> codes = new ArrayList<String>() {{
                        add(GlobalStatusCode.INVALID_ID);
                        add(GlobalStatusCode.NOT_AUTHORIZED);
                        add(GlobalStatusCode.NOT_FOUND);
                    }};
                    if (codes.contains(statusModel.getStatus())) {
                        IOTools.clear(localFile.getFriendConfirmFile(model.id));
                        add = false;
                    }
                } catch (Exception e) {
                }
            }
            // While addConfirmFriend is running, the failed answer is resent directly instead of
            // going into the queue.
            if (stopConfirmFriend) {
                api.confirmFriend(model.id, myUniqID, model.name, model.accepted, confirmCallback, null, model, null);
            } else {
                if (add) confirmModels.add(model);
                if (!confirmModels.isEmpty()) {
                    final FriendConfirmData.ConfirmModel m = confirmModels.remove(0);
                    // As for nicknames, a failed answer back in the queue is sent after a pause.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            api.confirmFriend(m.id, myUniqID, m.name, m.accepted, confirmCallback, null, m, null);
                        }
                    }, add ? RETRY_DELAY : 0);
                } else {
                    // Reached when a permanent failure leaves the queue empty.
                    handler.post(loadFriendListRunnable);
                }
            }
        }
    };

    private API.OnUpdateListener onUpdateListener = new API.OnUpdateListener() {
        @Override
        public void onUpdate() {
            // An empty uniqid is ignored, so the last known id is kept.
            if (api.getWholeDataModel() != null && !TextUtils.isEmpty(api.getWholeDataModel().getUniqid())) {
                myUniqID = api.getWholeDataModel().getUniqid();
            }
        }
    };

    private BroadcastReceiver inviteConfirmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the three friendship events are handled. Any other id, or a missing extra,
            // falls outside the list and does nothing.
            String eventID = intent.getStringExtra(MessagingService.EXTRA_EVENT_ID);
            List<String> events = new ArrayList<String>() {{
                add(MessagingService.EVENT_INVITE);
                add(MessagingService.EVENT_ACCEPT);
                add(MessagingService.EVENT_REJECT);
            }};
            if (events.contains(eventID)) {
                // Patches the friend list saved by checkConfirmFromFriend instead of fetching it.
                // With no saved file, or one that cannot be read, the list is loaded from the
                // server.
                if (localFile.getJsonFriendsFile().exists()) {
                    FriendListModel model = FriendListModel.fromJsonFile(localFile.getJsonFriendsFile());
                    if (model == null) {
                        handler.post(loadFriendListRunnable);
                    } else {
                        if (eventID.equals(MessagingService.EVENT_INVITE)) {
                            // The sender is added as an invitation unless it is already listed.
                            // checkInviteToMe then filters it against queued answers and shows the
                            // popup.
                            final String uniqid = intent.getStringExtra(MessagingService.EXTRA_UNIQID);
                            boolean inList = false;
                            for (FriendListModel.DataInvitationModel dataInvitationModel : model.getDataInvitation()) {
                                if (dataInvitationModel.getInvitationSender().equals(uniqid)) {
                                    inList = true;
                                    break;
                                }
                            }
                            if (!inList) {
                                model.getDataInvitation().add(new FriendListModel.DataInvitationModel() {{
                                    setInvitationSender(uniqid);
                                }});
                            }
                            checkInviteToMe(model);
                        } else if (eventID.equals(MessagingService.EVENT_ACCEPT) || eventID.equals(MessagingService.EVENT_REJECT)) {
                            // For either event, the first outgoing invite to this uniqid is
                            // removed. The person is added as a friend at lat and lng "0" if not
                            // already listed.
                            final String uniqid = intent.getStringExtra(MessagingService.EXTRA_UNIQID);
                            Iterator<FriendListModel.DataInviteModel> iterator = model.getDataInvite().iterator();
                            while (iterator.hasNext()) {
                                FriendListModel.DataInviteModel dataInviteModel = iterator.next();
                                if (dataInviteModel.getInvitationTarget().equals(uniqid)) {
                                    iterator.remove();
                                    break;
                                }
                            }
                            //add to list
                            boolean inList = false;
                            for (FriendListModel.DataFriendshipModel.JamaahFriendModel jamaahFriendModel : model.getDataFriendship().getJamaahFriend()) {
                                if (jamaahFriendModel.getUniqid().equals(uniqid)) {
                                    inList = true;
                                }
                            }
                            if (!inList) {
                                // The friend is added without a nickname. This lets
                                // checkConfirmFromFriend find the nickname file kept for this
                                // invite, queue it and send it.
                                model.getDataFriendship().getJamaahFriend().add(new FriendListModel.DataFriendshipModel.JamaahFriendModel() {{
                                    setUniqid(uniqid);
                                    setLat("0");
                                    setLng("0");
                                }});
                            }
                            // Also saves the patched model back to the JSON file, which the next
                            // event starts from.
                            checkConfirmFromFriend(model);
                        }
                    }
                } else {
                    handler.post(loadFriendListRunnable);
                }
            }
        }
    };
}
