/*
 * Pairs a name with a selection flag; both are set by the constructor and can be changed
 * afterwards.
 */
package melrivel.shichao.wenle.module.images.data;

public class UploadImageTattoo {
    public String name;
    public boolean isSelect;

    public UploadImageTattoo(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }
}
