/*
 * Serializable response model for a picture list: a success flag, code and message, plus a list of
 * entries, each pairing a work id with an image's URL, width and height.
 */
package melrivel.shichao.wenle.module.main.home.data;

import java.io.Serializable;
import java.util.List;

public class PicListVo implements Serializable {

    public boolean success;
    public String code;
    public String message;
    public List<PicList> data;

    public static class PicList implements Serializable {

        public ImgVo imgVo;
        public int workId;

        public static class ImgVo implements Serializable {

            public int height;
            public String url;
            public int width;
        }
    }
}
