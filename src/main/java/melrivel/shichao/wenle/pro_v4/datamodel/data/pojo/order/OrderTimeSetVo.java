/*
 * Serializable appointment record for an order. It holds address, date, phone and coordinates as
 * Strings, plus a readState and an attached StateVo.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order;

import java.io.Serializable;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;

/**
 * @describe 类的功能描述：选择时间
 */

public class OrderTimeSetVo implements Serializable {

    /**
     * A non-null stateVo can only be serialized if StateVo itself implements Serializable.
     */
    public StateVo stateVo;
    public String id;
    public String uid;
    public String orderId;
    public String address;
    public String appointmentDate;
    public String phone;
    public String appointment;
    public String lng;
    public String lat;
    public String created;
    public String updated;
    public String deleted;
    public String readState;
}
