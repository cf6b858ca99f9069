package melrivel.shichao.wenle.pro_v4.datamodel.vm.search;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.SearchIView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.source.SearchRepository;

/**
 * Image depot search and like handling, all delegated to the repository.
 */
public class SearchViewModel extends AbsViewModel<SearchRepository> {


    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The view is handed straight to the repository. This class keeps no reference of its own.
     */
    public void setSearchIView(SearchIView iView) {
        mRepository.setSearchIView(iView);
    }

    public void searchImageDepot(String sort, int pic_id, int type, int page) {
        mRepository.searchImageDepot(sort, pic_id, type, page);
    }

    /**
     * like and unLike take the same three values in the same order: id, list position, pic_id.
     */
    public void like(int id, int position, int pic_id) {
        mRepository.like(id, position, pic_id);
    }

    public void unLike(int id, int position, int pic_id) {
        mRepository.unLike(id, position, pic_id);
    }
}
