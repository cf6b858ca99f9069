/*
 * Collects a name, a picked region, a detailed address and two ID-card images from a form binding,
 * uploads the images to Qiniu, then posts everything in one request. check_param validates the
 * form, and submit first fetches an upload token and domain, then starts one Qiniu upload per
 * image. Each upload completion stores a URL in idCardFront or idCardBack, depending on whether
 * its key contains "face" or "back". Once both are set, PostUpLoad sends the form. The loading
 * dialog shown in submit is cancelled on any failure or when the final post completes. initView
 * must run before any upload, because uploadManager is set only there.
 */
package melrivel.shichao.wenle.ViewModle

import android.app.Activity
import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province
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
import melrivel.shichao.wenle.databinding.FmNothingStoreBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.AddressPickTask

class NothingStoreVM(private var binding: FmNothingStoreBinding, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {

    /**
     * Holds the same text written to cityTv by the address picker, for example "A" + "B" with no
     * county gives "AB"; it starts as an empty string.
     */
    var cityStr :String ?= ""

    /**
     * Assigned only in initView; calling uploadQiNiu before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uploadManager: UploadManager
    private var datas : ArrayList<String> = ArrayList()  // 数据
    private var provinceName :String = ""  // 省
    private var cityName :String = ""  // 市
    private var areaName :String = ""  // 区
    /**
     * Holds an image URL built as domain + "/" + key, or an empty string until that image's upload
     * completes; check_param does not look at these.
     */
    private var idCardFront: String ="" //身份证正面
    private var idCardBack: String ="" //身份证反面
    /**
     * Set from the token response in submit; if the response does not parse, both become null and
     * the upload is not started.
     */
    private var token: String? = null  //七牛上传时候获得token
    private var domain: String? = null //七牛上传获得域名


    override fun initView() {
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager() //七牛云存储
    }

    override fun initListener() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun initData() {
    }

    fun onAddressPicker() {
        // Requires the view model's context to be an Activity, otherwise the cast throws.
        val task = AddressPickTask(context as Activity)
        task.setHideProvince(false)
        task.setHideCounty(false)
        task.setCallback(object : AddressPickTask.Callback {
            override fun onAddressInitFailed() {
                Utils.toastMessage(context, "数据初始化失败")
            }
            override fun onAddressPicked(province: Province, city: City, county: County?) {
                // Without a county, areaName is cleared, so an empty area is sent.
                if (county == null) {
                    provinceName = province.areaName
                    cityName= city.areaName
                    areaName = ""
                    binding.cityTv.setText(province.areaName + city.areaName)
                    cityStr = province.areaName + city.areaName
                } else {
                    provinceName = province.areaName
                    cityName= city.areaName
                    areaName= county.areaName
                    binding.cityTv.setText(province.areaName + city.areaName + county.areaName)
                    cityStr = province.areaName + city.areaName + county.areaName
                }
            }
        })
        task.execute("浙江", "杭州", "滨江")
    }
    fun submit(list:ArrayList<UpLoadImgData>){
        OkGoServer.getInstance().okGoGet(context,Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, result: String?) {
                // A null or malformed result yields a null object instead of an exception, so both
                // values end up null and the failure branch below runs.
                val jsonObj = try { JSONObject(result) } catch (e: Exception) { null }
                token = jsonObj?.optString("token")
                domain = jsonObj?.optString("domain")

                if (!token.isNullOrEmpty() &&  !domain.isNullOrEmpty() ) {
                    // Starts every upload at once without waiting, so completions may arrive in
                    // any order; the dialog stays open until one of the paths in uploadQiNiu or
                    // PostUpLoad cancels it.
                    for (i in 0 until  list.size){
                        uploadQiNiu(list[i].img,list[i].timeKey)
                    }
                }else{
                    Utils.toastMessage(context,"图片上传失败,请稍后再试")
                    loadingDialog.cancel()
                }
            }
            override fun onResponseError(url: String, errMsg: String?) {
                Utils.toastMessage(context,"图片上传失败,请稍后再试")
                loadingDialog.cancel()
            }

            override fun onResponseComplete() {

            }
        })
    }

    fun uploadQiNiu(path: String, time: String) {
        // The object key is "user/img/" + time + ".jpg"; for example, time "face1" gives
        // "user/img/face1.jpg", so the face or back choice below depends on the timeKey text.
        this.uploadManager.put(path, "user/img/" + time + ".jpg", this.token, object : UpCompletionHandler {
            override fun complete(s: String?, responseInfo: ResponseInfo?, jsonObject: JSONObject?) {
                val qiniuKey: String?
                try {
                    // A null response object counts as a failed upload, so a toast is shown and
                    // the dialog is cancelled, while other uploads already started keep running.
                    if (jsonObject != null) {
                        qiniuKey = jsonObject.getString("key")
                        // An empty key leaves both URLs untouched.
                        if (qiniuKey!!.length > 0) {
                            if (qiniuKey.contains("face")) {
                                idCardFront = domain + "/" + qiniuKey
                            }
                            else if (qiniuKey.contains("back")) {
                                idCardBack = domain + "/" + qiniuKey
                            }
                            // PostUpLoad copies both URLs into its params before returning, so
                            // clearing them right after does not change the request; clearing them
                            // lets a later submit start from empty.
                            if (idCardBack.isNotEmpty() && idCardFront.isNotEmpty()){
                                PostUpLoad()
                                idCardFront = ""
                                idCardBack = ""
                            }
                        }
                    }else{
                        Utils.toastMessage(context,"身份证正反面上传失败")
                        loadingDialog.cancel()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Utils.toastMessage(context,"身份证正反面上传失败")
                    loadingDialog.cancel()
                }
            }
        }, null)
    }

    /**
     * Checks run in order, and only the first failing field shows its toast; the image check
     * counts entries only, so two entries of the same side still pass.
     */
    fun check_param(list:ArrayList<UpLoadImgData>) : Boolean {
        if (binding.nameEt.text.isNullOrEmpty()){
            Utils.toastMessage(context,"请输入真实姓名")
            return false
        }else if (binding.cityTv.text.isNullOrEmpty()){
            Utils.toastMessage(context,"请选择所在城市")
            return false
        }else if (binding.addressTv.text.isNullOrEmpty()){
            Utils.toastMessage(context,"请选择详细地址")
            return false
        }else  if (list.size < 2){
            Utils.toastMessage(context,"请上传身份证正反面")
            return false
        }
        return true
    }

    fun PostUpLoad(){
        val url: String?
        val httpParams = HttpParams()

        // A nonzero ID is both appended to the URL and sent as authId, while zero uses the bare
        // URL and no authId.
        if (PreferenceUtil.getTattoID() != 0){
            httpParams.put("authId",PreferenceUtil.getTattoID())
            url = Urls.POST_Line_Top_UpLoad + PreferenceUtil.getTattoID()
        }else{
            url = Urls.POST_Line_Top_UpLoad
        }

        httpParams.put("name",binding.nameEt.text.toString())
        httpParams.put("store",0)
        httpParams.put("storeName","")
        httpParams.put("province",provinceName)
        httpParams.put("city",cityName)
        // Empty when the picked address had no county.
        httpParams.put("area",areaName)
        httpParams.put("address",binding.addressTv.text.toString())
        httpParams.put("idcardFace",idCardFront)
        httpParams.put("idcardBack",idCardBack)
        httpParams.put("lng",PreferenceUtil.getLng())
        httpParams.put("lat",PreferenceUtil.getLat())
        httpParams.put("uid",PreferenceUtil.getUserID())

        OkGoServer.getInstance().okGoPost(context, url, httpParams, object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }


            override fun onResponseSuccess(url: String?, result: String?) {
                onRequestUIListener.onRequestUISuccess(result,url,-1)
            }

            override fun onResponseComplete() {
                // Closes the dialog that submit opened; the success and error callbacks above
                // leave it open.
                loadingDialog.cancel()
            }
        })
    }
}
