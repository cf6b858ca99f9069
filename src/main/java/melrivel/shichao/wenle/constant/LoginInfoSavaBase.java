/*
 * Lazily created singleton that copies a logged-in user's fields from a UserInfoBean into
 * PreferenceUtil storage; saveinfo writes the full record and saveToken only the token and id.
 */
package melrivel.shichao.wenle.constant;

import melrivel.shichao.wenle.bean.login.UserInfoBean;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class LoginInfoSavaBase {

    private static LoginInfoSavaBase mLoginInfoSavaBase;

    /**
     * Double-checked locking: the outer null test skips the lock once an instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static LoginInfoSavaBase getInstance() {
        if (mLoginInfoSavaBase == null) {
            synchronized (LoginInfoSavaBase.class) {
                if (mLoginInfoSavaBase == null) {
                    mLoginInfoSavaBase = new LoginInfoSavaBase();
                }
            }
        }
        return mLoginInfoSavaBase;
    }

    /**
     * Id, token and the whole bean under key loginData are always written; phone, nickname, IM
     * credentials and avatar only when non-null, so previously stored values survive. A null
     * argument throws NullPointerException.
     */
    public void saveinfo(UserInfoBean userInfoBean){
        //数据保存在本地
        if (userInfoBean.getPhone() != null) {
            PreferenceUtil.setPhone(userInfoBean.getPhone());
        }

        PreferenceUtil.setUserID(userInfoBean.getId());
        PreferenceUtil.setToken(userInfoBean.getToken());
        PreferenceUtil.putBean("loginData",userInfoBean);
        if (userInfoBean.getPhone() != null) {
            PreferenceUtil.setPhone(userInfoBean.getPhone());
        }
        if (userInfoBean.getNickname() != null) {
            PreferenceUtil.setNickname(userInfoBean.getNickname());
        }
        if (userInfoBean.getImPassword() != null) {
            PreferenceUtil.setImPassword(userInfoBean.getImPassword());
        }
        if (userInfoBean.getImUsername() != null) {
            PreferenceUtil.setImUsername(userInfoBean.getImUsername());
        }
        if (userInfoBean.getAvatar() != null) {
            PreferenceUtil.setHeadImg(userInfoBean.getAvatar());
        }
        // The login flag is set only after every value above has been written.
        PreferenceUtil.setIsLogin(true);
    }


    public void saveToken(UserInfoBean userInfoBean) {
        PreferenceUtil.setToken(userInfoBean.getToken());
        PreferenceUtil.setUserID(userInfoBean.getId());
    }
}
