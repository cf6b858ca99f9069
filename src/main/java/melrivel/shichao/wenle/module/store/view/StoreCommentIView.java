/*
 * Callback whose GetCommentListVo matches what StoreCommentViewModel.getCommentList requests.
 */
package melrivel.shichao.wenle.module.store.view;

import melrivel.shichao.wenle.module.store.data.GetCommentListVo;

public interface StoreCommentIView {
    void getCommentList(GetCommentListVo vo);
}
