/*
 * Serializable tattooist entry; isSelect is a mutable flag that defaults to false until set.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bstore;

import java.io.Serializable;

public class TattooistVo implements Serializable {

    public String nickname;
    public String tattooIntroduce;
    public String tattooUrl;
    public String uid;
    public boolean isSelect;
}
