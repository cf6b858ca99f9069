/*
 * Binds article rows for the news list: title, body text, read count, a category label derived
 * from typeId, and a cover image that opens WenFastDetailActivity when tapped. Texts are set
 * directly from the NewsVo, with no fallbacks.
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

public class WenFastAdapter extends BaseQuickAdapter<NewsVo, BaseViewHolder> {



    public WenFastAdapter(int layoutResId, @Nullable List<NewsVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsVo item) {
        RoundAngleImageView iv_list_item = helper.getView(R.id.iv_list_item);
        TextView tv_list_title = helper.getView(R.id.tv_list_title);
        TextView tv_subject = helper.getView(R.id.tv_subject);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_click_count = helper.getView(R.id.tv_click_count);

        tv_list_title.setText(item.title);
        tv_content.setText(item.articleContent);
        tv_click_count.setText(item.readNum);

        // Maps the category code to its label: "-1" gives the all-categories label, and "1" to "5"
        // give the five named categories. Any other code sets no label, leaving tv_subject
        // unchanged.
        switch (item.typeId){
            case "-1":
                tv_subject.setText("全部分类");
                break;
            case "1":
                tv_subject.setText("知识科普");
                break;
            case "2":
                tv_subject.setText("潮流资讯");
                break;
            case "3":
                tv_subject.setText("纹身故事");
                break;
            case "4":
                tv_subject.setText("店家推荐");
                break;
            case "5":
                tv_subject.setText("话题活动");
                break;
        }

        ImageLoaderV4.getInstance().displayImage(mContext,item.picture,iv_list_item);

        // Only the cover image is clickable. Its extras (id, title, picture) match the ones
        // NewsAdapter sends.
        iv_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WenFastDetailActivity.class);
                intent.putExtra("id",item.id);
                intent.putExtra("title",item.title);
                intent.putExtra("picture",item.picture);
                mContext.startActivity(intent);
            }
        });
    }
}
