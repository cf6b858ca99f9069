/*
 * Builds a chainable popup listing StorePartVo names. create() returns a new instance, and
 * setContext stores the Context used for inflation and returns it. initAttributes loads
 * pop_store_part_p4 and sizes the window to wrap its content, and initViews adds one title row per
 * entry to llcontainer. The rows here get no click handling.
 */
package melrivel.shichao.wenle.pro_v4.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.view.adapter.pojo.StorePartVo;
import melrivel.shichao.wenle.pro_v4.view.popup.BasePopup;

public  class StorePartPop_p41 extends BasePopup<StorePartPop_p41> {
    private Context context;
    private LinearLayout llcontainer;
    /**
     * Starts empty, so initViews adds rows only for entries present by the time it runs.
     */
    private List<StorePartVo> storePartVos = new ArrayList<>();
    public static StorePartPop_p41 create(){
        return new StorePartPop_p41();
    }

    @Override
    public StorePartPop_p41 setContext(Context context) {
        this.context=context;
        return this;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_store_part_p4);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true);
    }

    @Override
    protected void initViews(View view, StorePartPop_p41 basePopup) {
        llcontainer=  findViewById(R.id.llcontainer);
        // One row per entry, in list order; each row's title is set from the entry's name.
        for (int i = 0; i < storePartVos.size(); i++) {
            View itemView= View.inflate(context, R.layout.item_adapter_store_part,null);
            LinearLayout lllayout=itemView.findViewById(R.id.lllayout);
            TextView tv_title=  itemView.findViewById(io.rong.imkit.R.id.tv_title);
            tv_title.setText(storePartVos.get(i).name);
            llcontainer.addView(itemView);
        }
    }
}
