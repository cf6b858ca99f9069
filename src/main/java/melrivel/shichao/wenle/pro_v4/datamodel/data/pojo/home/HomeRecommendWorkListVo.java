/*
 * Serializable holder for a list of HomeRecommendWorkVo; the no-arg constructor leaves data null,
 * while the other stores the given list as passed.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendWorkListVo implements Serializable {

    public List<HomeRecommendWorkVo> data;

    public HomeRecommendWorkListVo() {
    }

    public HomeRecommendWorkListVo(List<HomeRecommendWorkVo> data) {
        this.data = data;
    }
}
