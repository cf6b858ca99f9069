/*
 * Pairs an image path string with a timeKey string; the constructor sets both, and each can be
 * replaced later through its setter.
 */
package melrivel.shichao.wenle.data;

public class UpLoadImgData {

    /**
     * img : 需要上传图片的地址
     * timeKey : 时间标志 - 用来表示唯一 一组图片
     */

    private String img;
    private String timeKey;

    public UpLoadImgData(String img, String timeKey) {
        this.img = img;
        this.timeKey = timeKey;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTimeKey() {
        return timeKey;
    }

    public void setTimeKey(String timeKey) {
        this.timeKey = timeKey;
    }

    /**
     * Wraps both values in single quotes: img a.jpg with timeKey k prints
     * UpLoadImgData{img='a.jpg', timeKey='k'}, and a null value prints as 'null'.
     */
    @Override
    public String toString() {
        return "UpLoadImgData{" +
                "img='" + img + '\'' +
                ", timeKey='" + timeKey + '\'' +
                '}';
    }
}
