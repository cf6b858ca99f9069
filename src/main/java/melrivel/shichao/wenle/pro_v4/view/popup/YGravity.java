/*
 * Source-only annotation holding five vertical placement codes, 0 to 4, discarded once the code
 * compiles.
 */
package melrivel.shichao.wenle.pro_v4.view.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface YGravity {
    int CENTER = 0;//居中
    int ABOVE = 1;//上
    int BELOW = 2;//下
    int ALIGN_TOP = 3; //顶部对齐
    int ALIGN_BOTTOM = 4; //底部对齐
}
