/*
 * Binds the newer store header from the data object of StoreInfoVo_p4: avatar, name, address, fan
 * count, a follow toggle and a coupon entry. Each bind stores the data object, the route endpoints
 * and the address in fields, which the click handlers read later. The follow handlers write the
 * new follow flag back into that object, so the toggle's next choice follows the model. Follow and
 * unfollow requests keep a loading dialog open from start until success or error. Tapping the
 * address starts a driving route from the saved user location to the store.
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

import com.baidu.mapapi.model.LatLng;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreInfoVo_p4;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.pro_v4.view_p.coupon.CouponPopup;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * 店铺头部
 */
public class StoreHeaderView_p4 extends AbsItemHolder<StoreInfoVo_p4, StoreHeaderView_p4.ViewHolder>
        implements View.OnClickListener {
    /**
     * Most recently bound header data. The follow click and the coupon popup read it, and
     * successful follow requests update its focused flag.
     */
    private StoreInfoVo_p4 mStoreInfoVo;
    /**
     * Created once in the constructor and shared by both follow requests; setCancelable(true) lets
     * the user close it early.
     */
    private LoadingDialog_v4 mLoadingDialog_v4;
    /**
     * Route endpoints filled at bind time and used when the address is tapped.
     */
    private LatLng start, end;
    private String address;
    public StoreHeaderView_p4(Context context) {
        super(context);
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(context)
                .setCancelable(true)
                .create();
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StoreInfoVo_p4 storeInfoVo) {
        this.mStoreInfoVo = storeInfoVo;
        // The trailing true is passed to ImageLoaderV4 for this avatar, in the same call that
        // names the context, URL and target view.
        ImageLoaderV4.getInstance().displayImage(mContext,storeInfoVo.data.storeHeadImgUrl,holder.civ_head,true);
        holder.tv_store_name.setText(storeInfoVo.data.storeName);
        holder.tv_location.setText("来找我呀："+storeInfoVo.data.address);

        //判断是否关注
        if (StrxfrmUtils.stoi(storeInfoVo.data.focused) == 0) {
            holder.tv_focus.setText("有缘");
        } else {
            holder.tv_focus.setText("已关注");
        }
        //点击关注
        holder.tv_focus.setOnClickListener(view -> {
            // Nothing happens unless Utils.isInto(mContext) returns true; the same check guards
            // the coupon popup.
            if (Utils.isInto(mContext)){
                if (PreferenceUtil.getUserID() != StrxfrmUtils.stoi(storeInfoVo.data.storeUid)) {
                    // Reads focused from mStoreInfoVo, which the success handlers set to "1" or
                    // "0". After a successful follow, a second tap therefore sends a cancel.
                    if (StrxfrmUtils.stoi(mStoreInfoVo.data.focused) == 0) {
                        favosStore(mStoreInfoVo.data.storeId,holder.tv_focus);
                    }else{
                        favosCancelStore(mStoreInfoVo.data.storeId,holder.tv_focus);
                    }
                }else{
                    UIHelper.toast("不能关注自己店铺");
                }
            }



        });

        //判断是否有优惠券，
        if ((storeInfoVo.data.storeCoupons != null && storeInfoVo.data.storeCoupons.size()>0)
                || (storeInfoVo.data.wenleCoupons != null && storeInfoVo.data.wenleCoupons.size()>0)){
            holder.rl_action.setVisibility(View.VISIBLE);
            holder.rl_action.setOnClickListener(StoreHeaderView_p4.this);
        }else{
            holder.rl_action.setVisibility(View.GONE);
        }

        //判断粉丝量
        if (StrxfrmUtils.stof(storeInfoVo.data.fansCount) >1000f){
            holder.tv_fans.setText(StrxfrmUtils.stof(storeInfoVo.data.fansCount)/1000f+"k");
        }else{
            holder.tv_fans.setText(storeInfoVo.data.fansCount);
        }

        holder.tv_location.setOnClickListener(this);

        //路线规划的起点和终点
        start = new LatLng(StrxfrmUtils.stod(PreferenceUtil.getLat()),StrxfrmUtils.stod(PreferenceUtil.getLng()));
        end   = new LatLng(StrxfrmUtils.stod(storeInfoVo.data.lat),StrxfrmUtils.stod(storeInfoVo.data.lng));
        address = storeInfoVo.data.address;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_action:
                if (Utils.isInto(mContext)){
                    // The popup is given the last bound header data.
                    new CouponPopup(mContext,mStoreInfoVo).showPopupWindow();
                }
                break;
            case R.id.tv_location:
                // Combines the endpoints and address captured at the last bind with the user's
                // saved address from preferences.
                Utils.startRoutePlanDriving(mContext,start,end, PreferenceUtil.getMyAddress(),address);
                break;
        }
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    /**
     * Same signed follow request as the deprecated header, plus user feedback. The dialog opens in
     * onStart and is closed in both onNext and onError, so it never stays open after a result.
     */
    private void favosStore(String storeId, TextView tv_focus) {
        HttpHelper.getInstance().create(ApiService.class).favorsStore(Token.getHeader(),
                PreferenceUtil.getUserID() + "",
                storeId,
                EncryptionURLUtils.getPostSign("v1/favors/store",PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        mLoadingDialog_v4.dismiss();
                        ToastManage.d(mContext,"关注成功");
                        tv_focus.setText("已关注");
                        // Writing "1" back lets the next tap on the toggle choose
                        // favosCancelStore.
                        mStoreInfoVo.data.focused = "1";
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();
                        HttpErrorVo errorVo = HttpError.getInstance(mContext).errorScheme(t);
                        // Shows the mapped error message; the label and the focused flag stay as
                        // they were, so they still agree.
                        ToastManage.d(mContext,errorVo.msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unfollow counterpart of favosStore, signed over the "v1/favors/store/delete" path.
     */
    private void favosCancelStore(String storeId, TextView tv_focus) {
        HttpHelper.getInstance().create(ApiService.class).favorsCancelStore(Token.getHeader(),
                PreferenceUtil.getUserID()+"",
                storeId,
                EncryptionURLUtils.getPostSign("v1/favors/store/delete",PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        mLoadingDialog_v4.dismiss();
                        ToastManage.d(mContext,"取消关注");
                        tv_focus.setText("有缘");
                        // Writing "0" back lets the next tap send a follow request again.
                        mStoreInfoVo.data.focused = "0";
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();
                        HttpErrorVo errorVo = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext,errorVo.msg);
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


    /**
     * Same view set as StoreHeaderView's holder, since both inflate item_store_header.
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
}
