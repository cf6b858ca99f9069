/*
 * Singleton that writes the logged-in user's token, id, phone, nickname, IM credentials and avatar
 * into PreferenceUtil storage, and reads back a cached user object. The seven-argument and
 * UserInfoVo overloads also set the logged-in flag, while the two-argument one stores only token
 * and id. getUserInfo reads the object saved under the "userinfo" key, which only the UserInfoVo
 * overload writes.
 */
package melrivel.shichao.wenle.pro_v4.config;

import android.content.Context;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.utils.Utils;

public class UserInfoManager {
    public static UserInfoManager userInfoManager;

    private UserInfoManager() {
    }

    /**
     * Creates the instance on first call; the null check is repeated inside the class lock so two
     * threads that both pass the first check don't each construct one.
     */
    public static UserInfoManager getInstance() {
        if (userInfoManager == null) {
            synchronized (UserInfoManager.class) {
                if (userInfoManager == null) {
                    userInfoManager = new UserInfoManager();
                }
            }
        }
        return userInfoManager;
    }

    /**
     * Stores only token and id; phone, nickname, avatar and the login flag keep their previous
     * values.
     */
    public void updataUserInfo(String token, int userId) {
        PreferenceUtil.setToken(token);
        PreferenceUtil.setUserID(userId);
    }

    public void updataUserInfo(String token, int userId, String phone, String nickname, String imPassword, String ImUsername, String headImg) {
        PreferenceUtil.setToken(token);
        PreferenceUtil.setUserID(userId);
        PreferenceUtil.setPhone(phone);
        PreferenceUtil.setNickname(nickname);
        PreferenceUtil.setImPassword(imPassword);
        PreferenceUtil.setImUsername(ImUsername);
        PreferenceUtil.setHeadImg(headImg);
        PreferenceUtil.setIsLogin(true);
    }

    /**
     * Saves the whole object under "userinfo" first, then mirrors its fields into separate
     * preferences; the string id is turned into an int through StrxfrmUtils.stoi.
     */
    public void updataUserInfo(UserInfoVo userInfoVo) {
        PreferenceUtil.putBean("userinfo", userInfoVo);

        PreferenceUtil.setToken(userInfoVo.token);
        PreferenceUtil.setUserID(StrxfrmUtils.stoi(userInfoVo.id));
        PreferenceUtil.setPhone(userInfoVo.phone);
        PreferenceUtil.setNickname(userInfoVo.nickname);
        PreferenceUtil.setImPassword(userInfoVo.imPassword);
        PreferenceUtil.setImUsername(userInfoVo.imUsername);
        PreferenceUtil.setHeadImg(userInfoVo.avatar);
        PreferenceUtil.setIsLogin(true);
    }

    /**
     * Returns null after clearing all preferences when nothing is stored; if reading or casting
     * throws, it clears everything and opens login, and a failure to open login is only printed.
     */
    public UserInfoVo getUserInfo(Context context) {
        UserInfoVo userInfoVo = null;
        try {
            userInfoVo = (UserInfoVo) PreferenceUtil.getBean("userinfo");
            if (userInfoVo == null) {
                PreferenceUtil.removeAllData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            PreferenceUtil.removeAllData();
            try {
                Utils.gotoLogin(context);
            } catch (Exception es) {
                es.printStackTrace();
            }
        }
        return userInfoVo;
    }
}
