/*
 * Models a store plate with introduction text and a list of introduction files, each with a URL
 * and an integer file type and order.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store;

import java.util.List;

/**
 * Store : 入驻公告
 */
public class StoreOfficeInfoVo {
    public String plateCode;
    public String plateId;
    public String plateName;
    public PlateVoBean plateVo;

    public static class PlateVoBean {
        public String introduceText;
        public List<StoreIntroduceFileListBean> storeIntroduceFileList;

        public static class StoreIntroduceFileListBean {
            public String fileUrl;
            public int fileType;
            /**
             * order is only a number here; nothing in this class sorts the list by it.
             */
            public int order;
        }
    }
}
