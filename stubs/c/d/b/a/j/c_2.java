package c.d.b.a.j;

/**
 * Stand-in for Play tasks' completion listener (not served here): told once its task is done.
 */
public interface c_2<T> {
    void a(Task<T> task);
}
