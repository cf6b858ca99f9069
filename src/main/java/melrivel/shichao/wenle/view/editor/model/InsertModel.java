package melrivel.shichao.wenle.view.editor.model;

import java.io.Serializable;

/**
 * A piece the editor inserts as one unit: the rule mark shown before it (such as "@"), the
 * content after the mark, and the colour it is drawn in ("#RRGGBB").
 */
public class InsertModel implements Serializable {
    private String insertRule;
    private String insertContent;
    private String insertColor;

    public InsertModel(String insertRule, String insertContent, String insertColor) {
        this.insertRule = insertRule;
        this.insertContent = insertContent;
        this.insertColor = insertColor;
    }

    public String getInsertRule() {
        return insertRule;
    }

    public String getInsertContent() {
        return insertContent;
    }

    public String getInsertColor() {
        return insertColor;
    }
}
