/*
 * ViewModel that forwards three searches, for stores, works and circles, to the repository methods
 * of the same name. It adds no state or logic of its own. Each call returns void, so search
 * results do not come back through these methods.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.search;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.SearchResultRepository;

public class SearchResultViewModel extends AbsViewModel<SearchResultRepository> {
    public SearchResultViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * All three searches take the same argument list in the same order. offset and sortId are not
     * checked here.
     */
    public void postSearchStoreData(Context context, String tag, String query, int offset, int sortId) {
        mRepository.postSearchStoreData(context, tag, query, offset, sortId);
    }

    /**
     * This takes the same five arguments as the store search. Only the repository method differs.
     */
    public void postSearchWorkData(Context context, String tag, String query, int offset, int sortId) {
        mRepository.postSearchWorkData(context, tag, query, offset, sortId);
    }

    /**
     * This follows the same pattern as the other two searches: all five values pass through
     * unchanged.
     */
    public void postSearchCircleData(Context context, String tag, String query, int offset, int sortId) {
        mRepository.postSearchCircleData(context, tag, query, offset, sortId);
    }
}
