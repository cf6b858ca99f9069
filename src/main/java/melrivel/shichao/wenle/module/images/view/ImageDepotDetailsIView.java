/*
 * Callbacks for one depot item's page: its loaded details, like and unlike results, and a sent
 * comment.
 */
package melrivel.shichao.wenle.module.images.view;

import melrivel.shichao.wenle.module.images.data.DepotDetailsVo;

public interface ImageDepotDetailsIView {

    void depotDetails(DepotDetailsVo.DepotDetails data);

    //点赞
    void like(int type);

    //取消点赞
    void unLike(int type);

    //发送评论
    void sendComment(int commentType);
}
