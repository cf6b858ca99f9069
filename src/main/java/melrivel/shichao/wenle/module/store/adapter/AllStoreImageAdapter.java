/*
 * Binds each StoreImage to one grid or list row of the quick-adapter library. It loads the picture
 * from item.url through the shared ImageLoaderV4 instance and writes the name, price and browse
 * count into the row's text views. No click handling or null checks happen here, so every item and
 * its url and name reach the views as they are.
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
import melrivel.shichao.wenle.module.store.data.StoreImage;

public class AllStoreImageAdapter extends BaseQuickAdapter<StoreImage, BaseViewHolder> {
    public AllStoreImageAdapter(int layoutResId, @Nullable List<StoreImage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreImage item) {

        ImageView iv_store_image = helper.getView(R.id.iv_store_image);
        TextView tv_image_name = helper.getView(R.id.tv_image_name);
        TextView tv_image_money = helper.getView(R.id.tv_image_money);
        TextView tv_browse_count = helper.getView(R.id.tv_browse_count);

        // mContext is the adapter's own context field, so the image load is tied to whatever
        // context the library gave this adapter.
        ImageLoaderV4.getInstance().displayImage(mContext,item.url,iv_store_image);
        tv_image_name.setText(item.name);
        // Appending "" turns a numeric price or count into a String, so setText shows the number
        // itself rather than going to the overload that reads a number as a string resource id.
        tv_image_money.setText(item.price+"");
        tv_browse_count.setText(item.count+"");


    }
}
