/*
 * Models a plate whose nested body holds a cover URL, text, a work id, a button name, jumpPlateId
 * and the boolean haveButtuon.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store;

/**
 * Store : 这么棒的工作室
 */
public class StoreWhatVo {

    public String plateCode;
    public String plateName;
    public String plateId;
    public PlateVoBean plateVo;

    public static class PlateVoBean {
        public String jumpPlateId;
        public String tText;
        public String buttonName;
        public boolean haveButtuon;
        public String coverUrl;
        public String workId;
    }
}
