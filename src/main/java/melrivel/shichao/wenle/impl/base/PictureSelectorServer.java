/*
 * Opens the PictureSelector library's gallery, camera and preview screens from a host Activity,
 * and clears its cache directory. Each method casts the stored context to Activity, so getInstance
 * must be given an Activity. The picking screens return their result to that Activity's
 * onActivityResult under PictureConfig.CHOOSE_REQUEST, so the Activity has to handle that request
 * code. The stored context is the only state the methods share.
 */
package melrivel.shichao.wenle.impl.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.impl.callback.DoImagePickeListener;
import melrivel.shichao.wenle.utils.StringFormatUtils;

public class PictureSelectorServer implements DoImagePickeListener {
    /**
     * Overwritten by every getInstance call, so it only holds the most recently created instance.
     */
    private static PictureSelectorServer mPictureSelectorServer;
    private Context mContext;

    private PictureSelectorServer(Context context) {    //私有化构造器，外面的类不能实例化你这个类
        mContext = context;

    }


    /**
     * Each call builds a fresh instance bound to the given context, so a later caller never reuses
     * an earlier Activity.
     */
    public static PictureSelectorServer getInstance(Context context) {
        mPictureSelectorServer = new PictureSelectorServer(context);
        return mPictureSelectorServer;
    }

    @Override
    public void doOnlyPicture(int maxSelectNum, List<LocalMedia> selectMedia) {

        // Multi-select image gallery. selectMedia pre-selects items already chosen, so reopening
        // the gallery keeps earlier picks, and maxSelectNum caps the total. Camera shots are
        // allowed, and compression skips images under 100 KB.
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_Sina_style)//主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .synOrAsy(true)
                .selectionMedia(selectMedia)//当前已选中的图片 List
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调 onActivityResult

    }

    @Override
    public void doOnlyVideo() {
        // Video-only gallery with no selection count set, so the library's own limits apply.
        // Recording from its camera button stops at 15 seconds at quality 0.
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_Sina_style)//主题样式
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .videoQuality(0)// 视频录制质量 0 or 1
                .recordVideoSecond(15)//视频最大录制时间
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调 onActivityResult

    }


    @Override
    public void doCamera(int recordVideoSecond) {
        // Opens the camera directly for photo or video capture. The caller sets the longest
        // recording time in seconds.
        PictureSelector.create((Activity) mContext)
                .openCamera(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_Sina_style)//主题样式
                .minSelectNum(1)// 至少点击的数量
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)
                .enablePreviewAudio(true)
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(recordVideoSecond)//视频秒数
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调 onActivityResult

    }

    @Override
    public void doPreviewPicture(int position, String imagePaths) {
        // Builds the preview list by splitting imagePaths with StringFormatUtils.getStringList and
        // wrapping each path in a LocalMedia with only its path set. position indexes into this
        // list to pick the first image shown.
        ArrayList<LocalMedia> images = new ArrayList<>();
        String[] path = StringFormatUtils.getStringList(imagePaths);
        for (int i = 0; i < path.length; i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(path[i]);
            images.add(media);
        }


        PictureSelector.create((Activity) mContext)
                .themeStyle(R.style.picture_Sina_style) // XML设置主题
                .openExternalPreview(position, images);
    }

    @Override
    public void doPreviewVideo(String media) {
        // Plays one video, given as a single path or URL string.
        PictureSelector.create((Activity) mContext).externalPictureVideo(media);
    }

    @Override
    public void doPictureHead() {
        // Avatar picking: single selection from the gallery or camera, with cropping enabled and
        // crop compression at quality 90, so the result is one cropped image.
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_Sina_style)//主题样式设置
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(90)// 小于90kb的图片不压缩
                .isCamera(true)// 是否显示拍照按钮
                .synOrAsy(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调 onActivityResult

    }

    @Override
    public void doDeleteCacheDirFile() {

        // Asks for WRITE_EXTERNAL_STORAGE at runtime. onNext receives whether it was granted.
        new RxPermissions((Activity) mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // The cache directory is deleted only when permission was granted. A refusal shows
                // a toast instead, and errors and completion are ignored.
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(mContext);
                } else {
                    Toast.makeText(mContext,
                            mContext.getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
