package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo;

/**
 * 不带 data 的回答 {code, message, success}; 领券成功为 code 10000 且 success
 */
public class NoBodyVo {

    public int code;
    public String message;
    public boolean success;
}
