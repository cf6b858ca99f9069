/*
 * Three String constants; two have text equal to their names, and MessageS holds MessageStatus.
 */
package melrivel.shichao.wenle.pro_v4.config;

public class MessageStatus
{
    public static final String MessageS = "MessageStatus";
    public static final String IM_DEFAULT = "IM_DEFAULT";
    public static final String IM_ORDER = "IM_ORDER";
}
