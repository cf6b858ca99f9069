package melrivel.shichao.wenle.bean;

/**
 * 七牛上传凭证: GET v1/bases/uploadToken 的回答 {token, domain}
 */
public class QiNiuTokenBean {

    private String token;
    private String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
