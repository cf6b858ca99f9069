package melrivel.shichao.wenle.pro_v4.view.adapter.pojo;

import java.util.List;

/**
 * 店铺页的板块列表
 */
public class StorePartListVo {

    public List<StorePartVo> storePartVos;
}
