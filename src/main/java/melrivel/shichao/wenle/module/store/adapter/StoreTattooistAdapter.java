/*
 * Binds a store's tattooist rows to an avatar and a nickname. The avatar falls back to a default
 * head image when the url is null, empty or the literal text "null", and a null nickname leaves
 * the name view unchanged.
 */
package melrivel.shichao.wenle.module.store.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.GetUserTattooVo;

public class StoreTattooistAdapter extends BaseQuickAdapter<GetUserTattooVo.UserTattoo, BaseViewHolder> {
    public StoreTattooistAdapter(int layoutResId, @Nullable List<GetUserTattooVo.UserTattoo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserTattooVo.UserTattoo item) {

        ImageView civ_avatar = helper.getView(R.id.civ_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);

        if (item != null) {
            // The check for the text "null" covers a url field that holds the word itself rather
            // than a real null. Without it the loader would be asked to fetch that word as a url.
            if (item.getUserUrl() == null || item.getUserUrl().equals("") || item.getUserUrl().equals("null")) {
                ImageLoaderV4.getInstance().displayImage(mContext,R.mipmap.head_default, civ_avatar);
            } else {
                ImageLoaderV4.getInstance().displayImage(mContext,item.getUserUrl(), civ_avatar);
            }
            if (item.getNickName()!=null){
                tv_name.setText(item.getNickName());
            }
        }

    }
}
