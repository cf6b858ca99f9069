/*
 * A popup listing up to ten store sections. The constructor takes a list of StorePartVo, inflates
 * pop_store_part and fills its ten row slots in list order. Each row shows a name and reports its
 * id to an OnToTopListener when tapped. Showing against an anchor swaps in translation animations
 * chosen from the popup gravity, while showing without an anchor uses scale animations. The list
 * is read only once, during construction, so later changes to it do not reach the rows.
 */
package melrivel.shichao.wenle.pro_v4.view;

import android.content.Context;
import android.support.v4.view.GravityCompat;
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

public class StorePartPop extends BasePopupWindow {

        private Context mContext;
        private int gravity;
        private LinearLayout ll_one;
        private LinearLayout ll_two;
        private LinearLayout ll_three;
        private LinearLayout ll_four;
        private LinearLayout ll_five;
        private LinearLayout ll_six;
        private LinearLayout ll_seven;
        private LinearLayout ll_eight;
        private LinearLayout ll_nine;
        private LinearLayout ll_ten;
        private TextView tv_one;
        private TextView tv_two;
        private TextView tv_three;
        private TextView tv_four;
        private TextView tv_five;
        private TextView tv_six;
        private TextView tv_seven;
        private TextView tv_eight;
        private TextView tv_nine;
        private TextView tv_ten;
        /**
         * Read once by displayedItem during construction. It must be non-null, since size() is
         * called on it.
         */
        private List<StorePartVo> storePartVos;
        /**
         * May be set after construction: each row's click handler reads this field at click time
         * and does nothing while it is null.
         */
        private OnToTopListener onToTopListener;

        public interface OnToTopListener{
            void toTop(String typeId);
        }

        public void setOnToTopListener(OnToTopListener onToTopListener) {
            this.onToTopListener = onToTopListener;
        }

        public StorePartPop(Context mContext , List<StorePartVo> storePartVos) {
            super(mContext);
            this.mContext = mContext;
            this.storePartVos = storePartVos;
            setPopupFadeEnable(true);
            // Gravity.CENTER sets both centre bits, but on the vertical axis TOP (0x30) already
            // covers CENTER_VERTICAL (0x10). The result is 0x31: top vertically and centred
            // horizontally.
            gravity |= Gravity.TOP;
            gravity |= Gravity.CENTER;
            setPopupGravity(gravity);
            setAllowInterceptTouchEvent(false);
            // Runs after super(mContext), so the lookups have the popup's content view to search.
            bindEvent();
        }

        @Override
        public View onCreateContentView() {
            // Inflates the layout holding the ten ll_ and tv_ slot pairs that bindEvent looks up.
            return createPopupById(R.layout.pop_store_part);
        }

        private void bindEvent() {

            ll_one = findViewById(R.id.ll_one);
            tv_one = findViewById(R.id.tv_one);

            ll_two = findViewById(R.id.ll_two);
            tv_two = findViewById(R.id.tv_two);

            ll_three = findViewById(R.id.ll_three);
            tv_three = findViewById(R.id.tv_three);

            ll_four = findViewById(R.id.ll_four);
            tv_four = findViewById(R.id.tv_four);

            ll_five = findViewById(R.id.ll_five);
            tv_five = findViewById(R.id.tv_five);

            ll_six = findViewById(R.id.ll_six);
            tv_six = findViewById(R.id.tv_six);

            ll_seven = findViewById(R.id.ll_seven);
            tv_seven = findViewById(R.id.tv_seven);

            ll_eight = findViewById(R.id.ll_eight);
            tv_eight = findViewById(R.id.tv_eight);

            ll_nine = findViewById(R.id.ll_nine);
            tv_nine = findViewById(R.id.tv_nine);

            ll_ten = findViewById(R.id.ll_ten);
            tv_ten = findViewById(R.id.tv_ten);

            // Filling happens only here, after all twenty slot views have been looked up.
            displayedItem(storePartVos);


        }



        @Override
        public BasePopupWindow setPopupGravity(int gravity) {
            return super.setPopupGravity(gravity);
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
        public void showPopupWindow(View anchor) {
            //尝试在依附到View之前根据情况修改动画
            initAnimate();
            super.showPopupWindow(anchor);
        }

        @Override
        public void showPopupWindow() {
            // The anchorless show uses scale animations instead, overriding any translations left
            // by an earlier anchored show.
            setShowAnimation(getDefaultScaleAnimation());
            setDismissAnimation(getDefaultScaleAnimation(false));
            super.showPopupWindow();
        }

        /**
         * 平移动画
         */
        public Animation createTranslateAnimate(float fromX, float toX, float fromY, float toY) {
            // Every offset is a fraction of the parent's size, so 1f moves by a full parent width
            // or height. Each animation lasts 500 ms.
            TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX, Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT,
                    toY);
            ta.setDuration(500);
            return ta;
        }

        /**
         * 根据Gravity  重新设定动画
         */
        private void initAnimate() {
            // With the constructor's gravity 0x31, the horizontal mask gives 0x01
            // (CENTER_HORIZONTAL), so the X offsets are 0. The vertical mask gives 0x30 (TOP), so
            // the Y offsets are 1f.
            int animaGravity = getPopupGravity();
            float toX = 0, toY = 0;
            float fromX = 0, fromY = 0;
            switch (animaGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.CENTER_HORIZONTAL:
                    fromX = toX = 0f;
                    break;

                case Gravity.LEFT:
                    // LEFT gives an offset of 1f, so the popup starts a full parent width to the
                    // right of its place.
                    fromX = toX = 1f;
                    break;

                case Gravity.RIGHT:
                case GravityCompat.END:
                    // RIGHT gives -1f, the mirror of LEFT: the popup starts a full parent width to
                    // the left.
                    fromX = toX = -1f;
                    break;

                case GravityCompat.START:
                    fromX = toX = 1f;
                    break;

                default:
                    break;
            }

            switch (animaGravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL:
                    fromY = toY = 0f;
                    break;

                case Gravity.TOP:
                    fromY = 1f;
                    toY = 1f;
                    break;

                case Gravity.BOTTOM:
                    // BOTTOM gives -1f, so the popup enters from a full parent height above its
                    // place.
                    fromY = -1f;
                    toY = -1f;
                    break;

                default:
                    break;
            }
            // Show slides from the offset to the final position, and dismiss slides from there
            // back out by the same offset. With TOP gravity, the popup enters from a full parent
            // height below its place and leaves the same way. An axis that matches no case keeps 0
            // and does not move.
            setShowAnimation(createTranslateAnimate(fromX, 0, fromY, 0));
            setDismissAnimation(createTranslateAnimate(0, toX, 0, toY));
        }

    /**
     * Makes the slot visible, shows the item's name and binds a tap on the text to toTop with the
     * item's id.
     */
    private void showView(StorePartVo partVo, LinearLayout linearLayout, TextView textView){
        linearLayout.setVisibility(View.VISIBLE);
        textView.setText(partVo.name);
        textView.setOnClickListener(view -> {
            if (onToTopListener != null) {
                onToTopListener.toTop(partVo.id);
            }
        });
    }

    /**
     * Only hides the container; the text and any click listener stay as they were set.
     */
    private void hideView(LinearLayout linearLayout, TextView textView){
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * For a count from 1 to 10, the items fill that many slots in order, with item i in slot i+1.
     * A longer list fills the ten slots with its first ten items. Slots past the count are left as
     * inflated.
     */
    private void displayedItem(List<StorePartVo> storePartVos){

        // An empty list matches no branch, so no slot is shown or changed. A null list throws
        // NullPointerException here.
        int number = storePartVos.size();

        if(number == 1){
            showView(storePartVos.get(0) , ll_one , tv_one);
        } else if(number == 2){
            showView(storePartVos.get(0) , ll_one , tv_one);
            showView(storePartVos.get(1) , ll_two , tv_two);
        } else if(number == 3){
            showView(storePartVos.get(0) , ll_one , tv_one);
            showView(storePartVos.get(1) , ll_two , tv_two);
            showView(storePartVos.get(2) , ll_three , tv_three);
        } else if(number == 4){
            showView(storePartVos.get(0) , ll_one , tv_one);
            showView(storePartVos.get(1) , ll_two , tv_two);
            showView(storePartVos.get(2) , ll_three , tv_three);
            showView(storePartVos.get(3) , ll_four , tv_four);
        } else if(number == 5){
            showView(storePartVos.get(0) , ll_one , tv_one);
            showView(storePartVos.get(1) , ll_two , tv_two);
            showView(storePartVos.get(2) , ll_three , tv_three);
            showView(storePartVos.get(3) , ll_four , tv_four);
            showView(storePartVos.get(4) , ll_five , tv_five);
        } else if(number == 6){
            showView(storePartVos.get(0) , ll_one , tv_one);
            showView(storePartVos.get(1) , ll_two , tv_two);
            showView(storePartVos.get(2) , ll_three , tv_three);
            showView(storePartVos.get(3) , ll_four , tv_four);
            showView(storePartVos.get(4) , ll_five , tv_five);
            showView(storePartVos.get(5) , ll_six , tv_six);
        } else if(number == 7){
            showView(storePartVos.get(0) , ll_one , tv_one);
            showView(storePartVos.get(1) , ll_two , tv_two);
            showView(storePartVos.get(2) , ll_three , tv_three);
            showView(storePartVos.get(3) , ll_four , tv_four);
            showView(storePartVos.get(4) , ll_five , tv_five);
            showView(storePartVos.get(5) , ll_six , tv_six);
            showView(storePartVos.get(6) , ll_seven , tv_seven);
        } else if(number == 8){
            showView(storePartVos.get(0) , ll_one , tv_one);
            showView(storePartVos.get(1) , ll_two , tv_two);
            showView(storePartVos.get(2) , ll_three , tv_three);
            showView(storePartVos.get(3) , ll_four , tv_four);
            showView(storePartVos.get(4) , ll_five , tv_five);
            showView(storePartVos.get(5) , ll_six , tv_six);
            showView(storePartVos.get(6) , ll_seven , tv_seven);
            showView(storePartVos.get(7) , ll_eight , tv_eight);
        } else if(number == 9){
            showView(storePartVos.get(0) , ll_one , tv_one);
            showView(storePartVos.get(1) , ll_two , tv_two);
            showView(storePartVos.get(2) , ll_three , tv_three);
            showView(storePartVos.get(3) , ll_four , tv_four);
            showView(storePartVos.get(4) , ll_five , tv_five);
            showView(storePartVos.get(5) , ll_six , tv_six);
            showView(storePartVos.get(6) , ll_seven , tv_seven);
            showView(storePartVos.get(7) , ll_eight , tv_eight);
            showView(storePartVos.get(8) , ll_nine , tv_nine);
        } else if(number >= 10){
            showView(storePartVos.get(0) , ll_one , tv_one);
            showView(storePartVos.get(1) , ll_two , tv_two);
            showView(storePartVos.get(2) , ll_three , tv_three);
            showView(storePartVos.get(3) , ll_four , tv_four);
            showView(storePartVos.get(4) , ll_five , tv_five);
            showView(storePartVos.get(5) , ll_six , tv_six);
            showView(storePartVos.get(6) , ll_seven , tv_seven);
            showView(storePartVos.get(7) , ll_eight , tv_eight);
            showView(storePartVos.get(8) , ll_nine , tv_nine);
            showView(storePartVos.get(9) , ll_ten , tv_ten);
        }
    }

    }
