package melrivel.shichao.wenle.pro_v4.datamodel.vm.search;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.SearchResultRepository;

/**
 * Search results for stores, works and circles. Each call forwards its arguments unchanged to the
 * matching repository method.
 */
public class SearchResultViewModel extends AbsViewModel<SearchResultRepository> {
    public SearchResultViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * All three searches take the same argument list in the same order. Page and pageSize are not
     * checked here.
     */
    public void postSearchStoreData(Context context, String key, String type, int page, int pageSize) {
        mRepository.postSearchStoreData(context, key, type, page, pageSize);
    }

    public void postSearchWorkData(Context context, String key, String type, int page, int pageSize) {
        mRepository.postSearchWorkData(context, key, type, page, pageSize);
    }

    public void postSearchCircleData(Context context, String key, String type, int page, int pageSize) {
        mRepository.postSearchCircleData(context, key, type, page, pageSize);
    }
}
