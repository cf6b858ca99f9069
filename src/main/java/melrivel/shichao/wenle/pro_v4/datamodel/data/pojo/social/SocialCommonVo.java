/*
 * Pairs a position with a count, two ints that both default to 0.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social;

/*************
 * 功能：社交
 **************/
public class SocialCommonVo {

    public int position;
    public int num;
}
