package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http;

/**
 * The {code, msg} body of a failed request.
 */
public class HttpErrorVo {
    public int code;
    public String msg;

    public HttpErrorVo() {
    }

    public HttpErrorVo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
