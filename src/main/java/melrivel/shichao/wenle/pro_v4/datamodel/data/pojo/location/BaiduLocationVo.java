/*
 * Serializable location entry holding address, title and coordinates as Strings, plus an int type
 * and a selection flag.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.location;

import java.io.Serializable;

/**
 * @describe 类的功能描述：定位相关
 */
public class BaiduLocationVo implements Serializable{

    /**
     * Sets only type; the Strings stay null and isSelect stays false.
     */
    public BaiduLocationVo( int type) {
        this.type = type;
    }

    public BaiduLocationVo() {
    }

    public String address;
    public String lat;
    public String lng;
    public String title;
    public int type;
    public boolean isSelect;
}
