/*
 * Holds one posted requirement: style, body location, city, remark, budget, health note, end time
 * and wantOrder. wantOrder is the only writable field, so only it can change after the object is
 * built.
 */
package melrivel.shichao.wenle.data;

/**
 * 我发布的纹身需求
 */
public class MyNeedData {

    private int id;
    private String style;
    private String body;
    private String city;
    private String remark;
    /**
     * budget is a double, while the other descriptive fields are Strings.
     */
    private double budget;
    private String health;
    private String endTime;
    private String wantOrder;

    public int getId() {
        return id;
    }

    public String getStyle() {
        return style;
    }

    public String getBody() {
        return body;
    }

    public String getCity() {
        return city;
    }

    public String getRemark() {
        return remark;
    }

    public double getBudget() {
        return budget;
    }

    public String getHealth() {
        return health;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getWantOrder() {
        return wantOrder;
    }

    public void setWantOrder(String wantOrder) {
        this.wantOrder = wantOrder;
    }
}
