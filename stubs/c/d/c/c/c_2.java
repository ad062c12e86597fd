package c.d.c.c;

/**
 * Stand-in for the dynamic links service (not served here): hands out link builders.
 */
public class c_2 {

    /** The service. */
    public static c_2 b() {
        return new c_2();
    }

    /** A new link builder. */
    public b_2 a() {
        return new b_2();
    }
}
