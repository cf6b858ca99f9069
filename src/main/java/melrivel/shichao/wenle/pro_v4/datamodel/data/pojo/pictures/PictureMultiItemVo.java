/*
 * Implements the adapter library's MultiItemEntity, so a multi-type adapter can choose a layout
 * from itemType. It also stores two ints, current and next, and a list of PicListVo.PicList items.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.pictures;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import melrivel.shichao.wenle.module.main.home.data.PicListVo;

/*************
 * 功能：热门、关注、附近的作品列表数据
 **************/
public class PictureMultiItemVo implements MultiItemEntity, Serializable {

    public int itemType;
    public int current;
    public int next;
    public List<PicListVo.PicList> mPictureVos;

    /**
     * Returns the public itemType field directly, so whatever is set there before the item reaches
     * the adapter decides its view type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
