/*
 * Callback for the favor screens: the two list results arrive with a load status, while the
 * results of adding and deleting a favored user arrive as bare response objects.
 */
package melrivel.shichao.wenle.module.mine.view;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.store.data.FavorListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.NoBodyVo;

public interface MineFavorIView {
    void  userList(ViewStatus viewStatus, FavorListVo vo);
    void  favorList(ViewStatus viewStatus,FavorListVo vo);
    void favorsUser(NoBodyVo vo);
    void deleteFavorsUser(NoBodyVo vo);
}
