/*
 * Wraps a list of PictureVo. The constructor stores the given list reference as is, so later
 * changes to that list show through mPictureVos.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.pictures;

import java.util.List;

/*************
 * 功能：首页作品列表
 **************/
public class PictureListVo {
    public List<PictureVo> mPictureVos;

    public PictureListVo(List<PictureVo> pictureVos) { mPictureVos = pictureVos; }
}
