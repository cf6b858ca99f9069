/*
 * Stores three int image resource ids fixed at construction. The arguments map in order to
 * houImgRes, zhongImgRes and qianImgRes, and swapping two of them still compiles.
 */
package melrivel.shichao.wenle.data;

/**
 * 引导页下方的三层图 (后、中、前)
 */
public class WelComeDownData {

    private int houImgRes;
    private int zhongImgRes;
    private int qianImgRes;

    public WelComeDownData(int houImgRes, int zhongImgRes, int qianImgRes) {
        this.houImgRes = houImgRes;
        this.zhongImgRes = zhongImgRes;
        this.qianImgRes = qianImgRes;
    }

    public int getHouImgRes() {
        return houImgRes;
    }

    public int getZhongImgRes() {
        return zhongImgRes;
    }

    public int getQianImgRes() {
        return qianImgRes;
    }
}
