// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib.config.PictureMimeType): which media a picker shows.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** True for an image path/name judged by its extension. */
    public static boolean isImage(String path) {
        String p = path == null ? "" : path.toLowerCase();
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".webp")
                || p.endsWith(".gif") || p.endsWith(".bmp");
    }
}
