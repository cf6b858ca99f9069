/*
 * Models a reply listing users with an hourly rate, introduction, nickname, avatar URL and
 * visiting-card images, plus an isSelect flag.
 */
package melrivel.shichao.wenle.module.store.data;

import java.io.Serializable;
import java.util.List;

public class UserTattooVo implements Serializable {

    /**
     * code : 20000
     * message : 获取成功
     * success : true
     */

    public String code;
    public String message;
    public boolean success;
    public List<UserTattoo> data;



    public static class UserTattoo implements Serializable{
        /**
         * hourlyRate : 3000
         * introduce :
         * uid : 1238
         */
        public double hourlyRate;
        public String introduce;
        public String nickName;
        public int uid;
        public String userUrl;
        public List<VisitingCard> visitingCard;
        /**
         * Not part of the sample reply; it starts false unless set.
         */
        public boolean isSelect;

        /**
         * A non-static inner class, so creating one in code needs an enclosing UserTattoo
         * instance.
         */
        public class VisitingCard implements Serializable {
            public int height;
            public String url;
            public int width;
        }
    }
}
