package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar;

import java.util.List;

/**
 * 首页 banner 列表
 */
public class BannerListVo {

    public List<BannerVo> data;

    public BannerListVo(List<BannerVo> data) {
        this.data = data;
    }
}
