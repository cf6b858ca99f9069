package melrivel.shichao.wenle.module.order.onclick;

import android.content.Context;
import android.view.View;

import melrivel.shichao.wenle.module.order.data.OrderVo;

/**
 * Click listener created with a context, an order and a type, for handling a click on
 * order-related views.
 */
public class OrderOnClickListener implements View.OnClickListener {
    private Context mContext;
    private OrderVo mOrderVo;
    private int type;

    public OrderOnClickListener(Context context, OrderVo vo, int type) {
        mContext = context;
        mOrderVo = vo;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {

        }
    }
}
