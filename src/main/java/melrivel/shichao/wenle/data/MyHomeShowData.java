/*
 * Pairs an id with a list of picture strings; both fields are read-only.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 我的店铺环境图
 */
public class MyHomeShowData {

    private int id;
    private List<String> list;

    public int getId() {
        return id;
    }

    public List<String> getList() {
        return list;
    }
}
