/*
 * One recommended work as a Serializable BaseVo, with text, media and location strings, a cjjz
 * flag and a list of FullImg images whose sizes are strings.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home;

import java.io.Serializable;
import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

public class HomeRecommendWorkVo extends BaseVo implements Serializable {

    public String content;
    public String imgs;
    public String video;
    public String videoTime;
    public String tags;
    public String cityName;
    public String grade;
    public String remainingDays;
    public String price;
    public String uid;
    public String tagIds;
    public String id;
    public String storeId;
    public String distance;
    public String nickname;
    public String avatar;
    public String type;
    public String deleted;
    public String created;
    public String updated;
    /**
     * cjjz is the only boolean and starts false on a new instance.
     */
    public boolean cjjz;
    public List<FullImg> fullImgs;

    /**
     * FullImg is non-static, so each instance holds a reference to its enclosing
     * HomeRecommendWorkVo, which Java serialization writes along with it.
     */
    public class FullImg implements  Serializable{

        public String width;
        public String url;
        public String height;

    }
}
