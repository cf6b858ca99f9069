/*
 * Holds an id, a name and a mutable selected flag. isSelected and getSelected read the same field,
 * and setSelected is the only way to change it after construction.
 */
package melrivel.shichao.wenle.data;

/**
 * 风格或元素; selected 为界面上的选中态
 */
public class HomeStyleTypeData {

    private int id;
    private String name;
    private boolean selected;

    public HomeStyleTypeData() {
    }

    public HomeStyleTypeData(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
