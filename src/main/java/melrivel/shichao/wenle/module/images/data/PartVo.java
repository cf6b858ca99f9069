/*
 * Response holding part options; each option pairs an id and a name with an isSelect flag for
 * selection state.
 */
package melrivel.shichao.wenle.module.images.data;

import java.util.List;

public class PartVo {
    public String code;
    public String msg;
    public List<PartBean> data;

    public static class PartBean {
        public int id;
        public String name;
        public String styleType;
        public int deleted;
        public boolean isSelect;
    }
}
