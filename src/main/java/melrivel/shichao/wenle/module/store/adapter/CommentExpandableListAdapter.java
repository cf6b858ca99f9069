/*
 * Turns a server comment list into a two-level expandable list. Each comment is a group row
 * showing the user, time, text and avatar, and its single child row shows the store's reply.
 * changeData copies the fields of commentList.get(0).data into ExpandaleListVo groups, each
 * holding a one-element ChildVo list built from the reply fields. It then notifies the list. Every
 * get method reads only from fatherList, so changeData must have run before the list asks for
 * views. The constructor makes that call.
 */
package melrivel.shichao.wenle.module.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.ChildVo;
import melrivel.shichao.wenle.module.store.data.ExpandaleListVo;
import melrivel.shichao.wenle.module.store.data.GetCommentListVo;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.view.CircleImageView;

public class CommentExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Flattened view model rebuilt by changeData. Group i always has exactly one child, taken from
     * data element i.
     */
    private List<ExpandaleListVo> fatherList;

    private List<GetCommentListVo.GetCommentList> commentList = new ArrayList<>();
    private Context mContext;

    public CommentExpandableListAdapter(Context mContext, List<GetCommentListVo.GetCommentList> commentList) {
        this.mContext = mContext;
        // The caller's list is stored by reference. Changing its contents and then calling
        // changeData again rebuilds the rows from the new data.
        this.commentList = commentList;
        changeData();
    }
    /**
     * Reads only element 0 of commentList. Later elements are ignored, and commentList must hold
     * at least one element with a non-null data list. Each comment's reply fields go into a
     * separate child object, so the group and the reply can be drawn by different row layouts.
     */
    public void changeData(){
        fatherList = new ArrayList<>();
        for (int i= 0;i<commentList.get(0).data.size();i++){
            ExpandaleListVo vo = new ExpandaleListVo();
            vo.anonymityType = commentList.get(0).data.get(i).anonymityType;
            vo.avatar = commentList.get(0).data.get(i).avatar;
            vo.comment = commentList.get(0).data.get(i).comment;
            vo.commentTime = commentList.get(0).data.get(i).commentTime;
            vo.communication = commentList.get(0).data.get(i).communication;
            vo.deleted = commentList.get(0).data.get(i).deleted;
            vo.id = commentList.get(0).data.get(i).id;
            vo.orderId = commentList.get(0).data.get(i).orderId;
            vo.servicScore = commentList.get(0).data.get(i).servicScore;
            vo.storeEnvironment = commentList.get(0).data.get(i).storeEnvironment;
            vo.uid = commentList.get(0).data.get(i).uid;
            vo.uname = commentList.get(0).data.get(i).uname;

            List<ChildVo> list = new ArrayList<>();
            ChildVo childVo = new ChildVo();
            childVo.replyComment = commentList.get(0).data.get(i).replyComment;
            childVo.replyId = commentList.get(0).data.get(i).replyId;
            childVo.replyType = commentList.get(0).data.get(i).replyType;
            list.add(childVo);
            vo.childVo = list;
            fatherList.add(vo);

        }
        // Needed when changeData is called again after construction. Without it the expandable
        // list keeps drawing the old row count and contents.
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
      return fatherList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return fatherList.get(groupPosition).childVo.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return fatherList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
       return fatherList.get(groupPosition).childVo.get(childPosition);

    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // View-holder pattern. A new row is inflated and its holder stored as the tag only when no
        // recycled view is offered. Otherwise the cached holder is reused, so findViewById runs
        // once per row view.
        HolderGroup holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_group_comment, null);
            holder = new HolderGroup(view);
            view.setTag(holder);
        } else {
            holder = (HolderGroup) view.getTag();
        }

        //1.动态更换item的显示内容
        if (fatherList == null|| fatherList.size() <= 0) {
            return view;
        }

        // anonymityType 0 shows the real user name. Any other value shows a fixed anonymous-user
        // label instead, whatever uname holds.
        if (fatherList.get(groupPosition).anonymityType == 0) {
            if (fatherList.get(groupPosition).uname != null) {
                holder.tv_name.setText(fatherList.get(groupPosition).uname);
            } else {
                // Null fields are set to empty text, and a null avatar clears the drawable. A
                // recycled row therefore never shows the previous comment's values.
                holder.tv_name.setText("");
            }
        } else {
            holder.tv_name.setText("匿名用户");
        }
        if (fatherList.get(groupPosition).comment != null) {
            holder.tv_des.setText(fatherList.get(groupPosition).comment);
        } else {
            holder.tv_des.setText("");
        }
        if (fatherList.get(groupPosition).commentTime != null) {
            holder.tv_time.setText(fatherList.get(groupPosition).commentTime);
        } else {
            holder.tv_time.setText("");
        }
        if (fatherList.get(groupPosition).avatar != null) {
            ImageLoaderV4.getInstance().displayImage(mContext,fatherList.get(groupPosition).avatar,
                    holder.civ_avatar);
        } else {
            holder.civ_avatar.setImageDrawable(null);
        }

        return view;
    }




    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        HolderChild holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_child_comment, null);
            holder = new HolderChild(view);
            view.setTag(holder);
        } else {
            holder = (HolderChild) view.getTag();
        }

        //只有店家回复过才设置回复内容
        List<ChildVo> list = fatherList.get(groupPosition).childVo;
        if (list == null || list.size() <= 0) {
            return view;
        }
        // replyType 0 means the store has not replied, so the child text is cleared.
        if (list.get(childPosition).replyType ==0){
            holder.tv_comment.setText("");
            return view;
        }

        // When replyType is not 0 but replyComment is null, nothing is written, and the text view
        // keeps what it showed before.
        String replyComment  = list.get(childPosition).replyComment;
        //1.动态更换item的显示内容


            if (replyComment != null) {
                // Builds one styled string from a fixed store-reply prefix and the reply text.
                // Each part is followed by its own colour call, 0x484848 for the prefix and the
                // darker 0x1e1e1e for the text. The prefix also gets setBold.
                SpanUtils reply = new SpanUtils()
                        .append("店家回复：")
                        .setForegroundColor(Color.argb(0xff, 0x48, 0x48, 0x48))
                        .setBold()
                        .append(replyComment)
                        .setForegroundColor(Color.argb(0xff, 0x1e, 0x1e, 0x1e));
                holder.tv_comment.setText(reply.create());
            }


        return view;
    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;//子视图是否可选中
    }

    /**
     * Cached child views of a group row. Created once per inflated view and kept in its tag.
     */
    class HolderGroup {
        CircleImageView civ_avatar;
        TextView tv_name;
        TextView tv_time;
        TextView tv_des;


        public HolderGroup(View view) {
            civ_avatar = (CircleImageView) view.findViewById(R.id.civ_avatar);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_des = (TextView) view.findViewById(R.id.tv_des);
        }
    }

    /**
     * Cached text view of a reply row. Kept in the view tag like HolderGroup.
     */
    class HolderChild {
        TextView tv_comment;

        public HolderChild(View view) {
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
        }
    }
}
