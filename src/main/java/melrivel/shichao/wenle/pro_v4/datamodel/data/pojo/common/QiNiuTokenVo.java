/*
 * Holds a token string and a domain string, both null until assigned.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common;

public class QiNiuTokenVo {
    public String token;
    public String domain;
}
