/*
 * Shows a popup window with two three-column grids of filter choices, styles and elements, filled
 * by two network requests of type 0 and type 1. getInstance makes one shared instance, and its
 * private constructor starts both requests. showPopwinodw repeats the requests when either list
 * holds fewer than two entries, inflates the layout, binds fresh adapters to the current lists and
 * drops the window below the anchor while fading an overlay view in. Dismissing hides that overlay
 * again. Each successful response replaces its list and passes it to the matching adapter once
 * that adapter exists.
 */
package melrivel.shichao.wenle.view.popwindow;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.adapter.ElementAdapter;
import melrivel.shichao.wenle.adapter.StyleAdapter;
import melrivel.shichao.wenle.callback.OnResponseCallback;
import melrivel.shichao.wenle.data.HomeStyleTypeData;
import melrivel.shichao.wenle.http.OkGoServer;
import melrivel.shichao.wenle.http.Urls;
import melrivel.shichao.wenle.utils.GsonUtils;
import melrivel.shichao.wenle.utils.ScreenUtils;

/**
 *
 * 筛选风格
 * 单例
 */

public class SelectPopwindow implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Single shared instance. It keeps the Activity passed to the latest getInstance call.
     */
    private static SelectPopwindow mSelectPopwindow ;
    /**
     * A new window is built on each showPopwinodw call, so this holds only the latest one.
     */
    private PopupWindow mPopWindow;
    private Activity mContext;
    /**
     * These stay null until the first showPopwinodw call, so getLoading checks them before pushing
     * data.
     */
    private   StyleAdapter mStyleAdapter ;
    private ElementAdapter mElementAdapter ;
    private int styleId = 0  ;
    private  int elementId =  0 ;
    private int type =   0 ;
    /**
     * On success these are replaced rather than filled in place, so the adapters must be handed
     * the new list through setNewData.
     */
    private List<HomeStyleTypeData> styleDatas = new ArrayList<>() ;
    private List<HomeStyleTypeData> elementDatas = new ArrayList<>() ;
    /**
     * Stores the context only when it is an Activity, otherwise mContext stays null, and unlike
     * the private constructor it starts no requests.
     */
    public SelectPopwindow(Context context,int styleId  ,int elementId , int type){
        if(context instanceof Activity){
            this.mContext = (Activity) context ;
        }

       this.styleId = styleId ;
        this.elementId = elementId ;
        this.type = type ;


    }
    private SelectPopwindow(Activity context){
        this.mContext = context ;

       // Type 0 loads the style list and type 1 loads the element list.
       getLoading(0) ;
        getLoading(1) ;
    }
    /**
     * The instance is created once under the class lock, and every call, the first included,
     * overwrites mContext so later inflation and requests use the caller's screen.
     */
    public static SelectPopwindow getInstance(Activity context){
        if(mSelectPopwindow == null){
            synchronized (SelectPopwindow.class){
                if(mSelectPopwindow == null){
                    mSelectPopwindow = new SelectPopwindow( context) ;
                }
            }
        }
        mSelectPopwindow.mContext = context ;
        return  mSelectPopwindow ;
    }
    public void setParam(int styleId , int elementId , int type){
        this.styleId = styleId ;
        this.elementId = elementId ;
        this.type = type ;
    }
    @SuppressLint("InflateParams")
    public void showPopwinodw(View parent  , View view ){
        // Fewer than two entries means the list holds nothing or only the prepended "全部" item. The
        // requests are asynchronous, so the grids first show the current lists and are updated
        // through setNewData when data arrives.
        if(styleDatas.size()<2 || elementDatas.size()<2){
            getLoading(0) ;
            getLoading(1) ;
        }
        View mValue = LayoutInflater.from(mContext).inflate(R.layout.view_select_style_details , null) ;

        // The window is full width and only as tall as its content. The last argument makes it
        // focusable.
        mPopWindow = new PopupWindow(mValue , ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT , true) ;
        mPopWindow.setContentView(mValue);
        RecyclerView styleRec = (RecyclerView) mValue.findViewById(R.id.rec_style) ;
        RecyclerView elementRec = (RecyclerView) mValue.findViewById(R.id.rec_element) ;


        mStyleAdapter = new StyleAdapter(R.layout.item_filtrate, styleDatas, mContext);
        mStyleAdapter.setNewData(styleDatas);
        styleRec.setAdapter(mStyleAdapter);
        styleRec.setLayoutManager(new GridLayoutManager(mContext , 3)) ;
        mElementAdapter = new ElementAdapter(R.layout.item_filtrate, elementDatas, mContext);
        mElementAdapter.setNewData(elementDatas);
        elementRec.setAdapter(mElementAdapter);
        elementRec.setLayoutManager(new GridLayoutManager(mContext , 3)) ;


        // Only the style grid gets this item-child listener.
        mStyleAdapter.setOnItemChildClickListener(this) ;
        // 0xB0000000 is black with alpha 0xB0, which is 176 of 255 or about 69% opacity.
        ColorDrawable drawable = new ColorDrawable(0xB0000000);
        mPopWindow.setBackgroundDrawable(drawable);
        mPopWindow.setTouchable(true);
        // Returning false passes every touch on to the window's normal handling, so with
        // setOutsideTouchable an outside tap still dismisses it.
        mPopWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the overlay and runs the fade from 1 back to 0.
                view.setVisibility(View.GONE);
                setAimation(view , 1.0f,  0);
            }
        });
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setAnimationStyle(R.style.popupwindow_anim_style_pull);
        // Places the window 10dp below the anchor, and dip2px converts that to pixels for the
        // screen density.
        mPopWindow.showAsDropDown(parent , 0 , ScreenUtils.dip2px(mContext , 10f));
        view.setVisibility(View.VISIBLE);
        // Fades the overlay from transparent to opaque, the reverse of the dismiss listener.
        setAimation(view, 0 , 1.0f);
    }
    /**
     * The type argument picks the target list: 0 fills styles and any other value fills elements.
     */
    private  void getLoading(final int type){

        Map<String ,Integer> map = new HashMap<>() ;
        map.put("&styleType" , type) ;
        OkGoServer.getInstance().okGoGet(mContext , Urls.INSTANCE.getGet_Style_Type(),map.toString() , new OnResponseCallback() {
            @Override
            public void onResponseStart() {
                // Both lists are emptied when either request starts.
                styleDatas.clear();
                elementDatas.clear() ;
            }

            @Override
            public void onResponseSuccess(String code, String data) {

                if(type == 0){ //风格
                    // The parsed list gets an entry with id 0, text "全部" and flag true at index 0,
                    // so 4 styles from the server give 5 entries. This is why showPopwinodw treats
                    // a size below 2 as not loaded.
                    styleDatas = GsonUtils.stringToList(data , HomeStyleTypeData.class) ;
                    styleDatas.add(0 , new HomeStyleTypeData(0 , "全部",true )) ;
                    if(mStyleAdapter != null){
                        mStyleAdapter.setNewData(styleDatas);
                    }

                }else {
                    elementDatas = GsonUtils.stringToList(data , HomeStyleTypeData.class) ;
                    elementDatas.add(0 , new HomeStyleTypeData(0 , "全部" , true)) ;
                    if(mElementAdapter != null){
                        mElementAdapter.setNewData(elementDatas);
                    }

                }
            }

            @Override
            public void onResponseComplete() {

            }

            @Override
            public void onResponseError(String code, String data) {

            }
        });
    }
    private void setAimation(final View view, float left , float right ) {

        ValueAnimator anim = ValueAnimator.ofFloat(left, right);  //透明度的变化   0 是完全透明  1 完全不透明
        // 设置动画持续时间
        anim.setDuration(400);
        // Each frame sets the view's alpha to the current animated value, so the view ends at the
        // value of right.
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float mAlpha = (Float) animation.getAnimatedValue();
                view.setAlpha(mAlpha);
            }
        });
        anim.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(adapter == mStyleAdapter){

        }else {
            mElementAdapter.getData() ;
        }
    }
}
