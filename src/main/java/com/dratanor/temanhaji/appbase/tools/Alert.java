/*
 * Shows toast messages while holding back a repeat of a message whose toast is still visible.
 * Every toast is kept in a shared static history list next to its text. show() either builds and
 * shows a new toast, or, when an entry for the text exists, replaces it only if no toast from that
 * entry onward is visible. The work runs directly on the main thread and is otherwise posted
 * through the handler, so init() must be called on the main thread before show() is used from any
 * other thread.
 */
package com.dratanor.temanhaji.appbase.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Toast;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class Alert {

    public static final int SHORT = Toast.LENGTH_SHORT;
    public static final int LONG  = Toast.LENGTH_LONG;

    /**
     * Bound to the looper of the thread that called init(), and null until then.
     */
    private static Handler       handler;
    /**
     * Holds at most one entry per distinct message because show() adds only when contains() fails.
     * An entry is removed only when its message is shown again after its toast stopped being
     * visible.
     */
    private static List<History> histories = new ArrayList<>();

    public static void init() {
        handler = new Handler();
    }

    public static void show(Context context, CharSequence message) {
        show(context, message, LONG);
    }

    public static void show(Context context, @StringRes int res) {
        show(context, context.getString(res), LONG);
    }

    public static void show(Context context, @StringRes int res, @Duration int duration) {
        show(context, context.getString(res), duration);
    }

    @SuppressLint("ShowToast")
    public static void show(final Context context, final CharSequence message, @Duration final int duration) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                boolean  isReady = false;
                if(!contains(message)) {
                    // New entries go to the front, so lookups by message always find the newest
                    // toast for that text first. The kept toast holds the application context, so
                    // the history keeps no activity alive.
                    histories.add(0, new History(message, Toast.makeText(context.getApplicationContext(), message, duration)));
                    isReady = true;
                }
                else {
                    // An old toast for this message that is no longer visible is dropped and recreated
                    if(!isShowing(message)) {
                        histories.remove(get(message));
                        // The entry is gone now and this call runs on the main thread, so it takes
                        // the new-entry branch and builds a fresh toast. While the old toast is
                        // still visible nothing happens, so two quick calls with the same text
                        // give one toast.
                        show(context, message, duration);
                    }
                }

                if(isReady) {
                    Toast t = getToast(message);
                    if(t != null) {
                        t.show();
                    }
                }
            }
        };

        // Toast work is done on the main thread; from any other thread it is posted through the
        // handler set up by init().
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        }
        else {
            handler.post(runnable);
        }
    }

    private static boolean contains(CharSequence message) {
        boolean isContains = false;

        for(History history : histories) {
            if(history.message.equals(message)) {
                isContains = true;
                break;
            }
        }
        return isContains;
    }

    @Nullable
    private static Toast getToast(CharSequence message) {
        Toast toast = null;

        for(History history : histories) {
            if(history.message.equals(message)) {
                toast = history.toast;
                break;
            }
        }

        return toast;
    }

    @Nullable
    private static History get(CharSequence message) {
        History found = null;

        for(History history : Alert.histories) {
            if(history.message.equals(message)) {
                found = history;
                break;
            }
        }

        return found;
    }

    private static int index(CharSequence message) {
        return Alert.histories.indexOf(get(message));
    }

    /**
     * Starts at the newest entry for the message and checks it and every later, older entry
     * whatever their text. Returns true if any toast's view sits in a visible window; an unknown
     * message gives index -1 and so false.
     */
    public static boolean isShowing(CharSequence  message) {
        boolean isShowing = false;

        int idx = index(message);
        if(idx >= 0) {
            for (int i = idx; i < histories.size(); i++) {
                History history = histories.get(i);
                Toast toast = history.toast;
                if (toast.getView().getWindowVisibility() == View.VISIBLE) {
                    isShowing = true;
                    break;
                }
            }
        }

        return isShowing;
    }

    private static class History {
        CharSequence message;
        Toast        toast;

        History(CharSequence message, Toast toast) {
            this.message = message;
            this.toast = toast;
        }
    }

    /**
     * Source-only retention: lint limits duration arguments to SHORT or LONG, and nothing is
     * checked at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SHORT, LONG})
    private @interface Duration {
    }
}
