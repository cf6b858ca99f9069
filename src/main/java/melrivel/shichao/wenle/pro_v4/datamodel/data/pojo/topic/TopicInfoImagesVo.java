/*
 * Wraps a topic images response: a list of entries, each with an int id and a list of images with
 * integer width and height and a URL.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic;

import java.util.List;

public class TopicInfoImagesVo {

    public String code;
    public String message;
    public boolean success;
    public List<DataVo> data;

    public static class DataVo {

        public int id;

        public List<ImgVoListVo> imgVoList;

        public static class ImgVoListVo {
            public int height;
            public String url;
            public int width;
        }
    }
}
