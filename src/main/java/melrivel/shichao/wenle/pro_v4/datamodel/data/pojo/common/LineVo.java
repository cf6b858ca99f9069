/*
 * Wraps a single int color, set only through its constructor.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common;

public class LineVo {


    public int color;

    public LineVo(int color) {
        this.color = color;
    }
}
