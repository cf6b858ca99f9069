/*
 * Measures and empties the internal cache folder and, when external storage is mounted, the
 * external cache folder. Both public methods walk the same pair from cacheDirs, so the size shown
 * always covers what cleaning removes. Sizes are summed recursively and shown in one unit with at
 * most two decimals.
 */
package melrivel.shichao.wenle.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache folders: their size and their cleaning.
 */
public class DataCleanManager {

    private static File[] cacheDirs(Context context) {
        // The external slot is null when storage is not mounted; folderSize and clearAllCache both
        // skip a null entry.
        File external = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : null;
        return new File[]{context.getCacheDir(), external};
    }

    /**
     * The size of the caches as text: "0K", "12.5KB", "3.21MB", ...
     */
    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += folderSize(dir);
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            if (dir != null && dir.isDirectory()) {
                // Only the children are deleted, through the recursive FileUtils.delete, so the
                // cache folders themselves stay.
                File[] children = dir.listFiles();
                if (children != null) {
                    for (File child : children) {
                        FileUtils.delete(child);
                    }
                }
            }
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a folder it cannot read, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        // Anything under 1024 bytes, including 0, shows as "0K".
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kb;
        int unit = 0;
        // Example: 3,365,000 bytes is 3286.1 KB, divided once by 1024 gives 3.209, shown as
        // "3.21MB"; the unit stops at TB however large the value.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // stripTrailingZeros drops trailing zeros, so 2048 bytes shows "2KB" and 12.50 KB shows
        // "12.5KB".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
