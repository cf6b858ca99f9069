/*
 * A BaseVo response wrapper holding success, code, message and an untyped list of data.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store;

import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

public class StoreViewPlate extends BaseVo {

    public boolean success;
    public String code;
    public String message;
    /**
     * Elements are typed Object, so callers must check and cast each one.
     */
    public List<Object> data;

    @Override
    public String toString() {
        // Quotes code and message, but prints data through the list's own toString.
        return "StoreViewPlate{" +
                "success=" + success +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
