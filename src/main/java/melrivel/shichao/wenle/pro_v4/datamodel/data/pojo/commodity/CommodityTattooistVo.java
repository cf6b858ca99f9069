/*
 * Serializable record of one tattooist: uid, avatar, name and intro, all Strings.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity;

import java.io.Serializable;

public class CommodityTattooistVo implements Serializable {

    public String uid;
    public String avatar;
    public String name;
    public String intro;

}
