/*
 * Binds store rows: each CityStore fills an avatar, name, introduction, score text and a row of
 * five star icons, and tapping the row opens BStoreActivityV4 for that store. convert reads the
 * row's views, picks the star image from the store's status, and turns the average score into a
 * star count. It hands both to changeX, which shows that many stars and hides the rest. The fields
 * starViews, starRes and count are shared across rows, but convert resets them on every call
 * before changeX reads them.
 */
package melrivel.shichao.wenle.module.main.home.adapter;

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
import melrivel.shichao.wenle.module.store.data.CityStore;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class CityStoreRecyclerAdapter extends BaseQuickAdapter<CityStore, BaseViewHolder> {
    private int starRes;
    /**
     * Stars to show for the row being bound; 0 when the store has no score.
     */
    private int count ;
    /**
     * The current row's five star views, left to right; rebuilt on each convert so changeX touches
     * only that row.
     */
    private List<ImageView> starViews;
    public CityStoreRecyclerAdapter(int layoutResId, @Nullable List<CityStore> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, final CityStore item) {
        starViews = new ArrayList<ImageView>();
        RoundAngleImageView rivAvatar = helper.getView(R.id.riv_avatar);
        TextView tvHotTag = helper.getView(R.id.tv_hot_tag);
        TextView tvApprove = helper.getView(R.id.tv_approve);
        TextView tvIntroduce = helper.getView(R.id.tv_introduce);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvScore = helper.getView(R.id.tv_score);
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
        if (item!=null){
            // Only a value starting with "http" is treated as an image list:
            // StringUtils.getStringOfList splits it and the first entry becomes the avatar. Any
            // other value shows the placeholder.
            if (item.navigation!=null && item.navigation.startsWith("http")){
                List<String> stringOfList = StringUtils.getStringOfList(item.navigation);
                ImageLoaderV4.getInstance().displayImage(mContext,stringOfList.get(0),rivAvatar);
            }else {
                ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.tattoo_place_holder,rivAvatar);
            }
            tvHotTag.setVisibility(View.GONE);
            // Status "0" or "1" hides the approval badge and uses black stars; INVISIBLE keeps the
            // badge's layout space. Any other status shows the badge with blue stars.
            if (item.status.equals("0") || item.status.equals("1")){
                tvApprove.setVisibility(View.INVISIBLE);
                starRes = R.mipmap.black_xx;
            }else {
                tvApprove.setVisibility(View.VISIBLE);
                starRes = R.mipmap.blue_xx;
            }
            // Empty text is set explicitly so a recycled row does not keep the previous store's
            // introduction.
            if (item.introduce!=null && !item.introduce.equals("")){
                tvIntroduce.setText(item.introduce);
            }else {
                tvIntroduce.setText("");
            }

            tvName.setText(item.name);
            if (item.average==null){
                tvScore.setText("暂无评分");
                count = 0;
            }else {
                tvScore.setText(item.average+"分");
                // Average is truncated to a whole number; "4" or "4.5" shows four stars.
                count = (int) Double.parseDouble(item.average);
            }
            changeX(count,starRes);

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, BStoreActivityV4.class);
                    // The id is sent as a string under "storeId".
                    intent.putExtra("storeId","" + item.id);
                    mContext.startActivity(intent);
                }
            });
        }

    }


    /**
     * Walks the five star views: indexes below count become visible with the inStar image, and the
     * rest are GONE. For example, count 3 shows stars 0 to 2 and hides 3 and 4. Count 0 hides all
     * five, and any count of 5 or more shows all five.
     */
    private void changeX(int count,int inStar){
        for (int i = 0;i<starViews.size();i++){
            if (i<count){
                starViews.get(i).setVisibility(View.VISIBLE);
                starViews.get(i).setImageResource(inStar);
            }else {
                starViews.get(i).setVisibility(View.GONE);
            }
        }
    }



}
