/*
 * Holder for a single integer result carried in data.
 */
package melrivel.shichao.wenle.module.manage.data;

public class EditTattooVo {

    public int data;

}
