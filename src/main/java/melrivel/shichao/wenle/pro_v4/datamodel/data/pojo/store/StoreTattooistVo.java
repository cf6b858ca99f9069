/*
 * Models a store plate listing tattooists, each with a head image URL, a nickname and introduction
 * text, plus the plate code, name, id and bottom text.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store;

import java.util.List;

/**
 * Store : 纹身师
 */
public class StoreTattooistVo {

    public String plateCode;
    public String plateName;
    public String plateId;
    public String bottomText;
    public PlateVoBean plateVo;

    public static class PlateVoBean {
        public List<TattoInfoListBean> tattoInfoList;

        public static class TattoInfoListBean {
            public String headUrl;
            public String nickName;
            public String tattooIntroduce;
        }
    }
}
