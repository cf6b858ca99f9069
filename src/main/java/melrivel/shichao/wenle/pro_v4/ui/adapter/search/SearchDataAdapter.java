/*
 * Shows each search string in the list as the text of tv_tilte in the row layout passed to the
 * constructor.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.search;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;

/**
 * 搜索-搜索数据
 */

public class SearchDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * layoutResId must contain a TextView with id tv_tilte, because convert looks it up on every
     * bind.
     */
    public SearchDataAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTilte = helper.getView(R.id.tv_tilte);

        tvTilte.setText(item);
    }
}
