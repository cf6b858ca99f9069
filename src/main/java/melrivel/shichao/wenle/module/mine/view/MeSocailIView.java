/*
 * Callback through which a loaded page of social entries reaches a screen, together with the load
 * status that came with it.
 */
package melrivel.shichao.wenle.module.mine.view;

import java.util.List;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;

public interface MeSocailIView {
    void  uploadUi(ViewStatus viewStatus, List<SocialVo.DataVo> dataVos);
}
