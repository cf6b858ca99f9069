/*
 * Loads one page of a store's goods for a plate. Page state goes out through showPageState and
 * goods through sendData, both keyed by the caller's plateId. The subscription is registered with
 * addDisposable, which none of the other repositories here do.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import com.lorvinix.http.rx.RxSchedulers;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.GoodsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;

/**
 * 说明：详情的仓库类
 */
public class StoreDetailRepository extends BaseRepository {

    /**
     * A plateId of "-1" is sent as an empty plate id. plateId itself still keys every event. The
     * page size is "20".
     */
    public void loadStoreData(final String plateId, String storeId, String offset) {
        // A null plateId throws a NullPointerException here, before any request is made.
        String queryPlateId = plateId.equals("-1") ? "" : plateId;

        // subscribeWith returns the subscriber, which lets it be handed to addDisposable. Offset
        // is passed on as given.
        addDisposable(apiService.loadStorePlateGoods(Token.getHeader(), queryPlateId, storeId, offset, "20")
                .compose(RxSchedulers.<GoodsVo>io_main())
                .subscribeWith(new RxSubscriber<GoodsVo>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // The base class's no-network handling runs first, and then state "1" is
                        // shown for this plate.
                        showPageState(Constants.EVENT_KEY_STORE_PLATE_GOOD_STATUS, plateId, "1");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(GoodsVo goodsVo) {
                        // A null body sends neither state nor data. Failure sends the error page state.
                        if (goodsVo != null) {
                            showPageState(Constants.EVENT_KEY_STORE_PLATE_GOOD_STATUS, plateId, "4");
                            sendData(Constants.EVENT_KEY_STORE_PLATE_GOOD_DATA, plateId, goodsVo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Every failure shows "2", whatever the offset.
                        showPageState(Constants.EVENT_KEY_STORE_PLATE_GOOD_STATUS, plateId, "2");
                    }
                }));
    }
}
