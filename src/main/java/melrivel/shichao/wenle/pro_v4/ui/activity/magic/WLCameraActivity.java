/*
 * Lets the user compose a post from up to nine photos, text, mentions and a location.
 * mLocalPicture holds the photo paths plus a "-1" entry that draws the add-photo tile, and the
 * same list is shared by the grid adapter, the picture selector, the edit screen and the send
 * step. Tapping the tile opens the selector, tapping a photo opens EditViewActivity, and
 * long-pressing a photo deletes it. Each screen's result returns through onActivityResult. Send
 * fills mCommentBeanVo and passes it to the view model, and a send event on LiveBus makes the
 * activity broadcast an update and close.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.magic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.CommentBeanVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.location.BaiduLocationVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.magic.WLCameraViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.location.LocationActivity;
import melrivel.shichao.wenle.pro_v4.ui.itemdecoration.SpaceItemDecoration;
import melrivel.shichao.wenle.pro_v4.ui.adapter.magic.SelectPictrueAdapter;
import melrivel.shichao.wenle.pro_v4.ui.window.FollowTaDialog;
import melrivel.shichao.wenle.utils.KeybordUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.module.utils.StringUtils;

public class WLCameraActivity extends AbsLifecycleActivity<WLCameraViewModel> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private SelectPictrueAdapter mAdapter;
    /**
     * Photo paths in display order, with the "-1" tile entry appended after them while fewer than
     * nine photos are held.
     */
    private ArrayList<String> mLocalPicture;
    /**
     * Cap on photos, used to size the selector. With three photos held, it allows picking six
     * more.
     */
    private int selectPic = 9;
    private TextView tv_cancel;
    private TextView tv_send;
    private TextView tv_location;
    private RecyclerView recycler_view;
    private EditText ed_compile;
    private ImageView tv_aite;

    private String city;
    private String lng;
    private String lat;
    /**
     * Request codes that onActivityResult tells apart, alongside PictureConfig.CHOOSE_REQUEST from
     * the picture selector.
     */
    private final int CODE_LOCATION = 1002;
    private final int CODE_EDIT = 1003;
    /**
     * Post being built. Its aitCoorDinates come back from EditViewActivity, and content, uid, lat,
     * lng and the id strings are filled at send time.
     */
    private CommentBeanVo mCommentBeanVo = new CommentBeanVo();
    private BaiduLocationVo mLocationVo;

    @Override
    protected void initIntent() {
        super.initIntent();
        // The "pictures" extra may be absent, so null becomes an empty list and the screen opens
        // with only the add tile.
        mLocalPicture = getIntent().getStringArrayListExtra("pictures");
        if (mLocalPicture == null) {
            mLocalPicture = new ArrayList<>();
        }
        // The add-photo tile is appended when fewer than 9 photos arrived, including none. At 9
        // the grid is full and gets no tile.
        if (mLocalPicture.size() < 9) {
            mLocalPicture.add("-1");
        }
    }

    @Override
    protected int getContentResId() {
        return super.getContentResId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wl_camera_activity;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        mCommentBeanVo = new CommentBeanVo();

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_send = findViewById(R.id.tv_send);
        tv_location = findViewById(R.id.tv_location);
        recycler_view = findViewById(R.id.recycler_view);
        ed_compile = findViewById(R.id.ed_compile);
        tv_aite = findViewById(R.id.tv_aite);
        // The adapter gets this same list instance, so in-place edits show after
        // notifyDataSetChanged and a clicked position indexes straight into mLocalPicture.
        mAdapter = new SelectPictrueAdapter(R.layout.adapter_item_select_pic, mLocalPicture);
        recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_view.addItemDecoration(new SpaceItemDecoration(10));
        recycler_view.setAdapter(mAdapter);

        // The location starts from the stored preferences and is replaced only when
        // LocationActivity returns a result.
        city = PreferenceUtil.getCity();
        lat = PreferenceUtil.getLat();
        lng = PreferenceUtil.getLng();
        tv_location.setText(city);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_aite.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        tv_location.setOnClickListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // 发送数据成功处理
        LiveBus.getDefault().subscribe(Constants.EVENT_SEND_THEME_DATA, ResponseBody.class).observe(this, re -> {
            if (re != null) {
                LiveBus.getDefault().postEvent(Constants.EVENT_SOCAIL_UP_DATA, "");
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_aite: { // 提及他人
                KeybordUtils.hideSoftKeyboard(WLCameraActivity.this);
                FollowTaDialog followTaDialog = FollowTaDialog.newInstance(100);
                followTaDialog.show(getSupportFragmentManager(), "dialog");
            }
            break;
            case R.id.tv_send: { // 发送数据
                disposeSendCircle();
            }
            break;
            case R.id.tv_location: { // 定位处理
                // Answered in onActivityResult under CODE_LOCATION.
                startActivityForResult(new Intent(this, LocationActivity.class), CODE_LOCATION);
            }
            break;
        }
    }

    /**
     * 拍照
     */
    private void previewCamera2() {
        // 移除添加占位项
        Iterator<String> iterator = mLocalPicture.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals("-1")) {
                iterator.remove();
            }
        }
        // The selector may compress the chosen images. CHOOSE_REQUEST then prefers the compressed
        // path over the original.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(selectPic - mLocalPicture.size())
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 发送圈子信息
     */
    private void disposeSendCircle() {
        // Only real paths go into the image string, and the "-1" tile entry is skipped.
        List<String> image = new ArrayList<>();
        mCommentBeanVo.content = ed_compile.getText().toString();
        mCommentBeanVo.uid = String.valueOf(PreferenceUtil.getUserID());
        mCommentBeanVo.lat = lat;
        mCommentBeanVo.lng = lng;
        for (String str : mLocalPicture) {
            if (!str.equals("-1")) {
                image.add(str);
            }
        }
        // Both id strings start with a comma and every id adds a trailing comma. Ids 5 and 7 with
        // a type other than "2" give tids ",5,7,", and with no mentions each string is just ",".
        StringBuilder sb_id = new StringBuilder();
        StringBuilder sb_aitid = new StringBuilder();
        sb_id.append(",");
        sb_aitid.append(",");
        mCommentBeanVo.imsg = StringUtils.getImgString(image);

        // 拼接ID完成处理
        if (mCommentBeanVo.aitCoorDinates != null && mCommentBeanVo.aitCoorDinates.size() > 0) {
            for (int i = 0; i < mCommentBeanVo.aitCoorDinates.size(); i++) {
                CommentBeanVo.AitCoorDinates aitCoorDinates = mCommentBeanVo.aitCoorDinates.get(i);
                if (aitCoorDinates.aitCoordinatesVoList != null && aitCoorDinates.aitCoordinatesVoList.size() > 0) {
                    for (CommentBeanVo.AitCoorDinates.AitCoordinatesVoList cc : aitCoorDinates.aitCoordinatesVoList) {
                        // Entries whose t is "2" go to aitsids, and every other type goes to tids.
                        if (cc.t.equals("2")) {
                            sb_aitid.append(cc.aitId);
                            sb_aitid.append(",");
                        } else {
                            sb_id.append(cc.aitId);
                            sb_id.append(",");
                        }
                    }
                }
            }
        }
        mCommentBeanVo.tids = sb_id.toString();
        mCommentBeanVo.aitsids = sb_aitid.toString();
        // The fully filled post object is handed to the view model. Finishing the screen is left
        // to the EVENT_SEND_THEME_DATA observer.
        mViewModel.loadQiniuToken(this, mCommentBeanVo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tile opens the selector, and any photo opens the edit screen instead.
        if (mLocalPicture.get(position).equals("-1")) {
            previewCamera2();
        } else {
            Intent intent = new Intent(this, EditViewActivity.class);
            // The list goes over with its "-1" entry. Only the returned CommentBeanVo is read back
            // under CODE_EDIT, so the photo list here is unchanged by that screen.
            intent.putStringArrayListExtra("pictures", mLocalPicture);
            intent.putExtra("imageViewTags", mCommentBeanVo);
            startActivityForResult(intent, CODE_EDIT);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false for the tile leaves the long press unconsumed, so the tile cannot be
        // deleted.
        if (!mLocalPicture.get(position).equals("-1")) {
            longClickDelete(position);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 长按删除图片
     */
    private void longClickDelete(int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("删除图片");
        dialog.setMessage("删除的图片将不可恢复，请谨慎操作");
        dialog.setPositiveButton("确认", (dialog1, which) -> {
            // Checks whether the tile is present. Without it the grid was full, so removing one
            // photo frees a slot and the tile is appended again, turning nine photos into eight
            // plus the tile.
            boolean isHave = false;
            for (String data : mLocalPicture) {
                if (data.equals("-1")) {
                    isHave = true;
                }
            }
            if (isHave) {
                // The position is the one captured when the dialog opened, and the list is not
                // changed while the dialog is showing.
                mLocalPicture.remove(position);
            } else {
                mLocalPicture.remove(position);
                mLocalPicture.add("-1");
            }
            mAdapter.notifyDataSetChanged();
            dialog1.dismiss();
        });
        dialog.setNegativeButton("取消", (dialog12, which) -> {
            dialog12.dismiss();
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 返回值
     *
     * @param requestCode 请求代码
     * @param resultCode  返回代码
     * @param data        数据data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes, so the prior state
        // stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_LOCATION: {
                    if (data != null) {
                        BaiduLocationVo locationVo = (BaiduLocationVo) data.getSerializableExtra("locationVo");
                        if (locationVo != null) {
                            mLocationVo = locationVo;
                            // Type -1 clears city, lat and lng, so disposeSendCircle sends no
                            // location.
                            if (mLocationVo.type == -1) {
                                tv_location.setText("不使用位置信息");
                                city = "";
                                lng = "";
                                lat = "";
                            } else {
                                tv_location.setText(locationVo.title);
                                city = locationVo.title;
                                lng = locationVo.lng;
                                lat = locationVo.lat;
                            }
                        }
                    }
                }
                break;
                case CODE_EDIT: {
                    if (data != null) {
                        // The whole post object is replaced by the edited copy carrying the
                        // mentions. Text and location are written again at send time, so nothing
                        // set before this is lost from the sent post.
                        mCommentBeanVo = (CommentBeanVo) data.getSerializableExtra("imageViewTags");
                    }
                }
                break;
                case PictureConfig.CHOOSE_REQUEST: {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // New paths are appended after the existing photos, because previewCamera2
                    // already removed the tile entry.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) { // 如果压缩就使用压缩
                            mLocalPicture.add(media.getCompressPath());
                        } else {
                            mLocalPicture.add(media.getPath());
                        }
                    }
                    // The tile comes back only below the cap. With three photos held and six
                    // picked, the list reaches nine and gets no tile.
                    if (mLocalPicture.size() < 9) {
                        mLocalPicture.add("-1");
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
