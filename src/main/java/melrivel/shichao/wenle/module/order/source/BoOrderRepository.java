package melrivel.shichao.wenle.module.order.source;

import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;

/**
 * Adds nothing of its own; everything it offers comes from BaseRepository.
 */
public class BoOrderRepository extends BaseRepository {
}
