/*
 * Holds one type name, set by the only constructor; there is no no-argument constructor.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity;

public class CommodityTitleTypeVo {
    public String typeName;

    public CommodityTitleTypeVo(String typeName) {
        this.typeName = typeName;
    }
}
