/*
 * Fetches the current user's grade from the server and saves it in preferences; apart from
 * getGrade, every lifecycle and refresh hook here is empty. getGrade builds the request URL from
 * Urls.get_Grade plus the user id, sends the HashMap's string form as the query argument, and
 * ignores start, error and completion callbacks.
 */
package melrivel.shichao.wenle.viewmodle

import java.util.HashMap

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.StoreGradeData
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil

class AcActionWebVM : BaseViewModule() {
    override fun initView() {

    }

    override fun initListener() {

    }

    override fun initData() {

    }


    /**********************************网络请求区***************************************/

    fun getGrade() {
        var map: HashMap<String, String> = HashMap()
        map.put("&uid", PreferenceUtil.getUserID().toString())
        OkGoServer.getInstance().okGoGet(context, Urls.get_Grade + PreferenceUtil.getUserID() + "?", map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Parsing returns null when the body cannot be mapped to StoreGradeData, and in
                // that case nothing is stored.
                val data: StoreGradeData? = GsonUtils.classFromJson(resultStr, StoreGradeData::class.java)
                data?.let {
                    // Overwrites any previously saved grade, so the preference always reflects the
                    // latest successful response.
                    PreferenceUtil.setTattoGrade(data.grade)
                }
            }

            override fun onResponseError(url: String, errMsg: String?) {

            }

            override fun onResponseComplete() {

            }

        })
    }


    /**********************************刷新区***************************************/

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }


}
