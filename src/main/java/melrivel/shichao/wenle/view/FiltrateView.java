/*
 * Filter panel with two three-column grids of HomeStyleTypeData entries (style and element), a
 * coupon toggle icon, dismiss and submit buttons, and a mask. Callers fill the grids with
 * setAdapter or the two single setters, may preset choices with setStyleOrElement, and item taps
 * then keep one selected entry per grid and store its index. Submit hides the panel and reports
 * both indices, the two flags and the ids of the chosen entries through OnSelectListener. The
 * panel never hides itself: hiding goes through the listener, and startUp/endUp only animate a
 * view the caller passes in.
 */
package melrivel.shichao.wenle.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.adapter.ElementAdapter;
import melrivel.shichao.wenle.adapter.StyleAdapter;
import melrivel.shichao.wenle.data.HomeStyleTypeData;
import melrivel.shichao.wenle.utils.DoubleUtils;

/**
 * 描述：筛选view
 */
public class FiltrateView extends FrameLayout implements View.OnClickListener ,BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private RecyclerView recyclerview_style;
    private RecyclerView recyclerview_element;
    private OnSelectListener mOnSelectListener;
    /**
     * Copies the caller owns separately, but they share element objects with the lists given to
     * the adapters, so setSelected on an entry here shows in the grid after notifyDataSetChanged.
     */
    private List<HomeStyleTypeData> styleDatas = new ArrayList<>();
    private List<HomeStyleTypeData> elementDatas = new ArrayList<>();
    /**
     * Both indices start at 0, so a submit with no tap reports the first entry of each list and
     * its id.
     */
    private int stylePosition;
    private int elementPosition;
    private StyleAdapter styleAdapter;
    private ElementAdapter elementdatper;
    private Button tv_dismiss;
    private Button tv_submit;
    private ImageView iv_select_coupon;
    private boolean isAction = false;
    private boolean isDiscounts = false;
    private View view_mask_bg;

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    public FiltrateView(Context context) {
        this(context,null);
    }
    public FiltrateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FiltrateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // init must run before initListener, since the listeners are set on the views init looks
        // up.
        init(context);
        initListener();
    }

    private void init(Context mContext) {
        View view = inflate(mContext, R.layout.view_filtrate, this);
        recyclerview_style = view.findViewById(R.id.recyclerview_style);
        recyclerview_element = view.findViewById(R.id.recyclerview_element);
        iv_select_coupon = view.findViewById(R.id.iv_select_coupon);
        tv_dismiss = view.findViewById(R.id.tv_dismiss);
        tv_submit = view.findViewById(R.id.tv_submit);
        view_mask_bg = view.findViewById(R.id.view_mask_bg);
    }

    private void initListener() {
        iv_select_coupon.setOnClickListener(this);
        tv_dismiss.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        view_mask_bg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_select_coupon:
                // The icon shows the value the toggle below sets: chosen when discounts turn on,
                // empty when they turn off. isDiscounts starts false and flips on every tap.
                if (!isDiscounts){
                    iv_select_coupon.setBackgroundResource(R.mipmap.hemo_works_choose_icon);
                }else {
                    iv_select_coupon.setBackgroundResource(R.mipmap.home_works_empty_icon);
                }
                isDiscounts = !isDiscounts;
                break;
            case R.id.tv_dismiss:
                hide();
                break;
            case R.id.tv_submit:
                hide();
                // hide runs before the callback. Both lists must hold an entry at the stored
                // indices, or get throws before the listener is reached.
                if (mOnSelectListener != null) mOnSelectListener.onSelectSubmit(stylePosition,elementPosition,isAction,isDiscounts,styleDatas.get(stylePosition).getId(),elementDatas.get(elementPosition).getId());
                break;
            case R.id.view_mask_bg:
                // The mask hides the panel only when DoubleUtils.isFastDoubleClick() returns true.
                // Other taps on it do nothing, and setviewMask replaces this handling entirely.
                if (DoubleUtils.isFastDoubleClick()){
                    hide();
                }
                break;
        }
    }

    public void hide() {
        // With no listener set, hide has no effect.
        if (mOnSelectListener != null) mOnSelectListener.hide();
    }

    public void setStyleAdapter(List<HomeStyleTypeData> styleDatas) {
        this.styleDatas.clear();
        this.styleDatas.addAll(styleDatas);
        // The adapter is built over the caller's list, not the local copy. Each call creates a new
        // adapter, so the reference checks in onItemClick match only the latest one.
        styleAdapter = new StyleAdapter(R.layout.item_filtrate,styleDatas,mContext);
        recyclerview_style.setAdapter(styleAdapter);
        recyclerview_style.setLayoutManager(new GridLayoutManager(mContext,3));
        styleAdapter.setOnItemClickListener(this);
    }

    public void setElementdatper(List<HomeStyleTypeData> elementDatas) {
        this.elementDatas.clear();
        this.elementDatas.addAll(elementDatas);
        elementdatper = new ElementAdapter(R.layout.item_filtrate,elementDatas,mContext);
        recyclerview_element.setAdapter(elementdatper);
        recyclerview_element.setLayoutManager(new GridLayoutManager(mContext,3));
        elementdatper.setOnItemClickListener(this);
    }

    /**
     * Loads both grids at once. Item listeners are attached only after both adapters exist.
     */
    public void setAdapter(List<HomeStyleTypeData> styleDatas,List<HomeStyleTypeData> elementDatas) {
        this.styleDatas.clear();
        this.elementDatas.clear();
        this.styleDatas.addAll(styleDatas);
        this.elementDatas.addAll(elementDatas);
        styleAdapter = new StyleAdapter(R.layout.item_filtrate,styleDatas,mContext);
        recyclerview_style.setAdapter(styleAdapter);
        recyclerview_style.setLayoutManager(new GridLayoutManager(mContext,3));

        elementdatper = new ElementAdapter(R.layout.item_filtrate,elementDatas,mContext);
        recyclerview_element.setAdapter(elementdatper);
        recyclerview_element.setLayoutManager(new GridLayoutManager(mContext,3));

        styleAdapter.setOnItemClickListener(this);
        elementdatper.setOnItemClickListener(this);

    }

    /**
     * Both adapters must already be set and both indices must be in range. For example, (2, 0)
     * clears every flag, marks the third style and the first element, then refreshes both grids.
     */
    public void setStyleOrElement(int stylePosition, int elementPosition) {
        for (HomeStyleTypeData homeStyleTypeData : styleDatas) {
            homeStyleTypeData.setSelected(false);
        }
        styleDatas.get(stylePosition).setSelected(true);
        styleAdapter.notifyDataSetChanged();
        this.stylePosition = stylePosition;

        for (HomeStyleTypeData homeStyleTypeData : elementDatas) {
            homeStyleTypeData.setSelected(false);
        }
        elementDatas.get(elementPosition).setSelected(true);
        elementdatper.notifyDataSetChanged();
        this.elementPosition = elementPosition;
    }

    /**
     * Replaces this view's own mask handler, so the fast-double-click hide at the mask no longer
     * runs.
     */
    public void setviewMask(View.OnClickListener onClickListener) {
        view_mask_bg.setOnClickListener(onClickListener);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The grid that was tapped is found by comparing adapter references. In either grid every
        // entry is cleared and then only the tapped one is marked, which keeps exactly one
        // selection. For example, tapping position 4 in the style grid sets stylePosition to 4.
        if (styleAdapter == adapter){
            for (HomeStyleTypeData homeStyleTypeData : styleDatas) {
                homeStyleTypeData.setSelected(false);
            }
            styleDatas.get(position).setSelected(true);
            styleAdapter.notifyDataSetChanged();
            stylePosition = position;
        }else if (elementdatper == adapter){
            for (HomeStyleTypeData homeStyleTypeData : elementDatas) {
                homeStyleTypeData.setSelected(false);
            }
            elementDatas.get(position).setSelected(true);
            elementdatper.notifyDataSetChanged();
            elementPosition = position;
        }
    }

    public interface OnSelectListener {
        void hide();
        /**
         * styleid and elementid are the getId() values of the entries at the two reported
         * positions.
         */
        void onSelectSubmit(int stylePosition, int elementPosition, boolean isAction, boolean isDiscounts, int styleid, int elementid);
    }

    public void startUp(View popReference) {
        // The target is made visible first so the slide-down animation can be seen.
        popReference.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.translate_from_top_to_bottom);
        popReference.startAnimation(animation);
    }

    public void endUp(View popReference) {
        // The target is set to GONE before the slide-up animation starts.
        popReference.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.translate_from_bottom_to_top);
        popReference.startAnimation(animation);
    }

}
