package c.d.b.a.j;

import android.app.Activity;

/**
 * Stand-in for a Play tasks Task (not served here) that is already done when it is made: it holds
 * either a result or the failure.
 */
public class Task<T> {

    public final T result;
    public final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    /** Adds a completion listener; the task is done, so the listener is told at once. */
    public Task<T> a(Activity activity, c_2<T> listener) {
        listener.a(this);
        return this;
    }

    /** Whether the task succeeded. */
    public boolean e() {
        return failure == null;
    }

    /** The result; null when the task failed. */
    public T b() {
        return result;
    }
}
