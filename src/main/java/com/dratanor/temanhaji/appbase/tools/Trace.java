package com.dratanor.temanhaji.appbase.tools;

import android.util.Log;

/**
 * Quick trace output to logcat. info joins the text of every object it gets with spaces.
 */
public class Trace {

    private static final String TAG = "TemanHaji";

    public static void info(Object... objects) {
        StringBuilder builder = new StringBuilder();
        for (Object object : objects) {
            // The space goes between objects only. Null objects print as "null".
            if (builder.length() > 0) builder.append(' ');
            builder.append(String.valueOf(object));
        }
        Log.i(TAG, builder.toString());
    }

    public static void warn(String message) {
        // valueOf turns null into "null", since Log throws on a null message.
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void verbose(String message) {
        Log.v(TAG, String.valueOf(message));
    }
}
