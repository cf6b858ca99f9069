package melrivel.shichao.wenle.module.common;

import android.text.TextUtils;

/**
 * 图片地址处理. The pictures lie on the Qiniu store, whose addresses take an image-processing
 * query.
 */
public class ImageOparetionUtils {

    /**
     * 缩略图宽度 (px)
     */
    private static final int LITTLE_WIDTH = 300;

    /**
     * 缩略图: the address of a copy scaled down to LITTLE_WIDTH wide, for list cells. Empty
     * addresses, local paths and addresses that already carry a query are given back as they are.
     */
    public static String operaImageLittle(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || url.contains("?")) {
            return url;
        }
        return url + "?imageView2/2/w/" + LITTLE_WIDTH;
    }
}
