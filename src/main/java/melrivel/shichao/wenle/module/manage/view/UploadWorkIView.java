/*
 * Callbacks for a work-upload screen: a tattooist list, an existing work's CommodityVo with its
 * load status, and a no-argument uploadWork signal.
 */
package melrivel.shichao.wenle.module.manage.view;

import java.util.List;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bstore.TattooistVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;

public interface UploadWorkIView  {

    /// 加载手艺人理发师、纹身师数据
    void loadTattooistData(List<TattooistVo> tattooistVos);

    /// 加载修改作品的数据
    void loadWorkDetail(ViewStatus viewStatus, CommodityVo commodityVo);

    /// 上传作品
    void uploadWork();
}
