/*
 * Extends BaseVo with a name and a button label, both set by the only constructor. Java therefore
 * provides no no-argument constructor, and both fields stay public and mutable.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

public class CommodityTypeTitleVo extends BaseVo {

    public String name;
    public String buttonName;

    public CommodityTypeTitleVo(String name, String buttonName) {
        this.name = name;
        this.buttonName = buttonName;
    }
}
