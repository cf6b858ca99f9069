package melrivel.shichao.wenle.data;

/**
 * 地图选点列表的一项
 */
public class BaiduLocationData {

    private String title;
    private String address;
    private String lat;
    private String lng;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
