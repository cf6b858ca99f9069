/*
 * Status fields plus a list of rule entries, each holding a single text.
 */
package melrivel.shichao.wenle.module.store.data;

import java.util.List;

/**
 * POST v1/plate/getStoreRule 的回答: 店铺规则, 依次为营业时间、吸烟、取消规则、其他
 */
public class GetStoreRuleVo {

    public String code;
    public String message;
    public boolean success;
    public List<StoreRule> data;

    /**
     * Returns the stored list itself, or null if no list was ever set.
     */
    public List<StoreRule> getData() {
        return data;
    }

    public static class StoreRule {

        public String storeRule;

        public String getStoreRule() {
            return storeRule;
        }
    }
}
