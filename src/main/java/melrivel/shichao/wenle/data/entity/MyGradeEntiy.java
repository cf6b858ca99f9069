/*
 * Read-only holder of three values for a member grade: an accumulated point count, a long end time
 * and a total, with no setters.
 */
package melrivel.shichao.wenle.data.entity;

/**
 * 会员等级的积分信息
 */
public class MyGradeEntiy {

    private int cumulativePoint;
    private long endTime;
    private int total;

    public int getCumulativePoint() {
        return cumulativePoint;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getTotal() {
        return total;
    }
}
