/*
 * Repository type extending BaseRepository and adding no members.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;

public class NewPersonRepository extends BaseRepository {
}
