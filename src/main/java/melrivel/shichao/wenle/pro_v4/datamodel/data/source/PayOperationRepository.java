package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;

/**
 * 功能：支付数据层
 */

public class PayOperationRepository extends BaseRepository {
}
