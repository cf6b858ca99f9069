package melrivel.shichao.wenle.module.common;

import android.text.TextUtils;

/**
 * Picture URLs for the sizes shown. Pictures are stored on Qiniu, which scales them on request.
 */
public class ImageOparetionUtils {

    /**
     * The URL of a small copy (at most 400 px wide) for grids; a URL that already asks for a
     * processed copy is left as it is.
     */
    public static String operaImageLittle(String url) {
        if (TextUtils.isEmpty(url) || url.contains("?")) {
            return url;
        }
        return url + "?imageView2/2/w/400";
    }
}
