package com.dratanor.temanhaji.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.gson.Gson;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.appbase.tools.IOTools;
import com.dratanor.temanhaji.appbase.tools.LocalFile;
import com.dratanor.temanhaji.appbase.tools.Logger;
import com.dratanor.temanhaji.appbase.tools.Trace;
import com.dratanor.temanhaji.network.API;
import com.dratanor.temanhaji.network.datamodel.MsisdnModel;
import com.dratanor.temanhaji.network.datamodel.UpdatePushTokenModel;
import com.dratanor.temanhaji.network.datamodel.WholeDataModel;

import java.io.Serializable;

/**
 * Keeps the push token registered in a fixed order: install call, then push token update, then
 * msisdn fetch. The install is retried only after a Volley error, the token update until it
 * succeeds, and the msisdn fetch until the server answers.
 */
public class InstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = InstanceIdService.class.getSimpleName();
    private API api;
    private String token;
    private String tokenPref;
    private String msisdnPref;
    private LocalFile localFile;
    private Handler handler;
    private SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = getApplicationContext();
        handler = new Handler();
        api = API.Loader.getApi();
        localFile = new LocalFile(getApplicationContext());
        preferences = ((Application)context).getPreferences();
        tokenPref = context.getString(R.string.push_notif_token_pref);
        msisdnPref = context.getString(R.string.update_msisdn_pref);
        String lastInstallPref = context.getString(R.string.last_install_update_pref);
        // Only a token that was saved before any install was recorded starts the install first.
        // Otherwise a pending token file is resumed, or a pending msisdn fetch.
        if (!preferences.contains(lastInstallPref) && preferences.contains(tokenPref)) {
            // need to do install first
            token = preferences.getString(tokenPref, "");
            handler.post(installRunnable);
        }
        else {
            // The token file exists only between creating an UpdateToken and a successful update,
            // so its presence means the last update never finished.
            if (localFile.getUpdateTokenFile().exists()) {
                // get last updated push token
                String savedToken = (String) IOTools.readObject(localFile.getUpdateTokenFile());

                // An empty or unreadable token is not sent, and the file is left in place.
                if (!TextUtils.isEmpty(savedToken)) {
                    // update push token
                    handler.post(new UpdateToken(savedToken));
                }
            }
            else {
                // This flag is set only after a successful token update and cleared once the
                // msisdn fetch ends.
                if (preferences.getBoolean(msisdnPref, false)) {
                    // fetch the msisdn
                    handler.post(updateMsisdnRunnable);
                }
            }
        }
    }

    private Runnable installRunnable = new Runnable() {
        @Override
        public void run() {
            api.loadInstall(installCallback, null);
        }
    };

    API.Callback<WholeDataModel> installCallback = new API.Callback<WholeDataModel>() {
        @Override
        public void onSuccess(WholeDataModel model, @Nullable Object tag) {
            // update push token after install
            handler.post(new UpdateToken(token));
        }

        @Override
        public void onFailed(VolleyError error, String response,  @Nullable Object tag) {
            // Retries only when Volley reports an error. A failure with a null error is dropped
            // without a retry.
            if (error != null) {
                // try install later, next 10s
                handler.postDelayed(installRunnable, 10000);
            }
        }
    };

    @Override
    public void onTokenRefresh() {
        // The token is persisted before the install runs, so a service restarted mid-chain can
        // resume from onCreate.
        token = FirebaseInstanceId.getInstance().getToken();
        Trace.warn("TOKEN REFRESH: " + token);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(tokenPref, token);
        editor.apply();

        // install first
        handler.post(installRunnable);
    }

    /**
     * The constructor writes the token to disk right away, so the update survives a process
     * restart until the server accepts it.
     */
    private class UpdateToken implements Runnable, Serializable {

        String token;
        UpdateToken(String token) {
            this.token = token;
            IOTools.writeObject(localFile.getUpdateTokenFile(), token);
        }

        @Override
        public void run() {
            // Passes itself as tag so that a failed update can repost this same runnable.
            api.updatePushToken(token, pushTokenCallback, this);
        }
    }

    private Runnable updateMsisdnRunnable = new Runnable() {

        @Override
        public void run() {
            api.getMsisdn(msisdnCallback, null);
        }
    };

    private API.Callback<UpdatePushTokenModel> pushTokenCallback = new API.Callback<UpdatePushTokenModel>() {
        @Override
        public void onSuccess(UpdatePushTokenModel model, @Nullable Object tag) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(msisdnPref, true);
            editor.apply();

            // delete file after success
            IOTools.clear(localFile.getUpdateTokenFile());

            // try to get msisdn
            handler.postDelayed(updateMsisdnRunnable, 5000);
        }

        @Override
        public void onFailed(VolleyError error, @Nullable String message, @Nullable Object tag) {
            // tag is always the UpdateToken that made the request, so the cast holds and the same
            // token is retried every 10s.
            Logger.e("Failed to update token, desc : %s", message);
            // try to update later
            handler.postDelayed((Runnable) tag, 10000);
        }
    };

    private API.Callback<MsisdnModel> msisdnCallback = new API.Callback<MsisdnModel>() {
        @Override
        public void onSuccess(MsisdnModel model, @Nullable Object tag) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(msisdnPref, false);
            editor.apply();

            // buat simpan msisdn
            IOTools.clear(localFile.getJsonMsisdnFile());
            String json = new Gson().toJson(model);
            IOTools.writeObject(localFile.getJsonMsisdnFile(), json);
        }

        @Override
        public void onFailed(VolleyError error, @Nullable String message, @Nullable Object tag) {
            // A non-null response means the server answered, so the fetch is not repeated. Only a
            // failure without a response body is retried.
            if(message != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(msisdnPref, false);
                editor.apply();
            }
            else {
                // try to update later
                handler.postDelayed(updateMsisdnRunnable, 10000);
            }
        }
    };
}
