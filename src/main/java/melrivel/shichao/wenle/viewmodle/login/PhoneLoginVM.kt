/*
 * Drives a login screen: it checks a typed phone number, requests an SMS code, and signs in
 * through a third-party account using the UMeng SDK. For a third-party sign-in, authorization
 * returns a profile map, a Qiniu upload token is fetched, and the profile avatar is put to Qiniu.
 * Only then does the stored pendingLogin lambda post the social login, using the uploaded URL if
 * one exists and the original avatar URL otherwise. Results reach the screen through
 * OnRequestUIListener and OnAuthorLoginListener, with a request code telling the calls apart. The
 * two lateinit dialogs are built in initView and uploadManager in initData, so those must run
 * before the listener setup and any upload.
 */
package melrivel.shichao.wenle.viewmodle.login

import android.app.Activity
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import java.util.Date
import java.util.HashMap
import org.json.JSONObject
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.QiNiuTokenBean
import melrivel.shichao.wenle.callback.OnAuthorLoginListener
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcPhoneLoginBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.video.localvideo.DeviceInfoUtils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class PhoneLoginVM : BaseViewModule {
    private val binding : AcPhoneLoginBinding
    /**
     * Holds the Qiniu URL of the uploaded avatar; it is cleared at each token request and read by
     * the pending login, where an empty list means the original avatar URL is sent.
     */
    private var headPicDatas: ArrayList<String> = ArrayList()
    /**
     * Login step deferred until the token and upload path ends; runPendingLogin takes and clears
     * it, so each stored login fires at most once.
     */
    private var pendingLogin: (() -> Unit)? = null
    private lateinit var uploadManager : UploadManager//七牛云
    private lateinit var tokenBean : QiNiuTokenBean//七牛云
    private val onRequestUIListener: OnRequestUIListener
    private val onAuthorLoginListener: OnAuthorLoginListener
    constructor(binding: AcPhoneLoginBinding,onRequestUIListener: OnRequestUIListener,onAuthorLoginListener: OnAuthorLoginListener) {
        this.binding = binding
        this.onRequestUIListener = onRequestUIListener
        this.onAuthorLoginListener = onAuthorLoginListener
    }

    /**
     * Set by sureCheck and read by postGetSmsCode; it is true only for an 11-character input that
     * Utils.isMobileNO accepts.
     */
    private  var phone : Boolean = false
    private lateinit var loading: LoadingDialog
    private lateinit var loadingUpAnd : LoadingDialog
    /**
     * Request tags that OkGo uses to cancel calls in bulk, as the dismiss listener does for
     * tag_up_photo.
     */
    private  var tag_sms_code : String = "tag_sms_code"
    private  var tag_up_photo : String = "tag_up_photo"

    override fun initView() {
        // Two dialogs with the same message but different styles: loading covers the SMS request
        // and authorization, and loadingUpAnd covers the token, upload and social login steps.
        loading = LoadingDialog.Builder(context)
                .setCancelable(true)
                .setMessage("处理中...")
                .createIos()
        loadingUpAnd = LoadingDialog.Builder(context)
                .setCancelable(true)
                .setMessage("处理中...")
                .createAnd()
    }

    override fun initData() {
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()
    }

    /**
     * Needs loadingUpAnd from initView; because Dialog.cancel also dismisses, the listener fires
     * on the code's own cancels as well as on user dismissal.
     */
    override fun initListener() {
        /**
         * 加载框被dismiss时终止上传图片的请求
         */
        loadingUpAnd.setOnDismissListener { OkGo.getInstance().cancelTag(tag_up_photo) }
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }
    /**
     * 手机号码验证
     */
    private fun isPhone(phone : String): Boolean{
        if (Utils.isMobileNO(phone)){
            return true
        }
        return false
    }

    /**
     * Called with the phone field's text; the code button turns active at exactly 11 characters
     * even when the number fails validation, which is why postGetSmsCode checks again. A null s
     * becomes the string "null" of length 4 and takes the disabled branch, as do 10 digits.
     */
    fun sureCheck(s: CharSequence?) {
        if (s.toString().length == 11) {
            //检测手机号
            phone = isPhone(s.toString())

            binding.tvCode.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvCode.setTextColor(context.resources.getColor(R.color.login_text_white))
            binding.tvCode.isClickable = true
        }else{
            phone = false
            binding.tvCode.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvCode.setTextColor(context.resources.getColor(R.color.login_text_gray))
            binding.tvHint.text = ""
            binding.tvCode.isClickable = false
        }
    }
    /**
     * 获取验证码
     */
    fun postGetSmsCode(code: Int) {
        // Invalid or incomplete numbers stop here with a hint, and no request is sent.
        if (!phone) {
            binding.tvHint.text = "请输入正确的手机号"
            return
        }
        val httpParams = HttpParams()
        httpParams.put("phone",binding.edPhone.text.toString())
        // The caller's code is both the smsType sent and the code handed back to
        // onRequestUISuccess, so one listener can tell SMS types apart.
        httpParams.put("smsType",code)
        OkGoServer.getInstance().okGoPost(context,tag_sms_code,CacheMode.NO_CACHE, Urls.POST_SMS_Code,httpParams,object : OnResponseCallback{

            override fun onResponseStart() {
                if (!loading.isShowing){
                    loading.show()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, code)

            }

            override fun onResponseError(url: String?, errMsg: String?) {

                onRequestUIListener.onRequestUIError(url, errMsg)

            }

            // The dialog is cancelled only while the hosting Activity is not finishing; context
            // must be an Activity here or the cast fails.
            override fun onResponseComplete() {
                if (loading.isShowing){
                    if (!(context as Activity).isFinishing){
                        loading.cancel();
                    }
                }
            }
        })
    }
    /**
     *  授权登录
     */
    fun authorization(share_media: SHARE_MEDIA) {
        UMShareAPI.get(context).getPlatformInfo(context as Activity?, share_media, object :UMAuthListener{
            override fun onStart(shareMedia: SHARE_MEDIA?) {
                //授权开始
                show()
            }

            override fun onComplete(shareMedia: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                //授权完成
                dismiss()
                // A null profile map throws here, so neither the upload nor the login starts.
                if (data == null){
                    throw NullPointerException()
                }
                /**
                 * 头像
                 */
                val image = data.get("iconurl").toString()
                // The token request starts before pendingLogin is assigned below, so
                // runPendingLogin finds the lambda only if that request's callbacks arrive after
                // this method returns.
                getPhoneToken(image)//使用token上传头像到七牛云

                // Each branch sends uid as both the social id and the union id, picks the uploaded
                // avatar when headPicDatas has one, and maps WEIXIN to 0, SINA to 1 and QQ to 2;
                // any other platform stores a lambda that does nothing.
                pendingLogin = {
                when(shareMedia){
                    SHARE_MEDIA.WEIXIN -> {
                        if (headPicDatas.size > 0){
                            authorLogin(data.get("uid").toString(), data.get("name").toString(), headPicDatas[0], 0,data.get("uid").toString())
                        }else{
                            authorLogin(data.get("uid").toString(), data.get("name").toString(), image, 0,data.get("uid").toString())
                        }
                    }
                    SHARE_MEDIA.SINA -> {
                        if (headPicDatas.size > 0){
                            authorLogin(data.get("uid").toString(), data.get("name").toString(), headPicDatas[0], 1,data.get("uid").toString())
                        }else{
                            authorLogin(data.get("uid").toString(), data.get("name").toString(), image, 1,data.get("uid").toString())
                        }
                    }
                    SHARE_MEDIA.QQ -> {
                        if (headPicDatas.size > 0){
                            authorLogin(data.get("uid").toString(), data.get("name").toString(), headPicDatas[0], 2,data.get("uid").toString())
                        }else{
                            authorLogin(data.get("uid").toString(), data.get("name").toString(), image, 2,data.get("uid").toString())
                        }
                    }
                    else -> {}
                }
                }
            }

            // Failure and cancel only show a toast and hide the dialog; no token request or login
            // is started.
            override fun onError(shareMedia: SHARE_MEDIA?, action: Int, throwable: Throwable) {
                //授权失败
               Utils.toastMessage(context,"授权失败")
                        dismiss()
            }

            override fun onCancel(shareMedia: SHARE_MEDIA?, action: Int) {
                //授权取消
                Utils.toastMessage(context,"授权取消")
                                      dismiss()
            }
        })
    }

    /**
     * 获取token
     * @param path 图片 头像
     */
    private fun getPhoneToken(path : String) {
        // Cleared first so that a URL from an earlier authorization is never sent with this login.
        headPicDatas.clear()
        OkGoServer.getInstance().okGoGet(context,Urls.GET_QINiu_Token,null,object :
                OnResponseCallback {
            override fun onResponseStart() {
                //开始获取token
                if (!loadingUpAnd.isShowing){
                    loadingUpAnd.show()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                tokenBean = GsonUtils.classFromJson(resultStr, QiNiuTokenBean::class.java)
                // Both values are needed: the token for the upload and the domain to build the
                // avatar URL. If either is empty, login goes ahead with the original avatar.
                if (tokenBean.token.isNotEmpty() && tokenBean.domain.isNotEmpty()){
                    uploadQiNiu(path)
                }else{
                    Utils.toastMessage(context,"服务器获取参数失败，请重试")
                    runPendingLogin()
                }
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                Utils.toastMessage(context,"网络出现异常，请稍后再试~")
                // On a network failure, login still proceeds with the unchanged avatar URL.
                runPendingLogin()
            }

            override fun onResponseComplete() {
                if (loadingUpAnd.isShowing){
                    if (!(context as Activity).isFinishing){
                        loadingUpAnd.cancel()
                    }
                }
            }
        })
    }
    /**
     * 上传七牛云
     */
    private fun uploadQiNiu(path: String) {
        if (!loadingUpAnd.isShowing){
            loadingUpAnd.show()
        }
        // The key is user/img/<milliseconds>.jpg built with the platform separator; for example,
        // time 123456 gives user/img/123456.jpg, which keeps keys distinct unless two uploads
        // start in the same millisecond.
        val key = "user" + File.separator +"img" + File.separator + Date().time.toString() + ".jpg"
        // Every exit of this handler calls runPendingLogin, so login happens whether or not the
        // upload succeeds.
        uploadManager.put(path,key, tokenBean.token, UpCompletionHandler { _, _, response ->
            if (response == null) { runPendingLogin(); return@UpCompletionHandler}
            val str = response.getString("key")
            if (str.isNotEmpty()){
                //添加到上传成功的容器内
                headPicDatas.add(tokenBean.domain + File.separator + str)
                if (loadingUpAnd.isShowing){
                    loadingUpAnd.cancel()
                }
            }
            runPendingLogin()
        },null)
    }

    /**
     * Clearing the field before invoking means a second call, from any token or upload path, finds
     * null and does nothing.
     */
    private fun runPendingLogin() {
        val login = pendingLogin
        pendingLogin = null
        login?.invoke()
    }
    /**
     * 授权登录
     */
    fun authorLogin(uid : String, nickName : String, acatar : String, socialType : Int,unionid : String) {
        // socialId takes uid, and the sign is built from the social-login sign constant and
        // unionid, which the authorization flow sets to that same uid.
        val httpParams = HttpParams()
        httpParams.put("socialId", uid)
        //互动社交类型 微信：0， 微博：1，QQ：2
        httpParams.put("socialType",socialType)
        httpParams.put("nickname", nickName)
        httpParams.put("avatar", acatar)
        httpParams.put("intro", "")
        httpParams.put("device", DeviceInfoUtils.getDeviceName())
        httpParams.put("platform","0")
        httpParams.put("sign", Utils.getPostSign(Urls.Sgin_SocialLogin,"","",unionid))
        OkGoServer.getInstance().okGoPost(context,Urls.Post_SocialLogin,httpParams,object : OnResponseCallback {
            override fun onResponseStart() {
                if (!loadingUpAnd.isShowing){
                    loadingUpAnd.show()
                }
            }

            // The social id is stored first; then the screen gets the raw result with code -1, and
            // the author-login listener gets the union id.
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                PreferenceUtil.setSocialId(unionid)
                            onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                        onAuthorLoginListener.onAuthorLoginClick(unionid)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)

            }

            override fun onResponseComplete() {
                if (loadingUpAnd.isShowing) {
                    if (!(context as Activity).isFinishing) {
                        loadingUpAnd.cancel()
                    }
                }
            }
        })
    }
    /**
     * 显示加载框
     */
    private fun show(){
        if (!loading.isShowing){
            loading.show()
        }
    }
    /**
     * 是否纹身师
     */
    fun isTattoo( uid : Int,token : String){
        // Stores uid and token first, then queries the status with the map's string form as the
        // query argument; for example, uid 42 gives {&uid=42}.
        val map = HashMap<String,Any>()
        PreferenceUtil.setUserID(uid)
        PreferenceUtil.setToken(token)
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(context,Urls.GET_is_Tatto,map.toString(),object : OnResponseCallback {
            override fun onResponseStart() {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                try {
                    // When the url argument equals the authentication result code, the raw result
                    // is forwarded without being parsed.
                    if (url == Constant.result_Code_Authentication) {
                                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                                        return
                                }
                    val json = JSONObject(resultStr)
                    // Approve value 1 means approved and 2 means failed with a reason; a
                    // first-authentication flag of 1 becomes 2 once approval is seen.
                    PreferenceUtil.setTattoID(json.getInt("id"))
                    PreferenceUtil.setTattoState(json.getInt("approve"))
                    /**
                     * 第一次注册  审核成功了
                     */
                    if (PreferenceUtil.getFirstAuthentication() == 1 && json.getInt("approve") == 1) {
                                        //表示第二次登陆 本地存储用户审核状态
                                        PreferenceUtil.setFirstAuthentication(2)
                                    }

                    /**
                     * 审核失败 存储失败信息
                     */
                    if (json.getInt("approve") == 2){
                        PreferenceUtil.setTattoApprove(json.getString("reason"))
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
                // Parse errors are only printed, so this callback runs even when nothing was
                // stored and the screen always gets the result.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }
        })
    }
    /**
     * 隐藏加载框
     */
    private fun dismiss(){
        // Called from the completion, failure and cancel callbacks of authorization to close the
        // dialog that show opened in onStart.
        if (loading.isShowing){
            loading.cancel()
        }
    }
}
