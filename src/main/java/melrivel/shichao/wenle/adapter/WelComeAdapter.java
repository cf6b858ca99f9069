/*
 * Binds welcome rows that each show one image, and marks the row chosen by pos by making its image
 * visible. setPos stores the choice and rebinds every row.
 */
package melrivel.shichao.wenle.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.data.WelComeData;

public class WelComeAdapter extends BaseQuickAdapter<WelComeData, BaseViewHolder> {

    /**
     * The values 0, 1 and 2 pick a row; any other value leaves every image hidden, because each
     * bind hides the image first.
     */
    private int pos;

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public WelComeAdapter(int layoutResId, @Nullable List<WelComeData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelComeData item) {
        helper.setImageResource(R.id.xuan_img, item.getImgRes());
        helper.setVisible(R.id.xuan_img, false);
        // Example with three rows and pos = 1: rows 0 and 2 stay hidden and row 1 shows. A row at
        // position 3 or beyond would also show, since only the two other indices are hidden.
        switch (pos) {
            case 0:
                if (helper.getPosition() == 1 || helper.getPosition() == 2) {
                    helper.setVisible(R.id.xuan_img, false);
                } else {
                    helper.setVisible(R.id.xuan_img, true);
                }
                break;
            case 1:
                if (helper.getPosition() == 0 || helper.getPosition() == 2) {
                    helper.setVisible(R.id.xuan_img, false);
                } else {
                    helper.setVisible(R.id.xuan_img, true);
                }
                break;
            case 2:
                if (helper.getPosition() == 0 || helper.getPosition() == 1) {
                    helper.setVisible(R.id.xuan_img, false);
                } else {
                    helper.setVisible(R.id.xuan_img, true);
                }
                break;
            default:
                break;
        }
    }
}
