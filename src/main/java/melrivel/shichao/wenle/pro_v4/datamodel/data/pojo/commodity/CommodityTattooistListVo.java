/*
 * Wraps a list of CommodityTattooistVo entries in the single field auths.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity;

import java.util.List;

public class CommodityTattooistListVo {

    public List<CommodityTattooistVo> auths;

}
