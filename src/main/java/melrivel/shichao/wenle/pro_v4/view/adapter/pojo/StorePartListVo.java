/*
 * Wraps a StorePartVo list in one Serializable object.
 */
package melrivel.shichao.wenle.pro_v4.view.adapter.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺页的板块列表 (经 Intent 传给作品列表页)
 */
public class StorePartListVo implements Serializable {

    public List<StorePartVo> storePartVos;
}
