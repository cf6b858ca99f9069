/*
 * Response holding element options; each option pairs an id and a name with an isSelect flag for
 * selection state.
 */
package melrivel.shichao.wenle.module.images.data;

import java.util.List;

public class ElementVo {
    public String code;
    public String msg;
    public List<ElementBean> data;

    public static class ElementBean {
        public int id;
        public String name;
        public String styleType;
        public int deleted;
        public boolean isSelect;
    }
}
