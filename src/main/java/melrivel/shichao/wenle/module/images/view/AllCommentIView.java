package melrivel.shichao.wenle.module.images.view;

import melrivel.shichao.wenle.module.images.data.AllComment;

/**
 * Callbacks for comment results. sendComment receives the comment type rather than the sent comment.
 */
public interface AllCommentIView {

    void getAllComment(AllComment allComment);

    void sendComment(int commentType);
}
