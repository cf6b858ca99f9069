/*
 * Response holder whose data carries two lists, tattooList and otherList, of the same bean type,
 * so either list can feed TattooListAdapter.
 */
package melrivel.shichao.wenle.module.manage.data;

import java.util.List;

public class TattooAddListVo {

    public boolean success;
    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public List<TattooListBean> tattooList;
        public List<TattooListBean> otherList;


        public static class TattooListBean {
            public int id;
            public int storeId;
            public String name;
            public int uid;
            public String avatar;
            public int largestVolume;
            public int hourlyRate;
            public String phone;
            /**
             * isSelect drives TattooListAdapter's background and check icon for the row.
             */
            public boolean isSelect;
        }

    }
}
