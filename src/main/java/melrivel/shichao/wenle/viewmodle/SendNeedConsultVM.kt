/*
 * Handles the publish-a-request form: it checks the form fields, uploads the chosen photos, and
 * then posts the request to the server. First, upLoadPhoto fetches a QiNiu token with a GET
 * request. It hands that token and the local photo paths to UploadBuilder. When the upload
 * succeeds, it calls postUpLoad with the returned image strings, and postUpLoad posts them
 * together with the form text. The server's answer is passed back through OnRequestUIListener.
 * initData and initView must run before any upload call, because both dialogs and uploadBuilder
 * are lateinit.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Activity
import com.luck.picture.lib.tools.PictureFileUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.QiNiuTokenBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.callback.OnUpLoadNeedPhotoListener
import melrivel.shichao.wenle.data.SendNeedConsultData
import melrivel.shichao.wenle.databinding.AcSendNeedConsultBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.base.UploadImageServer
import melrivel.shichao.wenle.impl.builder.UploadBuilder
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.module.utils.StringUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class SendNeedConsultVM(private val binding: AcSendNeedConsultBinding, private var onRequestUIListener: OnRequestUIListener,
                        private val onUpLoadNeedPhotoListener: OnUpLoadNeedPhotoListener) : BaseViewModule() {

    /**
     * Shown while the token request and photo upload run; dismissing it cancels the requests
     * tagged TAG_PIC.
     */
    internal lateinit var picLoading: LoadingDialog
    private val TAG_PIC = "picLoading"
    private val TAG_PARAM = "paramsLoading"
    private lateinit var paramsLoading: LoadingDialog
    /**
     * Records how many paths the latest upLoadPhoto call received.
     */
    private var photoDatasSize = 0
    internal lateinit var uploadBuilder: UploadBuilder
    override fun initData() {
        uploadBuilder = UploadBuilder(context)
    }

    override fun initView() {
        picLoading = LoadingDialog.Builder(context)
                .setMessage("图片上传处理")
                .createIos()
        paramsLoading = LoadingDialog.Builder(context)
                .setMessage("正在发布")
                .createIos()
    }

    override fun initListener() {
        // Any dismissal of the dialog, including a back press, cancels the OkGo requests filed
        // under this tag.
        picLoading.setOnDismissListener {
            OkGo.getInstance().cancelTag(TAG_PIC)
        }
        paramsLoading.setOnDismissListener {
            OkGo.getInstance().cancelTag(TAG_PARAM)
        }
    }

    /**
     * 表单检测
     */
    fun checkParm(): Boolean {
        // Fields are checked in this order, and only the first blank one is reported with a toast
        // before false is returned. The budget, body-state and contact fields are not checked
        // here.
        when {
            binding.etDemandType.text.toString().isBlank() -> Utils.toastMessage(context, "请填写需求类型")
            binding.etPartsSize.text.toString().isBlank() -> Utils.toastMessage(context, "请填写部位大小")
            binding.cityTv.text.toString().isBlank() -> Utils.toastMessage(context, "请填写需求城市")
            binding.etSuppleDes.text.toString().isBlank() -> Utils.toastMessage(context, "请填写补充描述")
            else -> {
                return true
            }
        }
        return false
    }

    /**
     * Returns false when input contains any stored blacklist entry as a substring; an empty list
     * gives true. For example, with the entry "ab", the input "xaby" returns false. The list is
     * read from preferences again on every pass of the loop.
     */
    fun checkBlackList(input: String): Boolean {
        (0 until PreferenceUtil.getDataList(Constant.BlackList2, String::class.java).size).forEach {
            if (input.contains(PreferenceUtil.getDataList(Constant.BlackList2, String::class.java)[it])) {
                return false
            }
        }
        return true
    }

    fun upLoadPhoto(datas: ArrayList<String>) {
        photoDatasSize = datas.size
        // The token is fetched first because the uploader needs it before any image can be sent.
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseStart() {
                // The isShowing guard keeps the dialog from being shown twice.
                if (!picLoading.isShowing) picLoading.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                val bean = GsonUtils.classFromJson(resultStr, QiNiuTokenBean::class.java)
                uploadBuilder.setQiNiuTokenBean(bean).setUploadResultListener(object : UploadImageServer.UploadResultListener {
                    override fun onUploadSuccess(imgDatas: MutableList<String>?) {
                        // Cached picture files are cleared only after a successful upload; the !!
                        // throws if the uploader passes null.
                        PictureFileUtils.deleteCacheDirFile(context)
                        postUpLoad(imgDatas!!)
                    }

                    override fun onUploadFail(msg: String?) {
                        Utils.toastMessage(context, msg)
                    }

                    override fun onComplete() {
                        // The upload dialog is closed when the uploader reports completion, not
                        // when the token request finishes.
                        if (picLoading.isShowing) picLoading.cancel()
                    }
                }).doUpListImg(datas)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                // A token failure only closes the dialog; no message reaches the user.
                if (picLoading.isShowing) picLoading.cancel()
            }

            override fun onResponseComplete() {

            }
        })

    }

    fun postUpLoad(datas: List<String>) {
        val list = ArrayList<SendNeedConsultData>()
        (0 until datas.size).forEach {
            list.add(SendNeedConsultData(datas[it]))
        }
        // Every form field is sent as raw text, including blank optional fields.
        val params = HttpParams().apply {
            put("uid", PreferenceUtil.getUserID())
            put("city", binding.cityTv.text.toString())
            put("style", binding.etDemandType.text.toString())
            put("body", binding.etPartsSize.text.toString())
            put("endTime", binding.contactTv.text.toString())
            put("budget", binding.etBudget.text.toString())
            put("health", binding.etBodyState.text.toString())
            put("remark", binding.etSuppleDes.text.toString())
            // The uploaded image strings are combined into one value by StringUtils.getImgString.
            put("imgs", StringUtils.getImgString(datas))
            put("lng", PreferenceUtil.getTempLng())
            put("lat", PreferenceUtil.getTempLat())
            // The signature is built from the demand-add sign key and the user ID, with two empty
            // strings in the middle arguments.
            put("sign", Utils.getPostSign(Urls.Sign_Demand_add, "", "", PreferenceUtil.getUserID().toString()))
        }
        OkGoServer.getInstance().okGoPost(context, Urls.Post_New_Demand_List, params, object : OnResponseCallback {
            override fun onResponseStart() {
                if (!paramsLoading.isShowing) paramsLoading.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // -1 is passed as the request code for this single post.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                // The dialog is cancelled only while the activity is not finishing. The cast
                // assumes context is an Activity and throws ClassCastException otherwise.
                if (paramsLoading.isShowing) if (!(context as Activity).isFinishing) paramsLoading.cancel()
            }

        })

    }

    override fun onLoadMore(offset: Int) {
    }

    override fun onRefresh() {
    }

}
