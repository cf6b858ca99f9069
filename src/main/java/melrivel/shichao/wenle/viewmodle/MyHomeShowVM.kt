/*
 * Loads a store's gallery images and uploads newly chosen local images to Qiniu storage. submit
 * first fetches an upload token and domain from the server, then calls uploadQiNiu once per local
 * path. Each successful upload adds "domain/key" to imgDatas. When the list reaches photoDatasSize
 * entries, it is handed to onUpLoadMyHomeImgListener. PostUpLoad sends a list of image URLs with
 * the id and a sign to the add-works endpoint. getStoreImg fetches the gallery on initView,
 * onResume and onRefresh, and passes the raw result and request type to onRequestUIListener.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import java.util.Date
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.callback.OnUpLoadMyHomeImgListener
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.Utils

class MyHomeShowVM(
    private
    var onRequestUIListener: OnRequestUIListener,
    private
    var onUpLoadMyHomeImgListener: OnUpLoadMyHomeImgListener,
    private
    val storeId: String
) : BaseViewModule() {
    /**
     * token and domain are set only in submit's success handler, so calling uploadQiNiu before
     * submit has received them throws UninitializedPropertyAccessException.
     */
    private lateinit var token: String
    private lateinit var domain: String
    /**
     * Number of images expected in the current batch; compared with imgDatas.size to detect that
     * the batch is done.
     */
    private var photoDatasSize: Int = 0
    private lateinit var uploadManager: UploadManager
    /**
     * The listener receives this same list object, not a copy, and submit clears it when the next
     * token arrives.
     */
    private val imgDatas = ArrayList<String>()


    override fun initView() {
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()

        getStoreImg(Constant.request_Default)

    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onResume() {
        super.onResume()
        getStoreImg(Constant.request_Refresh)
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun onRefresh() {
        getStoreImg(Constant.request_Refresh)
    }

    /**
     * The expected count is recorded before the token request, e.g. 3 paths give photoDatasSize 3.
     * An empty list starts no upload.
     */
    fun submit(datas: ArrayList<String>) {
        photoDatasSize = datas.size
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseStart() {


                loadingDialog.show()


            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {

                // A malformed body, or a missing "token" or "domain" key, throws JSONException,
                // which this handler does not catch.
                var jsons = JSONObject(resultStr)
                token = jsons.getString("token")
                domain = jsons.getString("domain")
                // Cleared before the uploads start, so the completion count covers only this
                // batch.
                imgDatas.clear()
                if (token.isNotEmpty()) {
                    if (domain.isNotEmpty()) {
                        // UploadManager.put completes asynchronously, so imgDatas fills in
                        // completion order, which need not match the order of datas.
                        for (i in datas.indices) {
                            uploadQiNiu(datas[i])
                        }
                    } else {
                        Utils.toastMessage(context, "图片上传失败,请稍后再试")
                        loadingDialog.cancel()
                    }
                } else {
                    Utils.toastMessage(context, "图片上传失败,请稍后再试")


                    loadingDialog.cancel()
                }

            }

            override fun onResponseComplete() {


            }

            override fun onResponseError(url: String, errMsg: String?) {
                Utils.toastMessage(context, "图片上传失败,请稍后再试")
                loadingDialog.cancel()
            }

        })
    }

    fun uploadQiNiu(path: String) {


        // The object key is the current time in milliseconds plus a random suffix under "user/img/",
        // giving a key like "user/img/<millis>_<uuid>.jpg".
        var key: String = "user/img/" + Date().time.toString() + "_" + UUID.randomUUID().toString() + ".jpg"

        // The trailing null passes no UploadOptions, so the SDK defaults apply.
        uploadManager.put(
            path,
            key,
            token,
            object : UpCompletionHandler {
                override fun complete(key: String?, info: ResponseInfo?, obj: JSONObject?) {
                    // A null response body is treated as a failed upload; it shows a toast and
                    // closes the dialog.
                    if (obj != null) {

                        try {
                            var s = obj.getString("key")
                            if (s.isNotEmpty()) {
                                imgDatas.add(domain + "/" + s)
                                // every selected image has been uploaded
                                if (imgDatas.size == photoDatasSize) {

                                    onUpLoadMyHomeImgListener.onUpLoadMyHomeLietener(imgDatas)

                                }

                            }


                        } catch (e: JSONException) {

                            loadingDialog.cancel()
                            e.printStackTrace()
                        }


                    } else {
                        Utils.toastMessage(context, "图片上传失败")
                        loadingDialog.cancel()
                    }


                }
            },
            null
        )


    }

    /**
     * imgs is sent as a JSON array string built by gson. type is passed back to the listener
     * unchanged so the caller can tell which result this is. The loading dialog is closed on both
     * success and error.
     */
    fun PostUpLoad(datas: ArrayList<String>, id: String, type: Int) {
        val params = HttpParams()
        params.put("id", id)
        params.put("storeId", storeId)
        params.put("imgs", gson.toJson(datas))
        params.put("sign", Utils.getPostSign(Urls.Sign_StoreImg_AddOrUpdate, "", "", storeId))

        OkGoServer.getInstance().okGoPost(context, Urls.post_Store_Add_Works, params, object : OnResponseCallback {
            override fun onResponseError(url: String, errMsg: String?) {

                loadingDialog.cancel()

                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseStart() {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                loadingDialog.cancel()


                onRequestUIListener.onRequestUISuccess(resultStr, url, type)


            }

            override fun onResponseComplete() {


            }


        })
    }

    /**
     * Shows no loading dialog. params.toString() yields text like "{&storeId=42}", and that string
     * is what okGoGet receives as its third argument.
     */
    fun getStoreImg(requestType: Int) {
        val params = HashMap<String, String>()
        params.put("&storeId", storeId)


        OkGoServer.getInstance().okGoGet(context, Urls.get_Store_Works, params.toString(), object : OnResponseCallback {
            override fun onResponseSuccess(url: String?, resultStr: String?) {

                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)

            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }

            override fun onResponseStart() {

            }

        })

    }

}
