/*
 * Cancels the given dialog when the view it is attached to is clicked.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.view.View

internal class DeleteDialogCancelListener constructor(val dialog: Dialog) :View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.cancel()
    }
}
