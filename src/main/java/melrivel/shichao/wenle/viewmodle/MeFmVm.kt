/*
 * Holds the network calls and a contact dialog for a profile fragment, which calls each method
 * directly because initListener, initView, initData, onRefresh and onLoadMore are all empty.
 * isTattoo and queryTattooistState write their results into PreferenceUtil (tattoo id, state and
 * reason; grade end time, points and total) for other code to read later. isTattoo, getGrade and
 * getProhibitionStatus hand the raw response to the OnRequestUIListener with requestType -1. Every
 * request identifies the user through PreferenceUtil.getUserID(), so a user id should already be
 * stored. onActivityResult routes an OK result for Constant.Cons_Intent_My_Approve to the
 * OnRollbackResultListener.
 */
package melrivel.shichao.wenle.viewmodle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.lzy.okgo.model.HttpParams
import org.json.JSONObject
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.callback.OnRollbackResultListener
import melrivel.shichao.wenle.data.entity.MyGradeEntiy
import melrivel.shichao.wenle.databinding.FmMeBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class MeFmVm(private var binding: FmMeBinding,
             private var onRequestUIListener: OnRequestUIListener,
             private var onRollbackResultListener: OnRollbackResultListener
) : BaseViewModule() {
    override fun initListener() {

    }

    override fun initView() {


    }

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }

    override fun initData() {


    }


    /**
     * Caches the tattoo record in preferences and then forwards the response to the listener. The
     * listener call sits outside the try block, so it still runs when parsing fails, after any
     * fields read before the failure have been saved.
     */
    fun isTattoo() {
        val map = HashMap<String, Any>()

        map.put("&uid", PreferenceUtil.getUserID())

        OkGoServer.getInstance().okGoGet(context
            , Urls.GET_is_Tatto
            , map.toString()
            , object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {

                    try {
                        // The first read that throws jumps to the catch block. For example, a body
                        // with "id" but no "approve" saves only the id.
                        val obj = JSONObject(resultStr)
                        PreferenceUtil.setTattoID(obj.getInt("id"))
                        PreferenceUtil.setTattoState(obj.getInt("approve"))
                        // FirstAuthentication moves from 1 to 2 only when approve is 1. Any other
                        // stored value is left alone, so this step fires at most once for each
                        // stored 1.
                        if (PreferenceUtil.getFirstAuthentication() == 1){
                            if (obj.getInt("approve") == 1) {
                                PreferenceUtil.setFirstAuthentication(2)
                            }
                        }
                        // The reason is saved only when approve is 2. For other states, a reason
                        // stored earlier stays in preferences.
                        if (obj.getInt("approve") == 2) {
                            PreferenceUtil.setTattoApprove(obj.getString("reason"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)

                }

                override fun onResponseComplete() {

                }

                // Errors are dropped here: neither the listener nor preferences are touched.
                override fun onResponseError(url: String, errMsg: String?) {
                }
            })

    }

    /**
     * The sign is computed over Urls.Sign_Authenticates_Grade plus the user id and "?", the same
     * shape as the request path. The user id also goes into the query as &uid. The listener is
     * never called, so callers see the result only through the stored preference values.
     */
    fun queryTattooistState(){
        val map = HashMap<String, Any>()

        map.put("&uid", PreferenceUtil.getUserID())

        val sign = Utils.getGetSign(Urls.Sign_Authenticates_Grade+PreferenceUtil.getUserID().toString()+"?", PreferenceUtil.getUserID().toString())
        map.put("&sign", sign)

        OkGoServer.getInstance().okGoGet(context
            , Urls.Get_Authenticates_Grade+PreferenceUtil.getUserID().toString()+"?"
            , map.toString()
            , object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // If classFromJson returns null, for example for an unparseable body, the
                    // stored grade values stay unchanged.
                    val entiy = GsonUtils.classFromJson(resultStr, MyGradeEntiy::class.java);

                    if (entiy!=null){
                        PreferenceUtil.setUserEndTime(entiy.endTime)
                        PreferenceUtil.setUsercumulativePoint(entiy.cumulativePoint)
                        PreferenceUtil.setUserTotal(entiy.total)

                        PreferenceUtil.getFirstCouponDot()
                    }

                }

                override fun onResponseComplete() {

                }

                override fun onResponseError(url: String?, errMsg: String?) {

                }
            })


    }


    /**
     * The user id appears both in the path and as &uid in the query. The body is passed to the
     * listener without parsing.
     */
    fun getGrade() {
        val map = HashMap<String, Any>()

        map.put("&uid", PreferenceUtil.getUserID())

        OkGoServer.getInstance().okGoGet(context
            , Urls.get_Grade+PreferenceUtil.getUserID()+"?"
            , map.toString()
            , object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                }

                override fun onResponseComplete() {

                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }
            })
    }

    /**
     * Uses the same pattern as getGrade but with a fixed path. Both success and error reach the
     * listener.
     */
    fun getProhibitionStatus(){
        val map = HashMap<String, Any>()

        map.put("&uid", PreferenceUtil.getUserID())

        OkGoServer.getInstance().okGoGet(context
            , Urls.Get_getProhibitionStatus
            , map.toString()
            , object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                }

                override fun onResponseComplete() {

                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }
            })
    }

    /**
     * The sign comes from Utils.getPostSign, given the signing URL, two empty strings and the user
     * id as text, and is sent alongside uid as a POST field. Every callback is empty, so the
     * outcome is not reported anywhere.
     */
    fun postInvitationAddLog(){
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("sign",
            Utils.getPostSign(
                Urls.Sign_invitationAddLog,"","", PreferenceUtil.getUserID().toString()))

        OkGoServer.getInstance().okGoPost(context
            , Urls.Post_invitationAddLog
            , params
            , object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {

                }

                override fun onResponseComplete() {

                }

                override fun onResponseError(url: String?, errMsg: String?) {

                }

            })
    }

    /**
     * The dialog is shown before its title and content are filled in. The ok button cancels it,
     * and each of the four rows passes its own fixed number to Utils.callPhone.
     */
    @SuppressLint("MissingPermission")
    fun showCustomContactDialog(titleStr: String, contentStr: String) {
        val dialog = Dialog(context, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.limit_user, null)
        dialog!!.setContentView(view)
        dialog.show()
        val title_tv = view.findViewById<TextView>(R.id.title_tv)
        title_tv.text = titleStr
        val content_tv = view.findViewById<TextView>(R.id.content_tv)
        content_tv.text = contentStr

        val ok_tv = view.findViewById<TextView>(R.id.ok_tv)
        ok_tv.setOnClickListener {
            dialog.cancel()
        }

        view.findViewById<LinearLayout>(R.id.one_layout).setOnClickListener { v -> Utils.callPhone(context, "10000000001") }
        view.findViewById<LinearLayout>(R.id.two_layout).setOnClickListener { v -> Utils.callPhone(context, "10000000002") }
        view.findViewById<LinearLayout>(R.id.three_layout).setOnClickListener { v -> Utils.callPhone(context, "10000000003") }
        view.findViewById<LinearLayout>(R.id.four_layout).setOnClickListener { v -> Utils.callPhone(context, "10000000004") }
    }


    /**
     * activityResult fires only for RESULT_OK with request code Constant.Cons_Intent_My_Approve.
     * Other codes and non-OK results do nothing beyond the base handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Constant.Cons_Intent_My_Approve -> onRollbackResultListener.activityResult()
            }

        }
    }


    /**
     * 上传城市
     */
    fun postUpCityInfo() {
        // The path joins the users base, the stored user id and a fixed suffix, so the stored city
        // is posted to this user's record. The response is ignored whether the request succeeds or
        // fails.
        val params = HttpParams()
        params.put("city", PreferenceUtil.getCity())

        OkGoServer.getInstance().okGoPost(context
            , "${Urls.v1_Users}${PreferenceUtil.getUserID()}${Urls.POST_User_InFo_End}"
            , params
            , object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {

                }

                override fun onResponseComplete() {

                }

                override fun onResponseError(url: String?, errMsg: String?) {

                }

            })

    }



}
