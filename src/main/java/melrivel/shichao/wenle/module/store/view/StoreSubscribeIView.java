/*
 * Callback for the UserTattooVo requested through StoreSubscribeViewModel, paired with a
 * ViewStatus.
 */
package melrivel.shichao.wenle.module.store.view;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.store.data.UserTattooVo;

public interface StoreSubscribeIView {
    void getUserTattoo(ViewStatus viewStatus, UserTattooVo vo);
}
