/*
 * Callbacks for the depot list: styles, depot and gallery items as bean lists, plus like and
 * unlike notices without arguments.
 */
package melrivel.shichao.wenle.module.images.view;

import java.util.List;

import melrivel.shichao.wenle.module.images.data.GalleryVo;
import melrivel.shichao.wenle.module.images.data.StyleVo;

public interface ImageDepotIView {

    void getStyle(List<StyleVo.StyleBean> list);

    void getImageDepot(List<GalleryVo.GalleryBean> galleryBeans);

    void getGallery(List<GalleryVo.GalleryBean> galleryBeans);

    void like();

    void unLike();
}
