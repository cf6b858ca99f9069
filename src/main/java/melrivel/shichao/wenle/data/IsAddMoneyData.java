/*
 * Wraps a single read-only status code from an authentication check.
 */
package melrivel.shichao.wenle.data;

/**
 * 认证状态 (是否刺青师)
 */
public class IsAddMoneyData {

    private int status;

    public int getStatus() {
        return status;
    }
}
