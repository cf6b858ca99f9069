package melrivel.shichao.wenle.module.store.data;

import java.io.Serializable;
import java.util.List;

/**
 * Only data is declared. The code, message and success values in the response are not kept.
 */
public class SimilarStoreVo implements Serializable {
    /**
     * code : 20000
     * message : 获取成功
     * success : true
     */



    public List<Data> data;


    public static class Data implements Serializable {
        /**
         * abnormalType : 0
         * authIds : null
         * introduction : 更适合年轻人的学校
         * isFirst : 1
         * remainingDays : 9
         * status : 1
         * storeId : 198
         * type : 1
         * uid : 1238
         * workCommission : 82
         * workPrice : 8200
         */


    }
}
