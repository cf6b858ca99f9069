package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo;

/**
 * 各个 pro_v4 数据类的共同父类
 */
public class BaseVo {

}
