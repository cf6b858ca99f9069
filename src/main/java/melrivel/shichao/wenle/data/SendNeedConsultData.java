/*
 * Carries an image string set by the constructor plus a longitude and latitude that are filled in
 * later through setters.
 */
package melrivel.shichao.wenle.data;

public class SendNeedConsultData {

    /**
     * subImgs : 上传套餐需要图片显示
     * subLng : 获取的当前经度
     * subLat :获取的当前纬度
     */

    private String subImgs;
    /**
     * subLng and subLat are primitive doubles, so until they are set they read 0.0, which is a
     * valid coordinate rather than an absent marker.
     */
    private double subLng;
    private double subLat;

    public SendNeedConsultData(String subImgs) {
        this.subImgs = subImgs;
    }

    public String getSubImgs() {
        return subImgs;
    }

    public void setSubImgs(String subImgs) {
        this.subImgs = subImgs;
    }

    public double getSubLng() {
        return subLng;
    }

    public void setSubLng(double subLng) {
        this.subLng = subLng;
    }

    public double getSubLat() {
        return subLat;
    }

    public void setSubLat(double subLat) {
        this.subLat = subLat;
    }
}
