/*
 * Holder for a tattoo's url, name and intro, all three set together by the constructor.
 */
package melrivel.shichao.wenle.module.images.data;

/**
 * 纹身信息
 */
public class TattooVo {
    public String url;
    public String name;
    public String intro;

    public TattooVo(String url, String name, String intro) {
        this.url = url;
        this.name = name;
        this.intro = intro;
    }
}
