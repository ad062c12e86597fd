package c.d.b.a.j;

import android.app.Activity;

/**
 * Stand-in for a Play tasks Task (not served here): done by the time a listener is added, holding
 * either a result or the failure.
 */
public class Task<T> {

    public T result;
    public Exception failure;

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
