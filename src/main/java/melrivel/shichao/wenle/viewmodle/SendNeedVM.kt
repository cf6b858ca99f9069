/*
 * Backs a screen for publishing or editing a need: it uploads the chosen photos to Qiniu storage,
 * posts the title, content and image list to the server, and can delete a need. A photo upload
 * first fetches a token and domain from the server, then starts one Qiniu upload per local path.
 * Each upload callback appends "domain/key" to the shared imgDatas list. When the list's size
 * reaches photoDatasSize, the whole list goes to onUpLoadNeedPhotoListener and the loading dialog
 * closes. PostUpLoad and DeleteNeed pass their results to onRequestUIListener, tagged -1 and -2.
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
import melrivel.shichao.wenle.callback.OnUpLoadNeedPhotoListener
import melrivel.shichao.wenle.data.SendNeedJSONData
import melrivel.shichao.wenle.databinding.AcSendNeedBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class SendNeedVM(private val binding: AcSendNeedBinding, private var onRequestUIListener: OnRequestUIListener, private var onUpLoadNeedPhotoListener: OnUpLoadNeedPhotoListener) : BaseViewModule() {

    /**
     * Set by the token response in upLoadPhoto. uploadQiNiu reads token, and as a lateinit it
     * throws if uploadQiNiu runs before that response arrives.
     */
    private lateinit var token: String
    /**
     * The number of uploads the current batch expects. uploadQiNiu compares imgDatas.size against
     * it to detect completion.
     */
    private var photoDatasSize = 0
    private lateinit var domain: String
    private lateinit var uploadManager: UploadManager
    private var imgDatas: ArrayList<String> = ArrayList()
    override fun initView() {
        // initView has to run before any upload, because uploadManager is lateinit and uploadQiNiu
        // uses it.
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()

    }

    fun upLoadPhoto(datas: ArrayList<String>, id: String, api: String) {
        // With an empty list no upload starts, so onUpLoadNeedPhotoLis is never called from this
        // batch.
        photoDatasSize = datas.size
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseComplete() {
            }

            override fun onResponseStart() {
                loadingDialog.show()
            }
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                val jsonObj = JSONObject(resultStr)
                token = jsonObj.getString("token")
                domain = jsonObj.getString("domain")
                // Clearing the list before starting uploads makes the completion count start at
                // zero for this batch.
                imgDatas.clear()
                if (token.isNotEmpty() && domain.isNotEmpty()) {
                    for (i in 0 until datas.size)
                        uploadQiNiu(datas[i], id, api)
                } else {
                    Utils.toastMessage(context, "图片上传失败,请稍后再试")
                    loadingDialog.cancel()
                }
            }
            override fun onResponseError(url: String, errMsg: String?) {
                Utils.toastMessage(context, "图片上传失败,请稍后再试")
                loadingDialog.cancel()
            }
        })
    }

    fun uploadQiNiu(path: String, id: String, api: String) {
        // The key is "user/img/" plus the current time in milliseconds and a random UUID, so
        // files started within the same millisecond get distinct keys.
        val fileKey = "user/img/" + Date().time.toString() + "_" + UUID.randomUUID().toString() + ".jpg"
        // Uploads run concurrently, so imgDatas fills in the order the uploads finish, not the
        // order of the paths in datas.
        uploadManager.put(path, fileKey, token, { key: String?, info: ResponseInfo?, response: JSONObject? ->
            try {
                if (response != null) {
                    val string = response.getString("key")
                    // An empty returned key adds nothing, so the count for this batch cannot reach
                    // photoDatasSize.
                    if (string.length > 0) {
                        imgDatas.add("$domain/$string")
                        // For example, with 3 photos the third successful callback makes the size
                        // 3, which equals photoDatasSize, and the list is delivered once.
                        if (imgDatas.size == photoDatasSize) {
                            onUpLoadNeedPhotoListener.onUpLoadNeedPhotoLis(imgDatas)
                            loadingDialog.cancel()
                        }
                    }
                } else {
                    Utils.toastMessage(context, "作品图片上传失败")
                    loadingDialog.cancel()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, null)
    }

    fun PostUpLoad(datas: ArrayList<String> , id: String, api: String){
        val list = ArrayList<SendNeedJSONData>()
        // Each image URL becomes the middle field of a SendNeedJSONData, with empty strings in the
        // other two fields. The list is then serialized to JSON under "list".
        for (element in datas.indices) {
            list.add(SendNeedJSONData("", datas[element], ""))
        }

        val params = HttpParams()
        params.put("id", id)
        params.put("uid", PreferenceUtil.getUserID())
        params.put("content", binding.contentTv.text.toString())
        params.put("title", binding.titleTv.text.toString())
        params.put("type", 0)
        params.put("list", gson.toJson(list))
        // The sign depends on the endpoint. Editing signs with the need id, publishing signs with
        // the user id, and any other api value sends no sign.
        if (api == Urls.post_Send_Need_Select) { // 修改需求
            params.put("sign", Utils.getPostSign(Urls.Sign_Maunscript_Modify, "", "", id))
        } else if (api == Urls.post_Send_Need) { // 发布需求
            params.put("sign", Utils.getPostSign(Urls.Sign_Maunscript, "", "", PreferenceUtil.getUserID().toString()))
        }

        OkGoServer.getInstance().okGoPost(context, api, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // The -1 tag lets the listener tell a post result apart from a delete result,
                // which uses -2.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

        })
    }

    fun DeleteNeed(id: String) {
        val params = HttpParams()
        params.put("id", id)
        params.put("sign", Utils.getPostSign(Urls.Sign_Manuscript_D, id, "", id))
        // The id is sent twice: appended to the delete URL and also included in the params.
        OkGoServer.getInstance().okGoDelete(context, Urls.Delete_Need + id, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -2)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }

    /**
     * Checks run in this order: title blank, title emoji, content blank, content emoji. Only the
     * first failure shows a toast.
     */
    fun checkParm(): Boolean {
        if (binding.titleTv.text.toString().isBlank()) {
            Utils.toastMessage(context, "请填写标题")
            return false
        } else if (Utils.isEmoji(binding.titleTv.text.toString())) {
            Utils.toastMessage(context, "不能输入表情")
            return false
        } else if (binding.contentTv.text.toString().isBlank()) {
            Utils.toastMessage(context, "请填写需求")
            return false
        } else if (Utils.isEmoji(binding.contentTv.text.toString())) {
            Utils.toastMessage(context, "不能输入表情")
            return false
        }
        return true
    }

    /**
     * Returns false as soon as the input contains any stored blacklist entry as a substring. An
     * empty blacklist always returns true.
     */
    fun checkBlackList(input: String): Boolean {
        val dataList = PreferenceUtil.getDataList(Constant.BlackList2, String::class.java)
        for (element in 0 until dataList.size) {
            val it = PreferenceUtil.getDataList(Constant.BlackList2, String::class.java)[element]
            if (input.contains(it)) {
                return false
            }
        }
        return true
    }
    override fun onLoadMore(offset: Int) {}

    override fun onRefresh() {}

    override fun initData() {}


    override fun initListener() {
    }

}
