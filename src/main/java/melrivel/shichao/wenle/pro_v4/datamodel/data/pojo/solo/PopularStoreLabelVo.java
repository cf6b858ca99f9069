/*
 * Pairs a store name with an integer count; both fields are public and set directly.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.solo;

public class PopularStoreLabelVo {

    public int countNum;
    public String storeName;

    public PopularStoreLabelVo() {
    }
}
