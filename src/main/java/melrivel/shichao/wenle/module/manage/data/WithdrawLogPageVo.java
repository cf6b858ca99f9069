/*
 * One page of withdraw records with its paging counters (total count, page count, current page,
 * offset, page size) and a list of entries, each holding money, status, remark, operator and a
 * long time value.
 */
package melrivel.shichao.wenle.module.manage.data;

import java.util.List;

public class WithdrawLogPageVo {
    public int count;
    public int countPage;
    public int currentPage;
    public int offset;
    public int pageSize;
    public List<Withdraw> withdraw;

    public static class Withdraw {
        public int id;
        public double money;
        public String nickname;
        public int operUid;
        public String remark;
        public String status;
        public long time;
    }
}
