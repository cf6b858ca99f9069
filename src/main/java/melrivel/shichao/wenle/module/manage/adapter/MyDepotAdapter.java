/*
 * Shows depot entries as dated cards, each with an introduction and a three-column grid of images
 * backed by its own MyDepotChildAdapter. The date is cut from createTime at fixed positions, and
 * the year appears only for earlier years. The delete icon toggles a delete button; tapping that
 * button hides it and passes the entry id to the registered OnDeleteClickListener. Share and
 * comment clicks go to the adapter's child-click listener.
 */
package melrivel.shichao.wenle.module.manage.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.utils.TimeUtil;
import melrivel.shichao.wenle.module.manage.data.MyDepotVo;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

public class MyDepotAdapter extends BaseQuickAdapter<MyDepotVo.MyDepot, BaseViewHolder> {

    public MyDepotAdapter(int layoutResId, @Nullable List<MyDepotVo.MyDepot> data) {
        super(layoutResId, data);
    }

    /**
     * Must be set through setOnDeleteClickListener before any delete button is tapped, because the
     * click handler calls it directly.
     */
    public OnDeleteClickListener mOnDeleteClickListner;
    /**
     * A single flag shared by every row and flipped by any row's delete icon; the row whose icon
     * was tapped shows or hides its button based on the flag's current value.
     */
    private boolean isShow;

    public interface OnDeleteClickListener {
        void onDelete(int id);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener OnDeleteClickListener) {
        mOnDeleteClickListner = OnDeleteClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDepotVo.MyDepot item) {
        //createTime 格式：yyyy-MM-dd HH:mm:ss
        String createTime = item.createTime;
        // The fixed offsets depend on the yyyy-MM-dd layout: the year is characters 0 to 3, the
        // month 5 to 6 and the day 8 to 9. A createTime shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        String year = createTime.substring(0, 4);
        String month = createTime.substring(5, 7);
        String day = createTime.substring(8, 10);

        TextView tv_year = helper.getView(R.id.tv_year);
        TextView tv_month = helper.getView(R.id.tv_month);
        TextView tv_day = helper.getView(R.id.tv_day);

        TextView tv_delete = helper.getView(R.id.tv_delete);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        // Reset on every bind so that a recycled row never starts with its delete button showing.
        tv_delete.setVisibility(View.GONE);
        // The year is set only for entries from before the current year; otherwise tv_year is
        // cleared.
        if (StrxfrmUtils.stoi(year) < TimeUtil.getNowYear()) {
            tv_year.setText(year + "年");
        } else {
            tv_year.setText("");
        }
        tv_month.setText(month + "月");
        tv_day.setText(day + "日");

        TextView tv_introduce = helper.getView(R.id.tv_introduce);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        tv_introduce.setText(item.introduction);
        helper.addOnClickListener(R.id.iv_depot_share);
        helper.addOnClickListener(R.id.tv_depot_comment);

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    isShow = false;
                    tv_delete.setVisibility(View.GONE);
                } else {
                    isShow = true;
                    tv_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility check ignores taps once the button is hidden, so one tap fires
                // onDelete only once.
                if (tv_delete.getVisibility() == View.VISIBLE) {
                    tv_delete.setVisibility(View.GONE);
                    mOnDeleteClickListner.onDelete(item.id);
                }
            }
        });


        //创建三列的网格LayoutManager
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A new child adapter is built on every bind and backed by this item's urls list.
        MyDepotChildAdapter allWorkAdapter = new MyDepotChildAdapter(R.layout.item_child_depot, item.urls);
        //设置adapter
        recyclerView.setAdapter(allWorkAdapter);
    }
}
