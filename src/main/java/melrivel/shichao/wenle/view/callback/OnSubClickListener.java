/*
 * Callback contract for a custom click, receiving the clicked view.
 */
package melrivel.shichao.wenle.view.callback;

import android.view.View;

public interface OnSubClickListener {

    void onClickCus(View view);

}
