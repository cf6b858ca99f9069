package melrivel.shichao.wenle.video.localvideo;

import android.os.Build;

/**
 * 功能  : 设备信息
 */
public class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    /**
     * 设备型号, 登录时作为 device 参数上报
     */
    public static String getDeviceName() {
        return Build.MODEL;
    }
}
