/*
 * Holds a store section's name, id and store id as public fields. It is Serializable so that lists
 * of it can be serialized.
 */
package melrivel.shichao.wenle.pro_v4.view.adapter.pojo;

import java.io.Serializable;

/**
 * 店铺页的一个作品板块; id "-1" 为全部, "-2" 为回到店门口
 */
public class StorePartVo implements Serializable {

    public String name;
    public String id;
    public String storeId;

    public StorePartVo(String name, String id, String storeId) {
        this.name = name;
        this.id = id;
        this.storeId = storeId;
    }
}
