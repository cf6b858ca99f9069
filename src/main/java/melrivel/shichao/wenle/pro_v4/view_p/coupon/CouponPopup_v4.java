/*
 * Presents a bottom-anchored coupon popup for a StoreInfoVo_p4 that slides in and out over 300,
 * grouping store coupons and platform coupons under their own title rows. The constructor
 * subscribes to the coupon-state event first and then calls intoInit, which binds the views,
 * installs a vertical list with a type-delegating adapter and populates it. When an event arrives,
 * the matching coupon row is changed in place and redrawn, using oldItems as the position map.
 */
package melrivel.shichao.wenle.pro_v4.view_p.coupon;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lorvinix.event.LiveBus;
import com.tqzhang.stateview.core.LoadManager;
import com.trecyclerview.TRecyclerView;
import com.trecyclerview.adapter.DelegateAdapter;
import com.trecyclerview.adapter.ItemData;
import com.trecyclerview.footview.FootViewHolder;
import com.trecyclerview.headview.HeaderViewHolder;
import com.trecyclerview.pojo.FootVo;
import com.trecyclerview.pojo.HeaderVo;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreInfoVo_p4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.CouponPositionVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.PlatformCouponTitleVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.PlatformCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.StoreCouponTitleVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.StoreCouponVo;
import melrivel.shichao.wenle.pro_v4.ui.widget.coupon.PlatformCouponItemView;
import melrivel.shichao.wenle.pro_v4.ui.widget.coupon.PlatformCouponTitleView;
import melrivel.shichao.wenle.pro_v4.ui.widget.coupon.StoreCouponItemView;
import melrivel.shichao.wenle.pro_v4.ui.widget.coupon.StoreCouponTitleView;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

public class CouponPopup_v4 extends BasePopupWindow {
    private Context context;
    private StoreInfoVo_p4 storeInfoVo_p4;
    private LoadManager loadManager;
    private TextView tv_ok;
    private LinearLayout content_layout;
    private TRecyclerView t_recycler_view;
    /**
     * Current displayed rows, title rows included, indexed the same way as the positions in
     * CouponPositionVo.
     */
    private ItemData oldItems;
    /**
     * Temporary build list, emptied after each addItem so that a later call starts fresh.
     */
    private ItemData newItems;
    public CouponPopup_v4(Context context, StoreInfoVo_p4 storeInfoVo_p4) {
        super(context);
        this.context=context;
        this.storeInfoVo_p4=storeInfoVo_p4;
        oldItems = new ItemData();
        newItems = new ItemData();

        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1f,0f,300));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f,1f,300));
        // Registered before intoInit, but its callback depends on the fields that intoInit
        // assigns.
        dataObserver();
        intoInit();
    }
    @Override
    public View onCreateContentView() {
        // Supplies the layout that findViewById in intoInit searches, so it must hold
        // content_layout, t_recycler_view and tv_ok.
        return createPopupById(R.layout.popup_coupon);
    }
    // Marks the coupon at the given position as received and refreshes its row
    private void dataObserver(){
        LiveBus.getDefault()
                .subscribe(Constants.EVENT_KEY_STORE_COUPON_STATE, CouponPositionVo.class)
                .observe((LifecycleOwner) context, mCouponPositionVo -> {
                    if(mCouponPositionVo!=null){
                        int position=mCouponPositionVo.position;
                        boolean isLimit=mCouponPositionVo.isLimit;
                        LogUtils.e("进行改变"+position);
                        // Example: one store coupon and two platform coupons give [store title,
                        // S0, platform title, P0, P1], so position 3 updates P0. A title position
                        // falls through both checks and nothing changes.
                        if(oldItems.get(position) instanceof StoreCouponVo){
                            StoreCouponVo mStoreCouponVo=(StoreCouponVo)oldItems.get(position);
                            if(isLimit){
                                mStoreCouponVo.cardAmount=(StrxfrmUtils.stoi(mStoreCouponVo.cardAmount)-1)+"";
                            }

                            mStoreCouponVo.received="1";
                            t_recycler_view.notifyItemChanged(position);
                        }else if(oldItems.get(position) instanceof PlatformCouponVo){
                            PlatformCouponVo mPlatformCouponVo=(PlatformCouponVo)oldItems.get(position);
                            mPlatformCouponVo.received="1";
                            // Only limited coupons lose a unit here; a stoi result of 3 stores
                            // "2".
                            if(isLimit){
                                mPlatformCouponVo.cardAmount=(StrxfrmUtils.stoi(mPlatformCouponVo.cardAmount)-1)+"";
                            }
                            // A single-row refresh is enough because the existing object was
                            // mutated.
                            t_recycler_view.notifyItemChanged(position);
                        }

                    }
                });
    }
    public void intoInit() {
       content_layout = (LinearLayout) findViewById(R.id.content_layout);
       t_recycler_view = (TRecyclerView) findViewById(R.id.t_recycler_view);
       tv_ok = (TextView) findViewById(R.id.tv_ok);

        loadManager = new LoadManager.Builder()
                .setViewParams(content_layout)
                .setListener(view -> onStateRefresh())
                .build();



        t_recycler_view.setLayoutManager(createLayoutManager());
        t_recycler_view.setAdapter(createAdapter());
        // Relies on setAdapter having run just above, since addItem pushes rows through
        // refreshComplete.
        addItem(storeInfoVo_p4);

        onListener();
    }
    private void onListener(){
        tv_ok.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * No-op, so retrying from the state view does nothing.
     */
    private void onStateRefresh() {
    }


    private RecyclerView.Adapter createAdapter(){
        return    getAdapter(
                new DelegateAdapter.Builder<>()
                        .bind(StoreCouponVo.class, new StoreCouponItemView(context))
                        .bind(PlatformCouponVo.class, new PlatformCouponItemView(context))
                        .bind(PlatformCouponTitleVo.class, new PlatformCouponTitleView(context))
                        .bind(StoreCouponTitleVo.class, new StoreCouponTitleView(context))
                ,
                context,
                -1
        ).build();
    }

    private RecyclerView.LayoutManager createLayoutManager(){
        return    new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);

    }



    /**
     * Sections appear in fixed order, store then platform, each led by its title row. A section
     * whose list is null or empty is left out entirely, title included.
     */
    private void addItem(StoreInfoVo_p4 mStoreInfoVo_p4) {
        loadManager.showSuccess();
        if(mStoreInfoVo_p4.data.storeCoupons!=null&&mStoreInfoVo_p4.data.storeCoupons.size()>0){

            newItems.add(new StoreCouponTitleVo());
            newItems.addAll(mStoreInfoVo_p4.data.storeCoupons);

        }
        if(mStoreInfoVo_p4.data.wenleCoupons!=null&&mStoreInfoVo_p4.data.wenleCoupons.size()>0){

            newItems.add(new PlatformCouponTitleVo());
            newItems.addAll(mStoreInfoVo_p4.data.wenleCoupons);
        }
        // Refills the existing oldItems instance instead of replacing it, keeping the observer's
        // references valid.
        oldItems.clear();
        oldItems.addAll(newItems);


        t_recycler_view.refreshComplete(oldItems, true);
        newItems.clear();
    }

    /**
     * Completes the builder with header and footer bindings that receive the caller's viewType,
     * here -1.
     */
    private DelegateAdapter.Builder getAdapter(DelegateAdapter.Builder delegateAdapter, Context mContext, int viewType) {

        return delegateAdapter
                .bind(HeaderVo.class, new HeaderViewHolder(mContext, viewType))
                .bind(FootVo.class, new FootViewHolder(mContext, viewType));
    }
}
