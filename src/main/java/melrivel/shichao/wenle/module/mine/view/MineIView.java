package melrivel.shichao.wenle.module.mine.view;

import melrivel.shichao.wenle.module.store.data.FavorCountsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.GradeVo;

public interface MineIView {
    /**
     * Grade result callback; what last means is decided by whoever calls it.
     */
    void  uploadGradeVo(GradeVo gradeVo,boolean last);
    void favorCounts(FavorCountsVo vo);
}
