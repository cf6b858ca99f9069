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

    public void loadSocailData(Context context, int page, int pageSize, int type) {
        mRepository.loadSocailData(context, page, pageSize, type);
    }

    /**
     * socialId, userId and uid are all strings passed in this order, so swapping two of them still
     * compiles. The position is forwarded as well.
     */
    public void addSocialComment(Context context, String socialId, String userId, String uid, String word, int position) {
        mRepository.addSocialComment(context, socialId, userId, uid, word, position);
    }

    public void socailLike(Context context, String socialId, int position) {
        mRepository.socailLike(context, socialId, position);
    }


}
