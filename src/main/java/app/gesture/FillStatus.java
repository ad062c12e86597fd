package app.gesture;

/**
 * Whether a flood fill is running: the canvas starts no second fill until this one has ended.
 */
public class FillStatus {

    /**
     * This is static, so one flag covers every canvas. Only onFillFinished clears it here.
     */
    public static boolean filling;

    public static void onFillFinished() {
        filling = false;
    }
}
