/*
 * Registers a store: the form's address, validation, three image uploads to Qiniu cloud storage,
 * and a final form post with the image URLs. check_param validates the form and the image count,
 * and submit then fetches an upload token and domain and starts one upload per image. The upload
 * callbacks fill the licence and ID card URL fields. The callback that fills the last of the three
 * calls PostUpLoad, which reports its result to onRequestUIListener. The loading dialog opened in
 * submit is closed when the token request fails, when an upload returns no response body, or when
 * the final post completes.
 */
package melrivel.shichao.wenle.ViewModle

import android.app.Activity
import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province
import com.lzy.okgo.model.HttpParams
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import org.json.JSONException
import org.json.JSONObject
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.UpLoadImgData
import melrivel.shichao.wenle.databinding.FmHaveStoreBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.AddressPickTask

class HaveStoreVM(private var binding: FmHaveStoreBinding? = null, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    private var uploadManager: UploadManager? = null
    /**
     * Set by submit from the token response and used by every uploadQiNiu call, so uploads must
     * start only after that response arrives.
     */
    private var token: String? = null
    /**
     * Prefix for the stored image URLs: with domain "d" and key "user/img/face1.jpg", the URL is
     * "d/user/img/face1.jpg".
     */
    private var domain: String? = null
    /**
     * Holds the concatenated text last shown in cityTv, for example province + city + county with
     * no separator.
     */
    var cityStr: String? = ""
    private var datas: ArrayList<String> = ArrayList()
    private var province: String = ""
    private var city: String = ""
    private var area: String = ""
    /**
     * These three URL fields start empty and are filled by upload callbacks; all three being
     * non-empty is what triggers PostUpLoad.
     */
    private var idCardBack: String = ""
    private var idCardFront: String = ""
    private var permit: String = ""

    override fun initView() {
        // The upload manager must exist before uploadQiNiu runs, because that method dereferences
        // it with !!.
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()
    }


    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun onRefresh() {
    }

    fun onAddressPicker() {
        val task: AddressPickTask = AddressPickTask(context as Activity?)
        task.hideProvince = false
        task.hideCounty = false
        // The callback stores the parts separately for PostUpLoad and also writes the joined
        // string to the screen and to cityStr.
        task.callback = object : AddressPickTask.Callback {
            override fun onAddressInitFailed() {
                Utils.toastMessage(context, "数据初始化失败")
            }

            override fun onAddressPicked(province: Province, city: City, county: County?) {
                // A pick without a county clears area, so a county from an earlier pick is not
                // sent with the new province and city.
                if (county == null) {
                    this@HaveStoreVM.province = province.areaName
                    this@HaveStoreVM.city = city.areaName
                    this@HaveStoreVM.area = ""
                    binding!!.cityTv.text = province.areaName + city.areaName
                    cityStr = province.areaName + city.areaName
                } else {
                    this@HaveStoreVM.province = province.areaName
                    this@HaveStoreVM.city = city.areaName
                    this@HaveStoreVM.area = county.areaName
                    binding!!.cityTv.text = province.areaName + city.areaName + county.areaName
                    cityStr = province.areaName + city.areaName + county.areaName
                }
            }
        }
        task.execute("浙江", "杭州", "滨江")
    }

    fun submit(datas: ArrayList<UpLoadImgData>, lat: String, lng: String) {
        // Clearing the URLs first keeps a previous attempt's values from satisfying the
        // all-three-uploaded check before the new uploads finish.
        permit = ""
        idCardBack = ""
        idCardFront = ""
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                val jsonObj = JSONObject(resultStr)
                token = jsonObj.getString("token")
                domain = jsonObj.getString("domain")
                // An empty token or domain stops the flow here, so no uploads start and the dialog
                // is closed.
                if (token.isNullOrEmpty() || domain.isNullOrEmpty()) {
                    Utils.toastMessage(context, "图片上传失败,请稍后再试")
                    loadingDialog.cancel()
                    return
                }
                // The uploads run in parallel with no fixed finish order; whichever finishes last
                // completes the set and triggers the post.
                for (i in 0 until datas.size) {
                    uploadQiNiu(datas.get(i).img!!, datas.get(i).timeKey!!, lat, lng)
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

    fun uploadQiNiu(path: String, time: String, lat: String, lng: String) {
        // The stored key is "user/img/" + time + ".jpg", so which URL field is filled depends on
        // whether the time key contains "permit", "face" or "back".
        uploadManager!!.put(path, "user/img/" + time + ".jpg", token, UpCompletionHandler { s, responseInfo, jsonObject ->
            try {
                if (jsonObject != null) {
                    val qiniuKey = jsonObject.getString("key")
                    if (qiniuKey.length > 0) {
                        // The checks run in this order, so a key containing both "permit" and
                        // "face" fills only permit. A key matching none of the three words sets no
                        // field.
                        if (qiniuKey.contains("permit")) {
                            permit = domain + "/" + qiniuKey
                        } else if (qiniuKey.contains("face")) {
                            idCardFront = domain + "/" + qiniuKey
                        } else if (qiniuKey.contains("back")) {
                            idCardBack = domain + "/" + qiniuKey
                        }
                        // Submit only once the licence and both ID card sides are uploaded
                        if (permit.length > 0 && idCardBack.length > 0 && idCardFront.length > 0) {
                            PostUpLoad(lat, lng)
                        }
                    }
                } else {
                    // A null response body counts as a failed upload: the dialog closes, and the
                    // other fields stay as they are, so no post is made.
                    Utils.toastMessage(context, "营业执照、身份证正反面上传失败")
                    loadingDialog.cancel()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, null)
    }

    fun PostUpLoad(lat: String, lng: String) {
        val httpParams = HttpParams()
        var url: String
        // A non-zero stored ID is sent twice: as the authId parameter and appended to the upload
        // URL. A zero ID uses the bare URL.
        if (PreferenceUtil.getTattoID() != 0) {
            httpParams.put("authId", PreferenceUtil.getTattoID())
            url = Urls.POST_Line_Top_UpLoad + PreferenceUtil.getTattoID()
        } else {
            url = Urls.POST_Line_Top_UpLoad
        }
        httpParams.put("name", binding!!.nameEt.text.toString())
        httpParams.put("storeName", binding!!.storeNameEt.text.toString())
        // province, city and area hold the last address pick. A pick without a county leaves area
        // empty.
        httpParams.put("province", province)
        // The store flag is always sent as 1.
        httpParams.put("store", 1)
        httpParams.put("city", city)
        httpParams.put("area", area)
        httpParams.put("address", binding!!.addressTv.text.toString())
        httpParams.put("lic", permit)
        httpParams.put("idcardFace", idCardFront)
        httpParams.put("idcardBack", idCardBack)
        httpParams.put("lng", lng)
        httpParams.put("lat", lat)
        httpParams.put("uid", PreferenceUtil.getUserID())

        OkGoServer.getInstance().okGoPost(context, url, httpParams, object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // -1 is passed as the request type because this post is not a list load or
                // refresh.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {
                // The dialog opened in submit closes here on both success and error.
                loadingDialog.cancel()
            }
        })
    }

    /**
     * Checks the fields in order and toasts only the first problem found. It returns true only
     * when every text check passes and at least three images are supplied.
     */
    fun check_param(datas: ArrayList<UpLoadImgData>): Boolean {
        if (binding!!.nameEt.text.length == 0) {
            Utils.toastMessage(context, "请输入真实姓名")
        } else if (Utils.isEmoji(binding!!.nameEt.text.toString())) {
            Utils.toastMessage(context, "请输入真实姓名")
        } else if (binding!!.storeNameEt.text.length == 0) {
            Utils.toastMessage(context, "请输入店铺名称")
        } else if (Utils.isEmoji(binding!!.storeNameEt.text.toString())) {
            Utils.toastMessage(context, "店铺名称中不可以有表情哦")
        } else if (binding!!.cityTv.text.length == 0) {
            Utils.toastMessage(context, "请选择所在城市")
        } else if (binding!!.addressTv.text.length == 0) {
            Utils.toastMessage(context, "请选择详细地址")
        } else if (datas.size >= 3) {
            return true
        } else {
            Utils.toastMessage(context, "请上传营业执照、身份证正反面")
        }
        return false
    }
}
