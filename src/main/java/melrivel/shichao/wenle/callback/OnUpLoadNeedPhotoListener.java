/*
 * Callback with one method delivering an ArrayList of url strings.
 */
package melrivel.shichao.wenle.callback;

import java.util.ArrayList;

public interface OnUpLoadNeedPhotoListener {
    void onUpLoadNeedPhotoLis(ArrayList<String> url);
}
