/*
 * Asks the system ActivityManager and PackageManager whether this app's process is in the
 * foreground, whether a service class is running and whether a package is installed. Each method
 * is a stateless lookup that answers with a boolean.
 */
package com.dratanor.temanhaji.appbase.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public class ContextTool {

    /**
     * Check whether this app's process is running in the foreground
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if(procInfos != null)
        {
            for(ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                // The process must have exactly foreground importance and a name equal to the
                // package name, so a separate process such as one with a ':' suffix never makes
                // this true.
                if(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND == processInfo.importance
                        && processInfo.processName.equals(context.getPackageName()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isServiceRunning(Context context, Class serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The limit asks for every running service. The match is on the fully qualified class
        // name, both names are logged for each entry, and the first match returns true.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            Logger.d("mngr : %s\nme : %s", service.service.getClassName(), serviceClass.getName());
            if (service.service.getClassName().equals(serviceClass.getName())) {
                Logger.d("Service is running");
                return true;
            }
        }

        Logger.d("Service is not running");
        return false;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra data; only the NameNotFoundException for an unknown package
            // turns into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
