/*
 * Describes one row of an order list: a goods type, the store, a uid, and order details held as an
 * appointment-style object and a work-style object. getItemType returns goodType, so a multi-type
 * BaseQuickAdapter list picks each row's layout from that value. The outer class and all nested
 * classes are Serializable, so an OrderVo can be put into an Intent or a Bundle whole.
 */
package melrivel.shichao.wenle.module.order.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class OrderVo implements MultiItemEntity, Serializable {

    public AppointmentOrderBean appointmentOrder;
    public int goodType;
    public StoreInfo storeInfo;
    public int uid;
    public WorkOrderVo workOrder;

    @Override
    public int getItemType() {
        // The adapter that shows these rows needs a layout registered for every goodType value it
        // receives.
        return goodType;
    }

    public static class StoreInfo implements Serializable {

        public String address;
        public String headUrl;
        public double lng;
        public double lat;
        public int level;
        public String phone;
        public int storeId;
        public String storeName;
        public int storeUid;  //店主id
    }

    public static class AppointmentOrderBean implements Serializable {

        public List<Integer> buttonCodes;
        public OrderYWork orderYWork;  // 羽文- >  yu wen
        public int orderId;
        public String orderNum;
        public String orderStatus;
        public String orderTime;
        /**
         * The appointment amounts mix int coupon and subsidy fields with double money fields,
         * while WorkOrderVo keeps every amount as a double.
         */
        public int platformSubsidyMoney;
        public double realMoney;
        public int wenleCouponMoney;   //乐社卷 补贴
        public int storeCouponMoney;   //店铺卷 抵扣
        public double storeIncomeMoney; //店铺收入

        public double totalPrince;  //原价

        public static class OrderYWork implements Serializable {

            public long appointmentTime;
            public int tattooId;  //刺青id
            public String tattooName;
        }
    }

    public static class WorkOrderVo implements Serializable {

        public List<Integer> buttonCodes;
        public int orderId;
        public String orderNum;
        public String orderStatus;
        public String orderTime;
        public OrderWorkVo orderWork;
        public double platformSubsidyMoney;
        public double realMoney;  //实际金额
        public double wenleCouponMoney;
        public double storeCouponMoney;
        public double storeIncomeMoney; //店铺收入
        /**
         * Store data here is a ChildStoreInfoVo, unlike the top-level storeInfo field, which is a
         * StoreInfo.
         */
        public ChildStoreInfoVo storeInfo;
        public double totalPrince;


        public static class OrderWorkVo implements Serializable {

            public String imgs;
            public int workId;
            public String workName;
        }

    }

}
