/*
 * Serializable wrapper for a list of BannerVo; the list is stored as given and may be null.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 banner 列表
 */
public class BannerListVo implements Serializable {

    public List<BannerVo> data;

    public BannerListVo(List<BannerVo> data) {
        this.data = data;
    }
}
