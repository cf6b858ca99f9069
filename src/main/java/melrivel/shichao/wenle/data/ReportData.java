/*
 * An immutable pair of a report reason's display name and its type code, stored as given.
 */
package melrivel.shichao.wenle.data;

/**
 * 举报理由及其类型码
 */
public class ReportData {

    private String name;
    private int type;

    public ReportData(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
