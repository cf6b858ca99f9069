/*
 * The adapter reads only the list it was given, showing the first photo of each entry. Every bind
 * sets a new click listener, because holders are recycled between positions. The tap is handed to
 * the banner's listener as the bound position.
 */
package melrivel.shichao.wenle.module.images.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.library.banner.BannerLayout;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.images.data.RecommendPhotoVo;

/**
 * Pages of the recommended-photo banner: the first photo of each entry. A tap reports the
 * entry's position.
 */
public class BannerLayoutAdapter extends RecyclerView.Adapter<BannerLayoutAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Held as given, not copied, so changes to the list show after the adapter is notified.
     */
    private final List<RecommendPhotoVo.RecommendPhoto> mData;
    private BannerLayout.OnBannerItemClickListener mOnBannerItemClickListener;

    public BannerLayoutAdapter(Context context, List<RecommendPhotoVo.RecommendPhoto> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.mOnBannerItemClickListener = onBannerItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_banner_layout_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        List<String> photos = mData.get(position).photo;
        // An entry with a null or empty photo list passes a null url along with the placeholder
        // resource.
        String url = photos != null && !photos.isEmpty() ? photos.get(0) : null;
        ImageLoaderV4.getInstance().displayImage(mContext, url, holder.imageView, R.mipmap.tattoo_place_holder);
        // Set again on each bind, so a recycled holder reports its current position, not an old
        // one.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBannerItemClickListener != null) {
                    mOnBannerItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so onBindViewHolder is never called on it.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of item_banner_layout_image must itself be an ImageView, or this cast
            // throws.
            imageView = (ImageView) itemView;
        }
    }
}
