/*
 * Logs and starts UpdateService on every broadcast it receives. It does not check the intent's
 * action, so any broadcast delivered to it starts the service.
 */
package com.dratanor.temanhaji.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dratanor.temanhaji.service.UpdateService;

public class BootUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(BootUpReceiver.class.getSimpleName(), "Boot");
        Intent serviceIntent = new Intent(context, UpdateService.class);
        context.startService(serviceIntent);
    }
}
