/*
 * Full-width comment bar pinned to the bottom of the screen, built on a rich editor that tracks
 * @-mentioned users alongside the text. Tapping the mention icon closes the keyboard and asks the
 * host, through OnAiteUserListener, to pick a user. The host then calls aiteUserInfo, which
 * inserts a highlighted "@nickname " span and records the user in dataVos. onDeleteEd drops that
 * record when the editor reports the span deleted. Sending hands the trimmed text, the mention
 * list and the constructor's position to OnSendListener.
 */
package melrivel.shichao.wenle.pro_v4.view_p.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.luck.picture.lib.tools.ToastManage;
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.FollowAiVo;
import melrivel.shichao.wenle.utils.KeybordUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.CircleImageView;
import melrivel.shichao.wenle.view.editor.RichEditor;
import melrivel.shichao.wenle.view.editor.callback.OnDeleteAtListener;
import melrivel.shichao.wenle.view.editor.model.InsertModel;

public class CommentDialog extends Dialog implements View.OnClickListener, OnDeleteAtListener {
    public static final String FIRST = "first";
    public static final String SECOND = "second";
    private Context mContext;
    private CircleImageView civ_avatar;
    private RichEditor ed_comment;
    private ImageView iv_aite;
    private ImageView iv_send;
    private OnSendListener mOnSendListener;
    /**
     * Not used for display; it is only handed back in onSend so the host knows which item the
     * comment belongs to.
     */
    private int position;
    /**
     * Compared with FIRST and SECOND in init, where type.equals is called on it, so a null type
     * throws there.
     */
    private String type;
    private String name;

    public void setOnSendListener(OnSendListener mOnSendListener) {
        this.mOnSendListener = mOnSendListener;
    }

    public void setOnAiteUserListener(OnAiteUserListener onAiteUserListener) {
        this.onAiteUserListener = onAiteUserListener;
    }

    private OnAiteUserListener onAiteUserListener;


    public CommentDialog(@NonNull Context context, int position, String type, String name) {
        this(context, R.style.CommonDialog, position, type, name);
    }

    /**
     * Mentioned users, kept in step with the editor's spans by matching each span's content
     * against nickname plus a trailing space.
     */
    private List<FollowAiVo.DataVo> dataVos;

    /**
     * Stops on the first span whose content equals the nickname plus a space, so choosing "Ann"
     * twice shows a toast and inserts nothing the second time; if the editor returns no list,
     * nothing is inserted or recorded.
     */
    public void aiteUserInfo(FollowAiVo.DataVo info) {
        boolean flag = false;
        List<InsertModel> richInsertList = ed_comment.getRichInsertList();
        if (richInsertList != null) {
            for (int i = 0; i < richInsertList.size(); i++) {
                if (richInsertList.get(i).getInsertContent().equals(info.nickname + " ")) {
                    flag = true;
                    ToastManage.d(getContext(), "不能重复添加");
                    break;
                }
            }
            if (!flag) {
                ed_comment.insertSpecialStr(new InsertModel("@", info.nickname + " ", "#6292CE"));
                // Either branch adds info unless an entry with the same id is already listed, so
                // the list holds at most one entry per id.
                if (dataVos.size() > 0) {
                    flag = false;
                    for (FollowAiVo.DataVo item : dataVos) {
                        if (item.id.equals(info.id)){
                            flag = true;
                        }
                    }
                    if (!flag) {
                        dataVos.add(info);
                    }
                } else {
                    dataVos.add(info);
                }
            }
        }

    }

    /**
     * Fields and dataVos are set before init because init reads type and name and wires listeners
     * that later use dataVos.
     */
    public CommentDialog(@NonNull Context context, int themeResId, int position, String type, String name) {
        super(context, themeResId);
        dataVos = new ArrayList<>();
        this.mContext = context;
        this.position = position;
        this.type = type;
        this.name = name;
        init();
    }

    private void init() {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_comment, null));

        civ_avatar = findViewById(R.id.civ_avatar);
        ed_comment = findViewById(R.id.ed_comment);
        iv_aite = findViewById(R.id.iv_aite);
        iv_send = findViewById(R.id.iv_send);

        iv_aite.setOnClickListener(this);
        iv_send.setOnClickListener(this);

        KeybordUtils.openKeybord(ed_comment, getContext());
        if (type.equals(FIRST)) {
            civ_avatar.setVisibility(View.VISIBLE);
            ImageLoaderV4.getInstance().displayImage(getContext(), PreferenceUtil.getHeadImg(), civ_avatar);
        } else {
            civ_avatar.setVisibility(View.GONE);
        }
        // The reply prefix is plain text rather than a span, so it never enters dataVos and
        // deleting it triggers no removal.
        if (SECOND.equals(type)) {
            ed_comment.setText("//回复" + name);
        }

        // Replaces the listener set on iv_send above, so send taps run here instead of reaching
        // onClick.
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastManage.d(getContext(), "---%发送%---");
                // Trimming means whitespace-only input is rejected the same as empty input.
                String s = ed_comment.getText().toString().trim();
                if (s.length() == 0) {
                    ToastManage.d(getContext(), "输入内容不能为空");
                    return;
                }
                if (mOnSendListener != null) {
                    mOnSendListener.onSend(s, dataVos, position);
                }
            }
        });

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);//显示在底部
            window.setWindowAnimations(R.style.dialog_anim);//设置窗口弹出动画
            window.setDimAmount(0.1f);//设置灰度
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Fixed 44dp height, converted to pixels for the device's density.
            lp.height = DisplayUtil.dp2px(mContext, 44f);
            window.setAttributes(lp);
        }
        setCancelable(true);//设置是否可以按返回键取消
        setCanceledOnTouchOutside(true);//设置点击空白处是否可以取消
        ed_comment.setOnDeleteAtListener(this);

    }


    @Override
    public void onClick(View v) {
        // Only the mention icon is handled; with no OnAiteUserListener set the tap does nothing
        // and the keyboard stays open.
        switch (v.getId()) {
            case R.id.iv_aite:
                if (onAiteUserListener != null) {
                    KeybordUtils.closeKeybord(ed_comment,getContext());
                    onAiteUserListener.onOpenFocusUser();
                }
                break;
        }
    }

    @Override
    public void onDeleteEd(InsertModel insertModel) {
        // len is read once, so the break after remove is required; continuing would index past the
        // shortened list.
        for (int i = 0, len = dataVos.size(); i < len; i++) {
            if (insertModel.getInsertContent().equals(dataVos.get(i).nickname + " ")) {
                dataVos.remove(i);
                break;
            }
        }
    }

    public void openKeyboard() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so the editor regains focus each time the dialog reappears.
        ed_comment.setFocusable(true);
        ed_comment.setFocusableInTouchMode(true);
        ed_comment.requestFocus();
        ed_comment.findFocus();
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard before the window goes away so it does not remain over the host
        // screen.
        KeyboardUtil.hideKeyboard(ed_comment);
        super.dismiss();
    }

    public interface OnSendListener {
        /**
         * userIds receives the dialog's own dataVos list object, which later mentions or deletions
         * in this dialog keep changing.
         */
        void onSend(String text, List<FollowAiVo.DataVo> userIds, int porition);
    }

    public interface OnAiteUserListener {
        void onOpenFocusUser();
    }

}
