/*
 * Wraps a single read-only id returned for a user authentication.
 */
package melrivel.shichao.wenle.data;

/**
 * 用户认证提交或查询的回答
 */
public class IsUserAuthData {

    private int id;

    public int getId() {
        return id;
    }
}
