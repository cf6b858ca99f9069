/*
 * Receives a comment's trimmed text, selected photo paths and mentioned stores when the user
 * submits.
 */
package melrivel.shichao.wenle.view.commect;

import java.util.ArrayList;

import melrivel.shichao.wenle.data.commentdata.AitTattooistData;

public interface OnSubmitCommentListener {
    void onSubmitComment(String replyContent, ArrayList<String> selectPhotos, ArrayList<AitTattooistData> aitTattooistData);
}
