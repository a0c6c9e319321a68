// Stand-in for Play services' Task (play-services-tasks): not the real library; this stand-in's
// tasks are already complete and successful when handed out.
package com.google.android.gms.tasks;

/** The outcome of an asynchronous call; here always a finished one. */
public class Task<TResult> {

    /** The task is complete, so the listener runs at once. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
