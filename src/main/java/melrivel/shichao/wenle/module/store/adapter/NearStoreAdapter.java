/*
 * Binds nearby-store rows with a cover image, a new-store badge, the city and area line, the name,
 * a score and up to five star icons, and opens BStoreActivityV4 on tap. convert gathers the five
 * star views into the starViews field, chooses the star image from the approve flag and the star
 * count from grade, and then calls changeX to draw them. starViews, res and count are fields
 * shared across binds, so each bind overwrites the values of the row bound before it.
 */
package melrivel.shichao.wenle.module.store.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.store.data.NearShopVo;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class NearStoreAdapter extends BaseQuickAdapter<NearShopVo.NearShop, BaseViewHolder> {

    /**
     * Rebuilt at the start of every convert. changeX reads it, so changeX is only valid after the
     * five stars of the current row have been added.
     */
    private List<ImageView> starViews;
    /**
     * Star drawable chosen by approve. approve values other than 0 or 1 leave it at the value set
     * by the previous bind.
     */
    private int res;
    private int count;

    public NearStoreAdapter(int layoutResId, @Nullable List<NearShopVo.NearShop> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NearShopVo.NearShop item) {
        // A fresh list each time keeps stars from earlier rows out of this row's list of five.
        starViews = new ArrayList<>();
        RoundAngleImageView riv_avatar = helper.getView(R.id.riv_avatar);
        TextView tv_new = helper.getView(R.id.tv_new);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_score = helper.getView(R.id.tv_score);
        ImageView iv_xx1 = helper.getView(R.id.iv_xx1);
        ImageView iv_xx2 = helper.getView(R.id.iv_xx2);
        ImageView iv_xx3 = helper.getView(R.id.iv_xx3);
        ImageView iv_xx4 = helper.getView(R.id.iv_xx4);
        ImageView iv_xx5 = helper.getView(R.id.iv_xx5);

        starViews.add(iv_xx1);
        starViews.add(iv_xx2);
        starViews.add(iv_xx3);
        starViews.add(iv_xx4);
        starViews.add(iv_xx5);

        if (item != null) {
            if (item.navigation != null) {
                ImageLoaderV4.getInstance().displayImage(mContext, StringUtils.getStringOfList(item.navigation).get(0), riv_avatar);
            } else {
                riv_avatar.setImageResource(R.mipmap.tattoo_place_holder);
            }
            // newStore values other than 0 or 1 leave the badge's visibility as the recycled view
            // had it.
            switch (item.newStore) {
                case 0:
                    tv_new.setVisibility(View.GONE);
                    break;
                case 1:
                    tv_new.setVisibility(View.VISIBLE);
                    break;
            }

            // 0 shows the plain city and area in grey with black stars. 1 prefixes a fixed
            // certified-store label and uses the blue text colour and blue stars.
            switch (item.approve) {
                case 0:
                    tv_address.setText(item.city + item.area);
                    tv_address.setTextColor(UIHelper.getColor(R.color.login_text_66));
                    res = R.mipmap.black_xx;
                    break;
                case 1:
                    tv_address.setText("认证店铺·" + item.city + item.area);
                    tv_address.setTextColor(UIHelper.getColor(R.color.p4_4A90E2));
                    res = R.mipmap.blue_xx;
                    break;

            }

           tv_name.setText(item.name);

            // A grade of exactly 0 shows a fixed no-rating-yet text and no stars. Any other grade
            // is shown as the number, and the star count is that grade truncated, so 4.7 shows
            // "4.7" and 4 stars.
            if (item.grade == 0f) {
                tv_score.setText("暂无评分");
                count = 0;
            } else {
                tv_score.setText(item.grade + "");
                count = (int) item.grade;
            }

            changeX(count, res);

           helper.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent();
                   intent.setClass(mContext,BStoreActivityV4.class);
                   // The store id goes to BStoreActivityV4 as a String built by appending "".
                   intent.putExtra("storeId",item.id+"");
                   mContext.startActivity(intent);
               }
           });
        }

    }

    /**
     * Shows the first i stars with image res and hides the rest with GONE. Example: i = 3 shows
     * indices 0 to 2 and hides 3 and 4. i of 5 or more shows all five, and i of 0 or less hides
     * all.
     */
    private void changeX(int i, int res) {
        for (int a = 0; a < starViews.size(); a++) {
            if (a < i) {
                starViews.get(a).setVisibility(View.VISIBLE);
                starViews.get(a).setImageResource(res);
            } else {
                starViews.get(a).setVisibility(View.GONE);
            }
        }
    }


}
