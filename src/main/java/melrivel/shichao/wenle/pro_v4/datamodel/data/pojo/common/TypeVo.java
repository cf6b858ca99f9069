/*
 * Holds one title string given through the only constructor, so there is no no-arg constructor.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common;

import android.support.annotation.NonNull;

public class TypeVo {
    @NonNull
    public String title;

    public TypeVo(@NonNull String title) {
        this.title = title;
    }
}
