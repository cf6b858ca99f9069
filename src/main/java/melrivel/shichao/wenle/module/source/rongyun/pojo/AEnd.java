/*
 * Maps a numeric reply status to two tooltip texts: a, worded for the user who gave the reply, and
 * b, worded for the other party. getA and getB scan every constant for a matching status and
 * return a fixed unknown-status text when none matches.
 */
package melrivel.shichao.wenle.module.source.rongyun.pojo;

public enum AEnd {
    SUBSCRIBE(0,"我接受了本次预约","对方接受了本次预约"),
    UNSUBSCRIBE(1,"我拒绝了本次预约","对方拒绝了本次预约"),
    CHANGETIME(2,"我拒绝了更改时间","对方拒绝了更改时间"),
    AMEND(3,"我接受了修改申请","对方接受了修改申请"),
    UMAMEND(4,"我拒绝了修改申请","对方拒绝了修改申请"),
    UNSERVICE(5,"我拒绝了服务预约","对方暂时无法提供预约");

    public int status;
    public String a;
    public String b;

    AEnd(int status, String a,String b) {
        this.status = status;
        this.a=a;
        this.b=b;
    }

    /**
     * status must be non-null, because equals is called on it. A status with no constant, such as
     * 6, gets the fallback text.
     */
    public static String getA(Integer status){
        for(AEnd aEnd:AEnd.values()){
            if(status.equals(aEnd.status)){
                return aEnd.a;
            }
        }
        return "未知状态";
    }

    public static String getB(Integer status){
        for(AEnd aEnd:AEnd.values()){
            if(status.equals(aEnd.status)){
                return aEnd.b;
            }
        }
        return "未知状态";
    }


}
