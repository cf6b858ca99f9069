/*
 * A BaseVo subtype holding one title string, set by its only constructor.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

public class StoreTitleVo extends BaseVo{

    public String title;

    public StoreTitleVo(String title) {
        this.title = title;
    }
}
