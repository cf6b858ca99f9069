/*
 * Receives a list of WorkAllList entries along with the ViewStatus of the load that produced it.
 */
package melrivel.shichao.wenle.module.manage.view;

import java.util.List;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;

public interface WorkIView {

    void workAllList(ViewStatus viewStatus,List<WorkAllListVo.WorkAllList> list);
}
