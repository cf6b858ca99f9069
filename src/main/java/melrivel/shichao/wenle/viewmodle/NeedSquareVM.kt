/*
 * Drives a city-based demand list with refresh and load-more paging, plus a browse record, a grade
 * request and a contact dialog. The inherited responseStateLayout is placed inside the binding's
 * fragment container and switches between loading, success and error views as list requests
 * progress. Its retry action calls back into onResponseAgain, which triggers the refresh layout.
 * onRefresh and onLoadMore both go through getLoadData with the temporary city from preferences
 * and the sort value held in CHOOSE_STATE_SWITCH, and the request type travels to the listener
 * with each result. setStateCurrt changes the sort used by later requests.
 */
package melrivel.shichao.wenle.viewmodle

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcNeedSquareBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class NeedSquareVM : BaseViewModule, OnResponseAgainLoadListener {
    /**
     * Sort code for list requests, starting at 1; changed only by setStateCurrt and read on every
     * refresh or load-more.
     */
    private var CHOOSE_STATE_SWITCH = 1
    private var binding: AcNeedSquareBinding? = null
    private var onRequestUIListener: OnRequestUIListener? = null

    constructor(
        binding: AcNeedSquareBinding,
        onRequestUIListener: OnRequestUIListener
    ) {
        this.binding = binding
        this.onRequestUIListener = onRequestUIListener

    }

    override fun initView() {
        // The state layout is added before loading so the first request can toggle its views;
        // onRefresh then runs at once, sending request_Refresh with minId 0.
        binding!!.fragment.addView(responseStateLayout)
        onRefresh()
    }

    override fun initListener() {
        // Registers this object as the state layout's retry listener, so a retry lands in
        // onResponseAgain.
        responseStateLayout.setAgainLoadlistener(this)

    }

    /**
     * Instead of calling getLoadData itself, a retry asks the refresh layout to run its automatic
     * refresh.
     */
    override fun onResponseAgain() {
        binding!!.smartRefreshLayout.autoRefresh()
    }

    override fun initData() {

    }

    override fun onRefresh() {
        val request_type: Int = Constant.request_Refresh
        val city: String = PreferenceUtil.getTempCity()
        getLoadData(request_type, city, CHOOSE_STATE_SWITCH, 0)

    }

    /**
     * The caller's offset is sent to the server as minId, with the same city and sort as a
     * refresh.
     */
    override fun onLoadMore(offset: Int) {
        val request_type: Int = Constant.request_LoadMore
        val city: String = PreferenceUtil.getTempCity()
        getLoadData(request_type, city, CHOOSE_STATE_SWITCH, offset)

    }


    fun setStateCurrt(state: Int) {
        CHOOSE_STATE_SWITCH = state
    }

    /**
     * Builds the list query: limit is put as the string "10" while sort and minId stay Int, and
     * all are turned into text by the map's toString.
     */
    fun getLoadData(requestType: Int, city: String, sort: Int, minId: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["&city"] = city
        params["&sort"] = sort
        params["&minId"] = minId
        params["&limit"] = "10"
        params["&lng"] = PreferenceUtil.getLng()
        params["&lat"] = PreferenceUtil.getLat()

        OkGoServer.getInstance().okGoGet(
            context, Urls.Get_List_By_City_Data, params.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {
                    // Only request_Default shows the full loading view; refresh and load-more
                    // calls, including the first load from initView, skip it.
                    if (requestType == Constant.request_Default) {
                        responseStateLayout.showLoadingView()
                    }
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // The success view is shown before the listener runs, so the content area is
                    // already visible when the result is handled.
                    responseStateLayout.showSuccessView()
                    onRequestUIListener!!.onRequestUISuccess(resultStr, url, requestType)
                }

                override fun onResponseError(url: String?, errMsg: String?) {
                    // The error view is shown for every request type, and then the message is
                    // forwarded to the listener.
                    responseStateLayout.showErrorView()
                    onRequestUIListener!!.onRequestUIError(url, errMsg)

                }

                override fun onResponseComplete() {

                }

            })

    }


    /**
     * Records a browse of targetId for the stored user. The sign is computed over the user ID
     * string, not targetId, and every callback is empty, so the outcome is not reported.
     */
    fun postBrowerRecored(targetId: Int) {
        val httpParams = HttpParams()
        httpParams.put("uid", PreferenceUtil.getUserID())
        httpParams.put("targetId", targetId)
        httpParams.put(
            "sign",
            Utils.getPostSign(Urls.Sign_Browse_Add, "", "", PreferenceUtil.getUserID().toString())
        )
        OkGoServer.getInstance().okGoPost(
            context,
            Urls.Post_Browse_Record,
            httpParams,
            object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {

                }

                override fun onResponseError(url: String?, errMsg: String?) {

                }

                override fun onResponseComplete() {

                }

            })
    }


    /**
     * Fetches the stored user's grade. The user ID is both appended to the URL ahead of "?" and
     * sent as "&uid", and the reply reaches the listener with request type -1.
     */
    fun getGrade() {
        val params: MutableMap<String, Any> = HashMap()
        params["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.get_Grade + PreferenceUtil.getUserID() + "?",
            params.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener!!.onRequestUISuccess(
                        resultStr,
                        url,
                        -1
                    )
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener!!.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {

                }

            })
    }


    /**
     * The annotation suppresses lint's missing-permission check for this method, which reaches
     * Utils.callPhone from its click handlers.
     */
    @SuppressLint("MissingPermission")
    fun showCustomContactDialog(titleStr: String, contentStr: String) {
        val dialog = Dialog(context, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.limit_user, null)
        dialog.setContentView(view)
        // The dialog is shown before its texts and listeners are set; these are applied to the
        // same inflated view right after.
        dialog.show()

        val title_tv = view.findViewById<TextView>(R.id.title_tv)
        title_tv.text = titleStr

        val content_tv = view.findViewById<TextView>(R.id.content_tv)
        content_tv.text = contentStr

        val ok_tv = view.findViewById<TextView>(R.id.ok_tv)
        // The ok button only cancels the dialog.
        ok_tv.setOnClickListener {
            dialog.cancel()
        }

        val one_layout = view.findViewById<LinearLayout>(R.id.one_layout)
        // Each of the four rows dials its own fixed number through Utils.callPhone and leaves the
        // dialog open.
        one_layout.setOnClickListener {
            Utils.callPhone(context, "13800000001")

        }

        val two_layout = view.findViewById<LinearLayout>(R.id.two_layout)
        two_layout.setOnClickListener {
            Utils.callPhone(context, "13800000002")

        }

        val three_layout = view.findViewById<LinearLayout>(R.id.three_layout)
        three_layout.setOnClickListener {
            Utils.callPhone(context, "13800000003")

        }

        val four_layout = view.findViewById<LinearLayout>(R.id.four_layout)
        four_layout.setOnClickListener {
            Utils.callPhone(context, "13800000004")

        }


    }

}
