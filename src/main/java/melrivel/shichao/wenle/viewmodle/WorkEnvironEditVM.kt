/*
 * Backs a screen that edits a store's photo set: it loads the store's current images, uploads
 * local image files to Qiniu storage, and posts a list of image URLs back to the server. submit
 * fetches an upload token and domain, then calls uploadQiNiu once per path. Each finished upload
 * adds a domain-prefixed URL to imgDatas, and the upload listener gets the list once its size
 * matches the count submit recorded. PostUpLoad sends a URL list with the store id and a sign.
 * initView must run before initListener, submit or PostUpLoad, since they use the lateinit dialog
 * and upload manager.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import org.json.JSONException
import org.json.JSONObject
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.callback.OnUpLoadMyHomeImgListener
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog
import java.util.Date

class WorkEnvironEditVM(private var onRequestUIListener: OnRequestUIListener, private var onUpLoadMyHomeImgListener: OnUpLoadMyHomeImgListener, private var storeId: Int) : BaseViewModule() {

    private lateinit var uploadManager: UploadManager
    private lateinit var loadPic: LoadingDialog
    private lateinit var token: String
    private lateinit var domain: String

    /**
     * Number of paths in the current batch; uploads treat the batch as done when imgDatas reaches
     * this size.
     */
    private var photoDatasSize: Int = 0
    /**
     * Last timestamp used for an object key, kept so keys stay distinct within one millisecond.
     */
    private var lastKeyTime: Long = 0L
    private var imgDatas = ArrayList<String>()
    private val T_Pic = "T_Pic"

    override fun initView() {
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()
        loadPic = LoadingDialog.Builder(context)
                .setMessage("图片上传中...")
                .setCancelable(true).createAnd()
    }

    override fun initData() {
        getStoreImg(storeId)
    }

    override fun onLoadMore(offset: Int) {

    }

    override fun onRefresh() {
        getStoreImg(storeId)
    }

    override fun initListener() {
        // PostUpLoad tags its request with T_Pic, so closing the dialog cancels that post.
        loadPic.setOnDismissListener { OkGo.getInstance().cancelTag(T_Pic) }
    }

    private fun getStoreImg(storeId: Int) {
        val map = HashMap<String, Any>()
        map["&storeId"] = storeId
        OkGoServer.getInstance().okGoGet(context, Urls.get_Store_Works, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {

            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Passes -1 as the type, while PostUpLoad forwards its caller's type, so the
                // listener can tell a load result from a save result.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {

            }

        })
    }


    fun submit(datas: ArrayList<String>) {
        photoDatasSize = datas.size
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseStart() {
                loadPic.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                Utils.toastMessage(context, "图片上传失败,请稍后再试")
                loadPic.cancel()
            }

            // uploadQiNiu reads token and domain from these fields for every file, so they are set
            // before any upload starts. imgDatas is cleared so the completion count starts at zero
            // for this batch.
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                val jsonObj = JSONObject(resultStr)
                token = jsonObj.getString("token")
                domain = jsonObj.getString("domain")
                imgDatas.clear()
                if (token.isNotEmpty() && domain.isNotEmpty()) {
                    val size = datas.size
                    for (i in 0 until size) {
                        val path = datas[i]
                        uploadQiNiu(path)
                    }
                } else {
                    Utils.toastMessage(context, "图片上传失败,请稍后再试")
                    loadPic.cancel()
                }
            }

            override fun onResponseComplete() {

            }

        })
    }

    fun uploadQiNiu(path: String) {
        // Uses the current time or one past the last key time, whichever is larger. For example,
        // three calls in millisecond 1000 produce keys from 1000, 1001 and 1002.
        lastKeyTime = maxOf(Date().time, lastKeyTime + 1)
        val key = "user/img/" + lastKeyTime + ".jpg"
        uploadManager.put(path, key, token, object : UpCompletionHandler {
            override fun complete(key: String?, info: ResponseInfo?, jsonObject: JSONObject?) {
                try {
                    if (jsonObject != null) {
                        val imgKey = jsonObject.getString("key")
                        if (imgKey.length > 0) {
                            imgDatas.add(domain + "/" + imgKey)
                            // The listener fires only when every upload in the batch succeeds. The
                            // URLs are in completion order, which may differ from the input order.
                            if (imgDatas.size == photoDatasSize) {
                                onUpLoadMyHomeImgListener.onUpLoadMyHomeLietener(imgDatas)
                            }
                        }
                    } else {
                        // A null response body counts as a failed upload, so the dialog is closed
                        // and no list is delivered.
                        Utils.toastMessage(context, "图片上传失败")
                        loadPic.cancel()
                    }
                } catch (e: JSONException) {
                    loadPic.cancel()
                    e.printStackTrace()
                }

            }
        }, null)
    }


    fun PostUpLoad(datas: ArrayList<String>, id: String, type: Int) {
        val params = HttpParams()
        params.put("id", id)
        params.put("storeId", storeId)
        // The URL list is sent as one JSON array string.
        params.put("imgs", gson.toJson(datas))
        params.put("sign", Utils.getPostSign(Urls.Sign_StoreImg_AddOrUpdate, "", "", storeId.toString()))
        OkGoServer.getInstance().okGoPost(context, T_Pic, CacheMode.NO_CACHE, Urls.post_Store_Add_Works, params, object : OnResponseCallback {
            override fun onResponseStart() {
                // The dialog may still be open from submit, so it is shown only if it is hidden.
                if (!loadPic.isShowing) {
                    loadPic.show()
                }
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, type)
            }

            override fun onResponseComplete() {
                // Runs after both success and error, so the dialog closes either way.
                loadPic.cancel()
            }
        })
    }

}
