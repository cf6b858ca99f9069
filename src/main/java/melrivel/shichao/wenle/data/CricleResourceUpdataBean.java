/*
 * Declares public int constants 1 and 2 beside one private int rstype field.
 */
package melrivel.shichao.wenle.data;

public class CricleResourceUpdataBean {

    public static final int Rs_Picture = 1;
    public static final int Rs_Video = 2;


    /**
     * 资源类型
     */
    private int rstype;

}
