/*
 * Receives Firebase Cloud Messaging messages, rebroadcasts every data pair as an in-app broadcast,
 * then branches on whether the app is in the foreground. In the foreground it only reloads the
 * friend list for invite, accept and reject events. In the background it shows a system
 * notification, built from the notification payload if there is one and otherwise from the title,
 * message and eventid data fields. showNotification makes the notification open HomeActivity,
 * pointing it at the map fragment for those same three events.
 */
package com.dratanor.temanhaji.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dratanor.temanhaji.HomeActivity;
import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.appbase.activity.BaseActivity;
import com.dratanor.temanhaji.appbase.tools.ContextTool;
import com.dratanor.temanhaji.appbase.tools.Trace;
import com.dratanor.temanhaji.feature.map.MapFragment;
import com.dratanor.temanhaji.network.API;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService {

    public final static String EXTRA_TITLE = "title";
    public final static String EXTRA_BODY = "message";
    public static final String EXTRA_EVENT_ID = "eventid";
    public static final String EXTRA_UNIQID = "uniqid";

    /**
     * Values expected in the eventid data field; only invite, accept and reject lead to any
     * handling below.
     */
    public static final String EVENT_FREE_CALL = "1";
    public static final String EVENT_ACCEPT = "6";
    public static final String EVENT_INVITE = "5";
    public static final String EVENT_REJECT = "7";

    private static final String LOG_TAG = "MessagingService";

    private final static String TAG = MessagingService.class.getCanonicalName();
    /**
     * The action is the canonical class name plus a suffix, so receivers must register for exactly
     * this string to get the rebroadcast.
     */
    public final static String NOTIF_EVENT = TAG + ".NOTIF_EVENT";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if(message == null) {
            return;
        }

        Map<String, String> notificationData = message.getData();

        // forward all key/value pairs as a broadcast to this app's own receivers only
        Intent intent = new Intent(NOTIF_EVENT);
        intent.setPackage(getPackageName());
        for (String key : notificationData.keySet())
        {
            Trace.info(key +":"+ notificationData.get(key));
            intent.putExtra(key, notificationData.get(key));
        }
        // Sent before the foreground check, so receivers see every message whatever the app state.
        sendBroadcast(intent);

        // No system notification is shown here, even when the message has a notification payload.
        if(ContextTool.isAppInForeground(getApplicationContext())) {
            // check event
            String eventId = notificationData.get(EXTRA_EVENT_ID);
            if (eventId != null) {
                // Any other id, including EVENT_FREE_CALL, matches no case and does nothing.
                switch (eventId) {
                    case EVENT_INVITE:
                    case EVENT_ACCEPT:
                    case EVENT_REJECT:
                        // refresh friends
                        API.Loader.getApi().loadFriendList();
                        break;
                }
            }
        }
        else {
            // only for pure notification
            RemoteMessage.Notification notification = message.getNotification();
            // A notification payload wins over the data fields, and since eventId is passed as
            // null, tapping it opens HomeActivity with no fragment extra.
            if (notification != null) {
                String body = notification.getBody();
                String title = notification.getTitle();
                showNotification(title, body, null);
                return;
            }

            // only for data
            String title = notificationData.get(EXTRA_TITLE);
            String body = notificationData.get(EXTRA_BODY);
            String eventId = notificationData.get(EXTRA_EVENT_ID);

            // A data message missing any of the three fields is only broadcast, never shown.
            if(title != null && body != null && eventId != null) {
                showNotification(title, body, eventId);
            }
        }
    }

    public void showNotification(String title, String body, String eventId)
    {
        Log.d(LOG_TAG, "Show Notification, body: " + body);
        Log.d(LOG_TAG, "title: " + title);

        // Needed for the notification-payload path, where the title or body can be null.
        if (body == null || title == null)
            return;

        // Declare notifiable information:

        int id = (int)System.currentTimeMillis();

        try {

            // prepare data
            Context context = getApplicationContext();
            // The back stack holds only HomeActivity, so pressing back from it leaves the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

            Intent intent = new Intent(context, HomeActivity.class);
            if(eventId != null)
            {
                switch (eventId) {
                    case EVENT_INVITE:
                    case EVENT_ACCEPT:
                    case EVENT_REJECT:
                        intent.putExtra(BaseActivity.EXTRA_FRAGMENT_NAME, MapFragment.TAG);
                        break;

                }
            }
            stackBuilder.addNextIntent(intent);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

            // function
            mBuilder.setSmallIcon(R.drawable.ic_push_notif);
            mBuilder.setAutoCancel(true); // notification will removed after user pressed
            // With this array the device waits 100 ms, vibrates 100 ms, pauses 200 ms, then
            // vibrates 500 ms.
            mBuilder.setVibrate(new long[] { 100, 100, 200, 500}); // { wait, vibrate, wait, vibrate, so on }
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS); // default sound and lights

            // ui
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(body);
            mBuilder.setTicker(title);
            mBuilder.setColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));

            // on pending add
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT);
            // The request code is the same millisecond-based id used for notify, so each
            // notification gets its own PendingIntent and extras, and FLAG_UPDATE_CURRENT
            // refreshes only an intent with a matching code.
            mBuilder.setContentIntent(resultPendingIntent);

            // Gets an instance of the NotificationManager service
            NotificationManager mNotifyMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Builds the notification and issues it.
            mNotifyMgr.notify(id, mBuilder.build());

        }
        catch (Exception e) {
            // Any exception while building or posting the notification lands here, whatever its
            // type; it is logged and no notification appears.
            Log.e(LOG_TAG, "JSONException:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
