/*
 * Shows a dialog that lists topics in a flow layout and reports the tapped topic to a listener.
 * The constructor stores the topic list and context, and the listener can be set at any point
 * before a tap. show() builds a fresh Dialog on each call. Tapping an item passes the TopicData at
 * that position to onSure and then cancels the dialog.
 */
package melrivel.shichao.wenle.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.adapter.cricleadapter.CricleSelectTopicAdapter;
import melrivel.shichao.wenle.pro_v4.manager.recyclerview.FlowLayoutManager;
import melrivel.shichao.wenle.pro_v4.ui.itemdecoration.SpaceItemDecoration;
import melrivel.shichao.wenle.data.TopicData;
import melrivel.shichao.wenle.utils.ScreenUtils;

public class CricleTopicDialog {

    private CricleSelectTopicAdapter mAdapter;
    private Dialog mDialog;
    private Context mContext;
    private List<String> mStrings;
    private List<TopicData> mTopicData;
    private OnTopicSelectListener mOnTopicSelectListener;

    public CricleTopicDialog(List<TopicData> topicData, Context context) {
        mTopicData = topicData;
        mContext = context;
    }

    public void setOnTopicSelectListener(OnTopicSelectListener onTopicSelectListener) {
        mOnTopicSelectListener = onTopicSelectListener;
    }

    public void setStrings(List<String> strings) {
        mStrings = strings;
    }

    public void show() {
        // A new Dialog is created on every call and replaces mDialog, so dismiss only reaches the
        // most recently shown one.
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cricle_topic, null);
        mDialog.setContentView(view);
        TextView textView = view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        textView.setText("话题选择");
        mAdapter = new CricleSelectTopicAdapter(R.layout.item_send_topic, mTopicData);
        final FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        recyclerView.setLayoutManager(flowLayoutManager);
        // The item spacing is the px2dip conversion of 70, passed to SpaceItemDecoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.px2dip(mContext, 70f)));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (mOnTopicSelectListener != null) {
                // The adapter was built from mTopicData, so the click position indexes the same
                // list. With no listener set, the tap only closes the dialog.
                mOnTopicSelectListener.onSure(mTopicData.get(position));
            }
            mDialog.cancel();
        });
        // The back key closes the dialog, but touches outside it do not.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public void dismiss() {
        // Does nothing if show() was never called.
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    public interface OnTopicSelectListener {
        void onSure(TopicData s);
    }
}
