/*
 * Shared constants: one tag string and three descending int levels, 2000, 1500 and 1000.
 */
package melrivel.shichao.wenle.constant;

public interface AddressConstant {

    String address_cons = "AddressConstant";

    int LEVEL_BEST = 2000;

    int LEVEL_MIDDLE = 1500;

    int LEVEL_LOWEST = 1000;

}
