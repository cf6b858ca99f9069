/*
 * Holds a title and an all flag, both set once through the only constructor, so there is no no-arg
 * constructor.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common;

import android.support.annotation.NonNull;

public class HomeTypeVo {
    @NonNull
    public String title;
    @NonNull
    public boolean all;

    public HomeTypeVo(@NonNull String title, @NonNull boolean all) {
        this.title = title;
        this.all = all;
    }
}
