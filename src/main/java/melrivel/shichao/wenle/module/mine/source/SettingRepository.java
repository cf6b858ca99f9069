/*
 * Adds nothing to BaseRepository; it declares only an empty public constructor.
 */
package melrivel.shichao.wenle.module.mine.source;

import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;

public class SettingRepository extends BaseRepository {

    public SettingRepository() {
    }
}
