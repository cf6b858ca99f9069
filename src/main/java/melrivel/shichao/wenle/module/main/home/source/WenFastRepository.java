/*
 * Requests a news list by limit and offset, with a fixed "-1" argument between them. The inherited
 * dialog is shown while the request runs. Non-null lists are passed to the WenFastIView set
 * through setWenFastIView.
 */
package melrivel.shichao.wenle.module.main.home.source;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import melrivel.shichao.wenle.module.main.home.view.WenFastIView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class WenFastRepository extends BaseRepository {
    /**
     * Public, and read without a null check in onNext, so it must be set before a response
     * arrives.
     */
    public WenFastIView wenFastIView;

    public void setWenFastIView(WenFastIView wenFastIView) {
        this.wenFastIView = wenFastIView;
    }

    public void getNewsList(String limit, String offset) {
        apiService.getNewsList(Token.getHeader(), limit, "-1", offset)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<List<NewsVo>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(List<NewsVo> vo) {
                        if (vo != null) {
                            wenFastIView.getNewsList(vo);
                        }
                        _mDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are not passed to an error handler here. RxJava would not call
                        // onComplete after onError, so calling it directly only dismisses the
                        // dialog.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });


    }
}
