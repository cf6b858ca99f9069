/*
 * Lets a seller send manuscript pictures and a short note for one order. pictureList backs the
 * picture grid and mixes picked file paths with a placeholder entry "wenle_add_pic" that stands
 * for the add tile. Picking, deleting and sending each add or strip that entry. The order detail
 * is queried by the intent's order id and kept for the chat hand-off. Sending calls
 * addOrderManuscript with the paths and msg. A success state on the manuscript event opens a
 * private chat with the buyer and closes the screen.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.utils.EditTextUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.order.OrderOperationViewModel;
import melrivel.shichao.wenle.pro_v4.ui.adapter.upload.UpLoadPictureAdapter;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class SendScriptActivity extends AbsLifecycleActivity<OrderOperationViewModel> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {


    private ImageView iv_back;
    private TextView tv_title;
    private EditText ed_comment;
    private RecyclerView recycler_add_pictures;

    private UpLoadPictureAdapter upLoadPictureAdapter;
    /**
     * Grid data: picked image paths followed by the placeholder "wenle_add_pic" while there is
     * room; tapping the placeholder tile opens the picker.
     */
    private List<String> pictureList = new ArrayList<>();

    private String orderId;
    private TextView tv_send;
    /**
     * Note text kept by the watcher; it starts empty, so sending without typing passes an empty
     * string.
     */
    private String msg = "";

    /**
     * Set when order detail arrives; used only to address the chat after a successful send.
     */
    private OrderDetailVo mOrderDetailVo;

    @Override
    protected void initIntent() {
        super.initIntent();
        orderId = this.getIntent().getStringExtra("orderId");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel.setContext(this);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        ed_comment = (EditText) findViewById(R.id.ed_comment);
        recycler_add_pictures = (RecyclerView) findViewById(R.id.recycler_add_pictures);
        tv_send = (TextView) findViewById(R.id.tv_send);

        tv_title.setText("发送手稿");
        //设置输入的过滤
        InputFilter noEmojiFilter = EditTextUtils.unInputEmoji();
        // Emoji are filtered out and the note is capped at 200 characters.
        ed_comment.setFilters(new InputFilter[]{noEmojiFilter, new InputFilter.LengthFilter(200)});
        initData();

        mViewModel.queryOrderTimeDetail(orderId);
    }

    private void initData() {
        // The list starts with only the placeholder, so the grid first shows just the add tile.
        pictureList.add("wenle_add_pic");
        upLoadPictureAdapter = new UpLoadPictureAdapter(R.layout.item_picture, pictureList);
        recycler_add_pictures.setLayoutManager(createPicLayoutManager());
        recycler_add_pictures.setAdapter(upLoadPictureAdapter);
    }

    private RecyclerView.LayoutManager createPicLayoutManager() {
        // Three tiles per row.
        return new GridLayoutManager(this, 3);
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        // Clicks on a tile's add or delete view are routed to onItemChildClick.
        upLoadPictureAdapter.setOnItemChildClickListener(this);
        tv_send.setOnClickListener(this);

        ed_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the latest note for the send button.
                msg = s.toString();
            }
        });
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        mViewModel.queryOrderTimeDetail(orderId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_ORDER_IM_DETAIL_STATUS).observe(this, observer);

        // Reacts to the send result; only a non-null value with state "success" continues.
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_SEND_ORDER_MANUSCRIPTS_STATUS, StateVo.class).observe(this, new Observer<StateVo>() {
            @Override
            public void onChanged(@Nullable StateVo value) {
                if (value != null) {
                    if (value.state.equals("success")){

                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", mOrderDetailVo);
                        bundle.putInt("send", 204);
                        // The chat opens only when order detail has arrived, but the current user
                        // info is set and the screen is closed either way.
                        if (mOrderDetailVo != null) {
                            RongIM.getInstance().startConversation(SendScriptActivity.this, Conversation.ConversationType.PRIVATE, mOrderDetailVo.buyerId, mOrderDetailVo.buyerNickname, bundle);
                        }
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));

                        LiveBus.getDefault().subscribe(Constants.Order.EVENT_REFRESH_DATA);
                        finish();
                    }

                }
            }
        });

        // Order detail on this event only replaces the stored order; nothing on screen shows it.
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_ORDER_IM_DETAIL_DATA, OrderDetailVo.class).observe(this, new Observer<OrderDetailVo>() {
            @Override
            public void onChanged(@Nullable OrderDetailVo value) {
                if (value != null) {
                    addNetData(value);
                }
            }
        });
    }

    private void addNetData(OrderDetailVo orderDetailVo) {
        mOrderDetailVo = orderDetailVo;

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_script;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                // Works on a copy so that stripping the placeholder does not change the grid's
                // list. Six entries may be six pictures or five plus the placeholder, so the
                // placeholder is searched for. One entry is the placeholder alone, so sending is
                // refused. Otherwise the placeholder is last and is dropped, e.g. three pictures
                // plus the placeholder sends three paths.
                List<String> uploadList = pictureList;
                if (pictureList != null) {
                    uploadList = new ArrayList<>(pictureList);
                    if (uploadList.size() == 6) {
                        for (int i = 0; i < uploadList.size(); i++) {
                            if (uploadList.get(i).equals("wenle_add_pic")) {
                                uploadList.remove(i);
                            }
                        }
                    } else if (uploadList.size() == 1) {
                        ToastManage.d(this, "请至少上传一张作品");
                        return;
                    } else {
                        uploadList.remove(uploadList.size() - 1);
                    }
                }
                // The note may be empty; only the picture count is checked.
                mViewModel.addOrderManuscript(orderId, uploadList, msg);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_add:
                // After the loop, num depends only on the last entry: 7 when it is the
                // placeholder, 6 otherwise. Subtracting the list size gives the picker's limit.
                // For example, two pictures plus the placeholder allow 7 - 3 = 4 more, for six in
                // total, and the initial lone placeholder allows 6.
                int num = 7;
                for (int i = 0; i < pictureList.size(); i++) {
                    if (pictureList.get(i).equals("wenle_add_pic")) {
                        num = 7;
                    } else {
                        num = 6;
                    }
                }

                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(num - pictureList.size())
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                        .synOrAsy(true)//同步true或异步false 压缩
                        .compress(true)// 是否压缩
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .isDragFrame(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_delete:

                // Removes the tapped tile, then appends the placeholder if the list no longer has
                // one, so deleting from a grid of six pictures brings the add tile back.
                pictureList.remove(position);
                boolean hasAddPic = false;
                for (int i = 0; i < pictureList.size(); i++) {
                    if (pictureList.get(i).equals("wenle_add_pic")) {
                        hasAddPic = true;
                    }
                }
                if (!hasAddPic) {
                    pictureList.add("wenle_add_pic");
                }
                upLoadPictureAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only handles a successful return from the picture picker request.
        if (resultCode == RESULT_OK && PictureConfig.CHOOSE_REQUEST == requestCode) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            //先将数据中的+号item移除,等数据添加完成再次添加+号item
            for (int i = 0; i < pictureList.size(); i++) {
                if (pictureList.get(i).equals("wenle_add_pic")) {
                    pictureList.remove(i);
                }
            }
            for (int j = 0; j < result.size(); j++) {
                // Uses the compressed file path when the picker compressed the image, and the
                // original path otherwise.
                if (result.get(j).isCompressed()) {
                    pictureList.add(result.get(j).getCompressPath());
                } else {
                    pictureList.add(result.get(j).getPath());
                }
            }
            // Below six entries the placeholder goes back at the end. At exactly six none is
            // added, so the add tile disappears. Above six the last entry is dropped. For example,
            // two pictures plus three picked gives five, and the placeholder makes the sixth tile.
            if (pictureList.size() < 6) {
                pictureList.add("wenle_add_pic");
            } else if (pictureList.size() != 6) {
                pictureList.remove(pictureList.size() - 1);
            }
            // Hands the same list back to the adapter to redraw the grid.
            upLoadPictureAdapter.setNewData(pictureList);
        }
    }
}
