/*
 * Shows SimilarStoreVo.Data items in rows inflated from the layout passed to the constructor.
 */
package melrivel.shichao.wenle.module.store.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.module.store.data.SimilarStoreVo;

public class SimilarStoreAdapter extends BaseQuickAdapter<SimilarStoreVo.Data, BaseViewHolder> {

    public SimilarStoreAdapter(int layoutResId, @Nullable List<SimilarStoreVo.Data> data) {
        super(layoutResId, data);
    }

    /**
     * The base adapter calls this for each row, but it sets no views, so every row shows the
     * layout as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, SimilarStoreVo.Data item) {

    }
}
