/*
 * Plain data holder pairing a store name with a possibly null CommodityVo.OtherInfo.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.commodity;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;

public class CommodityStoreVo {
      public String name;
      public CommodityVo.OtherInfo otherInfo;
}
