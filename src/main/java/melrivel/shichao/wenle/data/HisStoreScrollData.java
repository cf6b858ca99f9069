/*
 * Represents one store activity entry: who acted, on what and when, plus the image urls it carries
 * in list, each wrapped in a ListBean holding a single url.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 店铺动态 (上传了新作品); id 也是翻页的游标
 */
public class HisStoreScrollData {

    private int id;
    private String nickname;
    private String targetName;
    private String time;
    /**
     * A numeric update time kept separately from the time display string.
     */
    private long updateTime;
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTime() {
        return time;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
