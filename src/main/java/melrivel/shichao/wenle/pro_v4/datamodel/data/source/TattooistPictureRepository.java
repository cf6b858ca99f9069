/*
 * Loads pictures in pages of 20, using the last received id as the cursor, where lastId 0 means
 * the first page. Page-state events are sent only for the first page. Every page's list is wrapped
 * in a PictureListVo and published on the data key.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.pictures.PictureListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.pictures.PictureVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class TattooistPictureRepository extends BaseRepository {

    public void loadMoreData(final int lastId) {

        // Sends the city and coordinates from preferences, lastId as a string, page size "20", the
        // user id and a fixed "0".
        apiService.getPicture(Token.getHeader(),
                PreferenceUtil.getCity(), PreferenceUtil.getLng(), PreferenceUtil.getLat(), String.valueOf(lastId), "20", PreferenceUtil.getUserID() + "", "0")
                .compose(RxSchedulers.<List<PictureVo>>io_main())
                .subscribe(new DisposableSubscriber<List<PictureVo>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();


                    }

                    @Override
                    public void onNext(List<PictureVo> pictureVos) {
                        // Only the first page sets state "4". Later pages send just data, so the
                        // page state is not touched again.
                        if (lastId == 0) {
                            sendData(Constants.EVENT_ALL_PICTURE_STATE, "4");
                        }

                        // The list is wrapped so that it travels as one event payload.
                        PictureListVo pictureListVo = new PictureListVo(pictureVos);
                        sendData(Constants.EVENT_ALL_PICTURE_DATA, pictureListVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error on a later page sends nothing, and the pages already shown stay
                        // visible.
                        if (lastId == 0) {
                            sendData(Constants.EVENT_ALL_PICTURE_STATE, "2");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
