/*
 * Callbacks MyDepotRepository drives: the depot list, a code-0 BaseVo after a delete, and the
 * comment type after sending.
 */
package melrivel.shichao.wenle.module.manage.view;

import java.util.List;

import melrivel.shichao.wenle.module.images.data.BaseVo;
import melrivel.shichao.wenle.module.manage.data.MyDepotVo;

public interface MyDepotIView {


    void deleteDepot(BaseVo vo);

    /// 查看个人仓库列表
    void myDepot(List<MyDepotVo.MyDepot> depots);

    void sendComment(int commentType);
}
