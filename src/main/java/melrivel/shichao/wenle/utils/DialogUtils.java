package melrivel.shichao.wenle.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;

import melrivel.shichao.wenle.sobot.SobotServer;

/**
 * The app's prompt dialogs, and the login session fields the older login screens store through
 * here (kept in PreferenceUtil).
 */
public class DialogUtils {

    public interface OnClickButtonListener {
        /**
         * The confirm button.
         */
        void onNotarize();

        void onCancel();
    }

    public interface OnProcessDialogListener {
        /**
         * Go on to complete the profile.
         */
        void onConfirm();

        /**
         * Skip it.
         */
        void onCancel();
    }

    /**
     * A title and message with 取消 / 去认证 buttons.
     */
    public static void showApproveDialog(Context context, String title, String msg, OnClickButtonListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("取消", (d, w) -> listener.onCancel())
                .setPositiveButton("去认证", (d, w) -> listener.onNotarize())
                .show();
    }

    /**
     * A title and message with 取消 and a confirm button (confirmText, or 确定 when null).
     */
    public static void showSimplePromptDialog(Context context, String title, String msg, String confirmText, OnClickButtonListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", (d, w) -> listener.onCancel())
                .setPositiveButton(confirmText == null ? "确定" : confirmText, (d, w) -> listener.onNotarize())
                .show();
    }

    /**
     * Offers to contact customer service (Sobot).
     */
    public static void showCustomContactDialog(String title, String msg, Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("联系客服", (d, w) -> SobotServer.getInstance().connectSobot(context))
                .show();
    }

    /**
     * After a first login: complete the profile now (onConfirm) or skip (onCancel).
     */
    public static void showProcessDialog(Context context, OnProcessDialogListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("登录成功")
                .setMessage("完善个人资料，为您推荐合适的纹身师")
                .setCancelable(false)
                .setNegativeButton("跳过", (d, w) -> listener.onCancel())
                .setPositiveButton("去完善", (d, w) -> listener.onConfirm())
                .show();
    }

    public static String getToken() {
        return PreferenceUtil.getToken();
    }

    public static void setToken(String token) {
        PreferenceUtil.setToken(token);
    }

    public static int getUserId() {
        return PreferenceUtil.getUserID();
    }

    public static void setUserId(int id) {
        PreferenceUtil.setUserID(id);
    }

    public static void setLoggedIn(boolean loggedIn) {
        PreferenceUtil.setIsLogin(loggedIn);
    }

    public static void setPhone(String phone) {
        PreferenceUtil.setPhone(phone);
    }

    public static void setNickname(String nickname) {
        PreferenceUtil.setNickname(nickname);
    }

    public static void setAvatar(String avatar) {
        PreferenceUtil.setHeadImg(avatar);
    }

    public static void setGender(String gender) {
        PreferenceUtil.setSex(gender);
    }

    public static void setImUsername(String name) {
        PreferenceUtil.setImUsername(name);
    }

    public static void setImPassword(String password) {
        PreferenceUtil.setImPassword(password);
    }

    /**
     * The tattooist application state the tattooist screen shows (PreferenceUtil's tattoo state):
     * -2 not applied, 0 in review, 1 approved, 2 refused.
     */
    public static void setLoadStatus(int status) {
        PreferenceUtil.setTattoState(status);
    }

    /**
     * Keeps an object, as JSON, under the key.
     */
    public static void saveObject(Context context, String key, Object object) {
        context.getSharedPreferences("saved_objects", Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(object))
                .apply();
    }
}
