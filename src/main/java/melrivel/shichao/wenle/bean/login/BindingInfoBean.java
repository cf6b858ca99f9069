/*
 * Holds a numeric uid and three string fields, wx, wb and qq, each paired with an int status,
 * exposed through plain getters and setters that neither validate nor derive anything.
 */
package melrivel.shichao.wenle.bean.login;

public class BindingInfoBean {

    /**
     * uid : 0
     * wx : string
     * wxStatus : 0
     * wb : string
     * wbStatus : 0
     * qq : string
     * qqStatus : 0
     */

    private int uid;
    /**
     * Until a setter runs, each string reads null and each status reads 0, so a 0 status cannot be
     * told apart from an unset one.
     */
    private String wx;
    private int wxStatus;
    private String wb;
    private int wbStatus;
    private String qq;
    private int qqStatus;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public int getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(int wxStatus) {
        this.wxStatus = wxStatus;
    }

    public String getWb() {
        return wb;
    }

    public void setWb(String wb) {
        this.wb = wb;
    }

    public int getWbStatus() {
        return wbStatus;
    }

    public void setWbStatus(int wbStatus) {
        this.wbStatus = wbStatus;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getQqStatus() {
        return qqStatus;
    }

    public void setQqStatus(int qqStatus) {
        this.qqStatus = qqStatus;
    }
}
