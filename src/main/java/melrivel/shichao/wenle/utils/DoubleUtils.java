package melrivel.shichao.wenle.utils;

/**
 * Guards against double taps.
 */
public class DoubleUtils {

    private static final long INTERVAL = 800;
    private static long sLastClickTime;

    /**
     * True for a tap within 800 ms of the previous one.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClickTime < INTERVAL;
        sLastClickTime = now;
        return fast;
    }
}
