/*
 * Central client for the app's backend and holder of the install data that the rest of the app
 * reads. Loader keeps one shared instance; init must run before getApi, which otherwise returns
 * null. Install JSON is loaded synchronously from a local file or the bundled raw resource, or
 * downloaded asynchronously at most once per three hours. Either way it is stored in
 * wholeDataModel and the two article lists, and registered update listeners are then notified. The
 * friend, position, nickname and push-token calls each POST form parameters and report through
 * Callback, while the friend list instead goes to type-filtered OnDataUpdateListeners.
 */
package com.dratanor.temanhaji.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.appbase.info.DeviceInfo;
import com.dratanor.temanhaji.appbase.tools.IOTools;
import com.dratanor.temanhaji.appbase.tools.LocalFile;
import com.dratanor.temanhaji.appbase.tools.Logger;
import com.dratanor.temanhaji.appbase.tools.Trace;
import com.dratanor.temanhaji.appbase.tools.Volley2;
import com.dratanor.temanhaji.appbase.tools.VolleyTools;
import com.dratanor.temanhaji.feature.article.Article;
import com.dratanor.temanhaji.feature.panduanhaji.HajiActivity;
import com.dratanor.temanhaji.network.datamodel.ConfirmFriendModel;
import com.dratanor.temanhaji.network.datamodel.DeleteFriendModel;
import com.dratanor.temanhaji.network.datamodel.FriendListModel;
import com.dratanor.temanhaji.network.datamodel.GlobalStatusCode;
import com.dratanor.temanhaji.network.datamodel.InviteFriendModel;
import com.dratanor.temanhaji.network.datamodel.MsisdnModel;
import com.dratanor.temanhaji.network.datamodel.SetNickNameModel;
import com.dratanor.temanhaji.network.datamodel.UpdateLocationModel;
import com.dratanor.temanhaji.network.datamodel.UpdatePushTokenModel;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per Loader.init call; it holds mutable lists and listener collections without
 * synchronization, so its state is expected to be used from the thread that delivers the network
 * responses as well as the caller's thread.
 */
public class API {
    /**
     * Static holder for the shared instance; each init call replaces the previous API, so
     * listeners registered on the old instance are no longer notified.
     */
    public static class Loader {
        private static API api;

        public static void init(Context context) {
            api = new API(context);
        }

        public static API getApi() {
            return api;
        }
    }

    // A setting, so that runs and tests can point the app at a server on this machine.
    private static final String BASE_URL = System.getProperty("temanhaji.base_url", "http://203.0.113.10/temanhaji/");

    private static final String INSTALL_URL = BASE_URL + "install";
    private static final String FRIEND_CONFIRM_URL = BASE_URL + "friend/confirm";
    private static final String FRIEND_DELETE_URL = BASE_URL + "friend/delete_friend";
    private static final String FRIEND_INVITE_URL = BASE_URL + "friend/invite";
    private static final String FRIEND_LIST_URL = BASE_URL + "friend/list_friend";
    private static final String FRIEND_NICK_URL = BASE_URL + "friend/set_friend_nickname";
    private static final String UPDATE_POSITION_URL = BASE_URL + "friend/update_position";
    private static final String MSISDN_URL = BASE_URL + "indosat/getmsisdn";
    private static final String UPDATE_PUSH_TOKEN_URL = BASE_URL + "jamaah/update_pushtoken";

    // NOTE : kalau install_version ini di change, maka json & data akan di load ulang dari raw resource
    private static final long INSTALL_VERSION = 3L;

    /**
     * Shared Gson parser for every response model and for each article element in the install
     * JSON.
     */
    private final Gson gson = new Gson();

    private final Context context;
    /**
     * Null until loadInstallFromFile runs or a download succeeds; replaced as a whole object on
     * each load.
     */
    private WholeDataModel wholeDataModel;
    /**
     * These lists are final and returned as-is by the getters, so a reload clears and refills the
     * same instances that callers already hold.
     */
    private final List<Article> tipsPerjalananData = new ArrayList<>();
    private final List<Article> persiapanHajiUmrahData = new ArrayList<>();
    private final List<HajiActivity> hajiActivityData = new ArrayList<>();
    /**
     * One-shot listeners: the list is cleared after each successful install download, and
     * duplicates are allowed.
     */
    private final List<OnUpdateListener> updateListeners = new ArrayList<>();
    /**
     * Listeners for typed data pushes; registration skips duplicates, and each listener is
     * filtered by its generic result type before being called.
     */
    private final List<OnDataUpdateListener> dataUpdateListeners = new ArrayList<>();

    private SharedPreferences preferences;
    private final LocalFile localFile;

    /**
     * The application context must be the app's Application subclass, because the cast to
     * Application is used to obtain the shared preferences.
     */
    public API(Context context) {
        this.context = context;
        this.localFile = new LocalFile(context);
        this.preferences = ((Application) context.getApplicationContext()).getPreferences();
    }

    // akan load dari file lokal (dari raw resource kalau tidak ada)
    // fungsi ini akan load secara sinkron
    public void loadInstallFromFile() {
        // cek install version nya
        String installVersionPref = context.getString(R.string.install_version);
        // Long.MIN_VALUE as the default guarantees a mismatch on a first run, so the raw resource
        // path is taken when no version has been stored yet.
        long installVersion = preferences.getLong(installVersionPref, Long.MIN_VALUE);

        // The cached file is trusted only when it exists and the stored version equals
        // INSTALL_VERSION; raising that constant forces every installed copy back to the bundled
        // data once.
        if (localFile.getJsonInstallFile().exists() && installVersion == INSTALL_VERSION) {
            // jika file json ada, dan install version SUDAH sama dengan sekarang, baru load dari file
            wholeDataModel = WholeDataModel.fromJsonFile(localFile.getJsonInstallFile());
            // The file holds the JSON String written through IOTools.writeObject, so it is read
            // back as an object and cast to String before the article lists are parsed from it.
            loadInstall((String) IOTools.readObject(localFile.getJsonInstallFile()));

            Logger.i("JSon data exists in file");
        } else {
            // jika tidak ada / atau install version beda, load dari raw resource lalu set install version pref
            InputStream is = context.getResources().openRawResource(R.raw.data);
            // The whole raw resource is read into memory synchronously, so this path blocks the
            // calling thread for the full parse.
            String jsonString = IOTools.readString(is);

            wholeDataModel = WholeDataModel.fromJson(jsonString);

            // The old file is cleared before writing, so the cache always matches the bundled JSON
            // that was just parsed.
            IOTools.clear(localFile.getJsonInstallFile());
            IOTools.writeObject(localFile.getJsonInstallFile(), jsonString);

            loadInstall(jsonString);

            // The version is stored only after the file has been written, so an interruption
            // before this point leaves the old version and the next start repeats the copy.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(installVersionPref, INSTALL_VERSION);
            editor.apply();

            // Only this branch opened a stream, so only it closes one; a close failure is ignored
            // because the data is already read.
            try {
                is.close();
            } catch (IOException ignore) {
            }
        }

        Trace.info(wholeDataModel);
    }

    // akan download JSON dengan cara asinkron dari server
    public void loadInstall(final Callback<WholeDataModel> callback, @Nullable final Object tag) {
        // A single timestamp is used both for the interval check and for the value saved on
        // success, so the three-hour window is measured from when the request was started.
        final long now = Calendar.getInstance().getTimeInMillis();

        // Load data.json from server if more or equals 3 hours
        final String lastTimePref = context.getString(R.string.last_install_update_pref);
        // With no stored time the default is four hours ago, which passes the three-hour check, so
        // the first call always downloads.
        long lastTime = preferences.getLong(lastTimePref, now - (4 * 60 * 60 * 1000));
        final long diffTime = now - lastTime;

        Logger.d("Last Time : %d\nNow : %d\nDiff : %d - %d hours, accept : %b",
                lastTime, now, diffTime, (diffTime / (60 * 60 * 1000)), diffTime >= (3 * 60 * 60 * 1000));

        // Three hours is 10,800,000 ms; for example a last update 2h59m ago gives a diff under
        // that, and the method returns without any request and without calling the callback at
        // all.
        if (diffTime >= (3 * 60 * 60 * 1000)) { // 3 hours
            Logger.d("More or equals 3 Hours, %d", (diffTime / (60 * 60 * 1000)));

            VolleyTools.post(context, INSTALL_URL, new VolleyTools.ParameterListener() {
                @Override
                public void setParameter(Map<String, String> parameters) {
                    // The install request identifies the app by its API key and the device by
                    // DeviceInfo's id.
                    parameters.put("app_key", context.getString(R.string.api_key));
                    parameters.put("device_id", DeviceInfo.getDeviceId());
                }
            }, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Trace.info(response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        String status = jsonObject.getString("status");
                        Logger.d("Status : %s", status);

                        // Only a "status" equal to GlobalStatusCode.SUCCESS replaces the data; any
                        // other status leaves the current model, lists and file untouched.
                        if (status.equals(GlobalStatusCode.SUCCESS)) {
                            wholeDataModel = WholeDataModel.fromJson(response);

                            // The downloaded body overwrites the local cache, so the next
                            // loadInstallFromFile reads it as long as the stored install version
                            // still matches.
                            IOTools.clear(localFile.getJsonInstallFile());
                            IOTools.writeObject(localFile.getJsonInstallFile(), response);

                            loadInstall(response);

                            // Update listeners run after the model and lists are refreshed, so
                            // they can read the new data through the getters.
                            for (OnUpdateListener updateListener : updateListeners) {
                                updateListener.onUpdate();
                            }

                            // Clearing makes every registration fire at most once; a listener that
                            // wants later updates must register again.
                            updateListeners.clear();

                            if (callback != null) {
                                callback.onSuccess(wholeDataModel, tag);
                            }

                            // The timestamp is saved only on success, so after a failed or
                            // rejected download the next call tries again immediately.
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong(lastTimePref, now);
                            editor.apply();
                        } else if (callback != null) {
                            callback.onFailed(null, response, tag);
                        }
                    } catch (JSONException e) {
                        Logger.e(e);

                        // Malformed JSON, including a body without "status", is reported the same
                        // way as a rejected status.
                        if (callback != null) {
                            callback.onFailed(null, response, tag);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.e(error);

                    // Transport failures pass the VolleyError and a null message, the reverse of
                    // the parse and status failures above.
                    if (callback != null) {
                        callback.onFailed(error, null, tag);
                    }
                }
            });
        }
    }

    /**
     * Runs synchronously (may block if called on the main thread)
     */
    private void loadInstall(final String response) {
        // A null or empty body is ignored and leaves both lists as they were.
        if (response != null && !response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                // Each list is cleared only when its key is present, so a body lacking
                // "dataTipsPerjalanan" keeps the previous tips.
                if (jsonObject.has("dataTipsPerjalanan")) {
                    JSONArray tipsPerjalananArray = jsonObject.getJSONArray("dataTipsPerjalanan");
                    tipsPerjalananData.clear();
                    for (int i = 0; i < tipsPerjalananArray.length(); i++) {
                        // getString on an array element that is a JSON object returns that
                        // object's JSON text, which Gson then maps to an Article.
                        tipsPerjalananData.add(gson.fromJson(tipsPerjalananArray.getString(i), Article.class));
                    }
                }

                // Same pattern for the preparation articles; an exception part way through an
                // array leaves that list holding only the elements parsed before it.
                if (jsonObject.has("dataPersiapanHaji")) {
                    JSONArray persiapanHajiUmrahArray = jsonObject.getJSONArray("dataPersiapanHaji");
                    persiapanHajiUmrahData.clear();
                    for (int i = 0; i < persiapanHajiUmrahArray.length(); i++) {
                        persiapanHajiUmrahData.add(gson.fromJson(persiapanHajiUmrahArray.getString(i), Article.class));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fire-and-forget request: it has no callback, and results reach only OnDataUpdateListeners
     * whose type argument is FriendListModel.
     */
    public void loadFriendList() {
        Volley2.post(FRIEND_LIST_URL, new Volley2.ParameterListener() {
            @Override
            public void setParameter(Map<String, String> parameters) {
                parameters.put("app_key", context.getString(R.string.api_key));
                parameters.put("device_id", DeviceInfo.getDeviceId());
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Trace.info(response);

                try {
                    // The body is parsed into FriendListModel before the status is read, so a
                    // parse failure falls into the catch below and only logs.
                    FriendListModel friendListModel = FriendListModel.fromJson(response);
                    String status = friendListModel.getStatus();

                    if (status.equals(GlobalStatusCode.SUCCESS)) {
                        // The successful body is cached to the friends file before listeners run.
                        IOTools.clear(localFile.getJsonFriendsFile());
                        IOTools.writeObject(localFile.getJsonFriendsFile(), response);

                        // Iterating over a copy lets a listener register or unregister during
                        // onUpdate without disturbing the loop.
                        List<OnDataUpdateListener> listeners = new ArrayList<>(dataUpdateListeners);
                        for (OnDataUpdateListener listener : listeners) {
                            // The contains check skips listeners that an earlier listener
                            // unregistered in this same pass; resultOf filters out listeners
                            // declared for other result types.
                            if (listener.resultOf(FriendListModel.class) && dataUpdateListeners.contains(listener)) {
                                listener.onUpdate(friendListModel);
                            }
                        }
                    } else {
                        Logger.w("No Response, Status Code : %s, Description : %s", status, GlobalStatusCode.description(status));
                        Trace.error(response);
                    }
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        }, null);
    }

    /**
     * The callback receives onSuccess only for a SUCCESS status; every other outcome goes to
     * onFailed.
     */
    public void updatePosition(final double latitude, final double longitude, final Callback<UpdateLocationModel> callback, @Nullable final Object tag) {
        Volley2.post(UPDATE_POSITION_URL, new Volley2.ParameterListener() {
            @Override
            public void setParameter(Map<String, String> parameters) {
                parameters.put("app_key", context.getString(R.string.api_key));
                parameters.put("device_id", DeviceInfo.getDeviceId());

                // String concatenation uses Double.toString, e.g. -6.2 becomes "-6.2", while very
                // small magnitudes such as 0.0001 become "1.0E-4".
                parameters.put("lat", "" + latitude);
                parameters.put("lng", "" + longitude);
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Trace.info(response);
                // The try also covers callback.onSuccess, so an exception thrown by the caller's
                // success handler is logged and then followed by onFailed with the raw body.
                try {
                    UpdateLocationModel model = gson.fromJson(response, UpdateLocationModel.class);

                    String status = model.getStatus();

                    if (status.equals(GlobalStatusCode.SUCCESS)) {
                        if (callback != null) {
                            callback.onSuccess(model, tag);
                        }
                    } else {
                        Logger.w("No Response, Status Code : %s, Description : %s", status, GlobalStatusCode.description(status));
                        Trace.error(response);

                        if (callback != null) {
                            callback.onFailed(null, response, tag);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(e);

                    if (callback != null) {
                        callback.onFailed(null, response, tag);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(error);

                if (callback != null) {
                    callback.onFailed(error, null, tag);
                }
            }
        });
    }

    /**
     * Sends an invitation from myID to toID, using the invitor and invitee ids expected by the
     * server.
     */
    public void inviteFriend(final String myID, final String toID, final Callback<InviteFriendModel> inviteCallback, @Nullable final Object inviteTag) {
        Volley2.post(FRIEND_INVITE_URL, new Volley2.ParameterListener() {
            @Override
            public void setParameter(Map<String, String> parameters) {
                parameters.put("app_key", context.getString(R.string.api_key));
                parameters.put("invitor_uniqid", myID);
                parameters.put("invitee_uniqid", toID);
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Trace.info(response);
                try {
                    InviteFriendModel model = gson.fromJson(response, InviteFriendModel.class);

                    String status = model.getStatus();

                    if (status.equals(GlobalStatusCode.SUCCESS)) {
                        if (inviteCallback != null) {
                            inviteCallback.onSuccess(model, inviteTag);
                        }
                    } else {
                        Logger.w("No Response, Status Code : %s, Description : %s", status, GlobalStatusCode.description(status));
                        Trace.error(response);

                        if (inviteCallback != null) {
                            inviteCallback.onFailed(null, response, inviteTag);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(e);

                    if (inviteCallback != null) {
                        inviteCallback.onFailed(null, response, inviteTag);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(error);

                if (inviteCallback != null) {
                    inviteCallback.onFailed(error, null, inviteTag);
                }
            }
        });
    }

    /**
     * Confirms or rejects an invitation from invitorID, and on an accepted success chains a
     * nickname request for that friend.
     */
    public void confirmFriend(final String invitorID, final String myID, final String nick, final boolean accept, final Callback<ConfirmFriendModel> confirmCallback, final Callback<SetNickNameModel> nickCallback, @Nullable final Object confirmTag, @Nullable final Object nickTag) {
        Volley2.post(FRIEND_CONFIRM_URL, new Volley2.ParameterListener() {
            @Override
            public void setParameter(Map<String, String> parameters) {
                parameters.put("app_key", context.getString(R.string.api_key));
                parameters.put("invitor_uniqid", invitorID);
                parameters.put("invitee_uniqid", myID);
                // The acceptance flag is sent as "1" for accept and "0" for reject.
                parameters.put("response", accept ? "1" : "0");
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Trace.info(response);
                try {
                    ConfirmFriendModel model = gson.fromJson(response, ConfirmFriendModel.class);

                    String status = model.getStatus();

                    if (status.equals(GlobalStatusCode.SUCCESS)) {
                        if (confirmCallback != null) {
                            confirmCallback.onSuccess(model, confirmTag);
                        }

                        // The nickname is set only after the server accepts the confirmation and
                        // only when accepting, so on a rejection or failure nickCallback is never
                        // called.
                        if (accept) {
                            // The argument order flips here: myID is the caller and invitorID
                            // becomes the friend whose nickname is set, with nickTag passed
                            // through.
                            setNickName(myID, invitorID, nick, nickCallback, nickTag);
                        }
                    } else {
                        Logger.w("No Response, Status Code : %s, Description : %s", status, GlobalStatusCode.description(status));
                        Trace.error(response);

                        if (confirmCallback != null) {
                            confirmCallback.onFailed(null, response, confirmTag);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(e);

                    if (confirmCallback != null) {
                        confirmCallback.onFailed(null, response, confirmTag);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(error);

                if (confirmCallback != null) {
                    confirmCallback.onFailed(error, null, confirmTag);
                }
            }
        });
    }

    /**
     * Sets the nickname that myID uses for friendID; it can be called directly or through
     * confirmFriend.
     */
    public void setNickName(final String myID, final String friendID, final String nick, final Callback<SetNickNameModel> nickCallback, @Nullable final Object tag) {
        Volley2.post(FRIEND_NICK_URL, new Volley2.ParameterListener() {
            @Override
            public void setParameter(Map<String, String> parameters) {
                parameters.put("app_key", context.getString(R.string.api_key));
                parameters.put("my_uniqid", myID);
                parameters.put("friend_uniqid", friendID);
                parameters.put("nickname", nick);
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Trace.info(response);

                try {
                    SetNickNameModel model = gson.fromJson(response, SetNickNameModel.class);

                    String status = model.getStatus();

                    if (status.equals(GlobalStatusCode.SUCCESS)) {
                        if (nickCallback != null) {
                            nickCallback.onSuccess(model, tag);
                        }
                    } else {
                        Logger.w("No Response, Status Code : %s, Description : %s", status, GlobalStatusCode.description(status));
                        Trace.error(response);

                        if (nickCallback != null) {
                            nickCallback.onFailed(null, response, tag);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(e);

                    if (nickCallback != null) {
                        nickCallback.onFailed(null, response, tag);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(error);

                if (nickCallback != null) {
                    nickCallback.onFailed(error, null, tag);
                }
            }
        });
    }

    /**
     * Removes friendID from myID's friends and reports through the same SUCCESS-or-onFailed
     * pattern as the other calls.
     */
    public void deleteFriend(final String myID, final String friendID, final Callback<DeleteFriendModel> callback, @Nullable final Object tag) {
        Volley2.post(FRIEND_DELETE_URL, new Volley2.ParameterListener() {
            @Override
            public void setParameter(Map<String, String> parameters) {
                parameters.put("app_key", context.getString(R.string.api_key));
                parameters.put("my_uniqid", myID);
                parameters.put("friend_uniqid", friendID);
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Trace.info(response);

                try {
                    DeleteFriendModel model = gson.fromJson(response, DeleteFriendModel.class);

                    String status = model.getStatus();

                    if (status.equals(GlobalStatusCode.SUCCESS)) {
                        if (callback != null) {
                            callback.onSuccess(model, tag);
                        }
                    } else {
                        Logger.w("No Response, Status Code : %s, Description : %s", status, GlobalStatusCode.description(status));
                        Trace.error(response);

                        if (callback != null) {
                            callback.onFailed(null, response, tag);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(e);

                    if (callback != null) {
                        callback.onFailed(null, response, tag);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(error);

                if (callback != null) {
                    callback.onFailed(error, null, tag);
                }
            }
        });
    }

    /**
     * Uses GET rather than POST and sends only the device id, without the app key.
     */
    public void getMsisdn(final Callback<MsisdnModel> callback, @Nullable final Object tag) {
        Volley2.get(MSISDN_URL, new Volley2.ParameterListener() {
            @Override
            public void setParameter(Map<String, String> parameters) {
                parameters.put("device_id", DeviceInfo.getDeviceId());
            }
        }, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Trace.info(response);
                        try {
                            MsisdnModel model = gson.fromJson(response, MsisdnModel.class);

                            String status = model.getStatus();

                            if (status.equals(GlobalStatusCode.SUCCESS)) {
                                if (callback != null) {
                                    callback.onSuccess(model, tag);
                                }
                            } else {
                                Logger.w("No Response, Status Code : %s, Description : %s", status, GlobalStatusCode.description(status));
                                Trace.error(response);

                                if (callback != null) {
                                    callback.onFailed(null, response, tag);
                                }
                            }
                        } catch (Exception e) {
                            Logger.e(e);

                            if (callback != null) {
                                callback.onFailed(null, response, tag);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.e(error);

                        if (callback != null) {
                            callback.onFailed(error, null, tag);
                        }
                    }
                });
    }

    /**
     * Sends the given push token together with the device id, so the server can associate the
     * token with this device.
     */
    public void updatePushToken(final String token, final Callback<UpdatePushTokenModel> callback, @Nullable final Object tag) {
        Volley2.post(UPDATE_PUSH_TOKEN_URL, new Volley2.ParameterListener() {
            @Override
            public void setParameter(Map<String, String> parameters) {
                parameters.put("app_key", context.getString(R.string.api_key));
                parameters.put("device_id", DeviceInfo.getDeviceId());
                parameters.put("push_token", token);
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Trace.info(response);
                try {
                    UpdatePushTokenModel model = gson.fromJson(response, UpdatePushTokenModel.class);

                    String status = model.getStatus();

                    if (status.equals(GlobalStatusCode.SUCCESS)) {
                        if (callback != null) {
                            callback.onSuccess(model, tag);
                        }
                    } else {
                        Logger.w("No Response, Status Code : %s, Description : %s", status, GlobalStatusCode.description(status));
                        Trace.error(response);

                        if (callback != null) {
                            callback.onFailed(null, response, tag);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(e);

                    if (callback != null) {
                        callback.onFailed(null, response, tag);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(error);

                if (callback != null) {
                    callback.onFailed(error, null, tag);
                }
            }
        });
    }

    /**
     * May be null if neither loadInstallFromFile nor a successful download has run yet.
     */
    public WholeDataModel getWholeDataModel() {
        return wholeDataModel;
    }

    /**
     * Returns the live list, which a later reload clears and refills in place.
     */
    public List<Article> getTipsPerjalananData() {
        return tipsPerjalananData;
    }

    public List<Article> getPersiapanHajiUmrahData() {
        return persiapanHajiUmrahData;
    }

    // will used when data install on update

    public void registerUpdateListener(OnUpdateListener onUpdateListener) {
        // There is no duplicate check, so registering the same listener twice makes it fire twice
        // on the next update.
        updateListeners.add(onUpdateListener);
    }

    public void unregisterUpdateListener(OnUpdateListener onUpdateListener) {
        // Removes one occurrence; it has no effect after a successful download has already cleared
        // the list.
        updateListeners.remove(onUpdateListener);
    }

    // will used when data has update

    public void registerUpdateListener(OnDataUpdateListener onDataUpdateListener) {
        // Duplicates are ignored, so each data listener is notified at most once per update.
        if (!dataUpdateListeners.contains(onDataUpdateListener)) {
            dataUpdateListeners.add(onDataUpdateListener);
        }
    }

    public void unregisterUpdateListener(OnDataUpdateListener onDataUpdateListener) {
        dataUpdateListeners.remove(onDataUpdateListener);
    }

    /**
     * In this class onFailed always receives either a VolleyError with a null message, or a null
     * error with the raw response body for a rejected status or a parse failure.
     */
    public interface Callback<RESULT> {
        void onSuccess(RESULT result, @Nullable Object tag);

        void onFailed(VolleyError error, String message, @Nullable Object tag);
    }

    public interface OnUpdateListener {
        void onUpdate();
    }

    /**
     * The result type is read by reflection, so instances must come from a subclass that fixes
     * RESULT, e.g. new OnDataUpdateListener<FriendListModel>() { ... }.
     */
    public static abstract class OnDataUpdateListener<RESULT> {
        private Class resultClass;

        @SuppressWarnings("unchecked")
        public OnDataUpdateListener() {
            // getGenericSuperclass gives the direct superclass only; a raw subclass, or one
            // several levels down without type arguments, makes this cast fail.
            ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
            resultClass = (Class<RESULT>) parameterizedType.getActualTypeArguments()[0];
        }

        boolean resultOf(Class<?> clazz) {
            // Exact class equality is used, so a listener declared for a supertype or subtype of
            // the delivered model is not matched.
            return resultClass.equals(clazz);
        }

        protected abstract void onUpdate(RESULT result);
    }

}
