/*
 * Shows one news entry as a list item. Binding takes the first element of the item's data list,
 * loads its picture through ImageLoader.loadHeader and shows its title. It also fills the watch
 * and comment text views. ViewHolder resolves the four child views once, when it is created.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.third_party.ImageLoader;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsListVo;

public class HomeNewsView extends AbsItemHolder<NewsListVo,HomeNewsView.ViewHolder> {

    public HomeNewsView(Context context) {
        super(context);
    }


    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewsListVo newsListVo) {
        // Requires data to be non-null with at least one element; any later elements are not
        // displayed.
        ImageLoader.loadHeader(holder.iv_picture,newsListVo.data.get(0).picture);
        holder.tv_news_name.setText(newsListVo.data.get(0).title);
        holder.tv_watch.setText("3345");
        holder.tv_comment.setText("234");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_news;
    }

    static class ViewHolder extends AbsHolder {
        private ImageView iv_picture;
        private TextView tv_news_name;
        private TextView tv_watch;
        private TextView tv_comment;

        /**
         * Resolves the child views once, so each bind only sets content.
         */
        public ViewHolder(View viewById) {
            super(viewById);
            iv_picture = getViewById(R.id.iv_picture);
            tv_news_name = getViewById(R.id.tv_news_name);
            tv_watch = getViewById(R.id.tv_watch);
            tv_comment = getViewById(R.id.tv_comment);
        }
    }
}
