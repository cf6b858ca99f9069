/*
 * Callbacks that StoreViewModel registers on StoreRepository so the store page receives each
 * loaded section separately. There is one method per result type, and only uploadStoreInfoData
 * also carries a ViewStatus.
 */
package melrivel.shichao.wenle.module.store.view;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.store.data.GetCommentListVo;
import melrivel.shichao.wenle.module.store.data.GetStoreRuleVo;
import melrivel.shichao.wenle.module.store.data.GetUserTattooVo;
import melrivel.shichao.wenle.module.store.data.GetWorkPlateVo;
import melrivel.shichao.wenle.module.store.data.NearShopVo;
import melrivel.shichao.wenle.module.store.data.StoreInfoVoV4;

public interface StoreInfoIView {
    void getUserTattoo(GetUserTattooVo vo);
    void getWorkPlate(GetWorkPlateVo vo);   // 作品列表
    void getCommentList(GetCommentListVo vo);   // 评论列表
    /**
     * Reuses GetUserTattooVo, so the same value type serves both the tattoo result and the
     * service-range result.
     */
    void getUserService(GetUserTattooVo vo);  // 服务范围
    void getStoreRule(GetStoreRuleVo vo); // 刺青规则
    void loadNearStore(NearShopVo vo);   // 附近店家
    void uploadStoreInfoData(ViewStatus viewStatus, StoreInfoVoV4 vo);
    /**
     * Takes a plain boolean favorite state instead of a value object.
     */
    void favosStoreUpdataUi(boolean favos);
}
