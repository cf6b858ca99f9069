/*
 * Saves the logged-in user's details through PreferenceUtil and reads the saved user object back,
 * through a lazily created single instance. The three update overloads store progressively more
 * fields, and only the two larger ones set the logged-in flag. getUserInfo reads what the
 * UserInfoVo overload saved under the "userinfo" key.
 */
package melrivel.shichao.wenle.module.config;

import android.content.Context;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.utils.Utils;

/**
 * 用户登录管理类 :负责用户 登录 缓存
 */
public class UserInfoManager {

    public static UserInfoManager userInfoManager;

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {

        if (userInfoManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (UserInfoManager.class) {
                if (userInfoManager == null) {
                    userInfoManager = new UserInfoManager();
                }
            }
        }

        return userInfoManager;
    }


    /**
     * 更新用户信息至缓存
     */
    public void updataUserInfo(String token, int uid) {
        // Only the token and user id are written here; the logged-in flag and profile fields keep
        // their existing values.
        PreferenceUtil.setToken(token);
        PreferenceUtil.setUserID(uid);
    }

    public void updataUserInfo(String token, int uid, String phone, String nickName, String imPassword, String username, String headImg ) {
        PreferenceUtil.setToken(token);
        PreferenceUtil.setUserID(uid);
        PreferenceUtil.setPhone(phone);
        PreferenceUtil.setNickname(nickName);
        PreferenceUtil.setImPassword(imPassword);
        PreferenceUtil.setImUsername(username);
        PreferenceUtil.setHeadImg(headImg);
        PreferenceUtil.setIsLogin(true);
    }


    public void updataUserInfo(UserInfoVo o) {
        // The whole object goes under "userinfo", the key getUserInfo reads, and its fields are
        // also stored separately.
        PreferenceUtil.putBean("userinfo", o);
        PreferenceUtil.setToken(o.token);
        PreferenceUtil.setUserID(StrxfrmUtils.stoi(o.id));
        PreferenceUtil.setPhone(o.phone);
        PreferenceUtil.setNickname(o.nickname);
        PreferenceUtil.setImPassword(o.imPassword);
        PreferenceUtil.setImUsername(o.imUsername);
        PreferenceUtil.setHeadImg(o.avatar);
        // A gender of "1" selects the first literal; any other value, including null, selects the
        // second, because equals is called on the constant.
        PreferenceUtil.setSex( "1".equals(o.gender) ? "\u5973" :"\u7537");
        PreferenceUtil.setIsLogin(true);
    }

    public UserInfoVo getUserInfo(Context context){
        UserInfoVo o = null;
        try {
            o = (UserInfoVo)  PreferenceUtil.getBean("userinfo");
            // A missing object is treated as logged out: all stored data is wiped and null is
            // returned, without the login redirect that the exception path performs.
            if ( o == null){
                PreferenceUtil.removeAllData();
            }

        } catch (Exception e) {
            e.printStackTrace();
            PreferenceUtil.removeAllData();
            try {
                Utils.gotoLogin(context);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return o;
    }
}
