/*
 * Pairs an image resource id with a style name and a selected flag. All three are set through the
 * one constructor and stay public, so isSelect can be changed later.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.pictures;

/*************
 * 功能：作品列表样式分类Vo
 **************/
public class StyleClassify {

    public StyleClassify(int imgRes, String style, boolean isSelect) {
        this.imgRes = imgRes;
        this.style = style;
        this.isSelect = isSelect;
    }

    public int imgRes;
    public String style;
    public boolean isSelect;
}
