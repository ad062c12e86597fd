package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * Stand-in for a Play tasks Task (not served here): done by the time a listener is added, holding
 * either a result or the failure.
 */
public class Task<T> {

    public T result;
    public Exception failure;

    /** Adds a completion listener; the task is done, so the listener is told at once. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    /** Whether the task succeeded. */
    public boolean isSuccessful() {
        return failure == null;
    }

    /** The result; null when the task failed. */
    public T getResult() {
        // Gives null on failure, unlike Play tasks, which throws here.
        return result;
    }
}
