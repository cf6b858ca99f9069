/*
 * Holds the name and id of one user mentioned with @, the element type of the comment-level
 * aitUserList in SocialVo.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social;

/*************
 * 功能：转发@Vo
 **************/
public class AitUserVo {

    public String name;
    public String id;
}
