// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib.config.PictureConfig): request code,
// selection modes and the Intent extras the picker activity reads and answers with.
package com.luck.picture.lib.config;

public final class PictureConfig {

    private PictureConfig() {
    }

    /** The request code callers use for the picker. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** The chosen media (ArrayList of LocalMedia) in the picker's answer. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    // What the picker activity is asked to do and how (PictureSelectionModel writes them)
    public static final String EXTRA_MODE = "picture_mode";
    public static final int MODE_GALLERY = 0;
    public static final int MODE_CAMERA = 1;
    public static final int MODE_PREVIEW = 2;
    public static final int MODE_VIDEO = 3;
    public static final String EXTRA_MIME_TYPE = "picture_mime_type";
    public static final String EXTRA_THEME = "picture_theme";
    public static final String EXTRA_SELECTION_MODE = "picture_selection_mode";
    public static final String EXTRA_MAX_SELECT = "picture_max_select";
    public static final String EXTRA_MIN_SELECT = "picture_min_select";
    public static final String EXTRA_SPAN_COUNT = "picture_span_count";
    public static final String EXTRA_CAMERA = "picture_camera";
    public static final String EXTRA_COMPRESS = "picture_compress";
    public static final String EXTRA_MIN_COMPRESS_KB = "picture_min_compress_kb";
    public static final String EXTRA_CROP = "picture_crop";
    public static final String EXTRA_CROP_QUALITY = "picture_crop_quality";
    public static final String EXTRA_ASPECT_X = "picture_aspect_x";
    public static final String EXTRA_ASPECT_Y = "picture_aspect_y";
    public static final String EXTRA_OVERRIDE_WIDTH = "picture_override_width";
    public static final String EXTRA_OVERRIDE_HEIGHT = "picture_override_height";
    public static final String EXTRA_RECORD_SECOND = "picture_record_second";
    public static final String EXTRA_VIDEO_QUALITY = "picture_video_quality";
    public static final String EXTRA_SELECTED = "picture_selected";
    public static final String EXTRA_POSITION = "picture_position";
    public static final String EXTRA_VIDEO_PATH = "picture_video_path";
}
