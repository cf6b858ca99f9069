/*
 * Holds one int color; the no-argument constructor leaves it at zero.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store;

public class StoreEmpty16Vo {

    public int color;

    public StoreEmpty16Vo(int color) {
        this.color = color;
    }

    public StoreEmpty16Vo(){}
}
