/*
 * Empty class with no fields or methods.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity;

public class CommodityLine16Vo {
}
