/*
 * Holds two user-level requests and has no screen of its own, since every lifecycle override is
 * empty. isTattoo writes the user's tattoo account id, approval state and, in some cases, a reason
 * into PreferenceUtil. getGrade forwards the grade response to the OnRequestUIListener. Callers
 * must invoke these two methods directly.
 */
package melrivel.shichao.wenle.viewmodle

import org.json.JSONObject

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil

class INewsChannelVM(private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {

    override fun initData() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun onRefresh() {
    }

    override fun initListener() {
    }

    override fun initView() {
    }

    //判断是否有纹乐号
    fun isTattoo() {
        val map = HashMap<String, Any?>()
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(context, Urls.GET_is_Tatto, map.toString(), object : OnResponseCallback {
            override fun onResponseSuccess(url: String?, resultStr: String?) {

                // A body without id or approve makes getInt throw JSONException inside this
                // callback, before any later preference is written.
                val obj = JSONObject(resultStr)
                PreferenceUtil.setTattoID(obj.getInt("id"))
                PreferenceUtil.setTattoState(obj.getInt("approve"))
                // Moves the first-authentication flag from 1 to 2 once approval is 1. For example,
                // stored 1 and approve 1 gives 2, while any other stored value is left unchanged.
                if (PreferenceUtil.getFirstAuthentication() === 1 && obj.getInt("approve") === 1) {
                    PreferenceUtil.setFirstAuthentication(2)
                }
                // Approve value 2 is the only state whose reason text is stored.
                if (obj.getInt("approve") === 2) {
                    PreferenceUtil.setTattoApprove(obj.getString("reason"))
                }

            }

            override fun onResponseComplete() {

            }

            override fun onResponseError(url: String, errMsg: String?) {

            }

            override fun onResponseStart() {

            }

        })
    }

    fun getGrade() {
        val map = HashMap<String, Any?>()
        map["&uid"] = PreferenceUtil.getUserID()
        // The user id goes both into the path and into the uid entry. The result reaches the
        // listener with type -1.
        OkGoServer.getInstance().okGoGet(context, Urls.get_Grade + PreferenceUtil.getUserID() + "?", map.toString(), object : OnResponseCallback {
            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {

            }

            override fun onResponseStart() {

            }

        })
    }

}
