package com.dratanor.temanhaji.appbase.tools;

import android.util.Log;

/**
 * Logcat output under one tag. Messages with arguments are printf formats, as in
 * Logger.d("Status : %s", status); without arguments the text is logged as it is.
 */
public class Logger {

    private static final String TAG = "TemanHaji";

    public static void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void w(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void e(Throwable throwable) {
        // A null throwable logs as "null". Log prints the stack trace.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    private static String format(String format, Object... args) {
        // Without arguments the text is not formatted, so a lone % in it does not throw.
        return args.length == 0 ? format : String.format(format, args);
    }
}
