/*
 * Wraps a list of FavorsStoresVo records in one object.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.user;

import java.util.List;

public class FavorsStoresListVo {
    public List<FavorsStoresVo> mFavorsStoresVos;
}
