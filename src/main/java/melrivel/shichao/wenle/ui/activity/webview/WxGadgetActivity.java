/*
 * Hosts a web page inside an AgentWeb view and lets that page drive native actions through a
 * JavaScript object registered as "android": picking and uploading images or one video, clearing
 * picks, closing, opening customer chat and showing a share sheet. Picked media come back through
 * onActivityResult, which fills the path fields and starts the upload at once. A video is
 * compressed first in comprossVideo, and on a non-Wi-Fi connection the user is asked before it is
 * sent. WxGadgetVM runs the upload through getToken and reports back through the
 * UploadResultListener methods, which pass the results to page functions through quickCallJs and
 * reset the local selection state.
 */
package melrivel.shichao.wenle.ui.activity.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iceteck.silicompressorr.VideoCompress;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsAccessEntrace;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.BaseActivity;
import melrivel.shichao.wenle.base.BaseViewModule;
import melrivel.shichao.wenle.databinding.AcWxGadgetBindingImpl;
import melrivel.shichao.wenle.http.Urls;
import melrivel.shichao.wenle.impl.factory.PictureSelectorFactory;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.BitmapFormatUtils;
import melrivel.shichao.wenle.utils.FileUtils;
import melrivel.shichao.wenle.utils.NetWorkUrils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.utils.TimeFormatUtils;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.viewmodle.webview.WxGadgetVM;

public class WxGadgetActivity extends BaseActivity implements View.OnClickListener, WxGadgetVM.UploadResultListener {
    private String TAG = "WxGadgetActivity";
    private AcWxGadgetBindingImpl mBinding;
    private WxGadgetVM mVM;

    private AgentWeb mAgentWeb;
    /**
     * JS交互接口
     */
    private JsAccessEntrace mJsAccessEntrace;

    /**
     * Latest picker result; after an image pick it is handed back to the image picker as the
     * preselection and stays index-aligned with loaclImgs, which clearImgs depends on.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    //    缓存图片路径
    private List<String> loaclImgs = new ArrayList<>();
    //保存图片地址
    private String loaclPicPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "CompressPicture";
    //判断视频是否压缩
    private boolean isCompress = false;
    //压缩视频的地址
    private String loaclPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "CompressVideo";
    /**
     * Video to upload: first the picker's compressed or original file, then the compressed output
     * once comprossVideo succeeds; set to the empty string by clearVideo and onVideo, which
     * doUploadVideo treats as nothing picked.
     */
    private String videoPath;

    @Override
    protected ViewDataBinding getViewDataBinding() {
        // Data binding both inflates and attaches the layout; mBinding.layout is later used as the
        // WebView parent in initData.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_wx_gadget);
        return mBinding;
    }

    @Override
    protected BaseViewModule getViewModel() {
        mVM = new WxGadgetVM();
        return mVM;
    }

    @Override
    protected void onPause() {
        // Forwards the activity pause to the WebView held by AgentWeb, which is built in initData.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();


    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        // Builds the web container inside mBinding.layout filling it (-1 is MATCH_PARENT), injects
        // JavaScriptinterface as window.android, and loads the tool page with user id, head image,
        // nickname and grade as query parameters; only head image and nickname go through
        // Uri.encode, so characters such as spaces or '&' in them do not break the query.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(mBinding.layout, new LinearLayout.LayoutParams(-1, -1))//AgentWeb是基于ViewGroup创建的，参数1是包裹WebView的ViewGroup
                .useDefaultIndicator()// 使用默认进度条
                .addJavascriptInterface("android", new JavaScriptinterface(this))//注入JS接口
                .createAgentWeb()
                .ready()
                .go(Urls.INSTANCE.getWx_Tool() + "?uid=" + PreferenceUtil.getUserID() +
                        "&headurl=" + Uri.encode(PreferenceUtil.getHeadImg()) +
                        "&nickname=" + Uri.encode(PreferenceUtil.getNickname()) +
                        "&grade=" + PreferenceUtil.getTattoGrade());
        // Kept so the upload callbacks onPicture and onVideo can call functions in the page.
        mJsAccessEntrace = mAgentWeb.getJsAccessEntrace();
    }

    @Override
    protected void initListener() {
        // Registers this activity to receive upload results from the view model.
        mVM.setUploadResultListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown the WebView cache is cleared, the WebView destroyed, and the
        // picker's cache directory deleted.
        mAgentWeb.clearWebCache();
        mAgentWeb.getWebLifeCycle().onDestroy();
        PictureSelectorFactory.getInstance(PictureSelectorFactory.PICTURE_SELECTOR, this).doDeleteCacheDirFile();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first so Back can act on the page; only keys it does not consume
        // reach the default activity behaviour.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {

    }

    private class JavaScriptinterface {
        private Context mContext;

        /**
         * The context is this activity; the picker calls cast it back to Activity.
         */
        public JavaScriptinterface(Context mContext) {
            this.mContext = mContext;
        }


        /**
         * 页面退出
         */
        @JavascriptInterface
        public void wxClose() {
            WxGadgetActivity.this.finish();
        }

        /**
         * 上传视频
         */
        @JavascriptInterface
        public void wxChooseVideo() {
            // Opens the gallery for exactly one video of 3 to 30 seconds, with camera recording
            // capped at 30 seconds; the result arrives in onActivityResult under request code 189,
            // which that method matches by the same literal.
            PictureSelector.create(((Activity) mContext))
                    .openGallery(PictureMimeType.ofVideo())
                    .theme(R.style.picture_Sina_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .glideOverride(160, 160)
                    .isCamera(true)
                    .compress(true)
                    .videoMaxSecond(30)
                    .recordVideoSecond(30)
                    .videoMinSecond(3)
                    .synOrAsy(true)
                    .minimumCompressSize(100)
                    .forResult(189);
        }

        /**
         * 上传图片
         */

        @JavascriptInterface
        public void wxChoosePicture() {
            // Opens the gallery for 1 to 4 images with selectList preselected, so earlier picks
            // show as checked; the result returns under PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(((Activity) mContext))
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_Sina_style)
                    .maxSelectNum(4)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .glideOverride(160, 160)
                    .isCamera(true)
                    .compress(true)
                    .selectionMedia(selectList)
                    .synOrAsy(true)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

        /**
         * 清除视频
         */
        @JavascriptInterface
        public void wxClearVideo() {
            clearVideo();
        }

        /**
         * 清除图片
         */
        @JavascriptInterface
        public void wxClearPicture(int pos) {
            // A negative pos clears every image; see clearImgs for the index rules.
            clearImgs(pos);
        }

        /**
         * 确认视频
         */
        @JavascriptInterface
        public void wxConfirmVideo() {
            // Page confirmation re-enters the same compress-then-upload path used right after
            // picking.
            doUploadVideo();
        }

        /**
         * 确认图片
         */
        @JavascriptInterface
        public void wxConfirmPic() {
            doUploadImgs();
        }

        /**
         * 打开客服聊天
         */
        @JavascriptInterface
        public void wxNotescontact() {
            SobotServer.getInstance().connectSobot(mContext);
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void wxShare(String title, String content, String img, String url, String p4) {
            // Argument order from the page: img becomes the thumbnail image and url the shared link.
            share(title, content, img, url, p4, 0);
        }


    }

    /**
     * Both picker results are handled only when resultCode is RESULT_OK; a cancelled pick leaves
     * the fields unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
//                获取图片
                if (data != null) {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The path list is rebuilt on every pick, taking the compressed file when the
                    // picker produced one, so it matches selectList index for index.
                    loaclImgs.clear();
                    for (LocalMedia loca : selectList) {
                        if (loca.isCompressed()) {
                            loaclImgs.add(loca.getCompressPath());
                        } else {
                            loaclImgs.add(loca.getPath());
                        }
                    }
                }
                // Runs even when data is null, in which case the previous loaclImgs is reused; an
                // empty list ends in the error toast inside doUploadImgs.
                doUploadImgs();
            }
            if (requestCode == 189) {
//                获取视频
                int time = 0;
                if (data != null) {
                    // 视频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // A new video resets isCompress so comprossVideo compresses it instead of
                        // uploading the path directly.
                        isCompress = false;
                        if (selectList.get(0).isCompressed()) {
                            videoPath = selectList.get(0).getCompressPath();
                        } else {
                            videoPath = selectList.get(0).getPath();
                        }
                    }
                }

                //视频截图
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                // getFrameAtTime takes microseconds, so 100L with OPTION_CLOSEST asks for the
                // frame nearest the very start as the cover image; release sits in finally so the
                // retriever is freed even if decoding throws.
                Bitmap bitmap;
                try {
                    media.setDataSource(videoPath);
                    bitmap = media.getFrameAtTime(100L, MediaMetadataRetriever.OPTION_CLOSEST);
                } finally {
                    try {
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Saves the cover frame under the CompressPicture folder; the returned path is
                // handed to the view model as the screen image.
                String s = BitmapFormatUtils.saveImageToGallery(context, bitmap, loaclPicPath);
                //            获取视频时长
                try {
                    // A failed duration read is only logged; time stays 0 and the upload still
                    // goes ahead.
                    time = (int) Utils.getFileTime(new File(videoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Duration and cover path are stored on the view model before doUploadVideo starts
                // the upload.
                mVM.setFileTime(time);
                mVM.setScreenImg(s);
                doUploadVideo();
            }
        }
    }

    /**
     * Compresses once, then uploads: if isCompress is already true (an earlier compression
     * succeeded and the page confirms again, for example after the mobile-data dialog was
     * declined) the stored field this.videoPath is uploaded directly without the Wi-Fi check;
     * otherwise the parameter file is compressed to a new timestamped file.
     */
    private void comprossVideo(String videoPath) {
        if (isCompress) {
            mVM.getToken(true, this.videoPath, null);
        } else {
            //压缩
            String compressVideo = getCompressVideo();
            VideoCompress.compressVideoLow(videoPath, compressVideo, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                    mVM.showProgress("视频无损压缩处理中....");
                }

                @Override
                public void onSuccess() {
                    // The flag and path are updated before the network check, so a later confirm
                    // uploads this compressed file instead of compressing again.
                    isCompress = true;
                    mVM.dismissProgress();
                    WxGadgetActivity.this.videoPath = compressVideo;
                    // On Wi-Fi the upload starts at once; on any other connection the dialog asks
                    // first.
                    if (NetWorkUrils.INSTANCE.isWifiConnected(context)) {
                        //                    获取到token --上传视频
                        mVM.getToken(true, WxGadgetActivity.this.videoPath, null);
                    } else {
                        //          提示用户当前为非WIFI 网络
                        hintUserIsUpLoadVideo();
                    }
                }

                @Override
                public void onFail() {
                    //压缩失败
                    Utils.toastMessage(WxGadgetActivity.this, "视频处理失败，请重新处理");
                }

                @Override
                public void onProgress(float percent) {

                    // The fraction reported by VideoCompress is passed to the view model's
                    // progress display.
                    mVM.changeCurrentProgress(percent);
                }
            });
        }

    }

    /**
     * 返回压缩视频的地址
     */
    private String getCompressVideo() {
        // The current-time suffix gives each compression its own file, such as
        // CompressVideo/VID_<time>.mp4; createFile runs first so the target path exists before
        // compression writes to it.
        String s = loaclPath + File.separator + "VID_" + TimeFormatUtils.getCurrentTime() + ".mp4";
        FileUtils.createFile(s);
        return s;
    }

    /**
     * 提示用户当前为非WIFI网络
     */
    @SuppressLint("SetTextI18n")
    private void hintUserIsUpLoadVideo() {
        // The dialog cannot be dismissed by Back or an outside tap, so the user must choose;
        // confirm uploads the already compressed videoPath, while cancel only closes and leaves
        // isCompress true.
        Dialog dialog = new Dialog(context, R.style.common_dialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.base_hint_dialog_layout, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        dialog.show();
        TextView hintTitle = inflate.findViewById(R.id.base_hint_dialog_title);
        TextView hintContent = inflate.findViewById(R.id.base_hint_dialog_content);
        TextView confirm = inflate.findViewById(R.id.base_hint_dialog_confirm);
        TextView cancel = inflate.findViewById(R.id.base_hint_dialog_cancel);
        hintTitle.setText("上传视频");
        hintContent.setText("当前为非WIFI网络,将使用流量上传该视频");
        confirm.setOnClickListener(v -> {
            mVM.getToken(true, videoPath, null);
            dialog.cancel();
        });
        cancel.setOnClickListener(v -> {
            dialog.cancel();
        });
    }

    @Override
    public void onPicture(List<String> list) {
        // After images upload, the local selection is emptied so the next picker opens with
        // nothing checked, and the page's getPictureAndroid receives the list as one string from
        // StringUtils.getImgString.
        selectList.clear();
        loaclImgs.clear();
        mJsAccessEntrace.quickCallJs("getPictureAndroid", StringUtils.getImgString(list));
    }

    @Override
    public void onVideo(String path, String headImg, int fileTime) {
        // Resets all video state after upload; the page's getVideoAndroid receives one
        // comma-joined string, for example a path, a cover path and 12 become "path,cover,12".
        videoPath = "";
        isCompress = false;
        selectList.clear();
        mJsAccessEntrace.quickCallJs("getVideoAndroid", path + "," + headImg + "," + fileTime);
    }

    @Override
    public void onImgFail() {
        Utils.toastMessage(context, "上传图片失败");
    }

    @Override
    public void onVideoFail() {
        Utils.toastMessage(context, "上传视频失败");
    }

    public void doUploadImgs() {
        // Needs at least one cached path; the false flag marks an image upload and the empty
        // string stands in place of a video path.
        if (loaclImgs.size() > 0) {
            mVM.getToken(false, "", loaclImgs);
        } else {
            Utils.toastMessage(context, "上传出现异常，请重新上传");
        }
    }

    public void doUploadVideo() {
        // A null or empty path (nothing picked yet, or reset by clearVideo or onVideo) gives the
        // error toast instead of an upload.
        if (videoPath != null && !videoPath.isEmpty()) {
            comprossVideo(videoPath);
        } else {
            Utils.toastMessage(context, "上传出现异常，请重新上传");
        }
    }

    public void clearVideo() {
        // Deletes the whole CompressVideo folder, removing every earlier compressed output, and
        // resets path and flag so the next pick starts fresh.
        FileUtils.deleteDirectory(loaclPath);
        videoPath = "";
        isCompress = false;
    }

    public void clearImgs(int pos) {

        // A negative pos clears both lists; otherwise the index is removed from both only when
        // both have it, keeping them aligned, and an out-of-range pos does nothing. For example,
        // pos 1 with three images removes the second entry from each list.
        if (pos < 0) {
            selectList.clear();
            loaclImgs.clear();
        } else if (selectList.size() > pos && loaclImgs.size() > pos) {
            selectList.remove(pos);
            loaclImgs.remove(pos);
        }
    }

    /**
     * Shows a bottom sheet of share targets; the four platform buttons reuse one WxShare.Builder
     * with title, image, content and url set once, differ only in the SHARE_MEDIA, and use
     * Share_Other so a web-page card is shared.
     */
    private void share(String title, String content, String img, String url, String p4, int type) {
        Dialog dialog = new Dialog(this, R.style.common_dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.share_wx_model, null);
        dialog.setContentView(layout);
        dialog.show();
        Window window = dialog.getWindow();
        // Zero decor padding, MATCH_PARENT width and BOTTOM gravity make the dialog span the full
        // width at the screen bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog_anim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        TextView weChat = layout.findViewById(R.id.tv_we_chat);
        TextView wfriend = layout.findViewById(R.id.tv_friend);
        TextView sina = layout.findViewById(R.id.tv_sina);
        TextView qq = layout.findViewById(R.id.tv_qq);
        TextView refresh = layout.findViewById(R.id.tv_refresh);
        TextView link = layout.findViewById(R.id.tv_link);
        TextView savePicture = layout.findViewById(R.id.tv_save_img);
        // The save-picture entry is hidden; its click handler only shows a notice.
        savePicture.setVisibility(View.GONE);
        WxShare.Builder builder = new WxShare.Builder(this);
        builder.setTitle(title).setImg(img)
                .setContent(content)
                .setShareResuteListener(new WxShare.ShareResuteListener() {
                    @Override
                    public void onSuccess() {

                    }
                }).setUrl(url);

        weChat.setOnClickListener(v -> {
            builder.setUrl(url).setType(WxShare.Share_Other).setShareMedia(SHARE_MEDIA.WEIXIN).share();
            dialog.cancel();
        });
        wfriend.setOnClickListener(v -> {
            builder.setUrl(url).setType(WxShare.Share_Other).setShareMedia(SHARE_MEDIA.WEIXIN_CIRCLE).share();
            dialog.cancel();
        });
        sina.setOnClickListener(v -> {
            builder.setUrl(url).setType(WxShare.Share_Other).setShareMedia(SHARE_MEDIA.SINA).share();
            dialog.cancel();
        });
        qq.setOnClickListener(v -> {
            builder.setUrl(url).setType(WxShare.Share_Other).setShareMedia(SHARE_MEDIA.QQ).share();
            dialog.cancel();
        });
        refresh.setOnClickListener(v -> {
            Utils.toastMessage(this, "刷新成功");
            dialog.cancel();
        });
        link.setOnClickListener(v -> {
            // Copies the share url to the system clipboard as plain text with no label, then
            // confirms with a toast and closes the sheet.
            ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText(null, url);
            myClipboard.setPrimaryClip(myClip);
            boolean hasPrimaryClip = myClipboard.hasPrimaryClip();
            ClipData.Item item;
            if (hasPrimaryClip) {
                item = Objects.requireNonNull(myClipboard.getPrimaryClip()).getItemAt(0);
                item.getText(); //获取复制的信息
            }
            Utils.toastMessage(this, "复制成功");
            dialog.cancel();
        });
        savePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.toastMessage(WxGadgetActivity.this, "功能升级中，暂时不能使用");
            }
        });

    }
}
