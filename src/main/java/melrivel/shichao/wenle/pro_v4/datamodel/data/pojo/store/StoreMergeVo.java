/*
 * Groups one StoreViewPlate and one StoreInfoVo_p4 in a single object.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store;

/**
 * 单独一个容器聚合
 */
public class StoreMergeVo {

    public StoreViewPlate mStoreViewPlate;
    public StoreInfoVo_p4 storeInfoVo_p4;
}
