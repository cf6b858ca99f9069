/*
 * A serializable multi-item adapter entry holding a list of topic image entries, current and next
 * ints, and an itemType that getItemType returns.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class TopicImageMultiItemVo implements Serializable, MultiItemEntity {

    public int current;
    public int next;

    public static final int LAYOUT_RIGHT = 102;
    public static final int LAYOUT_LEFT = 103;
    public int itemType;

    public List<TopicInfoImagesVo.DataVo> mDataVos;

    /**
     * Returns the stored itemType unchanged; it stays 0 until it is set.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
