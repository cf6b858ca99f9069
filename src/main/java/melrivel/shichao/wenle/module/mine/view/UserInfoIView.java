/*
 * Callback that reports profile results to a screen: the profile object, a signal-only update, and
 * a new head image URL.
 */
package melrivel.shichao.wenle.module.mine.view;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;

public interface UserInfoIView {
    void  uploadUserInfoVo(UserInfoVo vo);
    void uploadUserInfo();
    void  uploadHeadUrl(String headUrl);
}
