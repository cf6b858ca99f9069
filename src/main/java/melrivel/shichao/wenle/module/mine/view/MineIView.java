package melrivel.shichao.wenle.module.mine.view;

import melrivel.shichao.wenle.module.store.data.FavorCountsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.GradeVo;

public interface MineIView {
    /**
     * Grade result callback; jump tells the receiver whether to open the matching store screen.
     */
    void  uploadGradeVo(GradeVo gradeVo,boolean jump);
    void favorCounts(FavorCountsVo vo);
}
