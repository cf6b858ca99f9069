/*
 * Checks runtime permissions and builds a JSON string describing the device, with a "mac" value
 * and a "device_id" chosen by fallback. getDeviceInfo uses checkPermission to decide whether the
 * telephony device id may be read.
 */
package melrivel.shichao.wenle.utils.umutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

public class UMengUtil {

    @SuppressLint("NewApi")
    public static boolean checkPermission(Context context, String permission) {
        // From API 23 the context's own checkSelfPermission is used; earlier versions ask the
        // PackageManager about this app's package.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static String getDeviceInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            if (checkPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }
            String mac = null;
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // 获取设备的MAC
            mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);

            // Fallback order: the telephony id when permission was granted, then the MAC, then
            // Settings.Secure.ANDROID_ID.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            // Any exception, including a null system service, ends in a printed stack trace and a
            // null return.
            e.printStackTrace();
        }
        return null;
    }

}
