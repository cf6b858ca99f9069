/*
 * Source-only annotation holding five horizontal placement codes, 0 to 4, discarded once the code
 * compiles.
 */
package melrivel.shichao.wenle.pro_v4.view.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface XGravity {
    int CENTER = 0;//中间
    int LEFT = 1;//左
    int RIGHT = 2; //右
    int ALIGN_LEFT = 3; //左对齐
    int ALIGN_RIGHT = 4; //右对齐
}
