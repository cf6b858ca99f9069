/*
 * Fetches one page of a store's works in one category, ten per page starting from offset last. It
 * reports NoNetWork, OnSuccess with the page's list, or OnFail to the WorkIView set through
 * setWorkIView, such as ModifyWorkFragment.
 */
package melrivel.shichao.wenle.module.manage.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.manage.view.WorkIView;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class ModifyWorkRepository extends BaseRepository {

    private WorkIView mWorkIView;

    public void setWorkIView(WorkIView workIView) {
        this.mWorkIView = workIView;
    }

    /**
     * 获取作品列表，每页10条
     *
     * @param storeId    门店Id
     * @param categoryId 类目Id
     * @param last       偏移位置
     */
    public void workAllList(int storeId, int categoryId, final int last) {
        // The offset comes before the page size 10 here. The fragment uses 10 as the threshold for
        // a full page.
        apiService.workAllList(Token.getHeader(), storeId, categoryId, last, 10)
                .compose(RxSchedulers.<WorkAllListVo>io_main())
                .subscribe(new DisposableSubscriber<WorkAllListVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // When offline, reports NoNetWork at subscribe time. The return only
                        // leaves onStart, so the request still goes ahead.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            mWorkIView.workAllList(ViewStatus.NoNetWork, null);
                            return;
                        }
                    }

                    @Override
                    public void onNext(WorkAllListVo workAllListVo) {
                        if (workAllListVo != null)
                            mWorkIView.workAllList(ViewStatus.OnSuccess, workAllListVo.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);

                        // Only a failure on the first page reaches the view. A later page that
                        // fails gives the view no callback, so its loaded items stay as they are.
                        if (last == 0)
                            mWorkIView.workAllList(ViewStatus.OnFail, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
