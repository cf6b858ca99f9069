package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home;

import java.util.List;

public class HomeRecommendWorkListVo {

    public List<HomeRecommendWorkVo> data;

    /**
     * Leaves data null. The other constructor stores the given list reference as is.
     */
    public HomeRecommendWorkListVo() {
    }

    public HomeRecommendWorkListVo(List<HomeRecommendWorkVo> data) {
        this.data = data;
    }
}
