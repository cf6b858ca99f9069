/*
 * Callback with one method delivering a List of url strings.
 */
package melrivel.shichao.wenle.callback;

import java.util.List;

public interface OnUpLoadMyHomeImgListener {
    void onUpLoadMyHomeLietener(List<String> url);
}
