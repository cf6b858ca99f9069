/*
 * Adapts a list of TextListVo entries to an ExpandableListView, where each entry is a group row
 * and each string in its lists field is a child row. The constructor seeds a given number of
 * groups, and setData appends ten more. In each batch only the first new group gets one fixed
 * sample string, so the other groups expand to nothing. Views are inflated once and reused through
 * holders kept in the view tag. Child rows show their string after a bold label built with
 * SpanUtils.
 */
package melrivel.shichao.wenle.module.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.store.data.TextListVo;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.view.CircleImageView;

public class CommentExpandableListAdatper extends BaseExpandableListAdapter {
	
	private Context mContext;
	private List<TextListVo> mList;
	private LayoutInflater mInflater;

	/**
	 * With data of 3, mList holds three groups whose child counts are 1, 0 and 0; zero or a
	 * negative value leaves it empty.
	 */
	public CommentExpandableListAdatper(Context context,int data) {
	    this.mContext = context;

		mList = new ArrayList<>();

		for (int i = 0; i < data; ++i) {
			List<String> list = new ArrayList<>();
			// Only the first group gets the sample reply; the others keep an empty list, so
			// getChildrenCount returns 0 for them.
			if (i==0)
			    list.add("刚才sad 可能可能存在经常能看见吧;筛选出心中草泥马,什么车是否成熟泥马,什么车是否成…");
			else
			    list.clear();
			TextListVo vo = new TextListVo(list);
			mList.add(vo);
		}
	}

	/**
	 * Appends rather than replaces. After constructing with 3, this gives 13 groups, and groups 0
	 * and 3 each have one child.
	 */
	public void setData(){
        for (int i = 0; i < 10; ++i) {
            List<String> list = new ArrayList<>();
            if (i==0)
                list.add("刚才sad 可能可能存在经常能看见吧;筛选出心中草泥马,什么车是否成熟泥马,什么车是否成…");
            else
                list.clear();
            TextListVo vo = new TextListVo(list);
            mList.add(vo);
        }
        // Makes the list view query counts and views again, so the new groups appear.
        notifyDataSetChanged();
    }
	
	@Override
	public int getGroupCount() {
	    return mList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
	    // The list view requests exactly this many child rows for the group.
	    return mList.get(groupPosition).lists.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
	    return mList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
	    return mList.get(groupPosition).lists.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
	    // Ids are the positions themselves.
	    return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
	    return childPosition;
	}

	@Override
	public boolean hasStableIds() {
	    return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		HolderGroup holder = null;
	    if(convertView == null){
	        // Inflates only when no recycled view is offered, and stores the holder in the tag so
	        // recycled views skip the view lookups.
	        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_group_comment, null);
			holder = new HolderGroup(convertView);
			convertView.setTag(holder);
	    }else{
			holder = (HolderGroup)convertView.getTag();
	    }
	    return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		HolderChild holder = null;
	    if(convertView == null){
	        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_child_comment, null);
			holder = new HolderChild(convertView);
			convertView.setTag(holder);
	    }else{
			holder = (HolderChild)convertView.getTag();
	    }

	    // Text is set only when the group has children.
	    if (mList.get(groupPosition).lists == null || mList.get(groupPosition).lists.size()<=0){

        }else {
            LogUtils.e(mList.get(groupPosition).lists.get(childPosition));
            // Joins a bold dark-grey label with the reply in near-black; create() yields the
            // styled text set on the row.
            SpanUtils spanUtils = new SpanUtils()
                    .append("店家回复：").setForegroundColor(Color.argb(255, 72, 72, 72)).setBold()
                    .append(mList.get(groupPosition).lists.get(childPosition)).setForegroundColor(Color.argb(255, 30, 30, 30));
            holder.tv_comment.setText(spanUtils.create());
        }
	    return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
	    return true;
	}

	/**
	 * Caches the four views of the group layout, found once per inflated row.
	 */
	class HolderGroup {
		CircleImageView civ_avatar;
		TextView tv_name;
		TextView tv_time;
		TextView tv_des;

		public HolderGroup(View root) {
			civ_avatar = (CircleImageView) root.findViewById(R.id.civ_avatar);
			tv_name = (TextView) root.findViewById(R.id.tv_name);
			tv_time = (TextView) root.findViewById(R.id.tv_time);
			tv_des = (TextView) root.findViewById(R.id.tv_des);
		}
	}
	
	/**
	 * Caches the single text view of the child layout.
	 */
	class HolderChild {
		TextView tv_comment;
		
		public HolderChild(View root) {
			tv_comment = (TextView) root.findViewById(R.id.tv_comment);
		}
	}

}
