package melrivel.shichao.wenle.utils;

import android.app.AlertDialog;
import android.content.Context;

import melrivel.shichao.wenle.sobot.SobotServer;

/**
 * The app's prompt dialogs.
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
}
