/*
 * Callbacks that SearchRepository uses to return search results and to report like or unlike
 * success to the view.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.SearchImageDepotVo;

public interface SearchIView {
    void searchImageDepot(List<SearchImageDepotVo.SearchImageDepot> data);

    void like();

    void unLike();
}
