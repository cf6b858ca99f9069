/*
 * Runs the merchant verification screen: it checks the typed fields and chosen photos, uploads the
 * photos to Qiniu storage and then posts the whole form to the server. submit fetches an upload
 * token, uploadQiNiu sends each image, and the last upload to finish calls postUpLoad. The
 * uploaded image URLs, the picked province, city and county names and the two upload counters are
 * kept in fields between these calls. initView must run before initListener, because the listeners
 * attach to the dialogs it builds, and initData must run before any upload. chectTatto sets the
 * screen for the stored verification state.
 */
package melrivel.shichao.wenle.viewmodle

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import java.io.File
import org.json.JSONObject
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.QiNiuTokenBean
import melrivel.shichao.wenle.callback.AddressListener
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.UpLoadImgData
import melrivel.shichao.wenle.databinding.AcAuthenticateBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.factory.PictureSelectorFactory
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.AddressPickTask
import melrivel.shichao.wenle.view.loading.LoadingDialog

/**
 * Description:认证
 */
class AuthenticateVM(private var binding: AcAuthenticateBinding,
        private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    /**
     * OkGo request tags; dismissing a loading dialog cancels every request made with the matching
     * tag.
     */
    private val tag_check_store_name = "tag_check_store_name"
    private val tag_up_load = "tag_up_load"
    /**
     * count is the number of images in the current submit and tempCount is how many of them have
     * finished uploading; they match only once the last upload has returned.
     */
    private var count: Int = 0
    private var tempCount: Int = 0

    /**
     * Full URLs of the uploaded front ID, back ID and store licence images, built as domain + "/"
     * + key; empty until that image's upload succeeds.
     */
    private var idcardFace = ""
    private var idCardBack = ""
    private var permit = ""
    /**
     * Text of the last picked address, with the province, city and county names joined; null-safe
     * callers still get "" before any pick.
     */
    var cityStr: String? = ""

    //七牛
    private lateinit var uploadManager: UploadManager
    /**
     * Filled by submit from the token response and read by every upload callback, so uploadQiNiu
     * needs a successful submit first.
     */
    private lateinit var qiNiuTokenBean: QiNiuTokenBean

    //LoadingDialog
    private lateinit var loadingIos: LoadingDialog
    private lateinit var loadingAnd: LoadingDialog
    private lateinit var loadingPic: LoadingDialog

    //省市区名称
    private var provinceName = ""
    /**
     * Kept apart from cityStr because the form sends province, city and area as separate
     * parameters.
     */
    private var cityName = ""
    private var countyName = ""

    /**
     * Builds the three dialogs: loadingIos for the store-name check, loadingAnd for the final post
     * and loadingPic for the image uploads; all can be cancelled by the user.
     */
    override fun initView() {
        loadingIos = LoadingDialog.Builder(context)
            .setMessage("处理中...")
            .setCancelable(true)
            .createIos()
        loadingAnd = LoadingDialog.Builder(context)
            .setMessage("上传中...")
            .setCancelable(true)
            .createAnd()
        loadingPic = LoadingDialog.Builder(context)
            .setMessage("图片处理")
            .setCancelable(true)
            .createIos()
    }

    override fun initData() {
        // Creates the uploader that uploadQiNiu uses.
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()
    }

    /**
     * Dismissing loadingIos or loadingAnd, by the user or by code, cancels the request tagged for
     * it; loadingPic has no such listener, so closing it leaves uploads running.
     */
    override fun initListener() {
        loadingIos.setOnDismissListener {
            OkGo.getInstance().cancelTag(tag_check_store_name)
        }
        loadingAnd.setOnDismissListener {
            OkGo.getInstance().cancelTag(tag_up_load)
        }
    }


    /**
     * Opens the province/city/county picker and stores the result in the name fields, the city
     * label and cityStr, then hands the joined text to lis.
     */
    fun onAddressPicker(lis: AddressListener) {
        val task = AddressPickTask(context as Activity)
        task.setHideProvince(false)
        task.setHideCounty(false)
        task.setCallback(object : AddressPickTask.Callback {
            override fun onAddressInitFailed() {
                Utils.toastMessage(context, "数据初始化失败")
            }

            @SuppressLint("SetTextI18n")
            override fun onAddressPicked(province: Province, city: City, county: County?) {
                // With no county, only the province and city names are updated and shown.
                // countyName is cleared, so an empty area is sent.
                if (county == null) {
                    //省市
                    provinceName = province.areaName
                    cityName = city.areaName
                    countyName = ""

                    binding.tvCity.setTextColor(context.resources.getColor(R.color.login_text_33))
                    binding.tvCity.text = province.areaName + city.areaName
                    cityStr = province.areaName + city.areaName
                } else {
                    //省市县
                    provinceName = province.areaName
                    cityName = city.areaName
                    countyName = county.areaName

                    binding.tvCity.setTextColor(context.resources.getColor(R.color.login_text_33))
                    binding.tvCity.text =
                            province.areaName + city.areaName + county.areaName
                    cityStr = province.areaName + city.areaName + county.areaName

                }
                // cityStr was assigned in both branches just above, so the non-null assertion
                // cannot fail here.
                lis.onAddress(cityStr!!)
            }
        })
        // The three names passed to execute are the picker's initial selection.
        task.execute("浙江", "杭州", "滨江")
    }

    /**
     * Checks name, store name, city and detailed address in that order; the first one left blank,
     * after trimming, shows its own toast and returns false, so the user sees one message at a
     * time.
     */
    fun verifyText(): Boolean {
        if (binding.edName.getText().toString().trim().isEmpty()) {
            Utils.toastMessage(context, "请输入真实姓名")
            return false
        }
        if (binding.edStoreName.getText().toString().trim().isEmpty()) {
            Utils.toastMessage(context, "请输入店铺名称")
            return false
        }

        if (binding.tvCity.getText().toString().trim().isEmpty()) {
            Utils.toastMessage(context, "请选择所在城市")
            return false
        }
        if (binding.tvAddress.getText().toString().trim().isEmpty()) {
            Utils.toastMessage(context, "请选择详细地址")
            return false
        }


        return true
    }

    /**
     * Only the two ID card images are required; a store licence entry is optional here and only
     * changes the store flag in postUpLoad.
     */
    fun verifyOptions(map: HashMap<String, UpLoadImgData>): Boolean {
        val upMode1 = map["FORNT_CARD"]
        val upMode2 = map["REVERSE_CARD"]
        if (upMode1 == null || upMode2 == null) {
            Utils.toastMessage(context, "请上传身份证正反面")
            return false
        }
        return true
    }


    /**
     * Resets the counters, fetches a Qiniu token and then starts every upload at once; the form is
     * posted later, by the upload that finishes last.
     */
    fun submit(id: String, datas: ArrayList<UpLoadImgData>, lat: String, lng: String) {
        // With 3 images count becomes 3 and tempCount 0, so the post waits for three successful
        // callbacks.
        count = datas.size
        tempCount = 0
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null,
            object : OnResponseCallback {
                override fun onResponseStart() {
                    loadingPic.show()
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    qiNiuTokenBean = GsonUtils.classFromJson(resultStr, QiNiuTokenBean::class.java)
                    qiNiuTokenBean.run {
                        // If the domain or token is missing the dialog is closed with no message
                        // and no upload starts, so nothing is posted.
                        if (domain.isNullOrEmpty()) {
                            loadingPic.cancel()
                            return
                        }
                        if (token.isNullOrEmpty()) {
                            loadingPic.cancel()
                            return
                        }
                    }
                    // Each image keeps its timeKey, which becomes its storage file name and later
                    // decides which field its URL fills.
                    datas.forEach {
                        uploadQiNiu(id, it.img, it.timeKey, lat, lng)
                    }
                }

                override fun onResponseError(url: String?, errMsg: String?) {
                    loadingPic.cancel()
                    Utils.toastMessage(context, "上传图片失败，请稍后再试")
                }

                override fun onResponseComplete() {

                }
            })
    }

    /**
     * Uploads one file, records its URL in the field matched by the key the server returns, and
     * posts the form once both ID card URLs are set and every image of this submit has come back.
     */
    fun uploadQiNiu(id: String, path: String, time: String, lat: String, lng: String) {
        // The time value must contain FORNT_CARD, REVERSE_CARD or STORE_CARD for the URL to land
        // in a field; for example time "FORNT_CARD_1" gives key "user/img/FORNT_CARD_1.jpg" and
        // idcardFace "<domain>/user/img/FORNT_CARD_1.jpg".
        val saveKey = "user/img/$time.jpg"
        uploadManager.put(path, saveKey, qiNiuTokenBean.token,
            UpCompletionHandler { key, info, response ->
                if (response != null) {
                    val qiniuKey: String = response.getString("key")
                    // Counted for any successful upload, even one whose key matches none of the
                    // three markers, so such an image still lets tempCount reach count.
                    tempCount++

                    //身份证正面、反面、营业执照
                    if (qiniuKey.contains("FORNT_CARD")) {
                        idcardFace = "${qiNiuTokenBean.domain}/$qiniuKey"
                    } else if (qiniuKey.contains("REVERSE_CARD")) {
                        idCardBack = "${qiNiuTokenBean.domain}/$qiniuKey"
                    } else if (qiniuKey.contains("STORE_CARD")) {
                        permit = "${qiNiuTokenBean.domain}/$qiniuKey"
                    }
                    // 只有上传到正反面才给提交
                    if (idCardBack.isNotEmpty() && idcardFace.isNotEmpty()
                        && tempCount == count
                    ) {
                        // Trace with front, back and licence: the first two callbacks leave
                        // tempCount at 1 and 2, below count 3, and the third one passes the check
                        // and posts.
                        if (loadingPic.isShowing()) {
                            loadingPic.cancel()
                        }
                        postUpLoad(id, lat, lng)
                    }
                } else {
                    // A failed upload does not raise tempCount, so tempCount cannot reach count in
                    // this submit and the form is not posted; a new submit resets the counters.
                    if (loadingPic.isShowing()) {
                        loadingPic.cancel()
                    }
                    Utils.toastMessage(context, "上传图片失败，请稍后再试")
                }
            },
            null)
    }

    /**
     * 提交认证信息
     */
    fun postUpLoad(id: String, lat: String, lng: String) {
        // Clears the picture selector's cache folder before the form is sent.
        PictureSelectorFactory.getInstance(PictureSelectorFactory.PICTURE_SELECTOR, context).doDeleteCacheDirFile()

        val params = HttpParams()
        val url: String
        // A stored id other than 0 goes both in the authId parameter and at the end of the URL,
        // and also into the signature; with 0 the base URL is used and that signature slot is
        // empty.
        if (PreferenceUtil.getTattoID() != 0) {
            params.put("authId", PreferenceUtil.getTattoID())
            url = Urls.POST_Line_Top_UpLoad + File.separator + PreferenceUtil.getTattoID()
            params.put("sign",
                Utils.getPostSign(
                    Urls.Sign_Authenticates,
                    PreferenceUtil.getTattoID().toString(),
                    "",
                    id))
        } else {
            url = Urls.POST_Line_Top_UpLoad
            params.put("sign",
                Utils.getPostSign(
                    Urls.Sign_Authenticates,
                    "",
                    "",
                    id))
        }

        // store is 1 only when all three image URLs are set, for example front, back and licence
        // all uploaded; with no licence it stays 0.
        var store = 0
        if (idcardFace.isNotEmpty() && idCardBack.isNotEmpty() && permit.isNotEmpty()) {
            store = 1
        }
        params.put("name", binding.edName.getText().toString().trim())
        params.put("storeName", binding.edStoreName.getText().toString().trim())
        params.put("province", provinceName)
        //1有营业执照，0无
        params.put("store", store)
        params.put("city", cityName)
        params.put("area", countyName)
        params.put("address", binding.tvAddress.getText().toString().trim())
        params.put("idcardFace", idcardFace)
        params.put("idcardBack", idCardBack)
        params.put("lic", permit)
        params.put("lng", lng)
        params.put("lat", lat)
        params.put("uid", id)

        // Posted under tag_up_load, so dismissing loadingAnd cancels it; the result and any error
        // go straight to onRequestUIListener, with -1 as the last argument on success.
        OkGoServer.getInstance().okGoPost(context,
            tag_up_load,
            CacheMode.NO_CACHE,
            url,
            params,
            object : OnResponseCallback {
                override fun onResponseStart() {
                    if (!loadingAnd.isShowing) {
                        loadingAnd.show()
                    }
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                }

                override fun onResponseError(url: String?, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                    if (loadingAnd.isShowing) {
                        // The dialog is left alone if the activity is already finishing.
                        if ((context as Activity).isFinishing) {
                            return
                        } else {
                            loadingAnd.cancel()
                        }
                    }
                }
            })


    }

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }

    /**
     * 验证店铺名字的有效性
     *
     * @param onResultListener
     */
    fun getVerifyStoreName(storeName: String, onResultListener: OnResultListener) {
        // The key keeps its leading ampersand and the map's toString text is passed as the
        // request's parameter argument.
        val map = HashMap<String, String>()
        map["&storeName"] = storeName
        OkGoServer.getInstance().okGoGet(context,
            tag_check_store_name,
            CacheMode.NO_CACHE,
            Urls.Get_Check_Store_Name,
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {
                    loadingIos.show()
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    val resultObj = JSONObject(resultStr)
                    // A repeat value of 0 reports true and 1 reports false to the listener; any
                    // other value gives no callback at all.
                    when (resultObj.getInt("repeat")) {
                        0 -> {
                            onResultListener.result(true)
                        }
                        1 -> {
                            onResultListener.result(false)
                        }
                    }
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onResultListener.error()
                }

                override fun onResponseComplete() {
                    // Closing loadingIos here also fires its dismiss listener, which cancels
                    // tag_check_store_name after this request has already finished.
                    loadingIos.cancel()
                }
            })
    }

    /**
     * code 0 提交成功  待审核
     * 1 通过
     * 2 审核失败
     * -2  认证资料不全
     */

    fun chectTatto() {
        // Sets the screen for the stored state: -2 shows the entry form at the first step, while
        // 0, 1 and 2 hide the form, show the empty view with a status message and mark all three
        // steps done; any other value leaves the views as they were.
        when (PreferenceUtil.getTattoState()) {
            -2 -> {
                // Only the personal info section is shown; the card section stays hidden and the
                // later step labels keep the grey text_3 color.
                binding.baseEmpty.visibility = View.GONE
                binding.llPersonInfo.visibility = View.VISIBLE
                binding.llCardInfo.visibility = View.GONE

                binding.tvDataFill.setTextColor(context.resources.getColor(R.color.login_text_33))
                binding.ivAuthen1.setImageResource(R.mipmap.authen_course_one_12)
                binding.ivAuthen2.setImageResource(R.mipmap.authen_course_one_21)
                binding.ivAuthen3.setImageResource(R.mipmap.authen_course_one_31)
                binding.ivAuthenLine1.setImageResource(R.mipmap.authen_processn)
                binding.ivAuthenLine2.setImageResource(R.mipmap.authen_processn)
                binding.tvDataFill.setTextColor(context.resources.getColor(R.color.login_text_33))
                binding.tvCardHint.setTextColor(context.resources.getColor(R.color.text_3))
                binding.tvSubimtHint.setTextColor(context.resources.getColor(R.color.text_3))

            }
            // 0 is the under-review state: the empty view shows a waiting message with the smile
            // image.
            0 -> {
                binding.baseEmpty.visibility = View.VISIBLE
                binding.llPersonInfo.visibility = View.GONE
                binding.llCardInfo.visibility = View.GONE

                binding.baseEmpty.findViewById<TextView>(R.id.empty_tv).text = "您的申请正在审核中，请耐心等待"
                binding.baseEmpty.findViewById<ImageView>(R.id.cover_iv)
                    .setImageResource(R.mipmap.smile)

                binding.ivAuthen1.setImageResource(R.mipmap.authen_course_finish)
                binding.ivAuthen2.setImageResource(R.mipmap.authen_course_finish)
                binding.ivAuthen3.setImageResource(R.mipmap.authen_course_finish)
                binding.ivAuthenLine1.setImageResource(R.mipmap.authen_processy)
                binding.ivAuthenLine2.setImageResource(R.mipmap.authen_processy)
                binding.tvDataFill.setTextColor(context.resources.getColor(R.color.login_text_33))
                binding.tvCardHint.setTextColor(context.resources.getColor(R.color.login_text_33))
                binding.tvSubimtHint.setTextColor(context.resources.getColor(R.color.login_text_33))
            }
            1 -> {
                binding.baseEmpty.visibility = View.VISIBLE
                binding.llPersonInfo.visibility = View.GONE
                binding.llCardInfo.visibility = View.GONE

                binding.baseEmpty.findViewById<TextView>(R.id.empty_tv).text = "审核通过"
                binding.baseEmpty.findViewById<ImageView>(R.id.cover_iv)
                    .setImageResource(R.mipmap.smile)

                binding.ivAuthen1.setImageResource(R.mipmap.authen_course_finish)
                binding.ivAuthen2.setImageResource(R.mipmap.authen_course_finish)
                binding.ivAuthen3.setImageResource(R.mipmap.authen_course_finish)
                binding.ivAuthenLine1.setImageResource(R.mipmap.authen_processy)
                binding.ivAuthenLine2.setImageResource(R.mipmap.authen_processy)
                binding.tvDataFill.setTextColor(context.resources.getColor(R.color.login_text_33))
                binding.tvCardHint.setTextColor(context.resources.getColor(R.color.login_text_33))
                binding.tvSubimtHint.setTextColor(context.resources.getColor(R.color.login_text_33))

            }
            2 -> {
                binding.baseEmpty.visibility = View.VISIBLE
                binding.llPersonInfo.visibility = View.GONE
                binding.llCardInfo.visibility = View.GONE

                // For state 2 the stored approval text is added after the message and the empty
                // view's OK button is made visible, which the other states do not do.
                binding.baseEmpty.findViewById<TextView>(R.id.empty_tv).text =
                        "审核未通过 原因:" + PreferenceUtil.getTattoApprove()
                binding.baseEmpty.findViewById<ImageView>(R.id.cover_iv)
                    .setImageResource(R.mipmap.img_no_content)
                binding.baseEmpty.findViewById<TextView>(R.id.base_empty_ok_tv).visibility =
                        View.VISIBLE


                binding.ivAuthen1.setImageResource(R.mipmap.authen_course_finish)
                binding.ivAuthen2.setImageResource(R.mipmap.authen_course_finish)
                binding.ivAuthen3.setImageResource(R.mipmap.authen_course_finish)
                binding.ivAuthenLine1.setImageResource(R.mipmap.authen_processy)
                binding.ivAuthenLine2.setImageResource(R.mipmap.authen_processy)
                binding.tvDataFill.setTextColor(context.resources.getColor(R.color.login_text_33))
                binding.tvCardHint.setTextColor(context.resources.getColor(R.color.login_text_33))
                binding.tvSubimtHint.setTextColor(context.resources.getColor(R.color.login_text_33))

            }
        }
    }

    /**
     * 移动 位移动画
     *
     * @param v
     */
    fun animTrans(v: View) {
        // Builds an animator over 0f to 1f whose every update writes the animated value into the
        // view's translationX.
        val ofFloat = ObjectAnimator.ofFloat(0f, 1f)
        ofFloat.addUpdateListener { animation ->
            v.translationX = animation.animatedValue as Float
        }
    }

    /**
     * 设置验证代表的状态 true或者false
     */
    interface OnResultListener {
        /**
         * Receives true when the store name is not already taken and false when it is.
         */
        fun result(bo: Boolean)

        fun error()
    }
}
