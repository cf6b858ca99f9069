/*
 * Holds one image resource id, an int fixed at construction.
 */
package melrivel.shichao.wenle.data;

/**
 * 引导页上方的一张图
 */
public class WelComeData {

    private int imgRes;

    public WelComeData(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getImgRes() {
        return imgRes;
    }
}
