/*
 * Backs a form that reports a problem with an order: it uploads one proof image to Qiniu, checks
 * the form and posts the complaint. submit fetches an upload token and domain, stores them in
 * fields, then calls uploadQiNiu, which gives the finished image URL to onUpLoadQiniuListener.
 * checkPar and postAllege take that URL as an argument rather than reading the imgUrl field.
 * initView must run before any upload, because it creates uploadManager.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import com.qiniu.android.storage.UploadManager

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.callback.OnUpLoadQiniuListener
import melrivel.shichao.wenle.data.BuySellData
import melrivel.shichao.wenle.databinding.AcDealErrorBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * binding supplies the form text; buySellData supplies the order id, order number and buyer avatar
 * sent with the complaint.
 */
class DealErrorVM(private var binding: AcDealErrorBinding, private var onRequestUIListener: OnRequestUIListener, private var onUpLoadQiniuListener: OnUpLoadQiniuListener, private var buySellData: BuySellData) : BaseViewModule() {

    private lateinit var uploadManager: UploadManager


    override fun initListener() {
    }

    override fun initView() {
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()
    }

    override fun initData() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }



    private var imgUrl: String = ""
    /**
     * The loading dialog opened in onResponseStart stays open through the upload. It is cancelled
     * on each failure path here, or in uploadQiNiu once a key comes back.
     */
    fun submit(path: String) {
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                val json = JSONObject(resultStr)
                // token and domain are lateinit, so calling uploadQiNiu before this assignment
                // throws UninitializedPropertyAccessException.
                token = json.getString("token")
                domain = json.getString("domain")
                if (token.isNotEmpty() && domain.isNotEmpty()) {
                    uploadQiNiu(path)
                } else {
                    Utils.toastMessage(context, "图片上传失败,请稍后再试")
                    loadingDialog.cancel()

                }
            }

            override fun onResponseError(url: String, errMsg: String?) {
                Utils.toastMessage(context, "图片上传失败,请稍后再试")
                loadingDialog.cancel()
            }

            override fun onResponseComplete() {
            }
        })
    }

    private lateinit var token: String
    private lateinit var domain: String
    /** 上传图片到七牛*/
    fun uploadQiNiu(path: String) {
        // The object key is the current time in milliseconds under user/img/ with a .jpg suffix.
        val saveKey = "user/img/" + Date().time + ".jpg"
        uploadManager.put(path, saveKey, token, { s, info, json ->
            try {
                if (json != null) {
                    val key = json.getString("key")!!
                    if (key.length > 0) {
                        // The public URL joins the domain from the token reply to the returned
                        // key; for example, domain d and key user/img/5.jpg give d/user/img/5.jpg.
                        imgUrl = domain + "/" + key
                        onUpLoadQiniuListener.onUpLoadQiniuSuccee(imgUrl)
                        loadingDialog.cancel()
                    }
                } else {
                    Utils.toastMessage(context, "作品图片上传失败")
                    loadingDialog.cancel()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                Utils.toastMessage(context, "作品图片上传失败")
                loadingDialog.cancel()
            }
        }, null)
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, showing only that
     * field's message. The image is checked through the imgUrl argument, between the mailbox and
     * the result fields.
     */
    fun checkPar(imgUrl: String): Boolean {
        if (binding.nameEt.text.isNullOrEmpty()) {
            Utils.toastMessage(context, "请输入用户名")
            return false
        } else if (binding.orderNumEt.text.isNullOrEmpty()) {
            Utils.toastMessage(context, "请输入订单编号")
            return false
        } else if (binding.mailboxEt.text.isNullOrEmpty()) {
            Utils.toastMessage(context, "请输入邮箱地址")
            return false
        } else if (imgUrl.isEmpty()) {
            Utils.toastMessage(context, "请上传图片")
            return false
        } else if (binding.resultEt.text.isNullOrEmpty()) {
            Utils.toastMessage(context, "请输入期望结果")
            return false
        } else if (binding.problemEt.text.isNullOrEmpty()) {
            Utils.toastMessage(context, "请填写问题和意见")
            return false
        }
        return true
    }

    fun postAllege(imgUrl:String) {
        val list = ArrayList<String>()
        list.add(imgUrl)
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("name", binding.nameEt.text.toString())
        params.put("avatar", buySellData.buyerAvatar)
        params.put("orderNumber", buySellData.orderNum)
        params.put("orderId", buySellData.orderId)
        params.put("email", binding.mailboxEt.text.toString())
        // Gson turns the one-item list into a JSON array string such as ["u"], so the server gets
        // a list even for a single image.
        params.put("list", gson.toJson(list))
        params.put("problem", binding.problemEt.text.toString())
        params.put("result", binding.resultEt.text.toString())
        // The sign is built from the same order id and suffix that make up the endpoint path on
        // the next line.
        params.put("sign", Utils.getPostSign(Urls.Sign_Buy_Alleag, buySellData.orderId, Urls.Post_Buy_Alleag_end, buySellData.orderId))
        OkGoServer.getInstance().okGoPost(context, Urls.Post_Buy_Alleag + buySellData.orderId + Urls.Post_Buy_Alleag_end, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                // The dialog is cancelled here, after success and error alike, rather than in each
                // of those callbacks.
                loadingDialog.cancel()
            }
        })
    }
}
