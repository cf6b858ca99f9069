package melrivel.shichao.wenle.module.store.data;

/**
 * POST v1/style/listAll 的回答 (纹身风格)
 */
public class TattooStyleVo {

    public String code;
    public String message;
    public boolean success;
}
