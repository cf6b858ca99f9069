/*
 * Callbacks through which the depot screen receives the recommended photos and the list of styles
 * to show.
 */
package melrivel.shichao.wenle.module.images.view;

import java.util.List;

import melrivel.shichao.wenle.module.images.data.RecommendPhotoVo;
import melrivel.shichao.wenle.module.images.data.StyleVo;

public interface ImageDepotActivityIView {

    void recommendPhoto(RecommendPhotoVo recommendPhotoVo);

    void getStyle(List<StyleVo.StyleBean> styleBeans);
}
