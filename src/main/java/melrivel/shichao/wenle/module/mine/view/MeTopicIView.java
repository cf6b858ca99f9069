/*
 * Callback that hands a screen a load status along with the list of topic search results that
 * arrived with it.
 */
package melrivel.shichao.wenle.module.mine.view;

import java.util.List;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.SearchTopicResultVo;

public interface MeTopicIView {
    void  uploadUi(ViewStatus viewStatus, List<SearchTopicResultVo.DataVo> dataVos);
}
