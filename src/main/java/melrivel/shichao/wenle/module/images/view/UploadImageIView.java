package melrivel.shichao.wenle.module.images.view;

import java.util.List;

import melrivel.shichao.wenle.module.images.data.BaseVo;
import melrivel.shichao.wenle.module.images.data.ColorVo;
import melrivel.shichao.wenle.module.images.data.ElementVo;
import melrivel.shichao.wenle.module.images.data.PartVo;
import melrivel.shichao.wenle.module.images.data.StyleVo;
import melrivel.shichao.wenle.module.images.data.WorkDetailVo;
import melrivel.shichao.wenle.module.store.data.GetUserTattooVo;

/**
 * Upload screen callbacks. getPart, getColor and getElement hand back the id asked for with their
 * list, and getStyle and getTattoo hand back the ids asked for. The receiver gets those values
 * along with the data.
 */
public interface UploadImageIView {

    void workDetail(WorkDetailVo.WorkDetail data);

    void addWork();

    void editWork();

    void getStyle(List<StyleVo.StyleBean> styleBeans, String styleIds);

    void getPart(List<PartVo.PartBean> partBeans, int partId);

    void getTattoo(GetUserTattooVo getUserTattoo, String authIds);

    void getColor(List<ColorVo.ColorBean> colorBeans, int colorId);

    void getElement(List<ElementVo.ElementBean> elementBeans, int elementId, String element);

    void addImageDepot(BaseVo baseVo);
}
