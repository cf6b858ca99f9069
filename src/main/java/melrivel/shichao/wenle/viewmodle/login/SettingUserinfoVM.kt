/*
 * Sets up the user's profile (avatar, nickname and gender), uploads chosen avatar images to Qiniu
 * storage and then posts the profile to the server. verify records the avatar path. upLoadPhote
 * fetches an upload token and starts one uploadQiNiu call per image. Each upload callback adds a
 * full image URL to imgDatas, and once every image has arrived the list goes to
 * onUpLoadNeedPhotoListener. postUserInfo then sends the nickname, the avatar built from imgDatas,
 * the gender, the uid and a sign, and reports the outcome through onRequestUIListener. The
 * pendingUploads counter is shared by the token callback and the upload callbacks, and it decides
 * when the upload dialog is hidden.
 */
package melrivel.shichao.wenle.viewmodle.login

import android.app.Activity
import android.app.Dialog
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager

import java.util.ArrayList
import java.util.Date

import org.json.JSONObject

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.QiNiuTokenBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.callback.OnUpLoadNeedPhotoListener
import melrivel.shichao.wenle.databinding.AcSettingUserinfoBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.EditTextUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.module.utils.StringUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class SettingUserinfoVM(
    private var binding: AcSettingUserinfoBinding,
    private var onUpLoadNeedPhotoListener: OnUpLoadNeedPhotoListener,
    private var onRequestUIListener: OnRequestUIListener
) : BaseViewModule() {
    private lateinit var uploadManager: UploadManager
    private lateinit var tokenBean: QiNiuTokenBean
    private lateinit var loading: LoadingDialog
    /**
     * Number of images in the current batch. Only when imgDatas reaches this size is the listener
     * called, so one failed upload means the batch is never handed on.
     */
    private var photeCount = 0
    /**
     * Uploads started but not yet called back; the upload dialog is hidden only when this returns
     * to zero.
     */
    private var pendingUploads = 0
    /**
     * Full URLs in the order the uploads finish, which can differ from the input order.
     */
    private var imgDatas = ArrayList<String>()
    private lateinit var submitLoading: LoadingDialog
    /**
     * Avatar path stored by verify. postUserInfo sends it when no upload has filled imgDatas.
     */
    private var imgUrl = ""
    private var tag_userinfo = "tag_userinfo"


    /**
     * Both dialogs are lateinit and are used by the show/dismiss helpers and postUserInfo, so this
     * must run before any upload or submit.
     */
    override fun initView() {
        //初始化 loading
        loading = LoadingDialog.Builder(context)
            .setMessage("图片上传中...")
            .setCancelable(true)
            .setCancelOutside(true)
            .setShowMessage(true)
            .createIos()

        submitLoading = LoadingDialog.Builder(context)
            .setMessage("个人信息上传中")
            .setCancelable(true)
            .setCancelOutside(true).setShowMessage(true)
            .createAnd()
    }

    override fun initData() {
        // uploadQiNiu calls put on this manager, so initData must run before any upload.
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()

    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
        // Dismissing submitLoading aborts the profile POST by its tag only after this listener has
        // been attached here.
        submitLoading.setOnDismissListener {
            OkGo.getInstance().cancelTag(tag_userinfo)
        }
    }

    override fun initListener() {
    }

    fun verify(headUrl: String): Boolean {
        // The path is stored even when it is empty; the empty case only shows a toast and returns
        // false.
        imgUrl = headUrl
        if (imgUrl.isEmpty()) {
            Utils.toastMessage(context, "请设置头像")
            return false
        }
        return true
    }

    //上传图片
    fun upLoadPhote(imageUrls: ArrayList<String>) {
        // Set before the token request, so it always matches the list passed in.
        photeCount = imageUrls.size
        OkGoServer.getInstance()!!.okGoGet(
            context,
            Urls.GET_QINiu_Token,
            null,
            object : OnResponseCallback {
                override fun onResponseStart() {
                    showUpPhote()
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    tokenBean = GsonUtils.classFromJson(
                        resultStr,
                        QiNiuTokenBean::class.java
                    )

                    if (tokenBean.domain.isNullOrEmpty() || tokenBean.token.isNullOrEmpty()) {
                        Utils.toastMessage(context, "上传图片过程出现异常，请稍后再试~")
                        // cancelAll cancels every OkGo request, not just this token request.
                        OkGo.getInstance().cancelAll()
                    } else {
                        // Cleared so that URLs from an earlier batch don't count toward
                        // photeCount.
                        imgDatas.clear()
                        for (i in imageUrls.indices) {
                            uploadQiNiu(imageUrls[i], i)
                        }
                    }
                }

                override fun onResponseError(url: String?, errMsg: String?) {
                    OkGo.getInstance().cancelAll()
                    Utils.toastMessage(context, "服务器拥挤，请稍后重试~")
                }

                override fun onResponseComplete() {
                    // Hides the dialog when no upload is outstanding at this point, for example
                    // after a token error. Otherwise the last upload callback hides it.
                    if (pendingUploads == 0) {
                        dismissPhote()
                    }
                }

            })
    }

    //上传七牛
    private fun uploadQiNiu(imageUrl: String, i: Int) {
        // showUpPhote does nothing when the dialog is already visible, so all uploads share one
        // dialog and the last callback to finish hides it.
        showUpPhote()
        // Counted before put so the counter covers the request while it is in flight. The key
        // combines the current milliseconds with the index, e.g. user/img/<millis>_2.jpg for the
        // third image, so images in the same batch never share a key.
        pendingUploads++
        val s = "user/img/" + Date().time.toString() + "_" + i + ".jpg"
        uploadManager.put(
            imageUrl,
            s,
            tokenBean.token,
            { key: String?, info: ResponseInfo?, response: JSONObject? ->
                pendingUploads--
                if (response == null) {
                    Utils.toastMessage(context, "上传图片过程出现异常，请稍后再试~")
                }
                response?.let {
                    // The stored key comes from the server response rather than from s, and it is
                    // joined to tokenBean.domain with "/".
                    val imgKey = response.getString("key")
                    imgDatas.add(tokenBean.domain + "/" + imgKey)
                    if (imgDatas.size == photeCount) {
                        onUpLoadNeedPhotoListener?.onUpLoadNeedPhotoLis(imgDatas)
                    }
                }
                // Runs on both success and failure, so the dialog closes after the last callback
                // whatever the result.
                if (pendingUploads == 0) {
                    dismissPhote()
                }
            }, null
        )
    }

    //提交个人信息到服务器
    fun postUserInfo(gender: Int, uid: Int) {
        // Falls back to the verified path only when no upload result exists, so uploaded URLs take
        // precedence.
        if (imgUrl.isNotEmpty() && imgDatas.size == 0) {
            imgDatas.add(imgUrl)
        }

        var params = HttpParams()
        params.put("nickname", binding.tvName.text.toString())
        params.put("avatar", StringUtils.getImgString(imgDatas))
        params.put("gender", gender)
        params.put("uid", uid)
        // The sign is derived from the set-userinfo sign constant and the uid.
        params.put("sign", Utils.getPostSign(Urls.Sign_Set_UserInfo, "", "", uid.toString()))
        OkGoServer.getInstance()!!.okGoPost(context,
            tag_userinfo,
            CacheMode.NO_CACHE,
            Urls.Post_Set_UserInfo,
            params,
            object : OnResponseCallback {
                override fun onResponseStart() {
                    if (!submitLoading.isShowing) {
                        submitLoading.show()
                    }
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // -1 is passed through as the request code for this call.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                }

                override fun onResponseError(url: String?, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                    // Assumes context is an Activity. The dialog is cancelled only while that
                    // Activity is not finishing.
                    if (submitLoading.isShowing && !(context as Activity).isFinishing) {
                        submitLoading.cancel()
                    }
                }

            })
    }


    //显示上传中
    private fun showUpPhote() {
        // The guard lets several uploads call this without reopening the same dialog.
        if (!loading.isShowing) {
            loading.show()
        }
    }

    private fun dismissPhote() {
        if (loading.isShowing) {
            loading.cancel()
        }
    }


    //点击添加昵称
    fun showModificationCus() {
        // A fresh dialog and view are built on every call. Nothing is kept between openings.
        val modificationCusDailog = Dialog(context, R.style.common_dialog)
        val view =
            LayoutInflater.from(context).inflate(R.layout.login_modification_dialog, null)
        modificationCusDailog!!.setContentView(view)
        modificationCusDailog!!.show()
        val edName = view.findViewById<EditText>(R.id.ed_name)
        val filter = EditTextUtils.unInputEmoji()
        // Limits the nickname to 8 characters and applies the emoji filter on top.
        edName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8), filter)
        edName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes a hardware Enter key event, so Enter has no effect in
                // the field. Editor actions without a key event fall through.
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    return true
                }
                return false

            }
        })
        view.findViewById<TextView>(R.id.cancel_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                modificationCusDailog!!.cancel()
            }
        })
        view.findViewById<TextView>(R.id.ok_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Copies the text even when it is empty, and recolours the label to mark it as
                // set.
                binding.tvName.setTextColor(context.resources.getColor(R.color.login_text_33))
                binding.tvName.text = edName.text.toString()
                modificationCusDailog!!.cancel()
            }
        })

    }


    /**
     * 昵称黑名单
     */
    fun checkBlackList(input: String): Boolean {
        // The blacklist is read from preferences. An empty list makes the method return true.
        for (i in 0 until PreferenceUtil.getDataList(Constant.BlackList1, String::class.java).size) {
            // A blacklisted word anywhere in the input, as a substring, rejects it at the first
            // match.
            if (input.contains(PreferenceUtil.getDataList(Constant.BlackList1, String::class.java)[i])) {
                Utils.toastMessage(context, "昵称中含有敏感字符")
                return false
            }

        }
        return true
    }

}
