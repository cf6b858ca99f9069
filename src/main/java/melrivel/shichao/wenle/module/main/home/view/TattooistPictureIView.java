/*
 * Callback that receives one page of pictures as a PicListVo.
 */
package melrivel.shichao.wenle.module.main.home.view;

import melrivel.shichao.wenle.module.main.home.data.PicListVo;

public interface TattooistPictureIView {
    void picList(PicListVo data);
}
