/*
 * Click listener that cancels the dialog it was built with, whatever view was clicked.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.view.View

/**
 * 取消按钮监听，点击后关闭对话框
 */
internal class CancelDialogListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.cancel()
    }
}
