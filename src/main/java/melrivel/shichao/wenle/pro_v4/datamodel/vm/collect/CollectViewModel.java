/*
 * Passes paging requests for favored stores and favored goods to CollectRepository through the
 * inherited mRepository. The page is given as a String, forwarded unchanged, and nothing is
 * returned.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.collect;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.CollectRepository;

public class CollectViewModel extends AbsViewModel<CollectRepository> {
    public CollectViewModel(@NonNull Application application) {
        super(application);
    }

    public void queryFavorsStore(String page) {
        mRepository.queryFavorsStore(page);
    }

    public void queryFavorsGood(String page) {
        mRepository.queryFavorsGood(page);
    }
}
