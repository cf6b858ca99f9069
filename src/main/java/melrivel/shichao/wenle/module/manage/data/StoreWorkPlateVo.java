/*
 * Serializable response holder with a success flag, code, message and plate id/name pairs, so it
 * can travel in a Bundle or Intent extra.
 */
package melrivel.shichao.wenle.module.manage.data;

import java.io.Serializable;
import java.util.List;

public class StoreWorkPlateVo implements Serializable{

    public boolean success;
    public String code;
    public String message;
    public List<DataVo> data;

    public static class DataVo implements Serializable{
        public int plateId;
        public String plateName;
    }
}
