/*
 * Holds one name string plus two String status values, IM_DEFAULT and IM_ORDER.
 */
package melrivel.shichao.wenle.module.config;

public class MessageStatus {

    public static final String MessageS = "MessageStatus";


    //Message refresh the status
    public static final String IM_DEFAULT = "IM_DEFAULT";
    public static final String IM_ORDER = "IM_ORDER";
}
