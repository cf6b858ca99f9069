/*
 * Holds two int flags, one for store prohibition and one for auth prohibition, both 0 in the
 * sample. toString prints them.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission;

/*************
 * 功能：查看权限的关注状态
 **************/
public class ProhibitionVo {

    @Override
    public String toString() {
        // The values are printed without quotes, unlike CalculationCouponVo, because they are ints
        // and can never be null.
        return "ProhibitionVo{" +
                "storeProhibitionStatus=" + storeProhibitionStatus +
                ", authProhibitionStatus=" + authProhibitionStatus +
                '}';
    }

    /**
     * storeProhibitionStatus : 0
     * authProhibitionStatus : 0
     */

    public int storeProhibitionStatus;
    public int authProhibitionStatus;
}
