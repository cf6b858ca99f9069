/*
 * Holds a store's popularity point figures: flat counters at the top level, then two nested
 * summaries, each a total plus a list of per-type entries. Entries in the cumulative summary carry
 * only a type and a times count, while today's entries also carry a name, score, status and total.
 * Only todayScoreInfo and its list can be replaced after parsing, so today's tasks can be swapped
 * without rebuilding the rest.
 */
package melrivel.shichao.wenle.data.integral;

import java.util.List;

/**
 * 店铺人气积分: 累计 (storeScoreInfo) 和今日任务 (todayScoreInfo)
 */
public class IntegratorQueryData {

    private int storeId;
    private int count;
    private int score;
    private int cumulativeScore;
    /**
     * Counters come in pairs: pageView, workFavor and storeFavor each sit next to a matching
     * SingleScore field, and the class itself never combines them.
     */
    private int pageView;
    private int pageViewSingleScore;
    private int workFavor;
    private int workFavorSingleScore;
    private int storeFavor;
    private int storeFavorSingleScore;
    /**
     * Cumulative summary; its list items are StoreScoreInfoBean.ListBean, not the richer
     * ListBeanX.
     */
    private StoreScoreInfoBean storeScoreInfo;
    private TodayScoreInfoBean todayScoreInfo;

    public int getStoreId() {
        return storeId;
    }

    public int getCount() {
        return count;
    }

    public int getScore() {
        return score;
    }

    public int getCumulativeScore() {
        return cumulativeScore;
    }

    public int getPageView() {
        return pageView;
    }

    public int getPageViewSingleScore() {
        return pageViewSingleScore;
    }

    public int getWorkFavor() {
        return workFavor;
    }

    public int getWorkFavorSingleScore() {
        return workFavorSingleScore;
    }

    public int getStoreFavor() {
        return storeFavor;
    }

    public int getStoreFavorSingleScore() {
        return storeFavorSingleScore;
    }

    public StoreScoreInfoBean getStoreScoreInfo() {
        return storeScoreInfo;
    }

    public TodayScoreInfoBean getTodayScoreInfo() {
        return todayScoreInfo;
    }

    /**
     * Replaces today's whole summary object, not just its list.
     */
    public void setTodayScoreInfo(TodayScoreInfoBean todayScoreInfo) {
        this.todayScoreInfo = todayScoreInfo;
    }

    public static class StoreScoreInfoBean {

        private int totalScore;
        private List<ListBean> list;

        public int getTotalScore() {
            return totalScore;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Holds only scoreType and times, with no name or score.
         */
        public static class ListBean {

            private int scoreType;
            private int times;

            public int getScoreType() {
                return scoreType;
            }

            public int getTimes() {
                return times;
            }
        }
    }

    public static class TodayScoreInfoBean {

        private int totalScore;
        private List<ListBeanX> list;

        public int getTotalScore() {
            return totalScore;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * Swaps the task list inside today's summary; totalScore stays as parsed and is not
         * recomputed from the new list.
         */
        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * A type separate from StoreScoreInfoBean.ListBean, and from
         * ImproveStoreInformationPointData.ListBean even though its fields match the latter, so an
         * instance of one cannot be passed where another is expected.
         */
        public static class ListBeanX {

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

            public int getTimes() {
                return times;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
