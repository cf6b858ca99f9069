/*
 * Callbacks StoreManageRepository uses to deliver store statistics with a status, the store's work
 * plates, and new store info.
 */
package melrivel.shichao.wenle.module.manage.view;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.manage.data.StoreWorkPlateVo;
import melrivel.shichao.wenle.module.order.data.NewStoreInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bhome.StatStoreInfoVo;

public interface StoreManageIView {

    /// 按状态刷新店铺统计信息
    void uploadUi(ViewStatus viewStatus, StatStoreInfoVo statStoreInfoVo);

    /// 手艺人作品拉取
    void uploadStoreWorkPlate(StoreWorkPlateVo storeWorkPlateVo);

    void storeInfo(NewStoreInfoVo storeInfoVo);
}
