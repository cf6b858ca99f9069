/*
 * One read-only topic with id, name, dec and url. It is Serializable without a declared
 * serialVersionUID, so changing its fields changes the derived one.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;

/**
 * 文趣圈话题
 */
public class TopicData implements Serializable {

    private int id;
    private String name;
    private String dec;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDec() {
        return dec;
    }

    public String getUrl() {
        return url;
    }
}
