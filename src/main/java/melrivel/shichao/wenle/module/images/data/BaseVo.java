package melrivel.shichao.wenle.module.images.data;

/**
 * v2 接口的无数据回答 {code, msg}; code 0 为成功
 */
public class BaseVo {

    public int code;
    public String msg;
}
