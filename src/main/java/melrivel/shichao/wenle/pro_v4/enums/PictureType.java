package melrivel.shichao.wenle.pro_v4.enums;

/**
 * Layout of one picture row. The comment on each constant gives its arrangement.
 */
public enum PictureType {
    //网格布局，两图
    LAYOUT_GRID,

    //左一右二图
    LAYOUT_RIGHT,

    //左二右一图
    LAYOUT_LEFT
}
