/*
 * Carries a user's profile page: identity fields, a list of style names and one featured post in
 * themeVo. ThemeVoBean implements the multi-item entity interface of the
 * BaseRecyclerViewAdapterHelper library, so a multi-type adapter calls getItemType to pick a
 * layout for it. itemType is the only field in ThemeVoBean with a setter; unless something sets
 * it, it keeps the int default 0.
 */
package melrivel.shichao.wenle.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 文趣圈用户主页
 */
public class CricleUserInfoData {

    private String nickname;
    private String avatar;
    /**
     * 1 为女
     */
    private int gender;
    private String optionalCity;
    private int storeId;
    /**
     * A single String, unlike the List fields, so splitting it into several image addresses is
     * left to whoever reads it.
     */
    private String storeImgs;
    private List<StyleListBean> styleList;
    private ThemeVoBean themeVo;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getOptionalCity() {
        return optionalCity;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreImgs() {
        return storeImgs;
    }

    public List<StyleListBean> getStyleList() {
        return styleList;
    }

    public ThemeVoBean getThemeVo() {
        return themeVo;
    }

    public static class StyleListBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ThemeVoBean implements MultiItemEntity {

        private String time;
        private String content;
        private String city;
        private String authName;
        private String tname;
        /**
         * Counts are Strings here, not ints as in the comment beans, so they need parsing before
         * any arithmetic.
         */
        private String commentNum;
        private String favorNum;
        private int likeStatus;
        /**
         * Both imgs and imgList are present, and nothing here keeps them consistent.
         */
        private String imgs;
        private List<String> imgList;
        private String video;
        private String videoTime;
        private int itemType;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getCity() {
            return city;
        }

        public String getAuthName() {
            return authName;
        }

        public String getTname() {
            return tname;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getFavorNum() {
            return favorNum;
        }

        public int getLikeStatus() {
            return likeStatus;
        }

        public String getImgs() {
            return imgs;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getVideo() {
            return video;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
