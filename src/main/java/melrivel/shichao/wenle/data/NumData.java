/*
 * Wraps one count kept as a String, not a number; it is null if unset.
 */
package melrivel.shichao.wenle.data;

/**
 * 点赞后的数量
 */
public class NumData {

    private String num;

    public String getNum() {
        return num;
    }
}
