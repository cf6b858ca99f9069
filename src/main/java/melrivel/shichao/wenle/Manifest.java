/*
 * Holds the full name of the app's MIPUSH_RECEIVE permission as a string constant.
 */
package melrivel.shichao.wenle;

@SuppressWarnings("ALL")
public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "melrivel.shichao.wenle.permission.MIPUSH_RECEIVE";
    }
}
