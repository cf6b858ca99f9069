/*
 * Serializable response of style options. StyleAdapter shows each StyleBean's name and reads its
 * isSelect flag to pick the highlighted or plain look.
 */
package melrivel.shichao.wenle.module.images.data;

import java.io.Serializable;
import java.util.List;

public class StyleVo implements Serializable {

    public String msg;
    public String code;
    public List<StyleBean> data;

    public static class StyleBean implements Serializable {

        public int id;
        public String name;
        public String styleType;
        public long place;
        public String createTime;
        public String updateTime;
        public int deleted;
        /**
         * StyleAdapter reads this flag only inside convert, so a change needs an adapter refresh
         * to appear.
         */
        public boolean isSelect;

    }
}
