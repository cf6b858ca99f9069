/*
 * Response envelope with an int code whose data lists PicDataVo entries, each pairing an int
 * workId with one image's url and int size.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home;

import java.util.List;

public class HomeHotPicVo {

    public int code;
    public String message;
    public boolean success;
    public List<PicDataVo> data;

    /**
     * PicDataVo and ImgVoVo are non-static, so each instance holds a reference to the object
     * enclosing it.
     */
    public class PicDataVo {

        public int workId;
        public ImgVoVo imgVo;

        public class ImgVoVo {

            public int width;
            public String url;
            public int height;
        }
    }
}
