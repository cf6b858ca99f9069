/*
 * A serializable holder for one courier name, read through getName.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;

public class CourierData implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
