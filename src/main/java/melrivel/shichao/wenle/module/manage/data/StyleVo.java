/*
 * One selectable style: its id and display name, with isSelect as mutable selection state.
 */
package melrivel.shichao.wenle.module.manage.data;

/**
 * 修改作品页可选的风格
 */
public class StyleVo {

    public int id;
    public String name;
    public boolean isSelect;

    public StyleVo(int id, String name, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }
}
