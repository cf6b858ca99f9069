/*
 * Shows one image per URL string in the nested grid of MyDepotAdapter, loading each one through
 * ImageLoaderV4 into the row's iv_img view.
 */
package melrivel.shichao.wenle.module.manage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;

public class MyDepotChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyDepotChildAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // The string is passed straight to the loader, so handling of a null or empty URL is left
        // to ImageLoaderV4.
        ImageLoaderV4.getInstance().displayImage(mContext, item, imageView);
    }
}
