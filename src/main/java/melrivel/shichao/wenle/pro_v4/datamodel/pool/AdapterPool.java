/*
 * Builds, per screen, a DelegateAdapter.Builder that maps each list item data class to the view
 * that draws it. Callers get the shared AdapterPool through newInstance, then call one of the
 * per-screen methods with a Context. Each such method creates a new builder, binds its own item
 * classes to newly made views for that context, and passes the builder through a private helper
 * that adds header and footer bindings with a screen-specific int. The pool keeps no state beyond
 * its single instance, so the returned builders share no view objects with one another.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.pool;

import android.content.Context;

import com.trecyclerview.adapter.DelegateAdapter;
import com.trecyclerview.footview.FootViewHolder;
import com.trecyclerview.headview.HeaderViewHolder;
import com.trecyclerview.pojo.FootVo;
import com.trecyclerview.pojo.HeaderVo;

import melrivel.shichao.wenle.module.store.data.UserAllCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectGoodVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityGoodVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityIntroductionVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityLineVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityTattooistListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityTitleTypeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityTypeTitleVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.HomeTypeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.LineVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.TypeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.GoodsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon.CouponMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.dynamic.DynamicMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendWorkListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.StoreOrderVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.UserOrderVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.special.SpecialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreEmpty16Vo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreGoodVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreHotBVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreInfoVo_p4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreOfficeInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreTattooistVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreTitleVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreWhatVo;
import melrivel.shichao.wenle.pro_v4.ui.widget.banner.BannerItemView;
import melrivel.shichao.wenle.pro_v4.ui.widget.collect.CollectGoodView;
import melrivel.shichao.wenle.pro_v4.ui.widget.collect.CollectStoreView;
import melrivel.shichao.wenle.pro_v4.ui.widget.commodity.CommodityCouponView;
import melrivel.shichao.wenle.pro_v4.ui.widget.commodity.CommodityGoodItemView;
import melrivel.shichao.wenle.pro_v4.ui.widget.commodity.CommodityIntroductionView;
import melrivel.shichao.wenle.pro_v4.ui.widget.commodity.CommodityLineView;
import melrivel.shichao.wenle.pro_v4.ui.widget.commodity.CommodityStoreView;
import melrivel.shichao.wenle.pro_v4.ui.widget.commodity.CommodityStoreVo;
import melrivel.shichao.wenle.pro_v4.ui.widget.commodity.CommodityTattooistView;
import melrivel.shichao.wenle.pro_v4.ui.widget.commodity.CommodityTitleTypeView;
import melrivel.shichao.wenle.pro_v4.ui.widget.commodity.CommodityTypeView;
import melrivel.shichao.wenle.pro_v4.ui.widget.commodity.CommodityView;
import melrivel.shichao.wenle.pro_v4.ui.widget.common.HomeTypeItemView;
import melrivel.shichao.wenle.pro_v4.ui.widget.common.LineView;
import melrivel.shichao.wenle.pro_v4.ui.widget.common.SpecialView;
import melrivel.shichao.wenle.pro_v4.ui.widget.common.TypeItemView;
import melrivel.shichao.wenle.pro_v4.ui.widget.coupon.CommerceCouponView;
import melrivel.shichao.wenle.pro_v4.ui.widget.coupon.PlatformCouponView;
import melrivel.shichao.wenle.pro_v4.ui.widget.coupon.StoreCouponView;
import melrivel.shichao.wenle.pro_v4.ui.widget.dynamic.DynamicItemView;
import melrivel.shichao.wenle.pro_v4.ui.widget.good.GoodsItemView;
import melrivel.shichao.wenle.pro_v4.ui.widget.home.HomeNewsView;
import melrivel.shichao.wenle.pro_v4.ui.widget.home.RecommendTattooistView;
import melrivel.shichao.wenle.pro_v4.ui.widget.home.RecommendWorkListView;
import melrivel.shichao.wenle.pro_v4.ui.widget.order.OrderItemView;
import melrivel.shichao.wenle.pro_v4.ui.widget.order.StoreOrderItemView;
import melrivel.shichao.wenle.pro_v4.ui.widget.store.StoreEmpty16View;
import melrivel.shichao.wenle.pro_v4.ui.widget.store.StoreGoodView;
import melrivel.shichao.wenle.pro_v4.ui.widget.store.StoreHeaderView_p4;
import melrivel.shichao.wenle.pro_v4.ui.widget.store.StoreHotBView;
import melrivel.shichao.wenle.pro_v4.ui.widget.store.StoreInfoView;
import melrivel.shichao.wenle.pro_v4.ui.widget.store.StoreTattooistView;
import melrivel.shichao.wenle.pro_v4.ui.widget.store.StoreTitleView;
import melrivel.shichao.wenle.pro_v4.ui.widget.store.StoreWhatView;

public class AdapterPool {
    /**
     * The single shared instance, created lazily by newInstance; it stays null until the first
     * call.
     */
    private static AdapterPool adapterPool;

    /**
     * Returns the one AdapterPool, creating it on first use. The outer null check skips locking
     * once the instance exists. The second check inside the synchronized block stops two threads
     * that both saw null from each creating a pool.
     */
    public static AdapterPool newInstance() {
        if (adapterPool == null) {
            synchronized (AdapterPool.class) {
                if (adapterPool == null) {
                    adapterPool = new AdapterPool();
                }
            }
        }
        return adapterPool;
    }

    /**
     * Adds only the HeaderVo binding, backed by a HeaderViewHolder built with the given context
     * and int. No FootVo binding is added, so a builder finished this way has no view for FootVo
     * items. Returns the same builder so chaining can continue.
     */
    private DelegateAdapter.Builder getNoFootAdapter(DelegateAdapter.Builder builder, Context context, int length) {
        return builder.bind(HeaderVo.class, new HeaderViewHolder(context, length));

    }

    /**
     * Binds HeaderVo to a FootViewHolder made with the given context and int, adds nothing else,
     * and returns the same builder.
     */
    private DelegateAdapter.Builder getNoHeadAdapter(DelegateAdapter.Builder builder, Context context, int length) {
        return builder.bind(HeaderVo.class, new FootViewHolder(context, length));
    }

    /**
     * Adds both decorations: HeaderVo goes to a HeaderViewHolder and FootVo to a FootViewHolder,
     * each given the same context and int. Every screen method except getHomeData ends through
     * this helper.
     */
    private DelegateAdapter.Builder getAdapter(DelegateAdapter.Builder builder, Context context, int length) {
        return builder.bind(HeaderVo.class, new HeaderViewHolder(context, length))
                .bind(FootVo.class, new FootViewHolder(context, length));
    }

    /**
     * Returns the builder untouched, adding neither a header nor a footer binding.
     */
    private DelegateAdapter.Builder geNoAdapter(DelegateAdapter.Builder builder) {
        return builder;
    }

    /**
     * 首页
     */
    public DelegateAdapter.Builder getHomeData(Context context) {
        // A fresh builder per call, so each home list gets its own set of item views tied to this
        // context.
        DelegateAdapter.Builder newBuilder = new DelegateAdapter.Builder();
        // Each bind pairs a data class with the view that draws items of that class. Chaining
        // works because bind hands back the builder.
        newBuilder.bind(BannerListVo.class, new BannerItemView(context))
                .bind(HomeTypeVo.class, new HomeTypeItemView(context))
                .bind(SpecialVo.class, new SpecialView(context))
                .bind(LineVo.class, new LineView(context))
                .bind(NewsListVo.class, new HomeNewsView(context))
                .bind(HomeRecommendWorkListVo.class, new RecommendWorkListView(context))
                .bind(HomeRecommendListVo.class, new RecommendTattooistView(context))
                .bind(TypeVo.class, new TypeItemView(context));
        // Home adds a header but no footer binding, passing 25 to the header holder.
        return getNoFootAdapter(newBuilder, context, 25);
    }

    /**
     * 店铺首页面
     */
    public DelegateAdapter.Builder getStoreData(Context context) {
        DelegateAdapter.Builder newBuilder = new DelegateAdapter.Builder();
        // StoreInfoVo_p4 rows are drawn by StoreHeaderView_p4, and StoreOfficeInfoVo rows by
        // StoreInfoView. The view names do not follow the data names, so check this table when
        // renaming or swapping either side.
        newBuilder.bind(StoreInfoVo_p4.class, new StoreHeaderView_p4(context))
                .bind(StoreTitleVo.class, new StoreTitleView(context))
                .bind(StoreOfficeInfoVo.class, new StoreInfoView(context))
                .bind(StoreTattooistVo.class, new StoreTattooistView(context))
                .bind(GoodsVo.DataVo.class, new GoodsItemView(context))
                .bind(StoreWhatVo.class, new StoreWhatView(context))
                .bind(StoreHotBVo.class, new StoreHotBView(context))
                .bind(StoreGoodVo.class, new StoreGoodView(context))
                .bind(StoreEmpty16Vo.class, new StoreEmpty16View(context));
        // The store screen passes -1 to both the header and footer holders. It is the only screen
        // here that passes a negative value; the others pass 25, 17, 5 or 2.
        return getAdapter(newBuilder, context, -1);
    }

    /**
     * 动态
     */
    public DelegateAdapter.Builder getDynamicData(Context context) {
        DelegateAdapter.Builder newBuilder = new DelegateAdapter.Builder();
        // Only one item type, DynamicMergeVo, is bound here, besides the header and footer added
        // below.
        newBuilder.bind(DynamicMergeVo.class, new DynamicItemView(context));
        // Passes 17, the same value getGoods uses.
        return getAdapter(newBuilder, context, 17);
    }

    /**
     * Binds nine item classes to their views, then adds the header and footer with 5.
     */
    public DelegateAdapter.Builder getCommodityData(Context context) {
        DelegateAdapter.Builder newBuilder = new DelegateAdapter.Builder();
        // CommodityTypeTitleVo and CommodityTitleTypeVo are separate classes bound to separate
        // views. A row must be built as the exact class whose view is wanted.
        newBuilder.bind(CommodityVo.class, new CommodityView(context))
                .bind(CouponMergeVo.class, new CommodityCouponView(context))
                .bind(CommodityTypeTitleVo.class, new CommodityTypeView(context))
                .bind(CommodityLineVo.class, new CommodityLineView(context))
                .bind(CommodityIntroductionVo.class, new CommodityIntroductionView(context))
                .bind(CommodityStoreVo.class, new CommodityStoreView(context))
                .bind(CommodityTattooistListVo.class, new CommodityTattooistView(context))
                .bind(CommodityTitleTypeVo.class, new CommodityTitleTypeView(context))
                .bind(CommodityGoodVo.class, new CommodityGoodItemView(context));
        return getAdapter(newBuilder, context, 5);
    }

    public DelegateAdapter.Builder getCouponData(Context context) {
        DelegateAdapter.Builder newBuilder = new DelegateAdapter.Builder();
        // The three coupon kinds are nested classes of UserAllCouponVo.UserAllCoupon, each bound
        // to its own view, so one coupon list can mix store, platform and commerce rows.
        newBuilder.bind(UserAllCouponVo.UserAllCoupon.StoreCoupon.class, new StoreCouponView(context))
                .bind(UserAllCouponVo.UserAllCoupon.PlatformCoupon.class, new PlatformCouponView(context))
                .bind(UserAllCouponVo.UserAllCoupon.CommerceCoupon.class, new CommerceCouponView(context));
        // Passes 2 to the header and footer, as getCollect, getOrder and getStoreOrder also do.
        return getAdapter(newBuilder, context, 2);
    }

    /**
     * 我的收藏
     */
    public DelegateAdapter.Builder getCollect(Context context) {
        DelegateAdapter.Builder newBuilder = new DelegateAdapter.Builder();
        // Store and good favourites are bound to separate views, so both kinds can appear in one
        // list.
        newBuilder.bind(CollectStoreVo.class, new CollectStoreView(context))
                .bind(CollectGoodVo.class, new CollectGoodView(context));
        return getAdapter(newBuilder, context, 2);
    }

    /**
     * 个人订单
     */
    public DelegateAdapter.Builder getOrder(Context context) {
        DelegateAdapter.Builder newBuilder = new DelegateAdapter.Builder();
        // One row type per order list. User orders and store orders use separate builders with
        // separate views.
        newBuilder.bind(UserOrderVo.class, new OrderItemView(context));
        return getAdapter(newBuilder, context, 2);
    }

    /**
     * 店铺订单
     */
    public DelegateAdapter.Builder getStoreOrder(Context context) {
        DelegateAdapter.Builder newBuilder = new DelegateAdapter.Builder();
        // StoreOrderVo rows use StoreOrderItemView, not the OrderItemView bound in getOrder.
        newBuilder.bind(StoreOrderVo.class, new StoreOrderItemView(context));
        return getAdapter(newBuilder, context, 2);
    }

    /**
     * 商品列表
     */
    public DelegateAdapter.Builder getGoods(Context context) {
        DelegateAdapter.Builder newBuilder = new DelegateAdapter.Builder();
        // Binds GoodsVo.DataVo to GoodsItemView as getStoreData does, but with its own view
        // instance. It also binds the StoreTitleVo and StoreEmpty16Vo rows used there.
        newBuilder.bind(GoodsVo.DataVo.class, new GoodsItemView(context))
                .bind(StoreTitleVo.class, new StoreTitleView(context))
                .bind(StoreEmpty16Vo.class, new StoreEmpty16View(context));
        // Adds the header and footer with 17, matching getDynamicData.
        return getAdapter(newBuilder, context, 17);
    }
}
