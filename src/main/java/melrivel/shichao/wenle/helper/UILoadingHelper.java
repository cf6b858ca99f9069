/*
 * Builds a full-screen loading dialog that shows the given text above an animated
 * AVLoadingIndicatorView. The indicator is started before the Dialog is returned. The dialog
 * itself is not shown here, so the caller must call show() on it.
 */
package melrivel.shichao.wenle.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import melrivel.shichao.wenle.R;

/**
 * 加载数据 加载框帮助类
 */
public class UILoadingHelper {

    public static Dialog createialogForLoading(Context context, String loadingText) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_init_dialog, null);
        final TextView tv_loading_dialog_text = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
        final AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.AVLoadingIndicatorView);
        tv_loading_dialog_text.setText(loadingText);
        final Dialog mLoadingDialog = new Dialog(context, R.style.loading_dialog_style);
        // With cancelable off, the default back handling and outside touches cannot close the
        // dialog. That leaves the key listener below as the only way the user can remove it.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        avLoadingIndicatorView.smoothToShow();
        // The back key hides the dialog rather than dismissing it, and returns true to consume the
        // event. Any other key returns false so normal handling continues. Because hide keeps the
        // window, a later show() redisplays this same dialog.
        mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface argDialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mLoadingDialog.hide();
                    return true;
                } else
                    return false;
            }
        });
        return mLoadingDialog;
    }


}
