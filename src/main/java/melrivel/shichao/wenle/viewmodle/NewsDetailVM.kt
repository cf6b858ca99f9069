/*
 * Loads a paged interaction list of one type for the stored user into a news-detail screen. The
 * type is fixed at construction. initData, onRefresh and onLoadMore all call setInterac with their
 * own request code and cursor, and the result reaches the OnRequestUIListener together with that
 * code. The inherited responseStateLayout is added to the binding's container and retries through
 * the refresh layout, while a loading dialog covers only the default first load.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcInewsDetailBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * 新闻资讯
 */
class NewsDetailVM : BaseViewModule,  OnResponseAgainLoadListener {
    /**
     * Sent as "&type"; it starts at 1, but the only constructor always overwrites it.
     */
    private var type = 1
    private var binding: AcInewsDetailBinding? = null
    private var onRequestUIListener: OnRequestUIListener? = null


    constructor(
        binding: AcInewsDetailBinding,
        type: Int,
        onRequestUIListener: OnRequestUIListener
    ) {
        this.binding = binding
        this.type = type
        this.onRequestUIListener = onRequestUIListener

    }

    override fun initView() {
        // Unlike NeedSquareVM, adding the state layout does not start a load here; the first
        // request comes from initData.
        binding!!.fragment.addView(responseStateLayout)

    }

    override fun initData() {
        // The first load uses request_Default, the only code that opens the loading dialog, with
        // minId 0.
        setInterac(Constant.request_Default, 0)

    }

    override fun onRefresh() {
        setInterac(Constant.request_Refresh, 0)
    }

    override fun onLoadMore(offset: Int) {
        setInterac(Constant.request_LoadMore, offset)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun onResponseAgain() {
        binding!!.smartRefreshLayout.autoRefresh()
    }

    /**
     * Requests up to 10 items after minId; the sign is built from the interaction sign base and
     * the user ID as a string.
     */
    fun setInterac(requestType: Int, minId: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["&type"] = type/*类型*/
        params["&minId"] = minId
        params["&uid"] = PreferenceUtil.getUserID()
        params["&limit"] = 10
        params["&sign"] = Utils.getGetSign(
            Urls.Sign_Interaction,
            "" + PreferenceUtil.getUserID()
        )

        OkGoServer.getInstance().okGoGet(
            context, Urls.get_Interaction, params.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {
                    if (requestType == Constant.request_Default) loadingDialog.show()
                }

                override fun onResponseSuccess(url: String, resultStr: String) {
                    // Each branch checks isShowing before cancelling, so refresh and load-more
                    // calls, which never open the dialog, leave it alone, and onResponseComplete's
                    // second cancel has no effect.
                    if (loadingDialog.isShowing)
                        loadingDialog.cancel()
                    onRequestUIListener!!.onRequestUISuccess(resultStr, url, requestType)

                }

                override fun onResponseError(url: String, errMsg: String) {

                    if (loadingDialog.isShowing)
                        loadingDialog.cancel()
                    onRequestUIListener!!.onRequestUIError(url, errMsg)

                }

                override fun onResponseComplete() {
                    if (loadingDialog.isShowing)
                        loadingDialog.cancel()
                }

            })
    }

}
