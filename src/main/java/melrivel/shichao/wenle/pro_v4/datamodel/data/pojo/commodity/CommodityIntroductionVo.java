/*
 * Extends BaseVo with a single introduction text that stays null until assigned.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

public class CommodityIntroductionVo extends BaseVo{

    public String introduction;

}
