/*
 * Serializable holder for a list of HomeRecommendVo, stored as passed to the only constructor, so
 * there is no no-arg constructor.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendListVo implements Serializable {

    public List<HomeRecommendVo> data;

    public HomeRecommendListVo(List<HomeRecommendVo> data) {
        this.data = data;
    }
}
