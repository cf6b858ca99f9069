/*
 * Serializable entry in an order's manuscript list.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order;

import java.io.Serializable;

/**
 * @describe 类的功能描述：订单进入稿本
 */

public class OrderScriptVo implements Serializable {

    public String id;
    public String orderId;
    public String message;
    public String pics;
    public String created;
    public String updated;
    public String deleted;
    /**
     * type, copie and total start at zero and isunfold at false; nothing here links them to the
     * String fields.
     */
    public int type;
    public int copie;
    public int total;
    public boolean isunfold;
}
