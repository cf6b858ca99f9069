/*
 * Carries a member's grade as an int, plus remaining days, uid, a usage text and a store id as
 * strings. storeId is not in the sample, so it stays null unless set.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission;

import java.io.Serializable;

/*************
 * 功能：会员权限信息Vo
 **************/
public class GradeVo implements Serializable{

    /**
     * remainingDays : 0
     * grade : 0
     * uid : 0
     * used : 快速查找
     */

    public int grade;
    public String remainingDays;
    public String uid;
    public String used;
    public String storeId;
}
