/*
 * ViewModel that hands picture paging to its repository, held as mRepository by the base class; it
 * keeps no state of its own.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.pictures;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.TattooistPictureRepository;

public class TattooistPictureViewModel extends AbsViewModel<TattooistPictureRepository> {


    public TattooistPictureViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * page goes to the repository unchecked, and nothing is returned to the caller here.
     */
    public void loadMoreData(int page) {
        mRepository.loadMoreData(page);
    }

}
