package melrivel.shichao.wenle.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 for values put into URLs.
 */
public class Base64Utils {

    /**
     * URL-safe Base64 of the UTF-8 text, without padding or line breaks.
     */
    public static String encodekt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
