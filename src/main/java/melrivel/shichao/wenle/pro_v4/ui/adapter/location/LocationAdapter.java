/*
 * Binds location candidates into a selectable list. A type of -1 marks the entry meaning "do not
 * use location", shown in red with no address; any other entry shows its title in dark text and
 * its address when one exists. A check icon follows the item's isSelect flag.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.location;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.location.BaiduLocationVo;

public class LocationAdapter extends BaseQuickAdapter<BaiduLocationVo, BaseViewHolder> {

    public LocationAdapter(int layoutResId, @Nullable List<BaiduLocationVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaiduLocationVo item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_address = helper.getView(R.id.tv_address);
        ImageView iv_select = helper.getView(R.id.iv_select);
        // Each branch sets the colour and the address visibility explicitly. Because rows are
        // recycled, a row that once showed the red entry would otherwise keep its colour or its
        // hidden address.
        if(item.type == -1){
            tv_name.setTextColor(UIHelper.getColor(R.color.p4_D7051C));
            tv_address.setVisibility(View.GONE);
            tv_name.setText("不使用位置信息");
        }else{
            tv_name.setText(item.title);
            tv_name.setTextColor(UIHelper.getColor(R.color.p4_333333));
            // An empty or null address hides the field so it takes no space, rather than showing a
            // blank line.
            if(TextUtils.isEmpty(item.address)){
                tv_address.setVisibility(View.GONE);
            }else{
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(item.address);
            }
        }

        // Selection state is read from the item, so the host changes isSelect and refreshes the
        // list to move the check mark.
        if(item.isSelect){
            iv_select.setVisibility(View.VISIBLE);
        }else{
            iv_select.setVisibility(View.GONE);
        }
    }


}
