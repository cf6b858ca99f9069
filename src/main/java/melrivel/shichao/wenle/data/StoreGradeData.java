/*
 * Holds four ints, grade, remainingDays, uid and used, each with a plain getter and setter and no
 * range checks.
 */
package melrivel.shichao.wenle.data;

public class StoreGradeData {

    /**
     * grade : 会员等级 0 普通会员 2 黄金会员
     * remainingDays : 1 剩余天数
     * uid : uid
     * used : 0 已经使用
     */

    private int grade;
    /**
     * The setter stores any int as given, so a negative remainingDays is kept unchanged.
     */
    private int remainingDays;
    private int uid;
    private int used;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }
}
