package melrivel.shichao.wenle.view;

import android.content.Context;

/**
 * The view-models' plain loading spinner, without a message. Back closes it, a touch outside
 * does not.
 */
public class LoadingDialog extends melrivel.shichao.wenle.view.loading.LoadingDialog {

    public LoadingDialog(Context context) {
        super(context, null, false, true);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
