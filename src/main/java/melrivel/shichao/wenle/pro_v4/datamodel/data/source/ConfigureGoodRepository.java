/*
 * Repository with no behaviour of its own beyond what BaseRepository provides.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;

public class ConfigureGoodRepository extends BaseRepository {

    //default construct method
    public ConfigureGoodRepository() {
        super();
    }
}
