// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib.tools.PictureFileUtils): the folder the picker
// writes its cropped, compressed and camera files to, and its clean-up.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static File getCacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "PictureSelector");
        if (!dir.isDirectory()) dir.mkdirs();
        return dir;
    }

    /** Deletes the files the picker wrote (not the user's originals). */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isFile()) f.delete();
        }
    }
}
