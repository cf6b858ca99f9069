/*
 * Fixed once built: the constructor sets all four fields and only getters follow.
 */
package melrivel.shichao.wenle.data;

/**
 * 地图搜索到的一个地点 (坐标以字符串保存)
 */
public class BaiduLocationData {

    private String title;
    /**
     * The coordinates stay strings, so parse lat and lng before any maths or map call.
     */
    private String lat;
    private String lng;
    private String address;

    public BaiduLocationData(String title, String lat, String lng, String address) {
        this.title = title;
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }
}
