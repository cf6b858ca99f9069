/*
 * Wraps a single read-only id returned for an artist certification.
 */
package melrivel.shichao.wenle.data;

/**
 * 刺青师认证提交或查询的回答
 */
public class IsTattData {

    private int id;

    public int getId() {
        return id;
    }
}
