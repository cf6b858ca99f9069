/*
 * Groups five distinct tag strings in a nested TAG interface, each value prefixed with
 * HttpConstant_ and a suffix.
 */
package melrivel.shichao.wenle.constant;

public interface HttpConstant {
    interface TAG {
        String TAG_DEFAULT = "HttpConstant_default";
        String TAG_ONE = "HttpConstant_one";
        String TAG_TWO = "HttpConstant_two";
        String TAG_THREE = "HttpConstant_three";
        String TAG_FOUR = "HttpConstant_four";

    }

}
