/*
 * Response wrapper holding code, message and a success flag around a DataVo whose tattooList
 * carries the TattooistVo entries.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bstore;

import java.util.List;

public class TattooistListVo {

    public String code;
    public DataVo data;
    public String message;
    public boolean success;

    public static class DataVo {

        public Object plateTattooList;
        public List<TattooistVo> tattooList;
    }
}
