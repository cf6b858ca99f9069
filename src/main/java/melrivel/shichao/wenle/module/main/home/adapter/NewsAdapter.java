/*
 * Binds news rows with a cover picture, title and read count, and opens WenFastDetailActivity with
 * the article's id, title and picture when the row is tapped.
 */
package melrivel.shichao.wenle.module.main.home.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsVo;
import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class NewsAdapter extends BaseQuickAdapter<NewsVo, BaseViewHolder> {
    public NewsAdapter(int layoutResId, @Nullable List<NewsVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsVo item) {
        RoundAngleImageView rivAvatar = helper.getView(R.id.riv_avatar);
        TextView tvIntroduce = helper.getView(R.id.tv_introduce);
        TextView tvReadingQuantity = helper.getView(R.id.tv_reading_quantity);

        // Each field is applied only when non-null; otherwise the view keeps whatever it currently
        // shows, including content from a recycled row.
        if (item!=null){
            if (item.picture!=null){
                ImageLoaderV4.getInstance().displayImage(mContext,item.picture,rivAvatar);
            }
            if (item.title!=null){
                tvIntroduce.setText(item.title);
            }
            if (item.readNum!=null){
                tvReadingQuantity.setText(item.readNum);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same extras and keys as WenFastAdapter, so the detail screen gets
                    // identical input from either list.
                    Intent intent = new Intent(mContext, WenFastDetailActivity.class);
                    intent.putExtra("id",item.id);
                    intent.putExtra("title",item.title);
                    intent.putExtra("picture",item.picture);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
