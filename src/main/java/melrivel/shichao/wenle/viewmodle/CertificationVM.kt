/*
 * Runs an ID-card verification flow: submit fetches an upload token and domain, uploads each
 * picked image to Qiniu through uploadQiNiu, and the upload callbacks store the front and back
 * URLs in shared fields. As soon as both URLs are set, PostUpLoad sends them to the auth endpoint,
 * either to the base URL or to one carrying the stored auth ID. initView must run before any
 * upload because it creates the upload manager, and submit must run first so that token and domain
 * are filled. checkIsUserAuth switches the layout by the stored review state.
 */
package melrivel.shichao.wenle.viewmodle

import android.text.TextUtils
import android.view.View
import com.lzy.okgo.model.HttpParams
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import org.json.JSONException
import org.json.JSONObject
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.UpLoadImgData
import melrivel.shichao.wenle.databinding.AcCertificationBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class CertificationVM(
    private val binding: AcCertificationBinding,
    private var onRequestUIListener: OnRequestUIListener
) : BaseViewModule() {

    /**
     * Created in initView; uploadQiNiu dereferences it with !!, so an upload before initView
     * throws.
     */
    private var uploadManager: UploadManager? = null
    /**
     * Filled by submit from the token response and read by every later upload; domain becomes the
     * prefix of each stored image URL.
     */
    private var token: String? = null
    private var domain: String? = null
    /**
     * Filled by the upload callbacks; PostUpLoad fires once both are non-empty.
     */
    private var idCardBack = ""
    private var idCardFront = ""

    override fun onRefresh() {

    }

    override fun initView() {
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()
    }

    fun submit(datas: ArrayList<UpLoadImgData>) {
        // Clearing first keeps URLs from an earlier submit from passing the both-sides check
        // before the new uploads finish.
        idCardBack = ""
        idCardFront = ""
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseError(url: String, errMsg: String?) {
                loadingDialog.cancel()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                val json = JSONObject(resultStr)
                token = json.getString("token")
                domain = json.getString("domain")
                // One upload starts per item, and the callbacks can finish in any order; whichever
                // completes the front/back pair triggers the POST.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(domain)) {
                    (0 until datas.size).forEach {
                        uploadQiNiu(datas[it].img, datas[it].timeKey)
                    }
                } else {
                    Utils.toastMessage(context, "图片上传失败,请稍后再试")
                    loadingDialog.cancel()
                }
            }

            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseComplete() {
            }
        })
    }

    fun uploadQiNiu(path: String, time: String) {
        // The object key is built from the item's timeKey, so the side is decided by that value: a
        // timeKey of "123face" gives the key "user/img/123face.jpg", and idCardFront becomes
        // "<domain>/user/img/123face.jpg".
        uploadManager!!.put(path, "user/img/$time.jpg", token, UpCompletionHandler { _, _, jsonObject ->
            try {
                if (jsonObject != null) {
                    val text = jsonObject.getString("key")
                    if (text.length > 0) {
                        if (text.contains("face")) { //正面
                            idCardFront = "$domain/$text"
                        } else if (text.contains("back")) { //反面
                            idCardBack = "$domain/$text"
                        }
                        if (idCardBack.isNotEmpty() && idCardFront.isNotEmpty()) {
                            PostUpLoad()
                        }
                    }
                } else {
                    // A null response leaves the URLs unset, so no POST follows, and the dialog is
                    // closed here.
                    Utils.toastMessage(context, "营业执照、身份证正反面上传失败")
                    loadingDialog.cancel()
                }
            } catch (e: JSONException) {
                // A response without a "key" field is only printed, and the loading dialog stays
                // open.
                e.printStackTrace()
            }
        }, null)
    }

    fun PostUpLoad() {
        val params = HttpParams()
        var site: String
        // With auth ID 0 the POST goes to the base URL and the signature uses the user ID; any
        // other ID is appended as a path segment and fills two signature slots.
        if (PreferenceUtil.getUserAuthID() == 0) {
            site = Urls.POST_User_Auth
            params.put("sign", Utils.getPostSign(Urls.Sign_User_Auth, "", "", PreferenceUtil.getUserID().toString()))
        } else {
            site = "${Urls.POST_User_Auth}/${PreferenceUtil.getUserAuthID()}"
            params.put(
                "sign",
                Utils.getPostSign(
                    Urls.Sign_User_Auth,
                    PreferenceUtil.getUserAuthID().toString(),
                    "",
                    PreferenceUtil.getUserAuthID().toString()
                )
            )
        }
        params.put("idcardFace", idCardFront)
        params.put("idcardBack", idCardBack)
        params.put("uid", PreferenceUtil.getUserID())
        OkGoServer.getInstance().okGoPost(context, site, params, object : OnResponseCallback {
            override fun onResponseError(url: String, errMsg: String?) {
                loadingDialog.cancel()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                loadingDialog.cancel()
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseStart() {
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }

    fun check_param(datas: ArrayList<UpLoadImgData>): Boolean {
        // Only the item count is checked, not which side each image shows; uploadQiNiu sorts the
        // sides by key.
        if (datas.size < 2) {
            Utils.toastMessage(context, "请上传身份证正、反面")
            return false
        }
        return true
    }

    fun checkIsUserAuth() {
        // Handles states -2, 0, 1 and 2: -2 shows the form, the others hide it and show a status
        // text, and 2 also shows the reject reason and baseEmptyOkTv. Any other value leaves the
        // views unchanged.
        if (PreferenceUtil.getUserAuthState() == -2) {
            binding.linearLayout.visibility = View.VISIBLE
        } else if (PreferenceUtil.getUserAuthState() == 0) {
            binding.linearLayout.visibility = View.GONE
            binding.emptyTv.text = "您的申请正在审核中，请耐心等待"
        } else if (PreferenceUtil.getUserAuthState() == 1) {
            binding.linearLayout.visibility = View.GONE
            binding.emptyTv.text = "审核通过"
        } else if (PreferenceUtil.getUserAuthState() == 2) {
            binding.linearLayout.visibility = View.GONE
            binding.emptyTv.text = "审核未通过 原因:${PreferenceUtil.getUserAuthApprove()}"
            binding.baseEmptyOkTv.visibility = View.VISIBLE
        }
    }

    override fun onLoadMore(offset: Int) {

    }

    override fun initData() {

    }

    override fun initListener() {

    }
}
