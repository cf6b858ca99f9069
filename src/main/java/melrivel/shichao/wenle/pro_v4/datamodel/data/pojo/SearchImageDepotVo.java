/*
 * Public-field holder for the picture search response: status code, message and a list of entries
 * with id, name, url and like flag.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo;

import java.util.List;

/**
 * 搜索图库的回答 (v2, code 0 为成功); like 1 已点赞, 0 未点赞
 */
public class SearchImageDepotVo {

    public int code;
    public String msg;
    public List<SearchImageDepot> data;

    public static class SearchImageDepot {

        public int id;
        public String name;
        public String url;
        public int like;
    }
}
