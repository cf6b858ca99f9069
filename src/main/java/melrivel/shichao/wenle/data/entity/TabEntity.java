/*
 * Adapts a bare title string to the tab library's CustomTabEntity, returning the same title for
 * getTitle and getTabTitle.
 */
package melrivel.shichao.wenle.data.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 只有标题、没有图标的 tab
 */
public class TabEntity implements CustomTabEntity {

    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getTabTitle() {
        return title;
    }

    /**
     * Returns 0 for both icons, which is never a valid resource id.
     */
    public int getTabSelectedIcon() {
        return 0;
    }

    public int getTabUnselectedIcon() {
        return 0;
    }
}
