/*
 * An immutable tag choice: a display name and its id, stored exactly as passed.
 */
package melrivel.shichao.wenle.data;

/**
 * 发布作品时选中的标签
 */
public class SendWorkSelectTagData {

    private String name;
    private int id;

    public SendWorkSelectTagData(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
