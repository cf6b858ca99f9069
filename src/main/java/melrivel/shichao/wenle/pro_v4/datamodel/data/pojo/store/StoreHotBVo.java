/*
 * Declares an empty class marked deprecated, with no fields or behaviour.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store;

@Deprecated
public class StoreHotBVo {
}
