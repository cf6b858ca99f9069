/*
 * Integer codes tagging short-video recording and local-video requests and results; the three
 * values are distinct.
 */
package melrivel.shichao.wenle.video;

public class Code {

    /***
     *  获取小视频 拍摄码
     */
    public static final int VIDEO_RECORD_REQUEST = 106;

    /**
     * 获取本地视频的请求码
     */
    public static final int LOCAL_VIDEO_REQUEST = 107;

    public static final int LOCAL_VIDEO_RESULT = 108;

}
