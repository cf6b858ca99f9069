/*
 * Loads one page of a shop's comments and passes each non-null page to the comment view. Set the
 * view through setStoreCommentIView before calling getCommentList, because onNext calls it without
 * a null check.
 */
package melrivel.shichao.wenle.module.store.source;

import android.util.Log;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.module.store.data.GetCommentListVo;
import melrivel.shichao.wenle.module.store.view.StoreCommentIView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class StoreCommentRepository extends BaseRepository {

    private StoreCommentIView storeCommentIView;

    public void setStoreCommentIView(StoreCommentIView storeCommentIView) {
        this.storeCommentIView = storeCommentIView;
    }

    /**
     * limit and offset go to the server unchanged, so the caller does the paging: with pages of
     * ten, the third page is limit 10 and offset 20. Failures are only logged, so the view gets no
     * failure call.
     */
    public void getCommentList(int shop_id, int limit, int offset) {
        apiService.getCommentList(Token.getHeader(), shop_id, limit, offset).compose(RxSchedulers.<GetCommentListVo>io_main())
                .subscribe(new DisposableSubscriber<GetCommentListVo>() {
                    @Override
                    public void onNext(GetCommentListVo getCommentListVo) {
                        if (getCommentListVo != null) {
                            storeCommentIView.getCommentList(getCommentListVo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("getCommentList1",t.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
