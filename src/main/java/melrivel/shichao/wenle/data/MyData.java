/*
 * Pairs an int image reference with a label string; both are read-only.
 */
package melrivel.shichao.wenle.data;

/**
 * "我的"页的一个入口: 图标和文字
 */
public class MyData {

    private int imgId;
    private String text;

    public int getImgId() {
        return imgId;
    }

    public String getText() {
        return text;
    }
}
