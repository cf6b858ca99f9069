/*
 * Callback with one method passing an int id, an int state and a View.
 */
package melrivel.shichao.wenle.callback;

import android.view.View;

public interface OnNeedCustClickListener {
    void onNeedCustomClick(int id,int state,View v);
}
