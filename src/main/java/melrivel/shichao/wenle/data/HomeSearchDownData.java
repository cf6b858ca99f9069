/*
 * Holds one tag record with its creation time, deleted flag and sort key. It is built either empty
 * or through the all-fields constructor, and since it has no setters its values are fixed once
 * built.
 */
package melrivel.shichao.wenle.data;

/**
 * 标签 (GET v1/tags 的一项)
 */
public class HomeSearchDownData {

    private int id;
    private String name;
    private int uid;
    private long created;
    /**
     * deleted is an int flag, not a boolean.
     */
    private int deleted;
    private int sort;

    public HomeSearchDownData() {
    }

    public HomeSearchDownData(int id, String name, int uid, long created, int deleted, int sort) {
        this.id = id;
        this.name = name;
        this.uid = uid;
        this.created = created;
        this.deleted = deleted;
        this.sort = sort;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUid() {
        return uid;
    }

    public long getCreated() {
        return created;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getSort() {
        return sort;
    }
}
