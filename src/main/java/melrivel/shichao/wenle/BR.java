/*
 * Fixed integer ids, 0 to 4, one for each binding variable name, such as data and orderVM.
 */
package melrivel.shichao.wenle;

@SuppressWarnings("ALL")
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int orderVM = 2;
    public static final int payData = 3;
    public static final int addressMessageData = 4;
}
