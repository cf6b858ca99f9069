/*
 * Joins an API path, a separator and a parameter string into one URL.
 */
package melrivel.shichao.wenle.http;

public class UrlsUtils {

    // 拼接顺序：requestApi + joinPart + requestParam
    public static String getJointUrl(String requestApi, String requestParam, String joinPart) {
        return requestApi + joinPart + requestParam;
    }


}
