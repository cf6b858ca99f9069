/*
 * Implements AcHomeDetailsBinding by filling seven text views from a HomeDetailsData object. The
 * constructor maps 26 view slots, hands nineteen of them to the parent's public fields, and keeps
 * the root and six text views as private fields. setData and invalidateAll set dirty bits under
 * the instance lock and request a rebind. executeBindings later takes and clears those bits,
 * derives each display string from mData in one pass and writes them all. When mData or a nested
 * object is null, each read falls back to zero or null, so the views still receive text.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

public class AcHomeDetailsBindingImpl extends AcHomeDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id table for slots 8 to 25. Slots 0 to 7 are the root and the text views that carry
        // expressions; mapBindings finds those by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 8);
        sViewsWithIds.put(R.id.frameLayout, 9);
        sViewsWithIds.put(R.id.smartRefreshLayout, 10);
        sViewsWithIds.put(R.id.cover_layout, 11);
        // Entries with numeric ids instead of R.id names still fill slots 12, 15 and 23, which the
        // constructor passes as coverIv, a and emptyTv.
        sViewsWithIds.put(2131296515, 12);
        sViewsWithIds.put(R.id.more_tv, 13);
        sViewsWithIds.put(R.id.play_video_layout, 14);
        sViewsWithIds.put(2131296319, 15);
        sViewsWithIds.put(R.id.pay_tv, 16);
        sViewsWithIds.put(R.id.ll_action, 17);
        sViewsWithIds.put(R.id.tatto_layout, 18);
        sViewsWithIds.put(R.id.head_layout, 19);
        sViewsWithIds.put(R.id.head_iv, 20);
        sViewsWithIds.put(R.id.tag_tv, 21);
        sViewsWithIds.put(R.id.iv_support_coupon, 22);
        sViewsWithIds.put(2131296600, 23);
        sViewsWithIds.put(R.id.review_recyclerView, 24);
        sViewsWithIds.put(R.id.recommend_recyclerView, 25);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    public AcHomeDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots, indices 0 to 25: the highest slot in the id table plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AcHomeDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the one tag-mapped view that is also a public field. It becomes moneyTv, which
        // executeBindings writes the price into.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (melrivel.shichao.wenle.view.RoundAngleImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[9]
            , (melrivel.shichao.wenle.view.CircleImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[25]
            , (android.support.v7.widget.RecyclerView) bindings[24]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Tags are cleared on every view that executeBindings writes, moneyTv included, once the
        // mapping no longer needs them.
        this.moneyTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the 0x1 that setData sets.
                // executeBindings tests both with the mask 0x3, so either one triggers a full
                // recomputation.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Either bit, 0x1 or 0x2, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: data
        if (1 == variableId) {
            // A value that is not a HomeDetailsData fails this cast with a ClassCastException;
            // null is accepted and clears the data.
            setData((melrivel.shichao.wenle.data.HomeDetailsData) variable);
        }
        else {
            // Ids other than 1 return false and leave mData untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable melrivel.shichao.wenle.data.HomeDetailsData Data) {
        // Stores the value before setting the flag, then notifies listeners of property id 1 and
        // schedules executeBindings. Several calls made before that pass runs are served by one
        // pass, which reads the last value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so anything set afterwards waits for the
        // next pass. mData is then read once into a local, and every value below comes from that
        // snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at the value a view gets when mData or an object it points to is null:
        // null strings, zero numbers and false.
        java.lang.String androidDatabindingHomeDetailsDataDistanceKmMDataDistance = null;
        java.lang.String androidDatabindingHomeDetailsDataUserNickname = null;
        java.lang.String androidDatabindingHomeDetailsDataVideoTimeAndroidContentResResourcesGetStringMboundView2Resources = null;
        double androidDatabindingHomeDetailsDataPrice = 0;
        melrivel.shichao.wenle.data.User androidDatabindingHomeDetailsDataUser = null;
        boolean androidDatabindingStoreStoreEq0 = false;
        melrivel.shichao.wenle.data.Store androidDatabindingHomeDetailsDataStore = null;
        int androidDatabindingStoreStore = 0;
        int androidDatabindingHomeDetailsDataVideoTime = 0;
        double androidDatabindingHomeDetailsDataDistance = 0;
        java.lang.String androidDatabindingHomeDetailsDataVideoTimeAndroidContentResResourcesGetStringMboundView2Resources1 = null;
        melrivel.shichao.wenle.data.HomeDetailsData androidDatabindingHomeDetailsDataData = mData;
        java.lang.String androidDatabindingHomeDetailsDataPriceAndroidDatabindingHomeDetailsDataMoneyTv = null;
        java.util.List<melrivel.shichao.wenle.data.FullImg> androidDatabindingHomeDetailsDataFullImgs = null;
        java.lang.String androidContentResResourcesGetStringAndroidDatabindingStoreStoreEq0Resources = null;
        int androidDatabindingHomeDetailsDataFullImgsSize = 0;
        java.lang.String androidDatabindingHomeDetailsDataContent = null;
        java.lang.String androidDatabindingHomeDetailsDataFullImgsSizeAndroidDatabindingStoreStoreEq0 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every getter is skipped, and the zero and null defaults flow
                // through the expressions below.
                if (androidDatabindingHomeDetailsDataData != null) {
                    // read data.fullImgs
                    androidDatabindingHomeDetailsDataFullImgs = androidDatabindingHomeDetailsDataData.getFullImgs();
                    // read data.content
                    androidDatabindingHomeDetailsDataContent = androidDatabindingHomeDetailsDataData.getContent();
                    // read data.store
                    androidDatabindingHomeDetailsDataStore = androidDatabindingHomeDetailsDataData.getStore();
                    // read data.user
                    androidDatabindingHomeDetailsDataUser = androidDatabindingHomeDetailsDataData.getUser();
                    // read data.distance
                    androidDatabindingHomeDetailsDataDistance = androidDatabindingHomeDetailsDataData.getDistance();
                    // read data.videoTime
                    androidDatabindingHomeDetailsDataVideoTime = androidDatabindingHomeDetailsDataData.getVideoTime();
                    // read data.price
                    androidDatabindingHomeDetailsDataPrice = androidDatabindingHomeDetailsDataData.getPrice();
                }


                // read data.fullImgs.size()
                androidDatabindingHomeDetailsDataFullImgsSize = (androidDatabindingHomeDetailsDataFullImgs != null) ? androidDatabindingHomeDetailsDataFullImgs.size() : 0;
                // read data.store.store
                androidDatabindingStoreStore = (androidDatabindingHomeDetailsDataStore != null) ? androidDatabindingHomeDetailsDataStore.getStore() : 0;
                // read data.user.nickname
                androidDatabindingHomeDetailsDataUserNickname = (androidDatabindingHomeDetailsDataUser != null) ? androidDatabindingHomeDetailsDataUser.getNickname() : null;
                // read StringFormatUtils.getDistance(data.distance)
                androidDatabindingHomeDetailsDataDistanceKmMDataDistance = melrivel.shichao.wenle.utils.StringFormatUtils.getDistance(androidDatabindingHomeDetailsDataDistance);
                // read String.valueOf(data.videoTime)
                androidDatabindingHomeDetailsDataVideoTimeAndroidContentResResourcesGetStringMboundView2Resources1 = java.lang.String.valueOf(androidDatabindingHomeDetailsDataVideoTime);
                // read ("￥") + (data.price)
                androidDatabindingHomeDetailsDataPriceAndroidDatabindingHomeDetailsDataMoneyTv = ("￥") + (androidDatabindingHomeDetailsDataPrice);
                // read ("") + (data.fullImgs.size())
                androidDatabindingHomeDetailsDataFullImgsSizeAndroidDatabindingStoreStoreEq0 = ("") + (androidDatabindingHomeDetailsDataFullImgsSize);
                // read data.store.store == 0
                androidDatabindingStoreStoreEq0 = (androidDatabindingStoreStore) == (0);
                // read String.valueOf(data.videoTime) + (@string/s)
                androidDatabindingHomeDetailsDataVideoTimeAndroidContentResResourcesGetStringMboundView2Resources = (androidDatabindingHomeDetailsDataVideoTimeAndroidContentResResourcesGetStringMboundView2Resources1) + (mboundView2.getResources().getString(R.string.s));
            // Records in the local copy which branch the store test took: 0x8 when
            // data.store.store is 0, which includes a null data or store, otherwise 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingStoreStoreEq0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.store.store == 0 ? @string/wenshenshi_geren : @string/wenshenshi_dianpu
                androidContentResResourcesGetStringAndroidDatabindingStoreStoreEq0Resources = (androidDatabindingStoreStoreEq0) ? (mboundView7.getResources().getString(R.string.wenshenshi_geren)) : (mboundView7.getResources().getString(R.string.wenshenshi_dianpu));
        }
        // All seven text views are rewritten from the same snapshot whenever the data bit or the
        // invalidate-all bit is dirty. TextViewBindingAdapter.setText leaves a view alone when its
        // text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image count as text, 0 when data or fullImgs is null; for three images the view
            // shows 3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidDatabindingHomeDetailsDataFullImgsSizeAndroidDatabindingStoreStoreEq0);
            // The video time followed by the R.string.s text, read through mboundView2's
            // resources. A videoTime of 15 gives 15 followed by that string, and null data gives 0
            // followed by that string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidDatabindingHomeDetailsDataVideoTimeAndroidContentResResourcesGetStringMboundView2Resources);
            // The content goes in as returned, so null data or null content leaves this view
            // empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidDatabindingHomeDetailsDataContent);
            // The distance text comes from StringFormatUtils.getDistance, which is still called,
            // with 0, when data is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidDatabindingHomeDetailsDataDistanceKmMDataDistance);
            // The nickname, or null when data or user is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidDatabindingHomeDetailsDataUserNickname);
            // wenshenshi_geren when data.store.store is 0 or no store is present, otherwise
            // wenshenshi_dianpu; any nonzero store value, negative ones included, picks the
            // second.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, androidContentResResourcesGetStringAndroidDatabindingStoreStoreEq0Resources);
            // The price is a double, so string concatenation always prints a decimal part: 12
            // becomes ￥12.0 and 12.5 becomes ￥12.5, while null data gives ￥0.0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyTv, androidDatabindingHomeDetailsDataPriceAndroidDatabindingHomeDetailsDataMoneyTv);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.store.store == 0 ? @string/wenshenshi_geren : @string/wenshenshi_dianpu == false
        flag 3 (0x8L): data.store.store == 0 ? @string/wenshenshi_geren : @string/wenshenshi_dianpu == true
        flag mapping end*/
}
