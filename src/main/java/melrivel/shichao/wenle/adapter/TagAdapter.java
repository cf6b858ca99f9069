/*
 * Feeds tags to a FlowTagLayout and marks which of them start out checked. getView inflates a text
 * view for each position, sets its text from the item's string form, and gives it a text colour
 * and a rounded outline that both switch with the view's selected state. clearAndAddAll and
 * setSelectPosDatas each replace their whole list and notify observers. isSelectedPosition answers
 * the layout's initial-selection query from the stored positions.
 */
package melrivel.shichao.wenle.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.FlowTagLayout;

/**
 * Tags for a FlowTagLayout, each shown by its toString(). A checked tag is drawn red on a red
 * outline, an unchecked one grey.
 */
public class TagAdapter<T> extends BaseAdapter implements FlowTagLayout.OnInitSelectedPosition {
    private static final int CHECKED_COLOR = Color.parseColor("#F23030");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();
    private final List<Integer> mSelectPosDatas = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, parent, false);
        textView.setText(String.valueOf(mDataList.get(position)));
        // A state list takes the first entry whose states match, so the selected entry must come
        // before the empty catch-all, or every tag would stay grey.
        textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{CHECKED_COLOR, NORMAL_COLOR}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, outline(CHECKED_COLOR));
        background.addState(new int[]{}, outline(NORMAL_COLOR));
        textView.setBackground(background);
        return textView;
    }

    private GradientDrawable outline(int color) {
        GradientDrawable drawable = new GradientDrawable();
        float density = mContext.getResources().getDisplayMetrics().density;
        // The radius is 14 dp in pixels, for example 42 at density 3.
        drawable.setCornerRadius(14 * density);
        // The stroke width is the density truncated, but at least one pixel: 0.75 truncates to 0
        // and is raised to 1, while 2.75 gives 2.
        drawable.setStroke(Math.max(1, (int) density), color);
        return drawable;
    }

    /**
     * Replaces every tag; the layout rebuilds its views.
     */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * The positions to show checked when the tags are next laid out.
     */
    public void setSelectPosDatas(List<Integer> selectPosDatas) {
        mSelectPosDatas.clear();
        mSelectPosDatas.addAll(selectPosDatas);
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // position is boxed here, so contains matches the stored value and not an index; a
        // position stored twice still counts once.
        return mSelectPosDatas.contains(position);
    }
}
