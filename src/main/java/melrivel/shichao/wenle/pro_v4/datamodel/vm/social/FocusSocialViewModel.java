package melrivel.shichao.wenle.pro_v4.datamodel.vm.social;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.FocusSocialRepository;

/**
 * Followed social feed: loading, commenting and liking, each forwarded unchanged to the
 * repository.
 */
public class FocusSocialViewModel extends AbsViewModel<FocusSocialRepository> {

    public FocusSocialViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadSocailData(Context context, int offset, int searchType, int sortId) {
        mRepository.loadSocailData(context, offset, searchType, sortId);
    }

    /**
     * comContent, socialId, aitUser and parentNode are all strings passed in this order, so swapping
     * two of them still compiles. The position is forwarded as well.
     */
    public void addSocialComment(Context context, String comContent, String socialId, String aitUser, String parentNode, int position) {
        mRepository.addSocialComment(context, comContent, socialId, aitUser, parentNode, position);
    }

    public void socailLike(Context context, String socialId, int position) {
        mRepository.socailLike(context, socialId, position);
    }


}
