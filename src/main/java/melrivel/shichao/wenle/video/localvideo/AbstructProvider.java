package melrivel.shichao.wenle.video.localvideo;

import java.util.List;

/**
 * 功能  : 需要添加其他类型的只要实现该接口即可
 */
public interface AbstructProvider {

    /**
     * 获取读取的数据源
     * @return 返回一个列表
     */
    public List<?> getList();
}
