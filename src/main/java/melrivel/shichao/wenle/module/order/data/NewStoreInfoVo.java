package melrivel.shichao.wenle.module.order.data;

import java.io.Serializable;

public class NewStoreInfoVo implements Serializable {

    public int id;
    public String nickname; //店昵称
    public double lng; //经度
    public String phone; //电话
    public String activeTime;//活跃时间
    public double lat;//纬度
    public String name; //店名
    public String avatar; //头像
    public String navigation; //导航
    public String area; //区
    public String banner_url; //banner
    public String province; //省份
    public String city; //城市
    public String address; //地址
    /**
     * customs, levelId and bhStoreCountVo are typed Object, so check their runtime type before
     * casting.
     */
    public Object customs; //风俗
    public Object levelId; //等级
    public String levelName; //等级名
    public int auditType; //审核阶段   0:拒绝,1:审核中,2:通过
    public String headUrl;
    public String introduce; //介绍
    public int status; //是否开店,0:关,1:开
    public String dueTime; //到期时间
    public int favors; //收藏数
    public int store; //存档
    public Object bhStoreCountVo;
    public int uid;
}
