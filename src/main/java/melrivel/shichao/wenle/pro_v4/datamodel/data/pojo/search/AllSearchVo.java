package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search;

/**
 * Every field is a string, even numeric ones such as sort and id.
 */
public class AllSearchVo {


    /**
     * uid : 0
     * id : 2
     * name : 眼镜店
     * created : 0
     * deleted : 0
     * sort : 1
     */

    public String uid;
    public String id;
    public String name;
    public String created;
    public String deleted;
    public String sort;
}
