/*
 * Wraps a list of point tasks, each with a name, point value, type, status, a times count and a
 * total. Only status can change after parsing.
 */
package melrivel.shichao.wenle.data.integral;

import java.util.List;

/**
 * 完善店铺信息的积分任务
 */
public class ImproveStoreInformationPointData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String scoreName;
        private int score;
        private int scoreType;
        private int status;
        private int times;
        private int total;

        public String getScoreName() {
            return scoreName;
        }

        public int getScore() {
            return score;
        }

        public int getScoreType() {
            return scoreType;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The sole mutator in the type, so a task's status can be updated in place on an already
         * parsed list.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getTimes() {
            return times;
        }

        public int getTotal() {
            return total;
        }
    }
}
