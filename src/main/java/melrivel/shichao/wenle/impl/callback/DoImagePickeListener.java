package melrivel.shichao.wenle.impl.callback;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Picks, shoots and previews pictures and videos; picks come back to the activity's
 * onActivityResult.
 */
public interface DoImagePickeListener {

    void doOnlyPicture(int maxSelectNum, List<LocalMedia> selectMedia);

    void doOnlyVideo();

    void doCamera(int recordVideoSecond);

    /**
     * Previews the pictures of a comma-joined path list, opened at position.
     */
    void doPreviewPicture(int position, String imagePaths);

    void doPreviewVideo(String media);

    /**
     * Picks one picture, cropped, for a head picture.
     */
    void doPictureHead();

    /**
     * Deletes the picker's cache of compressed and cropped files.
     */
    void doDeleteCacheDirFile();
}
