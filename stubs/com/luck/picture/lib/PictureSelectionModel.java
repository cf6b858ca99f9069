// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib.PictureSelectionModel): the picker's settings,
// handed to PictureSelectorActivity as Intent extras by forResult() / openExternalPreview().
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mode, int mimeType) {
        this.selector = selector;
        this.intent = new Intent(selector.getActivity(), PictureSelectorActivity.class)
                .putExtra(PictureConfig.EXTRA_MODE, mode)
                .putExtra(PictureConfig.EXTRA_MIME_TYPE, mimeType);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        intent.putExtra(PictureConfig.EXTRA_THEME, themeStyleId);
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(PictureConfig.EXTRA_SELECTION_MODE, selectionMode);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(PictureConfig.EXTRA_MAX_SELECT, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        intent.putExtra(PictureConfig.EXTRA_MIN_SELECT, minSelectNum);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        intent.putExtra(PictureConfig.EXTRA_SPAN_COUNT, imageSpanCount);
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        intent.putExtra(PictureConfig.EXTRA_CAMERA, isCamera);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureConfig.EXTRA_COMPRESS, compress);
        return this;
    }

    /** Images below this size (KB) are not re-encoded. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        intent.putExtra(PictureConfig.EXTRA_MIN_COMPRESS_KB, kb);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        intent.putExtra(PictureConfig.EXTRA_CROP, enableCrop);
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        intent.putExtra(PictureConfig.EXTRA_CROP_QUALITY, quality);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        intent.putExtra(PictureConfig.EXTRA_ASPECT_X, x).putExtra(PictureConfig.EXTRA_ASPECT_Y, y);
        return this;
    }

    /** Thumbnail size in the grid. */
    public PictureSelectionModel glideOverride(int width, int height) {
        intent.putExtra(PictureConfig.EXTRA_OVERRIDE_WIDTH, width).putExtra(PictureConfig.EXTRA_OVERRIDE_HEIGHT, height);
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        intent.putExtra(PictureConfig.EXTRA_RECORD_SECOND, seconds);
        return this;
    }

    /** 0 low or 1 high, for the camera's recording. */
    public PictureSelectionModel videoQuality(int quality) {
        intent.putExtra(PictureConfig.EXTRA_VIDEO_QUALITY, quality);
        return this;
    }

    /** The media shown as already chosen. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        if (selected != null) intent.putParcelableArrayListExtra(PictureConfig.EXTRA_SELECTED, new ArrayList<>(selected));
        return this;
    }

    // Display options of the library's own picker screen; the stand-in's plain screen has no such effects.
    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean dragFrame) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        return this;
    }

    /** Starts the picker; the chosen media come back to onActivityResult(requestCode, RESULT_OK, data). */
    public void forResult(int requestCode) {
        if (selector.getFragment() != null) {
            selector.getFragment().startActivityForResult(intent, requestCode);
        } else {
            selector.getActivity().startActivityForResult(intent, requestCode);
        }
    }

    /** Shows the pictures (paths or URLs), starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Activity activity = selector.getActivity();
        intent.putExtra(PictureConfig.EXTRA_MODE, PictureConfig.MODE_PREVIEW)
                .putExtra(PictureConfig.EXTRA_POSITION, position)
                .putParcelableArrayListExtra(PictureConfig.EXTRA_SELECTED, new ArrayList<>(medias));
        activity.startActivity(intent);
    }
}
