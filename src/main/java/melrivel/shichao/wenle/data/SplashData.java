/*
 * Holds one picture address as a String; it is null when unset.
 */
package melrivel.shichao.wenle.data;

/**
 * 启动页广告图
 */
public class SplashData {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
