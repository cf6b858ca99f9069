package melrivel.shichao.wenle.module.store.data;

/**
 * POST v1/favors/favorCounts 的回答. favorme 关注我的人数, mefavor 我关注的人数
 */
public class FavorCountsVo {

    public String code;
    public String message;
    public boolean success;
    public DataBean data;

    public static class DataBean {

        public int favorme;
        public int mefavor;
    }
}
