package melrivel.shichao.wenle.pro_v4.ui.adapter.configure;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.GoodsVo;

/**
 * One accessory row per entry. The entries carry no goods yet, so each row shows its layout as
 * designed and nothing is bound into it.
 */
public class ConfigureGoodAdapter extends BaseQuickAdapter<GoodsVo, BaseViewHolder> {

    public ConfigureGoodAdapter(int layoutResId, @Nullable List<GoodsVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVo item) {
    }
}
