/*
 * Status fields plus a list of plates, each an id and a name. Only the plate class is
 * Serializable, so Java serialization can write a single plate but not the whole reply.
 */
package melrivel.shichao.wenle.module.store.data;

import java.io.Serializable;
import java.util.List;

/**
 * POST v1/plate/getWorkPlate 的回答: 店铺的作品板块
 */
public class GetWorkPlateVo {

    public String code;
    public String message;
    public boolean success;
    public List<GetWorkPlate> data;

    public List<GetWorkPlate> getData() {
        return data;
    }

    public static class GetWorkPlate implements Serializable {

        public int id;
        public String plateName;

        public int getId() {
            return id;
        }

        public String getPlateName() {
            return plateName;
        }
    }
}
