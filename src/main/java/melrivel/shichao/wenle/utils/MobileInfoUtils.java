/*
 * Sends the user to a settings page for allowing the app's auto-start. The manufacturer name picks
 * one of four known vendor screens; when none matches, or that screen cannot be started, the app's
 * standard details page in system settings opens instead.
 */
package melrivel.shichao.wenle.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Device settings pages.
 */
public class MobileInfoUtils {

    /**
     * Opens the maker's auto-start settings where known, else the app's details page.
     */
    public static void jumpStartInterface(Context context) {
        // Lower-cased so the contains checks match any capitalisation; a null manufacturer becomes
        // "" and matches none.
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        ComponentName component = null;
        if (brand.contains("xiaomi")) {
            component = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (brand.contains("huawei") || brand.contains("honor")) {
            component = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (brand.contains("oppo")) {
            component = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        } else if (brand.contains("vivo")) {
            component = new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.SoftwareManagerActivity");
        }
        Intent intent = new Intent();
        // NEW_TASK lets a context that is not an activity start these screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (component != null) {
            intent.setComponent(component);
            // A vendor screen may be absent or not exported on a given system; either exception
            // falls through to the details page.
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException | SecurityException ignored) {
            }
        }
        // The "package" URI names this app, so settings opens its own details page.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(details);
    }
}
