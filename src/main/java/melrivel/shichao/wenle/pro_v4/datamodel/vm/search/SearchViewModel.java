/*
 * ViewModel that forwards image-depot search and like toggling to its repository. setSearchIView
 * hands the view to the repository, and this class keeps no reference to it.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.search;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.SearchIView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.source.SearchRepository;

public class SearchViewModel extends AbsViewModel<SearchRepository> {


    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void setSearchIView(SearchIView iView) {
        mRepository.setSearchIView(iView);
    }

    /**
     * keyword, uid, offset and limit are passed in this order without any check. Any bounds on
     * offset or limit are left to the repository.
     */
    public void searchImageDepot(String keyword, int uid, int offset, int limit) {
        mRepository.searchImageDepot(keyword, uid, offset, limit);
    }

    /**
     * like and unLike take the same three values in the same order: likeType, likeId, uid.
     */
    public void like(int likeType, int likeId, int uid) {
        mRepository.like(likeType, likeId, uid);
    }

    public void unLike(int likeType, int likeId, int uid) {
        mRepository.unLike(likeType, likeId, uid);
    }
}
