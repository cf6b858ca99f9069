/*
 * Backs the main screen: when a user is logged in it reads the tattoo-anchor and real-name
 * approval states from the server into PreferenceUtil and uploads the push registration token, and
 * on request it runs one-off GET calls whose raw bodies go back to the screen through
 * OnRequestUIListener, tagged with an int type code. Every request goes through OkGoServer with an
 * anonymous OnResponseCallback, and each GET passes a HashMap's toString() as its query argument.
 * Two dialog builders inflate layouts directly: an update dialog that fills up to five change rows
 * and starts an APK download through AllenVersionChecker, and a contact dialog whose rows place
 * phone calls.
 */
package melrivel.shichao.wenle.viewmodle

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.lzy.okgo.model.HttpParams
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent

import org.json.JSONObject

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.RongTokenData
import melrivel.shichao.wenle.data.UpLoadApkData
import melrivel.shichao.wenle.databinding.ActivityMainBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.SystemUtil
import melrivel.shichao.wenle.utils.TimeFormatUtils
import melrivel.shichao.wenle.utils.Utils

/**
 * onRequestUIListener is the only way request results reach the screen; success passes the body,
 * the URL and a type code, and error passes the URL and the message.
 */
class MainVM(
    private var binding: ActivityMainBinding,
    private var onRequestUIListener: OnRequestUIListener
) : BaseViewModule() {
    /**
     * The paging and refresh hooks from BaseViewModule have no work on this screen.
     */
    override fun onLoadMore(offset: Int) {

    }

    override fun onRefresh() {
    }

    override fun onResume() {
        super.onResume()


        // Repeats the initData sync so that approval states and the push token are fetched again
        // each time the screen resumes, but only for a logged-in user.
        if (Utils.isLogin()) {
            isTattoo()
            isUserAuth()
            // The registration id held by the push agent is passed unchanged to postPush along
            // with device details.
            var pushAgent = PushAgent.getInstance(context)
            var deviceToken = pushAgent.registrationId
            postPush(deviceToken)
        }

    }

    override fun initListener() {
    }

    /**
     * Runs the same three calls as onResume: the two state lookups write preferences, and the push
     * upload ignores its reply.
     */
    override fun initData() {
        if (Utils.isLogin()) {
            isTattoo()
            isUserAuth()
            var pushAgent = PushAgent.getInstance(context)
            var deviceToken = pushAgent.registrationId
            postPush(deviceToken)
        }


    }

    override fun initView() {
        // Analytics are recorded once, when the view is set up, not on resume.
        umUserStatistics()
    }

    /**
     * Sends a "use_type" analytics event; for user 42 at grade 3 the map holds
     * usercount=usercount, the current time passage, UserId=UserId_42 and GradeID=Grade_3.
     */
    private fun umUserStatistics() {
        val hashMap = HashMap<String, String>()
        hashMap.put("usercount", "usercount")
        hashMap.put("timePassage", TimeFormatUtils.getCurrentTimePassage())
        hashMap.put("UserId", "UserId_" + PreferenceUtil.getUserID().toString())
        hashMap.put("GradeID", "Grade_" + PreferenceUtil.getTattoGrade().toString())
        MobclickAgent.onEvent(context, "use_type", hashMap)
    }

    /**
     * 是否纹身主播
     * */
    fun isTattoo() {
        // HashMap.toString() turns this into "{&uid=42}" for user 42, and that string is what
        // okGoGet receives as its query argument.
        var params = HashMap<String, Any>()
        params["&uid"] = PreferenceUtil.getUserID()

        OkGoServer.getInstance().okGoGet(context,
            Urls.GET_is_Tatto,
            params.toString(), object : OnResponseCallback {

                override fun onResponseStart() {
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // A body that is not JSON or lacks "id" or "approve" throws, which is caught
                    // and printed; because the id is saved first, a failure on "approve" leaves
                    // the new id beside the old state.
                    try {
                        val obj = JSONObject(resultStr)
                        PreferenceUtil.setTattoID(obj.getInt("id"))
                        PreferenceUtil.setTattoState(obj.getInt("approve"))

                        // The first-authentication flag moves from 1 to 2 only when approve is 1,
                        // so it changes only once; any other flag value is left as it is.
                        if (PreferenceUtil.getFirstAuthentication() == 1
                            && obj.getInt("approve") == 1
                        ) {
                            PreferenceUtil.setFirstAuthentication(2)
                        }
                        // A reason is stored only when approve is 2, and other states leave any
                        // earlier stored reason in place.
                        if (obj.getInt("approve") == 2) {
                            PreferenceUtil.setTattoApprove(obj.getString("reason"))
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }

                override fun onResponseError(url: String, errMsg: String?) {

                }

                override fun onResponseComplete() {
                }

            })
    }

    /**
     * 是否实名认证
     * */
    fun isUserAuth() {
        var params = HashMap<String, Any>()
        params["&uid"] = PreferenceUtil.getUserID()

        OkGoServer.getInstance().okGoGet(context,
            Urls.Get_Is_User_Auth,
            params.toString(), object : OnResponseCallback {
                override fun onResponseStart() {
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // Unlike in isTattoo, parsing is not wrapped here, so a malformed body or a
                    // missing key throws a JSONException out of onResponseSuccess.
                    var obj = JSONObject(resultStr)
                    PreferenceUtil.setUserAuthID(obj.getInt("id"))
                    PreferenceUtil.setUserAuthState(obj.getInt("approve"))
                    if (obj.getInt("approve") == 2) {
                        PreferenceUtil.setUserAuthApprove(obj.getString("reason"))
                    }
                }

                override fun onResponseError(url: String, errMsg: String?) {
                }

                override fun onResponseComplete() {
                }

            })
    }

    /**
     * 获取融云token
     * */
    fun getRongCloudToken() {
        var params = HashMap<String, Any>()
        params["&uid"] = PreferenceUtil.getUserID()

        OkGoServer.getInstance().okGoGet(context,
            Urls.Get_Rong_Cloud_Token,
            params.toString(), object : OnResponseCallback {
                override fun onResponseStart() {
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // The body is mapped into RongTokenData, and only its password is kept, as the
                    // IM password in preferences.
                    var data =
                        GsonUtils.classFromJson(resultStr, RongTokenData::class.java)
                    PreferenceUtil.setImPassword(data.password)

                }

                override fun onResponseError(url: String, errMsg: String?) {
                }

                override fun onResponseComplete() {
                }

            })
    }


    /**
     * pushToken上传
     * */
    fun postPush(token: String) {
        // Sent as form parameters in a POST, unlike the GET methods, which use a map string; the
        // reply and any error are ignored.
        var params = HttpParams()
        params.put("token", token)
        params.put("versionCode", SystemUtil.getVersionCode(context))
        params.put("version", SystemUtil.getVersionName(context))
        params.put("device", Build.MODEL)
        params.put("platform", 0)
        params.put("uid", PreferenceUtil.getUserID())

        OkGoServer.getInstance().okGoPost(context,
            Urls.Post_Push,
            params, object : OnResponseCallback {
                override fun onResponseStart() {
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                }

                override fun onResponseError(url: String, errMsg: String?) {
                }

                override fun onResponseComplete() {
                }

            })
    }

    /**
     * 获取禁止状态
     * */
    fun getProhibitionStatus(type: Int) {
        var params = HashMap<String, Any>()
        params["&uid"] = PreferenceUtil.getUserID()

        OkGoServer.getInstance().okGoGet(context,
            Urls.Get_getProhibitionStatus,
            params.toString(), object : OnResponseCallback {
                override fun onResponseStart() {
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // Passes the caller's type back with the body so that a single listener can
                    // tell which request answered.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, type)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                }

            })
    }

    /**
     * 软件版本升级
     * */
    fun getAppVersionCode() {
        var params = HashMap<String, Any>()
        // For this call the URL becomes Get_UpData_Apks + "0?" and the query string is
        // "{&type=0}"; the result is reported with type -1.
        params["&type"] = 0
        OkGoServer.getInstance().okGoGet(context,
            Urls.Get_UpData_Apks + "0?",
            params.toString(), object : OnResponseCallback {
                override fun onResponseStart() {
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // The listener is expected to parse this body and decide whether to call
                    // showUpDataApkDialog.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)

                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                }

            })
    }

    /**
     * 显示更新弹窗，最多显示五条更新内容，多余的行隐藏
     * */
    @SuppressLint("SetTextI18n")
    fun showUpDataApkDialog(data: UpLoadApkData) {
        // The dialog uses the common_dialog style, and its view is inflated with no parent so that
        // the dialog owns it.
        val dialog = Dialog(context, R.style.common_dialog)
        val inflate = LayoutInflater.from(context).inflate(R.layout.version_updata_layout, null)

        // The branches run by list size: sizes 1 to 4 fill that many rows and hide the rows from
        // ll_2 to ll_5 that are left over. With 3 items, tv1 to tv3 are filled and ll_4 and ll_5
        // are hidden. A list of 5 or more fills all five rows and drops the rest. An empty list
        // matches no branch, so all five rows keep the layout's own text.
        if (data.updateDetails.size == 1) {
            // Each row shows the item's title, then a line break, then its details.
            inflate.findViewById<TextView>(R.id.tv1).text = data.updateDetails[0].title + "\n" + data.updateDetails[0].details
            inflate.findViewById<LinearLayout>(R.id.ll_2).visibility = View.GONE
            inflate.findViewById<LinearLayout>(R.id.ll_3).visibility = View.GONE
            inflate.findViewById<LinearLayout>(R.id.ll_4).visibility = View.GONE
            inflate.findViewById<LinearLayout>(R.id.ll_5).visibility = View.GONE
        }
        if (data.updateDetails.size == 2) {
            inflate.findViewById<TextView>(R.id.tv1).text = data.updateDetails[0].title + "\n" + data.updateDetails[0].details
            inflate.findViewById<TextView>(R.id.tv2).text = data.updateDetails[1].title + "\n" + data.updateDetails[1].details
            inflate.findViewById<LinearLayout>(R.id.ll_3).visibility = View.GONE
            inflate.findViewById<LinearLayout>(R.id.ll_4).visibility = View.GONE
            inflate.findViewById<LinearLayout>(R.id.ll_5).visibility = View.GONE
        }
        if (data.updateDetails.size == 3) {
            inflate.findViewById<TextView>(R.id.tv1).text = data.updateDetails[0].title + "\n" + data.updateDetails[0].details
            inflate.findViewById<TextView>(R.id.tv2).text = data.updateDetails[1].title + "\n" + data.updateDetails[1].details
            inflate.findViewById<TextView>(R.id.tv3).text = data.updateDetails[2].title + "\n" + data.updateDetails[2].details
            inflate.findViewById<LinearLayout>(R.id.ll_4).visibility = View.GONE
            inflate.findViewById<LinearLayout>(R.id.ll_5).visibility = View.GONE
        }
        if (data.updateDetails.size == 4) {
            inflate.findViewById<TextView>(R.id.tv1).text = data.updateDetails[0].title + "\n" + data.updateDetails[0].details
            inflate.findViewById<TextView>(R.id.tv2).text = data.updateDetails[1].title + "\n" + data.updateDetails[1].details
            inflate.findViewById<TextView>(R.id.tv3).text = data.updateDetails[2].title + "\n" + data.updateDetails[2].details
            inflate.findViewById<TextView>(R.id.tv4).text = data.updateDetails[3].title + "\n" + data.updateDetails[3].details
            inflate.findViewById<LinearLayout>(R.id.ll_5).visibility = View.GONE
        }
        if (data.updateDetails.size >= 5) {
            inflate.findViewById<TextView>(R.id.tv1).text = data.updateDetails[0].title + "\n" + data.updateDetails[0].details
            inflate.findViewById<TextView>(R.id.tv2).text = data.updateDetails[1].title + "\n" + data.updateDetails[1].details
            inflate.findViewById<TextView>(R.id.tv3).text = data.updateDetails[2].title + "\n" + data.updateDetails[2].details
            inflate.findViewById<TextView>(R.id.tv4).text = data.updateDetails[3].title + "\n" + data.updateDetails[3].details
            inflate.findViewById<TextView>(R.id.tv5).text = data.updateDetails[4].title + "\n" + data.updateDetails[4].details
        }

        // The view is set before show() so that the dialog opens with its rows already filled.
        dialog.setContentView(inflate)

        // Any exception from show() is swallowed, so the click listeners below are still attached
        // even if the dialog did not appear.
        try {
            if (!dialog.isShowing) {
                dialog.show()
            }
        } catch (e: Exception) {
        }

        inflate.findViewById<TextView>(R.id.cancel_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.cancel()
            }
        })

        // This closes the dialog first and then starts the download, so the downloader's own
        // progress dialog does not open on top of this one.
        inflate.findViewById<TextView>(R.id.start_updata_version_tv)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (dialog.isShowing) {
                        dialog.cancel()
                    }

                    // The download address is a constant here and is not taken from data;
                    // setForceRedownload makes it fetch the APK again even if a copy already
                    // exists.
                    AllenVersionChecker
                        .getInstance()
                        .downloadOnly(
                            UIData.create().setDownloadUrl("https://download.example/app.apk")
                                .setTitle("立即更新").setContent(
                                    "更新过程中请勿关闭应用，以免造成更新失败")
                        )
                        .setForceRedownload(true)//强制重新下载APK
                        .setShowDownloadingDialog(true)
                        .executeMission(context)

                }
            })
    }

    /**
     * 获取黑名单列表
     * */
    fun getBlackList(type: Int) {
        var params = HashMap<String, Any>()
        // Sends the caller's type as blackType and returns it unchanged with the result, so each
        // list type can be told apart by the listener.
        params["&blackType"] = type

        OkGoServer.getInstance().okGoGet(context,
            Urls.Get_BlackList,
            params.toString(), object : OnResponseCallback {
                override fun onResponseStart() {
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url, type)

                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                }

            })
    }

    /**
     * 判断客户等级
     * */
    fun GetGrade(type: Int) {
        var params = HashMap<String, Any>()
        params["&uid"] = PreferenceUtil.getUserID()

        // The user id goes both into the path and into the query: for user 42 the URL is get_Grade
        // + "42?" and the query is "{&uid=42}".
        OkGoServer.getInstance().okGoGet(context,
            Urls.get_Grade + PreferenceUtil.getUserID() + "?",
            params.toString(), object : OnResponseCallback {
                override fun onResponseStart() {
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // Only Constant.hand_Script_Num is passed through; any other type is reported
                    // as -1, the same code that getAppVersionCode uses, so the type alone cannot
                    // tell those two replies apart.
                    if (type == Constant.hand_Script_Num) {
                        onRequestUIListener.onRequestUISuccess(resultStr, url, Constant.hand_Script_Num)
                    } else {
                        onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                    }

                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                }

            })
    }


    /**
     * 联系弹窗，点击各行拨打对应电话
     * */
    @SuppressLint("MissingPermission")
    fun showCustomContactDialog(titleStr: String, contentStr: String) {
        // The dialog is shown before the texts and listeners are set; the rows are filled in
        // straight after, inside the same call.
        val dialog = Dialog(context, R.style.common_dialog)
        val inflate = LayoutInflater.from(context).inflate(R.layout.limit_user, null)
        dialog.setContentView(inflate)
        dialog.show()

        val title_tv = inflate.findViewById<TextView>(R.id.title_tv)
        title_tv.text = titleStr

        val content_tv = inflate.findViewById<TextView>(R.id.content_tv)

        content_tv.text = contentStr

        val ok_tv = inflate.findViewById<TextView>(R.id.ok_tv)
        ok_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The OK button only closes the dialog, and the contact rows below stay clickable
                // until then.
                dialog.cancel()
            }
        })


        // Each of the four rows calls its own fixed number through Utils.callPhone; the lint
        // warning for a missing permission check is suppressed for this method, so the permission
        // is not checked here.
        inflate.findViewById<LinearLayout>(R.id.one_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                Utils.callPhone(context, "13800000001")
            }
        })

        inflate.findViewById<LinearLayout>(R.id.two_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                Utils.callPhone(context, "13800000002")
            }
        })

        inflate.findViewById<LinearLayout>(R.id.three_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                Utils.callPhone(context, "13800000003")
            }
        })
        inflate.findViewById<LinearLayout>(R.id.four_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                Utils.callPhone(context, "13800000004")
            }
        })

    }

}
