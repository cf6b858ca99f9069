/*
 * Repository type that only adds a private Flowable<String> field to BaseRepository.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import io.reactivex.Flowable;

import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;

public class LoginRepository extends BaseRepository {

    private Flowable<String> mSmsObservable;

}
