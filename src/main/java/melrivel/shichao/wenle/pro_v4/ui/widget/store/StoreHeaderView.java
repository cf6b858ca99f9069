/*
 * Binds a store header row: avatar, store name and address, plus a follow toggle whose label shows
 * whether the user follows the store. A tap on the toggle first compares the store owner's uid
 * with the signed-in user ID, then calls favosStore or favosCancelStore. Each of these sends a
 * signed request through ApiService and flips the label when a response arrives. The label text is
 * the only follow state kept, so each tap's choice depends on the previous response. Errors are
 * mapped by HttpError and logged, leaving the label unchanged.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.store;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.third_party.ImageLoader;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * Holds no per-item fields; each bind captures its holder and data in the toggle's click listener.
 */
@Deprecated
public class StoreHeaderView extends AbsItemHolder<StoreInfoVo, StoreHeaderView.ViewHolder>
        implements View.OnClickListener {
    public StoreHeaderView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StoreInfoVo storeInfoVo) {
        ImageLoader.loadHeader(holder.civ_head, storeInfoVo.avatar);
        holder.tv_store_name.setText(storeInfoVo.storeName);
        holder.tv_location.setText(storeInfoVo.address);

        //判断是否关注
        if (StrxfrmUtils.stoi(storeInfoVo.favor) == 0) {
            holder.tv_focus.setText("有缘");
        } else {
            holder.tv_focus.setText("已关注");
        }
        //点击关注
        holder.tv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equal IDs mean the store belongs to the signed-in user, so no request is sent
                // and a toast is shown instead.
                if (PreferenceUtil.getUserID() != StrxfrmUtils.stoi(storeInfoVo.uid)) {
                    // Picks follow or cancel from the current label, which tracks the latest result.
                    if ("有缘".equals(holder.tv_focus.getText().toString())) {
                        favosStore(storeInfoVo.storeId,holder.tv_focus);
                    }else{
                        favosCancelStore(storeInfoVo.storeId,holder.tv_focus);
                    }
                }else{
                    UIHelper.toast("不能关注自己店铺");
                }

            }
        });

        holder.rl_action.setOnClickListener(StoreHeaderView.this);
    }

    /**
     * Sends the auth header, the user ID as text, the store ID and a signature computed for the
     * "v1/favors/store" path with the same user ID. The response body is never read; its arrival
     * alone counts as success.
     */
    private void favosStore(String storeId, TextView tv_focus) {
        HttpHelper.getInstance().create(ApiService.class).favorsStore(Token.getHeader(),
                PreferenceUtil.getUserID() + "",
                storeId,
                EncryptionURLUtils.getPostSign("v1/favors/store", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Switching the label to "已关注" is what makes the next tap call
                        // favosCancelStore.
                        tv_focus.setText("已关注");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is turned into an HttpErrorVo only for logging; no message
                        // reaches the user and the label keeps its old state.
                        HttpErrorVo errorVo = HttpError.getInstance(mContext).errorScheme(t);
                        LogUtils.e(errorVo.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Counterpart of favosStore for unfollowing. The signature is computed for
     * "v1/favors/store/delete", so the signed path differs from the follow request.
     */
    private void favosCancelStore(String storeId, TextView tv_focus) {
        HttpHelper.getInstance().create(ApiService.class).favorsCancelStore(Token.getHeader(),
                PreferenceUtil.getUserID() + "",
                storeId,
                EncryptionURLUtils.getPostSign("v1/favors/store/delete", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Resetting the label to "有缘" makes the next tap send a follow request
                        // again.
                        tv_focus.setText("有缘");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failure handling matches favosStore: logged only, label untouched.
                        HttpErrorVo errorVo = HttpError.getInstance(mContext).errorScheme(t);
                        LogUtils.e(errorVo.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_store_header;
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Lets the header take the full width when the outer list uses a staggered grid.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    /**
     * Looks up every view of item_store_header once, per inflated row. It has the same field set
     * as StoreHeaderView_p4's holder, since both inflate that layout.
     */
    static class ViewHolder extends AbsHolder {
        private CircleImageView civ_head;
        private TextView tv_store_name;
        private TextView tv_fans;
        private TextView tv_focus;
        private TextView tv_location;
        private ImageView iv_authen_state;
        private RelativeLayout rl_action;
        private ImageView iv_action_icon;
        private TextView tv_action_name;
        private TextView tv_get;

        public ViewHolder(View itemView) {
            super(itemView);
            civ_head = getViewById(R.id.civ_head);
            tv_store_name = getViewById(R.id.tv_store_name);
            tv_fans = getViewById(R.id.tv_fans);
            tv_focus = getViewById(R.id.tv_focus);
            tv_location = getViewById(R.id.tv_location);
            iv_authen_state = getViewById(R.id.iv_authen_state);
            rl_action = getViewById(R.id.rl_action);
            iv_action_icon = getViewById(R.id.iv_action_icon);
            tv_action_name = getViewById(R.id.tv_action_name);
            tv_get = getViewById(R.id.tv_get);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_action:

                break;
        }
    }
}
