package melrivel.shichao.wenle.utils;

import java.io.File;
import java.io.IOException;

/**
 * Files of compressed videos and pictures.
 */
public class FileUtils {

    /**
     * Creates the file, and its folders, when it does not exist.
     */
    public static boolean createFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static boolean deleteDirectory(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return delete(new File(path));
    }

    /**
     * Deletes the file or folder at the path.
     */
    public static boolean DeleteFolder(String path) {
        return deleteDirectory(path);
    }

    static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
