/*
 * Has the same two public string fields, token and domain, as QiNiuTokenVo.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common;

public class TokenVo {
    public String token;
    public String domain;
}
