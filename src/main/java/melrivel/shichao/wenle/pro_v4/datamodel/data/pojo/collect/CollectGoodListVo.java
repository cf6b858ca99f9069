/*
 * Wraps a list of CollectGoodVo items; the list stays null until assigned.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect;

import java.util.List;

public class CollectGoodListVo {

    public List<CollectGoodVo> mCollectGoodVos;

}
