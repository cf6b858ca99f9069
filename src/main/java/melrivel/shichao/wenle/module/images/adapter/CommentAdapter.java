/*
 * Feeds an expandable list with Comment objects as groups and each comment's reply list as
 * children. The widget gets counts first, then calls getGroupView and getChildView per visible
 * row, and both reuse recycled rows through a holder in the view tag. Group rows show content,
 * nickname, time and avatar. Child rows show the replier's nickname with a colon, then the reply
 * text.
 */
package melrivel.shichao.wenle.module.images.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.data.Comment;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.view.CircleImageView;

public class CommentAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Held as given, not copied. Null is allowed and makes getGroupCount report no groups.
     */
    private List<Comment> mComments;

    public CommentAdapter(Context context, List<Comment> comments) {
        this.mContext = context;
        this.mComments = comments;
    }

    @Override
    public int getGroupCount() {
        return mComments == null ? 0 : mComments.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A comment with a null reply list has zero children. For example, two replies give 2.
        // This is only called for existing groups, so mComments is non-null here.
        return mComments.get(groupPosition).reply == null ? 0 : mComments.get(groupPosition).reply.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mComments.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the reply entry itself from the group's reply list.
        return mComments.get(groupPosition).reply.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions: group ids are unique among groups, and child ids only within their
        // group.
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
        HolderGroup holderGroup;
        View view;
        // A row is inflated only when no recycled row is offered. A reused row brings its
        // HolderGroup from the tag, so its views are looked up once.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_group_comment2, null);
            holderGroup = new HolderGroup(view);
            view.setTag(holderGroup);
        } else {
            view = convertView;
            holderGroup = (HolderGroup) view.getTag();
        }
        if (mComments != null) {
            if (mComments.size() > 0) {
                // Text fields are set only for non-null values. A null value leaves the text the
                // row already showed.
                if (mComments.get(groupPosition).content != null) {
                    holderGroup.tv_des.setText(mComments.get(groupPosition).content);
                }
                if (mComments.get(groupPosition).nickname != null) {
                    holderGroup.tv_name.setText(mComments.get(groupPosition).nickname);
                }
                if (mComments.get(groupPosition).createTime != null) {
                    holderGroup.tv_time.setText(mComments.get(groupPosition).createTime);
                }
                // Both branches set an image, with the default head image used when avatar is
                // null. A recycled row never keeps an earlier avatar.
                if (mComments.get(groupPosition).avatar != null) {
                    ImageLoaderV4.getInstance().displayImage(mContext, mComments.get(groupPosition).avatar, holderGroup.civ_avatar);
                } else {
                    ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.head_default, holderGroup.civ_avatar);
                }
            }
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holderChild;
        View view;
        // Child rows are recycled the same way, with HolderChild kept in the tag.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_child_comment, null);
            holderChild = new HolderChild(view);
            view.setTag(holderChild);
        } else {
            view = convertView;
            holderChild = (HolderChild) view.getTag();
        }
        List<Comment.Reply> replies = mComments.get(groupPosition).reply;
        // Only replies with non-null content are written. The label is the nickname plus a colon,
        // so nickname "A" yields "A:".
        if (replies != null && replies.size() > 0) {
            if (replies.size() == 0) {
            } else if (replies.get(childPosition).content != null) {
                holderChild.tv_reply_comment.setText(replies.get(childPosition).nickname + ":");
                holderChild.tv_comment.setText(replies.get(childPosition).content);
            }
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds a group row's avatar and text views so rebinding avoids repeated lookups.
     */
    class HolderGroup {
        CircleImageView civ_avatar;
        TextView tv_name;
        TextView tv_time;
        TextView tv_des;

        public HolderGroup(View view) {
            this.civ_avatar = (CircleImageView) view.findViewById(R.id.civ_avatar);
            this.tv_name = (TextView) view.findViewById(R.id.tv_name);
            this.tv_time = (TextView) view.findViewById(R.id.tv_time);
            this.tv_des = (TextView) view.findViewById(R.id.tv_des);
        }
    }

    /**
     * Holds the label and reply text views of a child row.
     */
    class HolderChild {
        TextView tv_reply_comment;
        TextView tv_comment;

        public HolderChild(View view) {
            this.tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            this.tv_reply_comment = (TextView) view.findViewById(R.id.tv_reply_comment);
        }
    }
}
