/*
 * Status and time both arrive as strings, so status compares as "0" or "1", not as an int.
 */
package melrivel.shichao.wenle.data.wallte;

/**
 * 邀请记录; status 0 已邀请, 1 已登录
 */
public class PrizeProData {

    private String status;
    private String time;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
