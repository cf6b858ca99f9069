/*
 * List entity that always reports item type 0 and holds no data.
 */
package melrivel.shichao.wenle.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * description: 测试 base
 */
public class TestCricleData implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
