/*
 * Same shape as RecommendAuthenBean without the city: a read-only recommended artist whose avatar
 * sits in the nested userVo.
 */
package melrivel.shichao.wenle.bean.login;

/**
 * 注册后推荐关注的好评纹身师; favor 0 未关注
 */
public class RecommendAuthenFavorBean {

    private int storeId;
    private String name;
    private int count;
    private int favor;
    /**
     * This is its own UserVoBean type, separate from RecommendAuthenBean's, though both hold only
     * the avatar.
     */
    private UserVoBean userVo;

    public int getStoreId() {
        return storeId;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getFavor() {
        return favor;
    }

    public UserVoBean getUserVo() {
        return userVo;
    }

    public static class UserVoBean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
