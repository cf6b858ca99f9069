/*
 * Models a user profile response: code, message and success wrap one DataVo. DataVo holds fan,
 * theme and focus counts, nickname, avatar, intro, a focus flag, a uid and a nested StoreVo.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social;

public class SocailUserInfoVo {

    public String code;
    public DataVo data;
    public String message;
    public boolean success;

    public static class DataVo {

        public int fansNum;
        public String avatar;
        public int themeNum;
        public String intro;
        public int focusNum;
        public String nickname;
        public int focus;
        public StoreVo store;
        public int uid;

        /**
         * StoreVo holds a store name, a head image url and an int store id; the int id reads as 0
         * when unset.
         */
        public static class StoreVo {

            public String storeName;
            public String headUrl;
            public int storeId;
        }
    }
}
