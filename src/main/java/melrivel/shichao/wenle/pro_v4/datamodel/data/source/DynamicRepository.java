/*
 * Repository type that extends BaseRepository and adds no members.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;

public class DynamicRepository extends BaseRepository {
}
