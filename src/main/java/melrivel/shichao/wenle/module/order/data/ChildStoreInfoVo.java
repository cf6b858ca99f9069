/*
 * Holds a store's id, name, avatar and level, plus a list of KefuInfoVo entries that carry no
 * fields here.
 */
package melrivel.shichao.wenle.module.order.data;

import java.io.Serializable;
import java.util.List;

public class ChildStoreInfoVo implements Serializable {
    public class KefuInfoVo implements Serializable {

    }
    public int storeId;
    public String storeName;
    public String headUrl;
    public int level;
    public List<KefuInfoVo> kefuInfos;
}
