/*
 * Pairs a store id with its list of picture strings; both fields are read-only.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 店铺环境图
 */
public class HisHomeShowDAta {

    private int storeId;
    private List<String> list;

    public int getStoreId() {
        return storeId;
    }

    public List<String> getList() {
        return list;
    }
}
