/*
 * Feeds an expandable list with top-level comments as groups and each comment's reply list as that
 * group's children, all read from the list given to the constructor. The list widget first asks
 * for group and child counts, then calls getGroupView and getChildView for each visible row. Both
 * methods reuse recycled rows through a holder kept in the view's tag. Group rows show content,
 * nickname, time and avatar, and show a divider only when replies exist. Child rows show the
 * replier's nickname with a colon and then the reply text.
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
import melrivel.shichao.wenle.module.images.data.AllComment;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.view.CircleImageView;

public class AllCommentAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * The caller's list is kept as given, not copied. It may be null, and getGroupCount then
     * reports no groups.
     */
    private List<AllComment.CommentBean> mComments;

    public AllCommentAdapter(Context context, List<AllComment.CommentBean> comments) {
        this.mContext = context;
        this.mComments = comments;
    }

    @Override
    public int getGroupCount() {
        return mComments == null ? 0 : mComments.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A comment without a reply list counts as zero children, so its group expands to nothing.
        // A comment with three replies yields 3. mComments is non-null whenever a group exists,
        // because getGroupCount returns 0 for a null list.
        return mComments.get(groupPosition).reply == null ? 0 : mComments.get(groupPosition).reply.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mComments.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are the reply entries themselves, indexed within the given group's reply list.
        return mComments.get(groupPosition).reply.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are raw positions, so a group id is unique among groups. A child id is unique only
        // within its group: child 0 of every group has id 0.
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
        // A row is inflated only when the widget offers no recycled one. A recycled row already
        // carries its HolderGroup in its tag, so each row runs the findViewById lookups only once.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_group_comment, null);
            holderGroup = new HolderGroup(view);
            view.setTag(holderGroup);
        } else {
            view = convertView;
            holderGroup = (HolderGroup) view.getTag();
        }
        if (mComments != null) {
            if (mComments.size() > 0) {
                // Each text field is written only when its value is non-null. A null field leaves
                // whatever text the row already held.
                if (mComments.get(groupPosition).content != null) {
                    holderGroup.tv_des.setText(mComments.get(groupPosition).content);
                }
                if (mComments.get(groupPosition).nickname != null) {
                    holderGroup.tv_name.setText(mComments.get(groupPosition).nickname);
                }
                // The divider is shown only when the comment has at least one reply. A null or
                // empty reply list sets it to GONE, so it takes no space.
                if (mComments.get(groupPosition).reply == null || mComments.get(groupPosition).reply.size() == 0) {
                    holderGroup.v_line.setVisibility(View.GONE);
                } else {
                    holderGroup.v_line.setVisibility(View.VISIBLE);
                }
                if (mComments.get(groupPosition).createTime != null) {
                    holderGroup.tv_time.setText(mComments.get(groupPosition).createTime);
                }
                // The avatar is set in both branches, using the bundled default head image when no
                // URL is given. A recycled row therefore never keeps an earlier avatar.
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
        // Child rows follow the same recycle-or-inflate pattern, with HolderChild stored in the
        // tag.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_child_comment2, null);
            holderChild = new HolderChild(view);
            view.setTag(holderChild);
        } else {
            view = convertView;
            holderChild = (HolderChild) view.getTag();
        }
        List<AllComment.CommentBean.ReplyBean> replies = mComments.get(groupPosition).reply;
        // Only replies with non-null content are bound. The nickname gets a trailing colon, so
        // nickname "A" with content "ok" shows "A:" next to "ok".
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
     * Caches a group row's views so they are found once at inflation and reused on every rebind.
     */
    class HolderGroup {
        CircleImageView civ_avatar;
        TextView tv_name;
        TextView tv_time;
        TextView tv_des;
        /**
         * Divider whose visibility getGroupView sets from the reply count.
         */
        View v_line;

        public HolderGroup(View view) {
            this.civ_avatar = (CircleImageView) view.findViewById(R.id.civ_avatar);
            this.tv_name = (TextView) view.findViewById(R.id.tv_name);
            this.tv_time = (TextView) view.findViewById(R.id.tv_time);
            this.tv_des = (TextView) view.findViewById(R.id.tv_des);
            this.v_line = (View) view.findViewById(R.id.v_line);
        }
    }

    /**
     * Caches a child row's two text views, one for the replier label and one for the reply text.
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
