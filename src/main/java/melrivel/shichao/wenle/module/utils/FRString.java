package melrivel.shichao.wenle.module.utils;

/**
 * String forms for display and requests: null becomes "", and a whole-number double or float
 * drops its ".0" (9.0 gives "9", 8.5 stays "8.5").
 */
public class FRString {

    public static String valueOf(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double || o instanceof Float) {
            double d = ((Number) o).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(o);
    }

    /**
     * True for null, empty or blank text.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /**
     * Two digits at least: 5 gives "05", 12 gives "12".
     */
    public static String fillZero(long n) {
        return n >= 0 && n < 10 ? "0" + n : String.valueOf(n);
    }
}
