/*
 * Status fields plus area groups, each pairing an area name with its list of stores; the reply and
 * its groups are Serializable, so Java serialization can write them.
 */
package melrivel.shichao.wenle.module.store.data;

import java.io.Serializable;
import java.util.List;

/**
 * GET /v1/works/findStoreByArea 的回答: 按区县分组的店铺
 */
public class FindStoreByAreaVo implements Serializable {

    public String code;
    public String message;
    public boolean success;
    public List<DataBean> data;

    /**
     * Takes only the groups; code and message stay null and success stays false.
     */
    public FindStoreByAreaVo(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public String area;
        /**
         * For a group to serialize, each CityStore in this list must be Serializable too.
         */
        public List<CityStore> list;
    }
}
