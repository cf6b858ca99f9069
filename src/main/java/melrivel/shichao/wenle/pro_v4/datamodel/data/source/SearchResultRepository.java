/*
 * Runs paged searches for three result kinds and publishes every outcome on the same two event
 * keys, with the caller's tag telling the listeners apart. Each method sends page size 10, the
 * caller's offset and sortId, and a fixed type number: 2 for stores, 1 for works and 3 for
 * circles. No network sends state "1". Success sends "4" followed by the data. Failure sends "2"
 * only when offset or sortId is 0. The context parameter of all three methods is unused.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import android.content.Context;

import com.lorvinix.http.rx.RxSchedulers;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.CircleSearchVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.StoreSearchVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.WorkSearchVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;

public class SearchResultRepository extends BaseRepository {

    /**
     * Searches stores with the query, using type number 2.
     */
    public void postSearchStoreData(Context context, final String tag, String query, final int offset, final int sortId) {
        apiService.postSearchStoreData(Token.getHeader(), query, offset, 10, 2, sortId).compose(RxSchedulers.<StoreSearchVo>io_main()).subscribe(new RxSubscriber<StoreSearchVo>() {
            @Override
            public void onNext(StoreSearchVo storeSearchVo) {
                // Only delegates to RxSubscriber, so its own handling of each item is kept.
                super.onNext(storeSearchVo);
            }

            @Override
            protected void onNoNetWork() {
                super.onNoNetWork();
                // The base class's no-network handling runs first, and then "1" is published under
                // the tag.
                sendData(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE, tag, "1");
            }

            @Override
            public void onSuccess(StoreSearchVo storeSearchVo) {
                // The state is sent before the data so that the listener's page is already marked
                // loaded when results arrive.
                sendData(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE, tag, "4");
                sendData(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_DATA, tag, storeSearchVo);
            }

            @Override
            public void onFailure(String msg) {
                // "2" is sent when either value is 0. For example, offset 10 with sortId 0 sends
                // "2", while offset 10 with sortId 3 sends nothing and leaves the listener's
                // current state unchanged.
                if (offset == 0 || sortId == 0) {
                    sendData(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE, tag, "2");

                }
            }
        });
    }

    /**
     * Same flow as the store search, but for works with type number 1.
     */
    public void postSearchWorkData(Context context, final String tag, String query, final int offset, final int sortId) {
        apiService.postSearchWorkData(Token.getHeader(), query, offset, 10, 1, sortId).compose(RxSchedulers.<WorkSearchVo>io_main()).subscribe(new RxSubscriber<WorkSearchVo>() {
            @Override
            public void onNext(WorkSearchVo workSearchVo) {
                super.onNext(workSearchVo);
            }

            @Override
            protected void onNoNetWork() {
                super.onNoNetWork();
                sendData(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE, tag, "1");
            }

            @Override
            public void onSuccess(WorkSearchVo workSearchVo) {
                sendData(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE, tag, "4");
                sendData(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_DATA, tag, workSearchVo);
            }

            @Override
            public void onFailure(String msg) {
                // Uses the same rule as the store search: an error state appears only when offset
                // or sortId is 0.
                if (offset == 0 || sortId == 0) {
                    sendData(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE, tag, "2");

                }
            }
        });
    }

    /**
     * Same flow as the store search, but for circles with type number 3.
     */
    public void postSearchCircleData(Context context, final String tag, String query, final int offset, final int sortId) {
        apiService.postSearchCircleData(Token.getHeader(), query, offset, 10, 3, sortId).compose(RxSchedulers.<CircleSearchVo>io_main()).subscribe(new RxSubscriber<CircleSearchVo>() {
            @Override
            public void onNext(CircleSearchVo circleSearchVo) {
                super.onNext(circleSearchVo);
            }

            @Override
            protected void onNoNetWork() {
                super.onNoNetWork();
                sendData(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE, tag, "1");
            }

            @Override
            public void onSuccess(CircleSearchVo circleSearchVo) {
                sendData(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE, tag, "4");
                sendData(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_DATA, tag, circleSearchVo);
            }

            @Override
            public void onFailure(String msg) {
                if (offset == 0 || sortId == 0) {
                    sendData(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE, tag, "2");
                }
            }
        });
    }
}
