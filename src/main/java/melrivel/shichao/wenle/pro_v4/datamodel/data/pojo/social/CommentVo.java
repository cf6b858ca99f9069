/*
 * Wraps a comment list response and reuses SocialVo.DataVo.CommentVoListVo as the element type, so
 * these comments have the same shape as those inside feed posts.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social;

import java.util.List;

/*************
 * 功能：评论列表
 **************/
public class CommentVo {

    public String message;
    public String code;
    public boolean success;
    public List<SocialVo.DataVo.CommentVoListVo> data;

}
