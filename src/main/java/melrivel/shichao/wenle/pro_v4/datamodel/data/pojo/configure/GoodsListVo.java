/*
 * Wraps a list of GoodsVo objects; the list stays null until assigned.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure;

import java.util.List;

public class GoodsListVo {
    public List<GoodsVo> goodsVos;
}
