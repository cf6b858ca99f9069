/*
 * Callback a view implements to receive a comment list together with a ViewStatus for the load.
 */
package melrivel.shichao.wenle.module.manage.view;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.store.data.GetCommentListVo;

public interface ModifyStoreCommentIView {

    void getCommentList(ViewStatus viewStatus,GetCommentListVo getCommentListVo);
}
