/*
 * Backs the address form: the user picks a province, a city and an optional county with
 * AddressPickTask, and the joined names fill regionTv and cityStr. checkPararm validates the form,
 * and PostUpLoad sends it to whichever add or edit URL the caller passes. PostUpLoad does no
 * checks of its own and reads the bound fields as they stand. Server results and errors go to
 * onRequestUIListener, and success is reported with code -1.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Activity
import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province
import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcSelectAddressBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.AddressPickTask

class SelectAddressVM(private var binding: AcSelectAddressBinding, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    /**
     * Last picked area names; a later pick with no county leaves countyName at its earlier value.
     */
    private var provinceName = ""
    private var cityName = ""
    private var countyName = ""
    /**
     * The picked names joined with no separator, e.g. 浙江 + 杭州 gives "浙江杭州", the same text that is
     * written into regionTv.
     */
    var cityStr: String?= ""


    override fun initData() {
    }

    override fun initView() {

    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun initListener() {

    }

    /**
     * 获取省市区
     */
    fun onAddressPicker() {
        // The cast throws ClassCastException if context is not an Activity.
        val task = AddressPickTask(context as Activity)
        task.setHideProvince(false)//不隐藏省级
        task.setHideCounty(false)//不隐藏县级
        task.setCallback(object : AddressPickTask.Callback {
            override fun onAddressInitFailed() {
                Utils.toastMessage(context, "数据初始化失败")
            }

            override fun onAddressPicked(province: Province, city: City, county: County?) {
                // With no county, only the province and city names are joined.
                if (county == null) {
                    provinceName = province.areaName
                    cityName = city.areaName
                    binding.regionTv.text = province.getAreaName() + city.getAreaName()
                    cityStr = province.getAreaName() + city.getAreaName()

                } else {
                    provinceName = province.areaName
                    cityName = city.areaName
                    countyName = county.areaName
                    binding.regionTv.text = province.getAreaName() + city.getAreaName() + county.getAreaName()
                    cityStr = province.getAreaName() + city.getAreaName() + county.getAreaName()
                }
            }
        })
        task.execute("浙江", "杭州", "滨江")
    }


    /**
     * Fields are checked in form order: consignee, phone, region, then detailed address. The first
     * failure shows its toast and returns false, so only one message appears per call.
     */
    fun checkPararm(): Boolean {
        if (binding.consigneeTv.text == null || binding.consigneeTv.text.length == 0) {
            Utils.toastMessage(context, "请输入收货人")
            return false
        }
        if (!Utils.isMobileNO(binding.telTv.text.toString())) {
            Utils.toastMessage(context, "请输入正确的联系电话")
            return false
        }
        // "请选择" is the unselected prompt text in regionTv, so it counts as no region.
        if (binding.regionTv.text == null || binding.regionTv.text.length == 0 || binding.regionTv.text == "请选择") {
            Utils.toastMessage(context, "请选择收货人所在地区")
            return false
        }
        if (binding.addressContentEt.text == null || binding.addressContentEt.text.length == 0) {
            Utils.toastMessage(context, "请输入收货人详细地址")
            return false
        }

        return true
    }


    /*
    提交数据
     */
    fun PostUpLoad(city:String,lat:String,lng:String,status:Int,api:String,id:String) {
        // city, lat, lng, status and id come from the caller. name, phone, area and address are
        // read from the bound views, and uid comes from PreferenceUtil.
        val httpParams = HttpParams()
        httpParams.put("id", id)
        httpParams.put("name", binding.consigneeTv.text.toString())
        httpParams.put("phone", binding.telTv.text.toString())
        httpParams.put("city", city)
        httpParams.put("area", binding.regionTv.text.toString())
        httpParams.put("address", binding.addressContentEt.text.toString())
        httpParams.put("lat", lat)
        httpParams.put("lng", lng)
        httpParams.put("uid", PreferenceUtil.getUserID())
        httpParams.put("status", status)

        // The sign key depends on the endpoint. For any api other than these two, no sign
        // parameter is added.
        if (api.equals(Urls.Post_Edit_Address)) {
            httpParams.put("sign", Utils.getPostSign(Urls.Sign_Address_Edit, "", "", PreferenceUtil.getUserID().toString()))
        } else if (api.equals(Urls.Post_Add_Address)) {
            httpParams.put("sign", Utils.getPostSign(Urls.Sign_Address, "", "", PreferenceUtil.getUserID().toString()))
        }
        // The loading dialog opens on start and closes in onResponseComplete, so it closes after
        // both success and error.
        OkGoServer.getInstance().okGoPost(context, api, httpParams, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })

    }

}
