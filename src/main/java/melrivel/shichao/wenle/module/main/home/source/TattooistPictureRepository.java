package melrivel.shichao.wenle.module.main.home.source;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.module.main.home.data.PicListVo;
import melrivel.shichao.wenle.module.main.home.view.TattooistPictureIView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class TattooistPictureRepository extends BaseRepository {
    private TattooistPictureIView tattooistPictureIView;

    public void setTattooistPictureIView(TattooistPictureIView tattooistPictureIView) {
        this.tattooistPictureIView = tattooistPictureIView;
    }

    /**
     * Requests one page of 20 pictures for the given style name and sort id, and offset is passed
     * through unchanged. The view is called only when data is non-null. The dialog is dismissed on success
     * and on error, since onError falls through to onComplete.
     */
    public void picList(String styleName, int sortId, int offset) {
        apiService.picList(Token.getHeader(), styleName, offset, 20, sortId)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<PicListVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(PicListVo vo) {
                        if (vo.data != null) {
                            tattooistPictureIView.picList(vo);
                        }
                        _mDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });


    }
}
