/*
 * Shows a bottom popup that lists a store's coupons and a platform coupon section in one scrolling
 * list, then keeps those rows in step with coupon-claim events. Either constructor ends with a
 * StoreInfoVo_p4, registers the event observer and then runs intoInit, which builds the recycler
 * view, fills it through addItem and wires the close button. The flattened list in oldItems is
 * shared between addItem, which fills it, and the observer, which finds the coupons by their
 * position in it.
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

import java.util.ArrayList;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityMerge;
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

public class CouponPopup extends BasePopupWindow {
    private Context context;
    private StoreInfoVo_p4 storeInfoVo_p4;
    private LoadManager loadManager;
    private TextView tv_ok;
    private LinearLayout content_layout;
    private TRecyclerView t_recycler_view;
    /**
     * Flattened rows as the adapter shows them, section titles included; event positions are
     * indexes into this list.
     */
    private ItemData oldItems;
    /**
     * Scratch buffer that addItem fills and then empties once its contents are copied into
     * oldItems.
     */
    private ItemData newItems;
    public CouponPopup(Context context, StoreInfoVo_p4 storeInfoVo_p4) {
        super(context);
        this.context=context;
        this.storeInfoVo_p4=storeInfoVo_p4;
        oldItems = new ItemData();
        newItems = new ItemData();

        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1f,0f,300));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f,1f,300));
        // The observer callback reads oldItems and t_recycler_view, which intoInit sets up on the
        // next line, so events only update rows once intoInit has run.
        dataObserver();
        intoInit();
    }
    /**
     * Builds its own StoreInfoVo_p4 with two empty, non-null lists and copies in the merged
     * coupons, so addItem always finds lists to test. A null mCommodityMerge gives an empty popup.
     */
    public  CouponPopup(Context context, CommodityMerge mCommodityMerge) {
        super(context);
        this.context=context;
        oldItems = new ItemData();
        newItems = new ItemData();
        this.storeInfoVo_p4 = new StoreInfoVo_p4();
        storeInfoVo_p4.data=new StoreInfoVo_p4.DataBean();
        storeInfoVo_p4.data.storeCoupons=new ArrayList<>();
        storeInfoVo_p4.data.wenleCoupons=new ArrayList<>();
        if(mCommodityMerge!=null&&mCommodityMerge.mCouponMergeVo.data!=null&&mCommodityMerge.mCouponMergeVo.data.storeCoupons!=null){
            this.storeInfoVo_p4.data.storeCoupons.addAll(mCommodityMerge.mCouponMergeVo.data.storeCoupons);
        }
        if(mCommodityMerge!=null&&mCommodityMerge.mCouponMergeVo.data!=null&&mCommodityMerge.mCouponMergeVo.data.wenleCoupons!=null){
            this.storeInfoVo_p4.data.wenleCoupons.addAll(mCommodityMerge.mCouponMergeVo.data.wenleCoupons);
        }
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1f,0f,300));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f,1f,300));
        dataObserver();
        intoInit();
    }
    @Override
    public View onCreateContentView() {
        // intoInit looks up content_layout, t_recycler_view and tv_ok in this layout, so all three
        // ids must exist in popup_coupon.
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
                        // Positions include title rows. With two store coupons and one platform
                        // coupon the list is [store title, S0, S1, platform title, P0], so
                        // position 4 is P0; positions 0 and 3 match neither branch and are
                        // ignored.
                        if(oldItems.get(position) instanceof StoreCouponVo){
                            StoreCouponVo mStoreCouponVo=(StoreCouponVo)oldItems.get(position);
                            if(isLimit){
                                // Takes one off the stock count only for limited coupons: if stoi
                                // yields 5 the field becomes "4". The count stays a string because
                                // the field is one.
                                mStoreCouponVo.cardAmount=(StrxfrmUtils.stoi(mStoreCouponVo.cardAmount)-1)+"";
                            }

                            mStoreCouponVo.received="1";
                            // Redraws only the changed row, because the coupon object was modified
                            // in place and the list was not rebuilt.
                            t_recycler_view.notifyItemChanged(position);
                        }else if(oldItems.get(position) instanceof PlatformCouponVo){
                            PlatformCouponVo mPlatformCouponVo=(PlatformCouponVo)oldItems.get(position);
                            mPlatformCouponVo.received="1";
                            if(isLimit){
                                mPlatformCouponVo.cardAmount=(StrxfrmUtils.stoi(mPlatformCouponVo.cardAmount)-1)+"";
                            }
                            t_recycler_view.notifyItemChanged(position);
                        }

                    }
                });
    }
    public void intoInit() {
       content_layout = (LinearLayout) findViewById(R.id.content_layout);
       t_recycler_view = (TRecyclerView) findViewById(R.id.t_recycler_view);
       tv_ok = (TextView) findViewById(R.id.tv_ok);

        // Manages the loading and success states of content_layout; the retry listener calls
        // onStateRefresh.
        loadManager = new LoadManager.Builder()
                .setViewParams(content_layout)
                .setListener(view -> onStateRefresh())
                .build();



        t_recycler_view.setLayoutManager(createLayoutManager());
        t_recycler_view.setAdapter(createAdapter());
        // Must run after setAdapter, since addItem hands the rows to the recycler view through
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
     * Empty body, so the state view's retry listener has no effect.
     */
    private void onStateRefresh() {
    }


    /**
     * Maps each row class to its item view, so store coupons, platform coupons and both title rows
     * each render differently; getAdapter then adds header and footer bindings before build.
     */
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
     * Each non-empty section gets its title row first, then its coupons; the store section always
     * comes before the platform section. If both lists are empty or null, the list is empty but
     * still shown as success.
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
        // Copies rather than reassigns, so oldItems stays the same object that the observer and
        // the recycler view hold.
        oldItems.clear();
        oldItems.addAll(newItems);
        t_recycler_view.refreshComplete(oldItems, true);
        newItems.clear();
    }

    /**
     * Adds header and footer row bindings to the given builder, passing viewType to both holders
     * unchanged.
     */
    private DelegateAdapter.Builder getAdapter(DelegateAdapter.Builder delegateAdapter, Context mContext, int viewType) {

        return delegateAdapter
                .bind(HeaderVo.class, new HeaderViewHolder(mContext, viewType))
                .bind(FootVo.class, new FootViewHolder(mContext, viewType));
    }
}
