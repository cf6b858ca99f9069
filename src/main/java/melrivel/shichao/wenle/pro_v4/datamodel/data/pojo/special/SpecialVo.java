/*
 * Pairs a URL with an integer image resource id, both set by the only constructor.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.special;

public class SpecialVo {

    public String url;
    /**
     * 图片资源id
     */
    public int resId;

    public SpecialVo(String url, int resId) {
        this.url = url;
        this.resId = resId;
    }
}
