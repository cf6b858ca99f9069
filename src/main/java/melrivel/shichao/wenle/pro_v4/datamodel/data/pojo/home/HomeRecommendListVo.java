package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home;

import java.util.List;

public class HomeRecommendListVo {

    public List<HomeRecommendVo> data;

    /**
     * Stores the given list reference directly and makes no copy.
     */
    public HomeRecommendListVo(List<HomeRecommendVo> data) {
        this.data = data;
    }
}
