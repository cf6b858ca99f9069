/*
 * Callbacks for WorkFragmentViewModel's two paged work queries. One receives a list of WorkAllList
 * items and the other a single PlateWork, each with a ViewStatus.
 */
package melrivel.shichao.wenle.module.store.view;

import java.util.List;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.store.data.PlateWorkDataVo;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;

public interface WorkFragmentIView {
    void workAllList(ViewStatus viewStatus, List<WorkAllListVo.WorkAllList> list);
    void plateWorkData(ViewStatus viewStatus, PlateWorkDataVo.PlateWork data);
}
