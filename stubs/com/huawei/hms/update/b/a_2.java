// Stand-in for HMS SDK (com.huawei.hms.update.b.a_2, as the app's HMS update files name it): the body of
// the update check: which HMS package and version the device has, and the device.
package com.huawei.hms.update.b;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class a_2 {

    static final String HMS_PACKAGE = "com.huawei.hwid";
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            int version = 0;
            try {
                version = context.getPackageManager().getPackageInfo(HMS_PACKAGE, 0).versionCode;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed: version 0
            }
            json.put("packageName", HMS_PACKAGE);
            json.put("versionCode", version);
            json.put("deviceName", Build.MODEL);
            json.put("firmwareVersion", Build.VERSION.RELEASE);
            json.put("language", Locale.getDefault().toString());
        } catch (JSONException ignored) {
            // plain values cannot fail
        }
        return json;
    }
}
