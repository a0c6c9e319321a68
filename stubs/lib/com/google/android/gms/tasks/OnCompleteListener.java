// Stand-in for Play services' OnCompleteListener (play-services-tasks): not the real library.
package com.google.android.gms.tasks;

/** Told when a Task completes. */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
