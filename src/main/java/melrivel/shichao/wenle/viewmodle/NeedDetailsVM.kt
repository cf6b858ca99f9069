/*
 * Issues the network calls behind a demand-detail screen: loading one order's details, fetching a
 * recommendation list, sending a page-view request and closing an order. Each method builds its
 * parameters and passes them to the shared OkGoServer singleton with an anonymous
 * OnResponseCallback. Successes and errors go to the OnRequestUIListener given at construction.
 * getLoadData and closeOrder show the inherited loadingDialog on start and cancel it on
 * completion; the other calls leave the dialog untouched. Every success is forwarded with -1 as
 * the request type rather than a refresh or load-more code.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcNeedDetailsBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * Holds the binding and listener supplied through the secondary constructor; the binding is stored
 * but never read by any method here.
 */
class NeedDetailsVM : BaseViewModule {
    private var binding: AcNeedDetailsBinding? = null
    /**
     * Every forwarded result goes here; callbacks dereference it with !!, so it must stay set
     * while any request is in flight.
     */
    private var onRequestUIListener: OnRequestUIListener? = null

    constructor(
        binding: AcNeedDetailsBinding,
        onRequestUIListener: OnRequestUIListener
    )  {
        this.binding = binding
        this.onRequestUIListener = onRequestUIListener
    }

    /**
     * Fetches the details for one order id; the id is put in a map under "&id", and the map's
     * toString text is passed to okGoGet as the query argument.
     */
    fun getLoadData(id: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["&id"] = id
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.Get_Order_dec_Data,
            params.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {
                    // The dialog opens here and is closed in onResponseComplete, not in the
                    // success or error branch.
                    loadingDialog.show()
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener!!.onRequestUISuccess(
                        resultStr,
                        url,
                        -1
                    )
                }

                override fun onResponseError(url: String?, errMsg: String?) {
                    onRequestUIListener!!.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                    loadingDialog.cancel()
                }
            })

    }

    /**
     * Requests recommendations near the stored city and coordinates; sort 0, offset 0 and limit 10
     * are fixed, so every call asks for the same first window of ten.
     */
    fun getRecommendList() {
        val params: MutableMap<String, Any> = HashMap()
        params["&cityName"] = PreferenceUtil.getCity()
        params["&lng"] = PreferenceUtil.getLng()
        params["&lat"] = PreferenceUtil.getLat()
        params["&sort"] = 0
        params["&offset"] = 0
        params["&limit"] = 10

        // A logged-out user is sent as uid 0 instead of a stored user ID.
        params["&uid"] = if (Utils.isLogin()) PreferenceUtil.getUserID() else 0

        OkGoServer.getInstance().okGoGet(
            context, Urls.get_Recommend_List_Inte, params.toString(),
            object : OnResponseCallback {
                // No loading dialog for this call: start and complete are left empty, and only
                // success and error reach the listener.
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener!!.onRequestUISuccess(resultStr, url, -1)

                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener!!.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {

                }
            })
    }


    //获取阅读量
    fun GetPageViews(id: String) {
        // The id is sent twice, appended to the URL path before "?" and as "&id" in the query map;
        // the sign is computed from the sign base plus the same id and "?".
        var params: MutableMap<String, Any> = HashMap()
        params["&id"] = id
        params["&sign"] =
            Utils.getGetSign(Urls.Sign_Works_PageViews + id + "?", id)
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.Get_PageViews + id + "?",
            params.toString(),
            object : OnResponseCallback {
                // All four callbacks are empty, so neither the reply nor an error is passed to the
                // listener or shown.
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
     * Closes a demand through a POST with HttpParams rather than a query-string map. The id is put
     * as an Int and signed as its decimal string, with two empty strings filling getPostSign's
     * middle arguments.
     */
    fun closeOrder(id: Int) {
        //Post请求
        val params = HttpParams()
        params.put("id", id)//int型
        params.put(
            "sign",
            Utils.getPostSign(Urls.Sign_Demand_Close, "", "", id.toString())
        )

        OkGoServer.getInstance().okGoPost(
            context,
            Urls.Post_Close_Demand_List,
            params,
            object : OnResponseCallback {
                override fun onResponseStart() {
                    // The same show-on-start, cancel-on-complete pairing as getLoadData covers the
                    // close request.
                    loadingDialog.show()
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener!!.onRequestUISuccess(resultStr, url, -1)
                }

                override fun onResponseError(url: String?, errMsg: String?) {
                    onRequestUIListener!!.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                    loadingDialog.cancel()
                }

            })
    }


    /**
     * The lifecycle hooks from BaseViewModule are all empty here, so this view model acts only
     * when its request methods are called directly.
     */
    override fun initView() {

    }

    override fun initListener() {


    }

    override fun initData() {


    }

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }
}
