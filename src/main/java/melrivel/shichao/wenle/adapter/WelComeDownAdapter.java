/*
 * Binds each WelComeDownData item to its row by setting three image views, each from one of the
 * item's three image resource ids. It keeps no state of its own and adds no click handling.
 */
package melrivel.shichao.wenle.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.data.WelComeDownData;

public class WelComeDownAdapter extends BaseQuickAdapter<WelComeDownData, BaseViewHolder> {


    public WelComeDownAdapter(int layoutResId, @Nullable List<WelComeDownData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelComeDownData item) {
        helper.setImageResource(R.id.hou, item.getHouImgRes());
        helper.setImageResource(R.id.zhong, item.getZhongImgRes());
        helper.setImageResource(R.id.qian, item.getQianImgRes());
    }
}
