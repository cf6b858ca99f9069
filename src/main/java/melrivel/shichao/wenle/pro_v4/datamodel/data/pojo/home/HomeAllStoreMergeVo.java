/*
 * Wraps a list of HomeAllStoreVo; the constructor stores the reference it is given, not a copy.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home;

import java.util.List;

public class HomeAllStoreMergeVo {
    public List<HomeAllStoreVo> mAllStoreVos;

    public HomeAllStoreMergeVo(List<HomeAllStoreVo> mAllStoreVos) {
        this.mAllStoreVos = mAllStoreVos;
    }
}
