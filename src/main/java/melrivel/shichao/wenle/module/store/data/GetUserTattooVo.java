/*
 * Status fields plus a list of people, each with id, nickname, picture url, introduction, hourly
 * rate and card pictures. Getters return the values as stored.
 */
package melrivel.shichao.wenle.module.store.data;

import java.util.List;

/**
 * POST v1/plate/getUserTattoo 的回答: 店铺的纹身师 (或服务人员)
 */
public class GetUserTattooVo {

    public String code;
    public String message;
    public boolean success;
    public List<UserTattoo> data;

    public List<UserTattoo> getData() {
        return data;
    }

    public static class UserTattoo {

        public int uid;
        public String nickName;
        public String userUrl;
        public String introduce;
        public double hourlyRate;
        /**
         * Each card is only a url; the list is null unless it is filled.
         */
        public List<VisitingCard> visitingCard;
        /**
         * Starts false and is the only field of UserTattoo without a getter, so code sets and
         * reads it directly.
         */
        public boolean isSelect;

        public int getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public double getHourlyRate() {
            return hourlyRate;
        }

        public List<VisitingCard> getVisitingCard() {
            return visitingCard;
        }

        public static class VisitingCard {

            public String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
