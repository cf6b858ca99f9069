/*
 * Callbacks a view implements to receive a TattooAddListVo price list and an EditTattooVo edit
 * result.
 */
package melrivel.shichao.wenle.module.manage.view;

import melrivel.shichao.wenle.module.manage.data.EditTattooVo;
import melrivel.shichao.wenle.module.manage.data.TattooAddListVo;

public interface ModifyServerEditIView {

    /// 价格详情
    void queryTattooAddList(TattooAddListVo storeServerDetailVo);

    /// 修改服务信息
    void editTattooCharge(EditTattooVo editTattooVo);
}
