package melrivel.shichao.wenle.utils;

/**
 * Version checks.
 */
public class AndroidUtils {

    /**
     * True when newVersion ("1.2.10") is later than version ("1.2.9"), comparing the dotted
     * numbers one by one.
     */
    public static boolean isUpdataApk(String version, String newVersion) {
        if (version == null || newVersion == null) {
            return false;
        }
        String[] a = version.trim().split("\\.");
        String[] b = newVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? StrxfrmUtils.stoi(a[i].replaceAll("\\D", "")) : 0;
            int y = i < b.length ? StrxfrmUtils.stoi(b[i].replaceAll("\\D", "")) : 0;
            if (x != y) {
                return y > x;
            }
        }
        return false;
    }
}
