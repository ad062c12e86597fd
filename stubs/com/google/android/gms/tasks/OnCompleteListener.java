package com.google.android.gms.tasks;

/**
 * Stand-in for Play tasks' completion listener (not served here): told once its task is done.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
