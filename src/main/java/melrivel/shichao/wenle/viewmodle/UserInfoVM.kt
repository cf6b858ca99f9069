/*
 * Backs the user-profile screen. On resume it fills the sex and nickname views from preferences,
 * and it sends profile edits (nickname, gender, avatar) and style/city settings as signed POSTs
 * through OkGoServer. A nickname typed in the dialog must pass checkBlackList before
 * postSelectName sends it. An avatar is sent by fetching an upload token, putting the file with
 * the Qiniu UploadManager and then posting its URL through postSelectHead. initView must run
 * before initListener or any request, because it creates the lateinit loading dialogs and the
 * upload manager.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Dialog
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.lorvinix.http.HttpHelper
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import java.nio.charset.Charset
import java.util.Date
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcUserInfoBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.EditTextUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class UserInfoVM(private var binding: AcUserInfoBinding? = null,private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    override fun onRefresh() {}
    override fun onLoadMore(offset: Int) {}

    /**
     * Spinner for the nickname request. Dismissing it cancels that request by its tag (see
     * initListener).
     */
    private lateinit var loadingS :LoadingDialog
    /**
     * Spinner for the style/city request, tagged separately so the nickname cancel does not touch
     * it.
     */
    private lateinit var loadingL :LoadingDialog
    override fun onResume() {
        super.onResume()
        // Reads preferences again on every resume, so a nickname saved by postSelectName still
        // shows after leaving and returning. Throws if binding was left null.
        binding!!.tvSex.text=PreferenceUtil.getSex()
        binding!!.tvName.text=PreferenceUtil.getNickname()
    }
    override fun initView() {
        // Created once here. getRequestTokenAndupLoad dereferences it with !!, so an upload
        // started before initView throws.
        uploadManager=melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()
        loadingS = LoadingDialog.Builder(context)
            .setMessage("正在处理")
            .setCancelable(true)
            .createIos()
        loadingL = LoadingDialog.Builder(context)
            .setMessage("设置地址...")
            .setCancelable(true)
            .createIos()
    }

    override fun initData() {

    }

    override fun initListener() {
        // The dialog is cancelable, so backing out of it aborts the nickname POST tagged
        // TAG_REQUEST_NAME. It also fires after the normal cancel in onResponseComplete.
        loadingS.setOnDismissListener { OkGo.getInstance().cancelTag(TAG_REQUEST_NAME)}
    }
    fun showModificationCus(){
        val dialog = Dialog(context, R.style.common_dialog)
        val inflate = LayoutInflater.from(context).inflate(R.layout.login_modification_dialog, null)
        dialog.setContentView(inflate)
        dialog.show()
        val edName =  inflate.findViewById<EditText>(R.id.ed_name)
        val unInputEmoji = EditTextUtils.unInputEmoji()
        // Two filters cap the name at 8 characters and block emoji. Both slots are filled, so no
        // null filter is left in the array.
        val filters = arrayOfNulls<InputFilter>(2)
        filters[0] = InputFilter.LengthFilter(8)
        filters[1] = unInputEmoji
        edName.filters = filters
        // Consumes Enter key events so the name cannot take a newline. IME actions that arrive
        // with a null event return false and pass through.
        edName.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event -> if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) return@OnEditorActionListener true; else return@OnEditorActionListener false })
        inflate.findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            dialog.cancel()
        }
        inflate.findViewById<TextView>(R.id.ok_tv).setOnClickListener {
            // The trimmed text is checked and only sent if it passes. The dialog closes in either
            // case.
            if(checkBlackList(edName.text.toString().trim())){
               postSelectName(edName.text.toString().trim())
            }
            dialog.cancel()
        }
    }
    /**
     * Rejects empty input, and any input that contains a stored blacklist entry as a substring,
     * showing a toast in each case. For example, with the list ["ab"] the name "xaby" is rejected.
     * An empty list accepts every non-empty name.
     */
    fun checkBlackList(input:String):Boolean{
               if(input.isEmpty()){
                   Utils.toastMessage(context,"名字不能为空")
                   return false
               }
               // The list is read from preferences again for the bound and for each element.
               for(i in 0  until PreferenceUtil.getDataList(Constant.BlackList1, String::class.java).size){
                   if(input.contains(PreferenceUtil.getDataList(Constant.BlackList1, String::class.java)[i])){
                       Utils.toastMessage(context,"昵称中含有敏感字符")
                       return false
                   }
               }
         return  true
    }
    private fun postSelectName(name:String) {
        val params = HttpParams()
        params.put("nickname", name)
        // The sign is built from Sign_User, the user ID twice and the path suffix. postSex and
        // postSelectHead build it the same way.
        params.put("sign",  Utils.getPostSign(Urls.Sign_User, PreferenceUtil.getUserID().toString(), Urls.POST_User_InFo_End, PreferenceUtil.getUserID().toString()))
        // The URL is v1_Users + userId + POST_User_InFo_End. For example, ID 42 gives v1_Users +
        // "42" + the suffix. The tag is what lets dismissing loadingS cancel this request.
        OkGoServer.getInstance().okGoPost(context,TAG_REQUEST_NAME,CacheMode.NO_CACHE,Urls.v1_Users+(PreferenceUtil.getUserID()).toString()+Urls.POST_User_InFo_End,params, object :OnResponseCallback{
                override fun onResponseStart() {
                    // Guard keeps a repeated start from showing the spinner twice.
                    if(!loadingS.isShowing)
                    loadingS.show()
                }
                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // The preference and the view change only after the server reports success.
                    PreferenceUtil.setNickname(name)
                    binding!!.tvName.text=name
                    Utils.toastMessage(context,"修改昵称成功")
                }
                override fun onResponseError(url: String, errMsg: String?) {
                    Utils.toastMessage(context,"修改昵称失败")
                }
                override fun onResponseComplete() {
                    if(loadingS.isShowing)
                    loadingS.cancel()
                }
        })
    }
    fun postSex(sex:Int) {
        val params = HttpParams()
        params.put("gender", sex)
        params.put("sign",  Utils.getPostSign(Urls.Sign_User, PreferenceUtil.getUserID().toString(), Urls.POST_User_InFo_End, PreferenceUtil.getUserID().toString()))
        // Same endpoint and sign as the nickname request, but untagged and using the base
        // loadingDialog. The outcome goes to onRequestUIListener with -1 as the code.
        OkGoServer.getInstance().okGoPost(context,Urls.v1_Users+(PreferenceUtil.getUserID()).toString()+Urls.POST_User_InFo_End,params, object :OnResponseCallback{
            override fun onResponseStart() {
                loadingDialog.show()
            }
            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr,url,-1)
            }
            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }
    /**
     * 获取七牛的token
     */
    var token : String?=null
    /**
     * Host returned with the token. It prefixes the uploaded key to form the avatar URL.
     */
    var domain:String?=null
    /**
     * Works in three steps: GET the token and domain, put the file at path under a new key, then
     * postSelectHead with domain/key. The loading dialog stays up across all steps. This GET's
     * onResponseComplete is empty, so the dialog is closed by the failure branches or by
     * postSelectHead's completion.
     */
    fun getRequestTokenAndupLoad(path:String) {
        OkGoServer.getInstance().okGoGet(context,Urls.GET_QINiu_Token,null, object :OnResponseCallback{
            override fun onResponseStart() {
                loadingDialog.show()
            }
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                try {
                    val obj =  JSONObject(resultStr)
                    this@UserInfoVM.token = obj.getString("token")
                    this@UserInfoVM.domain = obj.getString("domain")
                    // The key uses the current epoch milliseconds; for example, 123 gives
                    // "user/img/123.jpg". The Qiniu handler runs after this callback has returned.
                    uploadManager!!.put(path, "user/img/" + Date().time.toString() + ".jpg", token, UpCompletionHandler { key, info, res ->
                        try {
                            if (res != null) {
                                val resultStr = res.getString("key")
                                // A non-empty key becomes "domain/key", which is both posted and
                                // stored as the head image. It is stored before the POST has
                                // answered.
                                if (resultStr.length > 0) {
                                    postSelectHead(domain + "/" + resultStr)
                                    PreferenceUtil.setHeadImg(domain+"/"+resultStr)

                                } else {
                                    loadingDialog.cancel()
                                }
                            } else {
                                loadingDialog.cancel()
                                Utils.toastMessage(context,"头像上传失败")
                            }
                        } catch (e2: JSONException) {
                            loadingDialog.cancel()
                            e2.printStackTrace()
                        }
                    }, null)
                } catch (e: Exception) {
                    loadingDialog.cancel()
                    throw e
                }
            }
            override fun onResponseError(url: String, errMsg: String?) {
                loadingDialog.cancel()
                onRequestUIListener.onRequestUIError(url,errMsg)
            }
            override fun onResponseComplete() {
            }

        })
        }
    /**
     * Shows no spinner of its own. Its completion cancels the loadingDialog opened by the token
     * request.
     */
    fun postSelectHead(avatar:String) {
        val params = HttpParams()
        params.put("avatar", avatar)
        params.put("sign",  Utils.getPostSign(Urls.Sign_User, PreferenceUtil.getUserID().toString(), Urls.POST_User_InFo_End, PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context,Urls.v1_Users+(PreferenceUtil.getUserID()).toString()+Urls.POST_User_InFo_End,params, object :OnResponseCallback{
            override fun onResponseStart() {

            }
            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr,url,-1)
            }
            override fun onResponseComplete() {
                // Ends the spinner that the avatar flow has kept open since the token GET.
                loadingDialog.cancel()
            }
        })
    }
    /*
         设置适配风格和城市
    */

   private val TAG_REQUEST_NAME="TAG_REQUEST"
   private val TAG_REQUEST_LOCATION="TAG_LOCATION"
    /**
     * The skip value is posted and also handed back as the code to onRequestUISuccess, so the
     * listener can tell skip results apart. The sign uses Sign_Set_Personality with empty middle
     * parts and uid.
     */
    fun postSetPersonality(id: String, uid: String, city: String, skip: Int) {
        val params = HttpParams()
        params.put("styles", id)
        params.put("optionalCity", city)
        params.put("skip", skip)
        params.put("uid", uid)
        params.put("sign",  Utils.getPostSign(Urls.Sign_Set_Personality, "", "", uid))
        OkGoServer.getInstance().okGoPost(context,TAG_REQUEST_LOCATION,CacheMode.NO_CACHE,Urls.Post_Set_Personality,params, object :OnResponseCallback{
                override fun onResponseStart() {
                    if(!loadingL.isShowing)
                    loadingL.show()
                }
                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr,url,skip)
                }
                override fun onResponseError(url: String?, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url,errMsg)
                }
                override fun onResponseComplete() {
                    if(loadingL.isShowing)
                    loadingL.cancel()
                }
            })
    }
    //上传token

    private val MAC_NAME = "HmacSHA1"
    private val ENCODING = "UTF-8"
    /**
     * Assigned in initView and read by getRequestTokenAndupLoad.
     */
    var uploadManager: UploadManager? = null

    /**
     * The upload token the server signs (GET v1/bases/uploadToken), as the other uploads use; the
     * call blocks, so it must run off the UI thread.
     */
    fun getNativeToken() :String?{
        try {
            // Writes the shared token field that the upload flow also sets. On an exception it
            // prints the trace and returns whatever token held before, which may be null.
            token = HttpHelper.getInstance().create(ApiService::class.java).loadQiniuToken(Token.getHeader()).blockingFirst().token
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return token
    }

    /**
     * 使用HMAC-SHA1签名方法对对encryptText进行签名
     *
     * @param encryptText 被签名的字符串
     * @param encryptKey  密钥
     * @throws Exception
     */
    @Throws(Exception::class)
    fun hmacSHA1Encrypt(encryptText: String, encryptKey: String): ByteArray {
        // Both the key and the text are encoded as UTF-8. doFinal returns the raw 20-byte
        // HMAC-SHA1 digest with no hex or Base64 encoding.
        val data = encryptKey.toByteArray(Charset.forName(ENCODING))
        val secretKey = SecretKeySpec(data, MAC_NAME)
        val mac = Mac.getInstance(MAC_NAME)
        mac.init(secretKey)
        val text = encryptText.toByteArray(Charset.forName(ENCODING))
        return mac.doFinal(text)
    }
}
