/*
 * Lets the user tag the pictures of a post. onCreate builds one TagImageView per real picture,
 * puts back any tags from an earlier visit, and pages the views with a ViewPager. A tap on a
 * picture records its position as fractions of the view size, opens FollowTaDialog, and adds a tag
 * for the chosen store at that spot. On 完成 every view's tag groups are turned back into
 * CommentBeanVo entries, indexed by picture, and returned.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.magic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.tagview.DIRECTION;
import melrivel.shichao.wenle.module.utils.DirectionUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.CommentBeanVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.FollowStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.tag.TagGroupModel;
import melrivel.shichao.wenle.pro_v4.ui.fragment.label.views.TagImageView;
import melrivel.shichao.wenle.pro_v4.ui.window.FollowTaDialog;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * 图片标记: the pictures of a circle post, one a page. A tap on a picture picks a followed store
 * (FollowTaDialog) and puts its tag there; tags can be dragged. 完成 returns the CommentBeanVo
 * ("imageViewTags") with the tags of every picture in aitCoorDinates.
 */
public class EditViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * One view per picture. The list index is both the page number and the pic index in the
     * result.
     */
    private final List<TagImageView> mTagImageViews = new ArrayList<>();
    private CommentBeanVo mCommentBeanVo;
    private TextView tv_hint;
    private ViewPager view_pager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_view);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        tv_hint = findViewById(R.id.tv_hint);
        view_pager = findViewById(R.id.view_pager);

        // When the caller sends no earlier tags an empty CommentBeanVo is used, so the rest of the
        // code never meets a null.
        mCommentBeanVo = (CommentBeanVo) getIntent().getSerializableExtra("imageViewTags");
        if (mCommentBeanVo == null) {
            mCommentBeanVo = new CommentBeanVo();
        }
        ArrayList<String> pictures = getIntent().getStringArrayListExtra("pictures");
        if (pictures != null) {
            for (String path : pictures) {
                // "-1" is the caller's add-photo tile, not a picture.
                if (!"-1".equals(path)) {
                    mTagImageViews.add(newTagImageView(path));
                }
            }
        }
        // Has to run after the views are built, since it places tags into mTagImageViews by index.
        restoreTags();

        // Every page is kept attached. The minimum of 1 covers an empty list.
        view_pager.setOffscreenPageLimit(Math.max(1, mTagImageViews.size()));
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mTagImageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its view itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same instance is added back each time, so tags placed earlier stay on the
                // page.
                TagImageView view = mTagImageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHint(position);
            }
        });
        showHint(0);
    }

    private void showHint(int position) {
        // Example: the first page of three reads "1/3  点击图片标记店铺".
        tv_hint.setText((position + 1) + "/" + mTagImageViews.size() + "  点击图片标记店铺");
    }

    @SuppressLint("ClickableViewAccessibility")
    private TagImageView newTagImageView(String path) {
        final TagImageView view = new TagImageView(this);
        view.setImageUrl(path);
        view.setEditMode(true);
        // Drags of a tag group are handed back to the view so it can move that group.
        view.setTagGroupScrollListener((group, dx, dy) -> view.onDrag(group, dx, dy));
        // Touches that no tag takes land here: a tap marks its place on the picture.
        view.setOnTouchListener((v, event) -> {
            // The tap becomes fractions of the view size. For example, x 270 on a width of 540
            // gives 0.5. Views of zero size are skipped, so no fraction is infinite or NaN.
            if (event.getAction() == MotionEvent.ACTION_UP && v.getWidth() > 0 && v.getHeight() > 0) {
                selectStore(view, event.getX() / v.getWidth(), event.getY() / v.getHeight());
            }
            // Returning true claims the gesture from ACTION_DOWN on. Without that, the ACTION_UP
            // above would never arrive.
            return true;
        });
        return view;
    }

    private void selectStore(TagImageView view, float percentX, float percentY) {
        FollowTaDialog dialog = FollowTaDialog.newInstance(101);
        // The lambda keeps the view and the tap fractions, so the tag lands where the user tapped.
        dialog.setOnSelectStoreListener(store -> addStoreTag(view, store, percentX, percentY));
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    private void addStoreTag(TagImageView view, FollowStoreVo store, float percentX, float percentY) {
        TagGroupModel model = new TagGroupModel();
        TagGroupModel.Tag tag = new TagGroupModel.Tag();
        // "2" marks a store tag (the readers open the store page for it).
        tag.t = "2";
        tag.id = store.storeId;
        tag.name = store.storeName;
        tag.headUrl = store.avatar;
        // New tags face RIGHT_CENTER, the same way restored tags do.
        tag.setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_CENTER));
        model.getTags().add(tag);
        model.setPercentX(percentX);
        model.setPercentY(percentY);
        view.addTagGroup(model);
    }

    /**
     * Puts back the tags the post already has (the result of an earlier visit).
     */
    private void restoreTags() {
        if (mCommentBeanVo.aitCoorDinates == null) {
            return;
        }
        for (CommentBeanVo.AitCoorDinates pic : mCommentBeanVo.aitCoorDinates) {
            // Entries with no tags, or with a pic index outside the current pictures, are skipped.
            // For example, pic 2 is skipped when only two pictures are left.
            if (pic == null || pic.aitCoordinatesVoList == null || pic.pic < 0 || pic.pic >= mTagImageViews.size()) {
                continue;
            }
            for (CommentBeanVo.AitCoorDinates.AitCoordinatesVoList item : pic.aitCoordinatesVoList) {
                TagGroupModel model = new TagGroupModel();
                TagGroupModel.Tag tag = new TagGroupModel.Tag();
                tag.t = item.t;
                tag.id = item.aitId;
                tag.name = item.name;
                tag.headUrl = item.headUrl;
                tag.setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_CENTER));
                model.getTags().add(tag);
                // x and y were written by String.valueOf on an earlier 完成 (0.5f becomes "0.5") and
                // are parsed back here.
                model.setPercentX(StrxfrmUtils.stof(item.x));
                model.setPercentY(StrxfrmUtils.stof(item.y));
                mTagImageViews.get(pic.pic).addTagGroup(model);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_finish:
                // One entry per picture, in picture order, since the readers index it by page.
                List<CommentBeanVo.AitCoorDinates> list = new ArrayList<>();
                // Every picture gets an entry, even one with an empty tag list.
                for (int i = 0; i < mTagImageViews.size(); i++) {
                    CommentBeanVo.AitCoorDinates pic = new CommentBeanVo.AitCoorDinates();
                    pic.pic = i;
                    pic.aitCoordinatesVoList = new ArrayList<>();
                    // Each tag of a group becomes its own item, and all of them share the group's
                    // x and y.
                    for (TagGroupModel model : mTagImageViews.get(i).getTagGroupModels()) {
                        for (TagGroupModel.Tag tag : model.getTags()) {
                            CommentBeanVo.AitCoorDinates.AitCoordinatesVoList item = new CommentBeanVo.AitCoorDinates.AitCoordinatesVoList();
                            item.aitId = tag.id;
                            item.headUrl = tag.headUrl;
                            item.name = tag.name;
                            item.t = tag.t;
                            item.x = String.valueOf(model.getPercentX());
                            item.y = String.valueOf(model.getPercentY());
                            pic.aitCoordinatesVoList.add(item);
                        }
                    }
                    list.add(pic);
                }
                // The whole earlier list is replaced. Restored tags are still kept, because they
                // were added to the views.
                mCommentBeanVo.aitCoorDinates = list;
                Intent intent = new Intent();
                intent.putExtra("imageViewTags", mCommentBeanVo);
                // Only 完成 returns RESULT_OK with data. 取消 closes with no result set.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
