/*
 * Response listing recommended entries, each with user, work and store ids and a list of photo
 * strings.
 */
package melrivel.shichao.wenle.module.images.data;

import java.util.List;

public class RecommendPhotoVo {
    public String code;
    public String msg;
    public List<RecommendPhoto> data;

    public static class RecommendPhoto {
        public int id;
        public int uid;
        public int workId;
        public int storeId;
        public List<String> photo;
    }
}
