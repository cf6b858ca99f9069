/*
 * Builds a popup that shows one tappable row per StorePartVo in a container from the
 * pop_store_part_p4 layout, and reports each tap through OnItemClickListener with a flag marking
 * the final row. The constructor stores the list, sets TOP|CENTER gravity, fills the rows in
 * bindEvent, then derives slide animations from that gravity in initAnimate. showPopupWindow later
 * puts the library's scale animations in place of those slides before each show.
 */
package melrivel.shichao.wenle.pro_v4.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.view.adapter.pojo.StorePartVo;

import razerdp.basepopup.BasePopupWindow;

public class StorePartPop_p4 extends BasePopupWindow {
    /**
     * Context used to inflate each row in bindEvent.
     */
    private Context mContext;
    /**
     * Starts at 0 and is built with bitwise OR in the constructor; TOP already contains the
     * CENTER_VERTICAL bits, so the vertical part stays TOP and CENTER adds only CENTER_HORIZONTAL.
     */
    private int gravity;
    private LinearLayout llcontainer;
    private List<StorePartVo> storePartVos;
    /**
     * May be null, in which case taps do nothing; it is read at tap time, so it can be set after
     * construction.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public StorePartPop_p4(Context context, final List<StorePartVo> storePartVos) {
        super(context);
        mContext=context;
        this.storePartVos=storePartVos;
        setPopupFadeEnable(true);
        gravity |= Gravity.TOP;
        gravity |= Gravity.CENTER;
        // Must come before initAnimate, which reads the gravity back through getPopupGravity to
        // pick the slide directions.
        setPopupGravity(gravity);
        setAllowInterceptTouchEvent(false);
        // bindEvent looks up llcontainer with findViewById, so it depends on the content view from
        // onCreateContentView being in place once super(context) has returned.
        bindEvent();
        initAnimate();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_store_part_p4);
    }

    private void bindEvent(){
        llcontainer=  findViewById(R.id.llcontainer);
        // Adds one inflated row per list entry, in list order; an empty list adds no rows.
        for (int i = 0; i < storePartVos.size(); i++) {
            View view= View.inflate(mContext, R.layout.item_adapter_store_part,null);
            LinearLayout lllayout=view.findViewById(R.id.lllayout);
            TextView tv_title=  view.findViewById(io.rong.imkit.R.id.tv_title);
            tv_title.setText(storePartVos.get(i).name);
            // Copy of the loop index for the click listener, since the anonymous class can only
            // capture an effectively final value.
            final   int finalI = i;
            lllayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        // the last item is reported as the footer
                        if (finalI==storePartVos.size()-1){
                            // For a three-item list, only a tap on index 2 passes isfoot true;
                            // taps on indexes 0 and 1 take the other branch with false.
                            onItemClickListener.itemClick(finalI,storePartVos,storePartVos.get(finalI),true);
                        }else{
                            onItemClickListener.itemClick(finalI,storePartVos,storePartVos.get(finalI),false);
                        }
                    }
                }
            });
            llcontainer.addView(view);
        }
    }

    @Override
    public BasePopupWindow setPopupGravity(int popupGravity) {
        return super.setPopupGravity(popupGravity);
    }



    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public void showPopupWindow() {
        // Sets scale animations on every call, so the slide animations chosen in initAnimate are
        // replaced before the popup appears.
        setShowAnimation(getDefaultScaleAnimation());
        setDismissAnimation(getDefaultScaleAnimation(false));
        super.showPopupWindow();
    }


    /**
     * Receives the tapped index, the whole list, the tapped entry, and whether that entry is the
     * last one.
     */
    public interface OnItemClickListener{
        void itemClick(int position, List<StorePartVo> datas, StorePartVo item,boolean isfoot);
    }


    private void initAnimate() {
        float fromX, toX, fromY, toY;
        int gravity = getPopupGravity();
        // With RELATIVE_TO_PARENT, 1f means one full parent width; LEFT and START give +1, RIGHT
        // and END give -1, and centred or other values give 0.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT: {
                fromX = 1f;
                toX = 1f;
                break;
            }
            case Gravity.CENTER_HORIZONTAL: {
                fromX = 0f;
                toX = 0f;
                break;
            }

            case Gravity.RIGHT: {
                fromX = -1f;
                toX = -1f;
                break;
            }
            case Gravity.START: {
                fromX = 1f;
                toX = 1f;
                break;
            }
            case Gravity.END: {
                fromX = -1f;
                toX = -1f;
                break;
            }
            default:
                fromX = 0f;
                toX = 0f;
                break;
        }
        // With the TOP|CENTER gravity set in the constructor, this yields TOP, so the show slide
        // starts one parent height below and moves to 0, while X stays 0.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP: {
                fromY = 1f;
                toY = 1f;
                break;
            }
            case Gravity.CENTER_VERTICAL: {
                fromY = 0f;
                toY = 0f;
                break;
            }

            case Gravity.BOTTOM: {
                fromY = -1f;
                toY = -1f;
                break;
            }
            default:
                fromY = 0f;
                toY = 0f;
                break;
        }


        // Show moves from the offset to the resting position, and dismiss moves from rest back to
        // that same offset.
        setShowAnimation(createTranslateAnimate(fromX, 0f, fromY, 0f));
        setDismissAnimation(createTranslateAnimate(0f, toX, 0f, toY));
    }

    public Animation createTranslateAnimate(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                fromXDelta,
                Animation.RELATIVE_TO_PARENT,
                toXDelta,
                Animation.RELATIVE_TO_PARENT,
                fromYDelta,
                Animation.RELATIVE_TO_PARENT,
                toYDelta
        );
        // 500 ms, shared by the show and dismiss slides.
        animation.setDuration(500);
        return animation;
    }


}
