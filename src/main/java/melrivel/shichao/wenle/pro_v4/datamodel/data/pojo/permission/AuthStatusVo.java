/*
 * Holds one user's permission application and is Serializable. It keeps a record id, a user id, an
 * int approval flag, a reason text and a status string.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission;

import java.io.Serializable;

/*************
 * 功能：权限个人信息Vo
 **************/
public class AuthStatusVo implements Serializable{

    /**
     * id : 25
     * uid : 25
     * approve : 0
     * reason : 申请理由
     * status :
     */

    public int id;
    public int uid;
    public int approve;
    public String reason;
    public String status;
}
