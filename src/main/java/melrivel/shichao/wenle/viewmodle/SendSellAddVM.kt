/*
 * Uploads one local image to Qiniu storage and checks the add-work form. submit first fetches an
 * upload token and domain from the server; on success it calls uploadQiNiu, which stores the file
 * under a timestamped key and hands the domain-joined URL to onUpLoadQiniuListener. Calls must
 * come in order: initView sets uploadManager, and submit's success callback sets token and domain,
 * before uploadQiNiu runs. The loading dialog opens when the token request starts and stays open
 * until a failure branch or the upload result cancels it. checkParm and checkBlackList are
 * independent checks on the form fields and on free text.
 */
package melrivel.shichao.wenle.viewmodle

import com.luck.picture.lib.entity.LocalMedia
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import org.json.JSONException
import org.json.JSONObject
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.callback.OnUpLoadQiniuListener
import melrivel.shichao.wenle.databinding.AcSendSellAddBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import java.util.Date

class SendSellAddVM(private val binding: AcSendSellAddBinding,private var onUpLoadQiniuListener:OnUpLoadQiniuListener):BaseViewModule() {

    override fun initData() {
        }

    override fun initView() {
        // uploadManager is lateinit, so uploadQiNiu throws UninitializedPropertyAccessException if
        // it runs before this line.
        uploadManager= melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()
    }

    override fun initListener() {

    }

    override fun onLoadMore(offset: Int) {
    }

    override fun onRefresh() {
    }

    private lateinit var uploadManager:UploadManager
    /**
     * token and domain are assigned only in submit's success callback, so a direct call to
     * uploadQiNiu before that throws on the lateinit access.
     */
    private lateinit var token:String
    private lateinit var domain:String
    private var imgUrl=""
    /**
     * onResponseComplete does nothing here, so after a good token response the dialog stays open
     * through the upload, and the upload callback closes it.
     */
    fun submit(path:String){
        OkGoServer.getInstance().okGoGet(context,Urls.GET_QINiu_Token,null,object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }
            override fun onResponseError(url: String, errMsg: String?) {
                Utils.toastMessage(context,"图片上传失败,请稍后再试")
                loadingDialog.cancel()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                val obj = JSONObject(resultStr)
                 token =  obj.getString("token")
                 domain = obj.getString("domain")
                // If either value is empty, no upload is attempted; the user gets a toast and the
                // dialog closes.
                if (token.isNotEmpty()&&domain.isNotEmpty()){
                    uploadQiNiu(path)
                }else{
                    Utils.toastMessage(context,"图片上传失败,请稍后再试")
                    loadingDialog.cancel()
                }
            }

            override fun onResponseComplete() {
            }

        })
    }

    fun uploadQiNiu(path:String){
        // The key is the current epoch milliseconds under a fixed prefix; for a time value of 123
        // it becomes "user/img/123.jpg".
        var key="user/img/"+(Date().time).toString()+".jpg"
        uploadManager.put(path,key,token,object : UpCompletionHandler{
            override fun complete(uploadedKey: String?, info: ResponseInfo?, obj: JSONObject?) {
                try {
                    if (obj!=null){

                        // getString throws JSONException when "key" is absent, which the catch
                        // below turns into the same failure toast.
                        var string= obj.getString("key")
                        if (string.isNotEmpty()){
                            // With domain "d" and returned key "user/img/123.jpg", imgUrl becomes
                            // "d/user/img/123.jpg".
                            imgUrl=domain+"/"+string
                            onUpLoadQiniuListener.onUpLoadQiniuSuccee(imgUrl)
                            loadingDialog.cancel()
                        }else{
                            Utils.toastMessage(context,"作品图片上传失败")
                            loadingDialog.cancel()
                        }
                    }else{
                        Utils.toastMessage(context,"作品图片上传失败")
                        loadingDialog.cancel()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Utils.toastMessage(context,"作品图片上传失败")
                    loadingDialog.cancel()
                }

            }

        },null)
    }
    /**
     * 检查参数
     */
    fun checkParm(imagesDatas:ArrayList<LocalMedia>):Boolean{
        // Checks run in order and stop at the first failure, which shows its own toast; the image
        // list comes first, then the name and then the description.
        if (imagesDatas.size<1){
            Utils.toastMessage(context,"请添加手稿作品")
            return false
        }
        var nameEt = binding.nameEt
        if (nameEt.text.isNullOrBlank()){
            Utils.toastMessage(context,"请填写作品名称")
            return false
        }else if (Utils.isEmoji(nameEt.text.toString())){
            Utils.toastMessage(context,"作品名称中不能含有表情")
            return false
        }
        var contentEt = binding.contentEt
        if (contentEt.text.isNullOrBlank()){
            Utils.toastMessage(context,"请填写作品描述")
            return false
        }else if (Utils.isEmoji(contentEt.text.toString())){
            Utils.toastMessage(context,"作品描述中不能含有表情")
            return false
        }
        return true
    }

    /**
     * Returns false as soon as input contains any entry of the stored BlackList1 list, and true
     * for an empty list; the list is read from preferences again on every pass.
     */
    fun checkBlackList(input:String):Boolean{
        for (i in 0 until PreferenceUtil.getDataList(Constant.BlackList1, String::class.java).size){
            if (input.contains(PreferenceUtil.getDataList(Constant.BlackList1, String::class.java)[i]) ){
                return false
            }
        }
        return true
    }

}
