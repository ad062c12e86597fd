package c.d.c.c;

/**
 * Stand-in for a dynamic link's Android parameters (not served here); they carry nothing here.
 */
public class a_2 {

    /** Their builder. */
    public static class a_3 {
        public a_2 a() {
            return new a_2();
        }
    }
}
