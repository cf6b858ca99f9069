package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http;

/**
 * Retrofit 请求失败时错误体 {code, msg}; 103 为在别处登录
 */
public class HttpErrorVo {

    public int code;
    public String msg;

    public HttpErrorVo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
