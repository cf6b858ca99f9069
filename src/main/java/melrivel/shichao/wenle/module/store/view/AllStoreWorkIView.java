/*
 * View callback that AllStoreWorkViewModel registers on its repository to receive a
 * GetWorkPlateVo.
 */
package melrivel.shichao.wenle.module.store.view;

import melrivel.shichao.wenle.module.store.data.GetWorkPlateVo;

public interface AllStoreWorkIView {
    void getWorkPlate(GetWorkPlateVo vo);
}
