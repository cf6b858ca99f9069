/*
 * Pairs a text with a list of strings; the constructor sets only the list and leaves text null.
 */
package melrivel.shichao.wenle.module.store.data;

import java.util.List;

public class TextListVo {
    public String text;
    public List<String> lists;
    public TextListVo(List<String> lists) {
        this.lists = lists;
    }


}
