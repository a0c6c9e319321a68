/*
 * Handles messaging broadcasts and reacts only to the free-call event. For that event it saves the
 * message body in the app's preferences and posts a runnable on a Handler. The runnable opens
 * FragmentPopUpActivity with FreeCallPopupFragment once the app is in the foreground and no
 * friend-confirm popup is open. It polls every 500 ms until then, and removes the saved message
 * only after launching the popup.
 */
package com.dratanor.temanhaji.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.dratanor.temanhaji.FragmentPopUpActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.application.Application;
import com.dratanor.temanhaji.appbase.tools.ContextTool;
import com.dratanor.temanhaji.appbase.tools.Logger;
import com.dratanor.temanhaji.feature.popup.FreeCallPopupFragment;
import com.dratanor.temanhaji.feature.popup.FriendConfirmPopupFragment;
import com.dratanor.temanhaji.service.MessagingService;

/**
 * Broadcastreceiver to get notification of New Offer ( Free call )
 */
public class FreeCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String eventID = intent.getStringExtra(MessagingService.EXTRA_EVENT_ID);
        // A missing or empty event id ends handling here, and nothing is saved.
        if (!TextUtils.isEmpty(eventID)) {
            Logger.d("Notif receive : " + eventID);
            if (eventID.equals(MessagingService.EVENT_FREE_CALL)) {
                // The body extra may be null, and it is stored and passed on as is.
                ShowFreeCallPopup popup = new ShowFreeCallPopup(context,intent.getStringExtra(MessagingService.EXTRA_BODY));
                // Posting defers the first check to the handler's looper instead of running it
                // inside onReceive.
                popup.handler.post(popup);

            }
        }
    }

    /**
     * Show free call popup runnable
     */
    private class ShowFreeCallPopup implements Runnable {

        String message;

        Context context;

        Handler handler;

        SharedPreferences preferences;

        String popupPref;

        ShowFreeCallPopup(Context context, String message) {
            this.message = message;
            this.context = context;
            // Handler() binds to the looper of the calling thread, which for onReceive is normally
            // the main thread, so every retry runs there.
            this.handler = new Handler();
            this.preferences = ((Application) context.getApplicationContext()).getPreferences();
            this.popupPref = context.getString(R.string.popup_free_call_pref);
            // The message is written at once and removed only after the popup activity starts. It
            // therefore stays stored while the runnable is waiting, or if the popup is never
            // opened.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(popupPref, message);
            editor.apply();
        }

        @Override
        public void run() {
            // If a free-call popup is already showing, the runnable ends with no retry, and the
            // saved message is left in preferences.
            if (!FreeCallPopupFragment.isShowing) {
                if(!FriendConfirmPopupFragment.isShowing && ContextTool.isAppInForeground(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FreeCallPopupFragment.EXTRA_DATA, message);
                    Intent dialogIntent = new Intent(context, FragmentPopUpActivity.class);
                    dialogIntent.putExtra(BaseActivity.EXTRA_FRAGMENT_NAME, FreeCallPopupFragment.TAG);
                    dialogIntent.putExtra(BaseActivity.EXTRA_BUNDLE, bundle);
                    // NEW_TASK is required because the receiver's context is not an Activity.
                    dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dialogIntent);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.remove(popupPref);
                    editor.apply();
                }else {
                    // Retries have no limit: the runnable re-posts itself every 500 ms for as long
                    // as the app stays in the background or the friend popup stays open.
                    handler.postDelayed(this, 500);
                }
            }
        }
    }
}
