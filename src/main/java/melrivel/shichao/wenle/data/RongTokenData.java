/*
 * Holds a single string under the name password; it is null when unset.
 */
package melrivel.shichao.wenle.data;

/**
 * 融云 token (旧版接口)
 */
public class RongTokenData {

    private String password;

    public String getPassword() {
        return password;
    }
}
