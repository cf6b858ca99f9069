/*
 * Shows a bottom comment-input popup with a rich editor, an image picker and an @-mention picker,
 * and hands the text, photo paths and mentioned stores to a submit listener. showPopupCommnet
 * builds the popup and its views, so getPopupWindow returns null and setDismiss cannot work before
 * it has run. Picked images and mentioned stores return through the host Activity's results under
 * Popup_To_Pic and Popup_Ait_Author; setSelectPhotos with setHandlerMsg, and setTattooist, load
 * such results back in. selectPhotos and selectList are kept index-aligned, and closeData resets
 * photos, mentions and hint between uses.
 */
package melrivel.shichao.wenle.view.commect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.adapter.CommentImgAdapter;
import melrivel.shichao.wenle.data.commentdata.AitTattooistData;
import melrivel.shichao.wenle.ui.activity.MyAttentionTattooistActivity;
import melrivel.shichao.wenle.utils.Constant;
import melrivel.shichao.wenle.utils.KeybordUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.view.editor.RichEditor;
import melrivel.shichao.wenle.view.editor.callback.OnDeleteAtListener;
import melrivel.shichao.wenle.view.editor.model.InsertModel;

public class CommectDialog implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, OnDeleteAtListener {


    /**
     * Thumbnail grid of selected photos; null until showPopupCommnet inflates the layout, which
     * notifyChange checks before touching it.
     */
    public RecyclerView recyclerView;
    /**
     * Typed as Activity because startActivityForResult and PictureSelector.create need one to
     * route results back.
     */
    private Activity context;
    /**
     * Mentioned stores, unique by store name through setTattooist and pruned by onDeleteEd; handed
     * to the listener as the live list.
     */
    private ArrayList<AitTattooistData> aitTattooistData;

    private PopupWindow popupWindow;
    /**
     * Request codes; the host Activity's onActivityResult receives the picker results under these
     * values.
     */
    public static int Popup_To_Pic = 0x25;
    public static int Popup_Ait_Author = 0x28;
    private CommentImgAdapter photoAdapter;
    private ImageView iv_add_img;
    private ImageView iv_ait_name;
    /**
     * Photo paths shown in the grid; the same list object is given to each new adapter, so it is
     * changed in place and never replaced.
     */
    private ArrayList<String> selectPhotos;

    public RichEditor inputComment;
    private TextView btn_submit;
    private LinearLayout ll_input_icon;
    private OnSubmitCommentListener onSubmitCommentListener;
    /**
     * Set to false just before leaving for the gallery or store list; nothing in this class sets
     * it back to true.
     */
    private boolean is_show_dialog=true;

    /**
     * When non-empty, setHintName must be called before showPopupCommnet so the hint replaces the
     * icon row; closeData empties it.
     */
    private String hintName="";
    /**
     * LocalMedia entries matching selectPhotos index by index; passed to the picker as the
     * preselection.
     */
    public List<LocalMedia> selectList;
    public CommectDialog(Activity context){
        this.context=context;
        selectPhotos=new ArrayList<>();
        aitTattooistData=new ArrayList<>();
        selectList=new ArrayList<>();
    }
    public boolean isIsShowDialog() {
        return is_show_dialog;
    }

    public void setIsShowDialog(boolean is_show_dialog) {
        this.is_show_dialog = is_show_dialog;
    }

    public void setOnSubmitCommentListener(OnSubmitCommentListener onSubmitCommentListener) {
        this.onSubmitCommentListener = onSubmitCommentListener;
    }

    /**
     * toggleSoftInput flips the keyboard state, so this hides the keyboard if it is already
     * showing.
     */
    public void popupInputMethodWindow() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Each call inflates fresh views and a new PopupWindow, replacing earlier references, and
     * shows it at the bottom offset by locationY. showToast equal to 1 enables the empty-content
     * toast; with any other value an empty submit is refused silently.
     */
    @SuppressLint("WrongConstant")
    public void showPopupCommnet(final int showCommentType, final int showToast, int locationY) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_dynamic_comment_input, null);
        inputComment = (RichEditor) contentView.findViewById(R.id.et_input);
        ll_input_icon=contentView.findViewById(R.id.ll_input_icon);
        btn_submit = (TextView) contentView.findViewById(R.id.tv_submit);
        iv_add_img= (ImageView) contentView.findViewById(R.id.iv_add_img);
        iv_ait_name= (ImageView) contentView.findViewById(R.id.iv_ait_name);
        recyclerView=(RecyclerView) contentView.findViewById(com.luck.picture.lib.R.id.recyclerView);
        iv_add_img.setOnClickListener(this);
        iv_ait_name.setOnClickListener(this);


        // Cursor stays hidden until text is typed; afterTextChanged switches it on.
        inputComment.setCursorVisible(false);
        if(hintName.length()>0){
            hintUpData(ll_input_icon,inputComment,hintName);
        }
        // The focusable flag lets the editor receive keyboard input inside the popup.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popuwindow_white_bg));
        // ADJUST_RESIZE resizes the popup so the input row stays above the soft keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);  //很重要
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, locationY);//显示PopupWindow
        ColorDrawable colorDrawable = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.showAsDropDown(contentView, 0, 0);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Closes the keyboard whenever the popup goes away, including outside-touch dismissal.
        popupWindow.setOnDismissListener(() -> {
            if (inputComment != null){
                KeybordUtils.closeKeybord(inputComment, context);
            }
        });
        popupWindow.update();

        // Posting a message instead of calling notifyChange directly defers the grid refresh to a
        // later pass of the handler's looper.
        Message message = Message.obtain();
        myHandler.sendMessage(message);
        btn_submit.setOnClickListener(view -> {
            // Throttles rapid repeat taps so one comment is not submitted twice.
            if (Utils.isNotFastClick()) {

                String replyContent = inputComment.getText().toString().trim();
                if (replyContent.length() <= 0) {
                    if (1 == showToast) {
                        Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }else if(!checkBlackList(replyContent)) {
                    Utils.toastMessage(context, "您输入咨询订单含有敏感词汇");
                    return;
                }

                if (null != onSubmitCommentListener) {
                    // Only selectList is emptied here; selectPhotos and the mention list go to the
                    // listener as live lists and remain until closeData.
                    selectList.clear();
                    onSubmitCommentListener.onSubmitComment(replyContent, selectPhotos, aitTattooistData);
                }

            }
        });
        inputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With a custom hint the icon row stays hidden, as hintUpData left it, and only
                // the cursor toggles; otherwise the icon row shows only while the text is empty.
                if(hintName.length()>0) {
                    if (editable.toString().length() > 0) {
                        inputComment.setCursorVisible(true);
                    } else {
                        inputComment.setCursorVisible(false);
                    }
                }else{
                    if (editable.toString().length() > 0) {
                        ll_input_icon.setVisibility(View.GONE);
                        inputComment.setCursorVisible(true);
                    } else {
                        ll_input_icon.setVisibility(View.VISIBLE);
                        inputComment.setCursorVisible(false);
                    }
                }

            }
        });
        // Deleting a mention span in the editor calls onDeleteEd, which keeps aitTattooistData in
        // step with the text.
        inputComment.setOnDeleteAtListener(this);

    }

    /**
     * 改变提示文字
     * @param inputIcon
     * @param inputEd
     * @param hintStr
     */
    private void hintUpData(LinearLayout inputIcon,RichEditor inputEd,String hintStr){
        inputEd.setHint(hintStr);
        inputIcon.setVisibility(View.GONE);

    }
    /**
     * Built with the no-arg constructor during construction, so it runs on the constructing
     * thread's looper; every message, whatever its content, triggers notifyChange.
     */
    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            notifyChange();
            super.handleMessage(msg);
        }
    };
    /**
     * Queues a refresh only when at least one photo is selected; with an empty list no message is
     * sent and the grid's visibility is left as it was.
     */
    public void setHandlerMsg(){
        if(myHandler!=null&&selectPhotos.size()>0){
            Message message = Message.obtain();
            myHandler.sendMessage(message);
        }
    }
    /**
     * Builds a new adapter and a five-column grid on every call and reattaches the child-click
     * listener; with no photos the grid is hidden and any earlier adapter keeps its listener.
     */
    private void notifyChange(){
        if(recyclerView ==null) return;
        if(selectPhotos.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            photoAdapter = new CommentImgAdapter(R.layout.item_comment_img_ad, selectPhotos);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            recyclerView.setAdapter(photoAdapter);
        }else{
            recyclerView.setVisibility(View.GONE);

        }
       if(photoAdapter!=null) photoAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_img:
                popupAddImg_To();
                break;

            case R.id.iv_ait_name:
                // Both pickers require login; otherwise the login screen opens instead.
                if(Utils.isLogin()) {
                    // The flag and keyboard close come before the activity starts so the caller
                    // can tell the popup was left on purpose.
                    setIsShowDialog(false);
                    KeybordUtils.closeKeybord(inputComment, context);
                    Intent ait_Tattooist = new Intent(context, MyAttentionTattooistActivity.class);
                    context.startActivityForResult(ait_Tattooist, Popup_Ait_Author);
                }else{
                    Utils.gotoLogin(context);
                }
                break;
        }
    }
    /**
     * Opens the gallery for 1 to 6 images in a four-column picker with a camera tile and
     * compression; passing selectList preselects earlier picks so reopening keeps them.
     */
    private void popupAddImg_To(){
       if(Utils.isLogin()){
           setIsShowDialog(false);
           KeybordUtils.closeKeybord(inputComment, context);
           PictureSelector.create(context)
                   .openGallery(PictureMimeType.ofImage())
                   .theme(R.style.picture_Sina_style)
                   .maxSelectNum(6)
                   .minSelectNum(1)
                   .imageSpanCount(4)
                   .previewImage(true)
                   .selectionMode(PictureConfig.MULTIPLE)
                   .glideOverride(160, 160)
                   .isCamera(true)
                   .compress(true)
                   .previewEggs(true)
                   .selectionMedia(selectList)
                   .synOrAsy(true)
                   .minimumCompressSize(100)
                   .cropCompressQuality(50)
                   .forResult(Popup_To_Pic);
       }else{
           Utils.gotoLogin(context);
       }
    }
    /**
     * popupWindow is created only in showPopupCommnet, so this must follow it. Nulling the adapter
     * makes the next notifyChange build a new one.
     */
    public void setDismiss(){
        if(photoAdapter!=null){
            photoAdapter = null;
        }
        if (inputComment != null){
            KeybordUtils.closeKeybord(inputComment, context);
        }
        closeData();
        popupWindow.dismiss();
    }
    public PopupWindow getPopupWindow(){
        return popupWindow;
    }

    /**
     * 设置输入框处显示的照片
     * @param list
     */
    public void setSelectPhotos(ArrayList<String> list,List<LocalMedia> selectList) {
        selectPhotos.clear();
        this.selectList.clear();
        selectPhotos.addAll(list);
       this.selectList.addAll(selectList);
    }
    /**
     * Duplicates are matched on store name only: with [A] held, adding A leaves [A] and adding B
     * gives [A, B].
     */
    public void setTattooist(AitTattooistData data){
        int len=aitTattooistData.size();
         if(len>0) {
             boolean isbool=false;
            for(int i=0;i<len;i++) {
                if (data.getStoreName().equals(aitTattooistData.get(i).getStoreName())) {
                    isbool = true;
                }
            }
            if(!isbool) aitTattooistData.add(data);
         }else{
            aitTattooistData.add(data);
        }
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        selectPhotos.remove(position);
        selectList.remove(position);
        photoAdapter.setNewData(selectPhotos);
    }

    /***
     * 检测输入的内容是否有敏感词
     * @param words
     * @return
     */
    private boolean checkBlackList(String words) {
        boolean isStatu=true;
        List<String> blackList = PreferenceUtil.getDataList(Constant.INSTANCE.getBlackList2(), String.class);
        int len=blackList.size();
        for(int i=0;i<len;i++){
            if(words.contains(blackList.get(i))) {
                return false;
            }
        }

        return isStatu;
    }

    @Override
    public void onDeleteEd(InsertModel insetModel) {
        int len=aitTattooistData.size();
        for(int i=0;i<len;i++) {
            if(insetModel.getInsertContent().equals(aitTattooistData.get(i).getStoreName())) {
                aitTattooistData.remove(i);
                break;
            }
        }
    }
    public void setHintName(String hintName){
        this.hintName=hintName;
    }
    /**
     * Leaves selectList untouched; setDismiss calls this before dismissing.
     */
    public void closeData(){
        selectPhotos.clear();
        aitTattooistData.clear();
        hintName="";
    }

}
