/*
 * Loads paged work lists for a shop's works tab, either for one category or across all works
 * filtered by shelves, and reports each result to the WorkFragmentIView with a ViewStatus. Both
 * methods follow the same path: NoNetWork from onStart, then OnSuccess with the reply's getData()
 * from onNext. They differ on failure: plateWorkData calls errorScheme and reports OnFail only for
 * the first page, while workAllList reports OnFail for any page and skips errorScheme. Set the
 * view first, because neither method checks it for null.
 */
package melrivel.shichao.wenle.module.store.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.store.data.PlateWorkDataVo;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;
import melrivel.shichao.wenle.module.store.view.WorkFragmentIView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class WorkFragmentRepository extends BaseRepository {

    private WorkFragmentIView mWorkFragmentIView;

    public void setWorkFragmentIView(WorkFragmentIView mWorkFragmentIView) {
        this.mWorkFragmentIView = mWorkFragmentIView;
    }

    /***
     * @param plateId      类别id (0为所有)
     * @param storeId   店铺id
     */
    public void plateWorkData(int storeId,int plateId, int offset, int limit){
        // offset and limit are sent as given. offset 0 marks the first load, which decides error
        // reporting below.
        apiService.plateWorkData(Token.getHeader(), storeId,plateId, offset,limit)
                .compose(RxSchedulers.<PlateWorkDataVo>io_main())
                .subscribe(new DisposableSubscriber<PlateWorkDataVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // super.onStart() has already requested data, so when offline this
                        // NoNetWork report may be followed by a report from onError.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            mWorkFragmentIView.plateWorkData(ViewStatus.NoNetWork, null);
                            return;
                        }
                    }

                    @Override
                    public void onNext(PlateWorkDataVo vo) {
                        // A null reply produces no view call, so the view keeps whatever state it
                        // already had.
                        if (vo != null) {
                            mWorkFragmentIView.plateWorkData(ViewStatus.OnSuccess, vo.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        // For example, a failure at offset 20 goes only to errorScheme and leaves
                        // the list already on screen as it is; a failure at offset 0 also sends
                        // OnFail with null.
                        if (offset == 0) {
                            mWorkFragmentIView.plateWorkData(ViewStatus.OnFail, null);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }


    /**
     * 获取所有作品列表
     *
     * @param shelves the shelves filter sent to the server
     */
    public void workAllList(int storeId,int shelves, int offset, int limit) {
        // storeId, shelves, offset and limit reach the server unchanged.
        apiService.workAllList(Token.getHeader(), storeId,shelves, offset,limit).compose(RxSchedulers.<WorkAllListVo>io_main())
                .subscribe(new DisposableSubscriber<WorkAllListVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            mWorkFragmentIView.workAllList(ViewStatus.NoNetWork, null);
                            return;
                        }
                    }

                    @Override
                    public void onNext(WorkAllListVo allListVo) {
                        // A null reply produces no view call, as in plateWorkData.
                        if (allListVo != null) {
                            mWorkFragmentIView.workAllList(ViewStatus.OnSuccess, allListVo.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Sends OnFail for every page, including later ones, and the throwable is
                        // not passed on to errorScheme.
                        mWorkFragmentIView.workAllList(ViewStatus.OnFail, null);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
