/*
 * Drives the shop-improvement screen: it loads the store's score info, claims score rewards,
 * uploads photos to Qiniu storage and then saves a list of image URLs to the server, passing each
 * raw result to `onRequestUIListener`. When the saved store id is -2, it first looks the store up
 * by user id, saves the id it finds and then loads score info. Any other saved id loads score info
 * for the constructor's `storeId` straight away. Photo submission is a chain: `submit` fetches an
 * upload token and domain, `uploadQiNiu` sends each file, and once the collected URL count equals
 * the submitted count the list goes to `onUpLoadMyHomeImgListener`. `token`, `domain`,
 * `uploadManager` and `mDialog` are lateinit, so `initData` and a successful token fetch must come
 * before any upload.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Dialog
import com.lzy.okgo.model.HttpParams
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import org.json.JSONException
import org.json.JSONObject
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.callback.OnUpLoadMyHomeImgListener
import melrivel.shichao.wenle.data.MyStoreData
import melrivel.shichao.wenle.databinding.AcImproveShopBinding
import melrivel.shichao.wenle.helper.UILoadingHelper
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import java.util.Date
import java.util.UUID

/**
 * `storeId` is a var because `getStoreUser` replaces it with the id found for the user;
 * `PostUpLoad` reads this field, while `getStoreScoreInfo` takes its id as an argument.
 */
class ImproveShopWM(private val binding: AcImproveShopBinding, private var storeId: Int, private val onRequestUIListener: OnRequestUIListener, private val onUpLoadMyHomeImgListener: OnUpLoadMyHomeImgListener) : BaseViewModule() {
    /**
     * Assigned only just before `getStoreUser(2)` is called; `getStoreUser` reads it whenever
     * `requestType` is above zero, so it must be set before any such call.
     */
    private lateinit var mDialog: Dialog
    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initData() {
        // Created here only, so `submit` and `uploadQiNiu` need `initData` to have run first.
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()
        // A saved id of -2 routes through the store lookup behind a blocking dialog, and
        // `getStoreUser` then starts the score request itself; any other value requests score info
        // directly with the default type.
        if (PreferenceUtil.getUserStoreID() == -2) {
            mDialog = UILoadingHelper.createialogForLoading(context, "初始化数据中...")
            responseStateLayout.showLoadingView()
            mDialog.show()
            getStoreUser(2)
        } else {
            getStoreScoreInfo(Constant.request_Default, storeId, -1)
        }
    }

    override fun onRefresh() {
        getStoreScoreInfo(Constant.request_Refresh, storeId, -1)
    }

    override fun initListener() {
        // On the normal path, retry goes through `onRefresh` with the refresh type, so no loading
        // view is shown, and a failed retry does not call `showErrorView` again.
        responseStateLayout.setAgainLoadlistener(object : OnResponseAgainLoadListener {
            override fun onResponseAgain() {
                if (PreferenceUtil.getUserStoreID() == -2) {
                    mDialog = UILoadingHelper.createialogForLoading(context, "初始化数据中...")
                    responseStateLayout.showLoadingView()
                    mDialog.show()
                    getStoreUser(2)
                } else {
                    onRefresh()
                }
            }
        })
    }

    /**
     * `code` is handed back unchanged as the third argument of `onRequestUISuccess`; every caller
     * in this class passes -1. The parameters reach `okGoGet` as `map.toString()`, the HashMap's
     * string form, with each key already prefixed by &.
     */
    fun getStoreScoreInfo(requestType: Int, storeId: Int, code: Int) {
        val map = HashMap<String, Any>()
        map["&storeId"] = storeId
        map["&sign"] = Utils.getGetSign(Urls.Sign_Store_ScoreInfo, storeId.toString() + "")
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Store_ScoreInfo, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                // Only a default request switches the state layout to loading or error; a refresh
                // leaves the current view in place.
                if (Constant.request_Default == requestType) {
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, code)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                if (Constant.request_Default == requestType) {
                    responseStateLayout.showErrorView()
                }
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }
        })
    }

    /**
     * `position` is echoed back as the success code so the listener can tell which reward was
     * claimed; the sign is built from `storeId` alone, not from `scoreType`.
     */
    fun postRecevieAward(scoreType: Int, storeId: Int, position: Int) {
        val params = HttpParams()
        params.put("storeId", storeId)
        params.put("scoreType", scoreType)
        params.put("sign", Utils.getPostSign(Urls.Sign_Recevie_Award, "", "", storeId.toString() + ""))
        OkGoServer.getInstance().okGoPost(context, Urls.post_Recevie_Award, params, object : OnResponseCallback {
            override fun onResponseStart() {
                // `shapeLoadingDialog` comes from the base class; start sets its progress text,
                // and success or error sets its closing text.
                shapeLoadingDialog.setLoadText("奖励领取中...")
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                shapeLoadingDialog.setDismissText("领取成功...")
                onRequestUIListener.onRequestUISuccess(resultStr, url, position)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                shapeLoadingDialog.setDismissText("领取失败...")
                onRequestUIListener.onRequestUIError(url, errMsg)

            }

            override fun onResponseComplete() {

            }
        })
    }

    override fun onLoadMore(offset: Int) {
    }

    private lateinit var token: String
    private lateinit var domain: String
    private lateinit var uploadManager: UploadManager
    /**
     * Holds full URLs (`domain` + "/" + key) of uploads finished so far; it is cleared on each
     * successful token fetch, so a new `submit` starts counting from zero.
     */
    private var imgDatas = ArrayList<String>()
    fun submit(datas: ArrayList<String>) {
        // The expected count is recorded before the token request, because `uploadQiNiu` compares
        // against it when each upload finishes.
        photoDatasSize = datas.size
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                val jsonObj = JSONObject(resultStr)
                token = jsonObj.getString("token")
                domain = jsonObj.getString("domain")
                imgDatas.clear()
                // An empty token or domain stops before any upload and closes the dialog that
                // `onResponseStart` opened.
                if (token.isEmpty() || domain.isEmpty()) {
                    Utils.toastMessage(context, "图片上传失败,请稍后再试")
                    loadingDialog.cancel()
                    return
                }
                // Uploads run independently, so `imgDatas` fills in the order they complete, which
                // need not match the order of `datas`.
                datas.forEach { ITmes -> uploadQiNiu(ITmes) }
            }

            override fun onResponseError(url: String, errMsg: String?) {
                loadingDialog.cancel()
            }

            override fun onResponseComplete() {

            }
        })
    }

    private var photoDatasSize: Int = 0


    fun uploadQiNiu(path: String) {
        val time = Date()
        // The key has the form `user/img/<millis>_<random UUID>.jpg`; the time plus UUID keeps
        // keys distinct across files sent in the same `submit`.
        val fileName = "user/img/${time.time}_${UUID.randomUUID()}.jpg"
        // The final null means no extra upload options are given.
        uploadManager.put(path, fileName, token, object : UpCompletionHandler {
            override fun complete(key: String?, info: ResponseInfo?, jsonObj: JSONObject?) {
                try {
                    if (jsonObj != null) {
                        val imgUrl = jsonObj.getString("key")
                        if (imgUrl.isNotEmpty()) {
                            imgDatas.add("$domain/$imgUrl")
                            // The listener fires once, when the last expected URL arrives. For
                            // example, with three paths it fires after the third successful
                            // completion (3 == 3); if any upload fails, the count never reaches
                            // the total and the listener is not called.
                            if (imgDatas.size == photoDatasSize) {
                                onUpLoadMyHomeImgListener.onUpLoadMyHomeLietener(imgDatas)
                            }
                        }
                    } else {
                        // A null response body toasts and closes the dialog, but uploads still in
                        // flight carry on.
                        Utils.toastMessage(context, "图片上传失败")
                        loadingDialog.cancel()
                    }
                } catch (e: JSONException) {
                    loadingDialog.cancel()
                    e.printStackTrace()
                }
            }
        }, null)
    }

    /**
     * `datas` is sent as a JSON array string under "imgs", and `type` is echoed back as the
     * success code. Both outcomes cancel `loadingDialog`, closing the dialog that `submit` opened.
     */
    fun PostUpLoad(datas: ArrayList<String>, id: String, type: Int) {
        val params = HttpParams()
        params.put("id", id)
        params.put("storeId", storeId)
        val ListsImgs = gson.toJson(datas)
        params.put("imgs", ListsImgs)
        params.put("sign", Utils.getPostSign(Urls.Sign_StoreImg_AddOrUpdate, "", "", storeId.toString() + ""))
        OkGoServer.getInstance().okGoPost(context, Urls.post_Store_Add_Works, params, object : OnResponseCallback {
            override fun onResponseError(url: String, errMsg: String?) {
                loadingDialog.cancel()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                loadingDialog.cancel()
                onRequestUIListener.onRequestUISuccess(resultStr, url, type)
            }

            override fun onResponseStart() {

            }

            override fun onResponseComplete() {

            }
        })
    }

    /**
     * With `requestType` above zero, the shared dialog is closed and a found store triggers the
     * score request; with zero or less, the result is only forwarded. The listener always receives
     * the lookup result with code -1, the same code the follow-up score request uses.
     */
    fun getStoreUser(requestType: Int) {
        val map = HashMap<String, Any>()
        map["&queryUid"] = PreferenceUtil.getUserID()

        OkGoServer.getInstance().okGoGet(context, Urls.get_Store_QueryByUid, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                if (requestType > 0) {
                    if (mDialog.isShowing) {
                        mDialog.cancel()
                    }
                    val data = GsonUtils.classFromJson(resultStr, MyStoreData::class.java)
                    if (data != null) {
                        this@ImproveShopWM.storeId = data.storeId
                        // Saving the id means later `initData` or retry calls skip the lookup,
                        // unless the server itself returned -2.
                        PreferenceUtil.setUserStoreID(data.storeId)
                        getStoreScoreInfo(Constant.request_Default, data.storeId, -1)

                    }
                }
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                if (requestType > 0) {
                    if (mDialog.isShowing) {
                        mDialog.cancel()
                    }
                    // A failed lookup shows the error view, whose retry handler repeats the lookup
                    // while the saved id is still -2.
                    responseStateLayout.showErrorView()
                }
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }
        })
    }

}
