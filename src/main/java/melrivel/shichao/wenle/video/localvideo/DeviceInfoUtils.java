package melrivel.shichao.wenle.video.localvideo;

import android.os.Build;

/**
 * The device, as login requests report it.
 */
public class DeviceInfoUtils {

    /**
     * Maker and model, e.g. "Xiaomi MI 8" (the model alone when it already names the maker).
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return (manufacturer + " " + model).trim();
    }
}
