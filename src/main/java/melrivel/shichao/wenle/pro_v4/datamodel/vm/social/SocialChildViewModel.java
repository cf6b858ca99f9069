package melrivel.shichao.wenle.pro_v4.datamodel.vm.social;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.SocialChildRepository;

/**
 * Social list ViewModel without a Context. offset, searchType and sortId go to the repository
 * unchanged.
 */
public class SocialChildViewModel extends AbsViewModel<SocialChildRepository> {

    public SocialChildViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadSocailData(int offset, int searchType, int sortId) {
        mRepository.loadSocailData(offset, searchType, sortId);
    }
}
