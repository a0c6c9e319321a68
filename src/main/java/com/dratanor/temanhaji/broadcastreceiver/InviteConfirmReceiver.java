/*
 * Starts UpdateService when the broadcast's event id is invite, accept or reject and the service
 * is not already running. Any other event id does nothing.
 */
package com.dratanor.temanhaji.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dratanor.temanhaji.appbase.tools.ContextTool;
import com.dratanor.temanhaji.service.MessagingService;
import com.dratanor.temanhaji.service.UpdateService;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcastreceiver that starts the update service on events 5, 6 and 7 when it is not running
 */
public class InviteConfirmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String eventId = intent.getStringExtra(MessagingService.EXTRA_EVENT_ID);
        // A new anonymous ArrayList subclass is built on each broadcast just to test membership
        // against the three event constants.
        List<String> events = new ArrayList<String>() {{
            add(MessagingService.EVENT_INVITE);
            add(MessagingService.EVENT_ACCEPT);
            add(MessagingService.EVENT_REJECT);
        }};

        // Skipping startService for a running service avoids another onStartCommand call on it.
        if (events.contains(eventId) && !ContextTool.isServiceRunning(context, UpdateService.class)) {
            context.startService(new Intent(context, UpdateService.class));
        }
    }
}
