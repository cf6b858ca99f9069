/*
 * Fetches one page of a store's comments, ten at a time starting from offset last. It reports
 * NoNetWork, OnSuccess or OnFail to the view set through setModifyStoreCommentIView, and uses no
 * dialog.
 */
package melrivel.shichao.wenle.module.manage.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.manage.view.ModifyStoreCommentIView;
import melrivel.shichao.wenle.module.store.data.GetCommentListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class ModifyStoreCommentRepository extends BaseRepository {

    public ModifyStoreCommentIView modifyStoreCommentIView;

    public void setModifyStoreCommentIView(ModifyStoreCommentIView modifyStoreCommentIView) {
        this.modifyStoreCommentIView = modifyStoreCommentIView;
    }

    /**
     * 获取店铺评论列表
     *
     * @param businessId
     * @param last
     */
    public void getCommentList(int businessId, final int last) {
        // The page size 10 comes before the offset here, which is the reverse of the argument
        // order in workAllList.
        apiService.getCommentList(Token.getHeader(), businessId, 10, last)
                .compose(RxSchedulers.<GetCommentListVo>io_main())
                .subscribe(new DisposableSubscriber<GetCommentListVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // When offline, reports NoNetWork at subscribe time. The return only
                        // leaves onStart and super.onStart has already requested data, so the call
                        // still goes ahead.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            modifyStoreCommentIView.getCommentList(ViewStatus.NoNetWork, null);
                            return;
                        }
                    }

                    @Override
                    public void onNext(GetCommentListVo getCommentListVo) {
                        // The whole reply object is passed on, not just its list.
                        if (getCommentListVo != null)
                            modifyStoreCommentIView.getCommentList(ViewStatus.OnSuccess, getCommentListVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);

                        // Failure is reported only for the first page. A later page that fails
                        // gives the view no callback.
                        if (last == 0)
                            modifyStoreCommentIView.getCommentList(ViewStatus.OnFail, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
