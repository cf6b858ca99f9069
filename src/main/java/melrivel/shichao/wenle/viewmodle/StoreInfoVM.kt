/*
 * Loads and updates one store's data through the shared OkGoServer, and passes each server reply
 * straight to the OnRequestUIListener given at construction. initData fetches the images for
 * storeId. getStoreUser fetches the account of the user id held in preferences. postUpStoreInfo
 * posts address, coordinates and introduction for storeId. getStoreUser uses the dialog built in
 * initView, so initView must run before it or the lateinit field throws.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class StoreInfoVM : BaseViewModule {
    /**
     * Public and mutable; getStoreImg and postUpStoreInfo read it at call time, so a new value
     * sends later requests to another store.
     */
    var storeId: Int
    private var onRequestUIListener: OnRequestUIListener
    /**
     * Assigned only in initView, and shown and cancelled only around getStoreUser.
     */
    private lateinit var loading: LoadingDialog


    constructor(storeId: Int, onRequestUIListener: OnRequestUIListener) {
        this.storeId = storeId
        this.onRequestUIListener = onRequestUIListener
    }

    override fun initView() {
        loading = LoadingDialog.Builder(context).setCancelable(true)
            .setMessage("更新信息").createIos()
    }

    override fun initData() {
        getStoreImg()
    }

    /**
     * 获取商家账户信息
     */
    fun getStoreUser() {
        // The map's toString text is sent, not the map itself; with one entry it reads like
        // "{&queryUid=42}" for user id 42.
        val map = HashMap<String, Any>()
        map["&queryUid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(context,
            Urls.get_Store_QueryByUid,
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {
                    loading.show()
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // Every success call in this class passes -1 as the last argument, so the url
                    // is what tells this reply apart from the image reply.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                    // The dialog is cancelable, so the user may already have closed it; the check
                    // skips cancel in that case.
                    if (loading.isShowing)
                        loading.cancel()
                }
            })


    }

    /**
     * 显示店铺图片
     */
    fun getStoreImg() {
        val map = HashMap<String, Any>()
        // storeId is read when the call is made, so for storeId 5 the text sent is "{&storeId=5}".
        map["&storeId"] = storeId
        OkGoServer.getInstance().okGoGet(context,
            Urls.get_Store_Works,
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)

                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                // Start and complete are empty, so the image fetch shows no loading indicator.
                override fun onResponseComplete() {
                }

                override fun onResponseStart() {
                }
            })
    }

    /**
     *
     * 存储地址
     */
    fun postUpStoreInfo(
        provice: String,
        city: String,
        area: String,
        address: String,
        lng: String,
        lat: String,
        introduce: String
    ) {
        val params = HttpParams()
        params.put("id", storeId)
        params.put("province", provice)
        params.put("city", city)
        params.put("area", area)
        params.put("address", address)
        params.put("lng", lng)
        params.put("lat", lat)
        params.put("introduce", introduce)
        // The sign is built from storeId, the same value sent as id, so both always name one
        // store.
        params.put(
            "sign", Utils.getPostSign(
                Urls.Sign_Stores_Modify, "",
                "", storeId.toString()
            )
        )


        OkGoServer.getInstance().okGoPost(context,
            Urls.Post_UpLoadStore,
            params,
            object : OnResponseCallback {
                override fun onResponseStart() {
                    loadingDialog.show()
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)

                }

                override fun onResponseComplete() {
                    loadingDialog.cancel()
                }
            })
    }


    override fun initListener() {
    }


    override fun onLoadMore(offset: Int) {
    }

    override fun onRefresh() {
    }

}
