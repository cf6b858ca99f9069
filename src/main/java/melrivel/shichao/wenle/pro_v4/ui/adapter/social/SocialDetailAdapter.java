/*
 * Adapter over a list of strings whose binding step sets nothing, so each row shows its layout
 * exactly as inflated.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.social;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SocialDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SocialDetailAdapter(int layoutId, @Nullable List<String> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        
    }
}
