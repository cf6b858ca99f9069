/*
 * Shows one store's listed works as a paged list, and also offers a grade lookup for the signed-in
 * user and a contact dialog. storeId is fixed at construction, and each works request uses it in
 * both the URL and the query. Works are fetched from offset 0 on initData, on every onResume and
 * on refresh, and later pages are fetched on load-more. Each reply goes to OnRequestUIListener
 * with the type of the request that started it, while the grade reply carries -1.
 * showCustomContactDialog works only from the context and sends no request.
 */
package melrivel.shichao.wenle.viewmodle

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmMyWorkShowBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class MyWorkShowVM(
    private val binding: FmMyWorkShowBinding,
    private var onRequestUIListener: OnRequestUIListener,
    private val storeId: Int

) : BaseViewModule() {

    override fun initView() {

    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the screen resumes, tagged request_Refresh, the
        // same type onRefresh uses.
        getStoreWorks(Constant.request_Refresh, 0)
    }

    override fun initListener() {

    }

    override fun initData() {
        getStoreWorks(Constant.request_Default, 0)
    }

    override fun onLoadMore(offset: Int) {
        getStoreWorks(Constant.request_LoadMore, offset)
    }

    override fun onRefresh() {
        getStoreWorks(Constant.request_Refresh, 0)
    }

    /**
     * 获取作者的上架作品列表接口
     * */
    private fun getStoreWorks(requestType: Int, offset: Int) {
        val map = HashMap<String, Any>()
        // The query matches MyStoreVM.getStoreWorks, but here storeId comes from the constructor
        // rather than a setter.
        map["&uid"] = PreferenceUtil.getUserID()
        map["&offset"] = offset
        map["&limit"] = 20
        map["&lat"] = PreferenceUtil.getLat()
        map["&lng"] = PreferenceUtil.getLng()
        map["&storeId"] = storeId   //发布人的搜索
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.GET_Store_Works + storeId + Urls.GET_Store_Works_End,
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseStart() {

                }

                override fun onResponseComplete() {

                }
            })
    }

    /**
     * 获取等级
     */
    fun GetGrade() {
        val map = HashMap<String, Any>()
        map["&uid"] = PreferenceUtil.getUserID()
        // The user id goes into the path, followed by '?', and also into the map.
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.get_Grade + PreferenceUtil.getUserID() + "?",
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // -1 tells the listener this reply is not a page of the works list.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                }
                override fun onResponseStart() {
                }

                override fun onResponseComplete() {
                }
            })
    }


    /**
     * Lint's MissingPermission warning is suppressed for the callPhone calls below, and this
     * method asks for no permission itself.
     */
    @SuppressLint("MissingPermission")
    fun showCustomContactDialog(titleStr: String, contentStr: String) {
        // context!! throws if the view model has no context yet, so call this only after it is
        // attached.
        val dialog =
            Dialog(context!!, R.style.common_dialog)
        val contactView =
            LayoutInflater.from(context).inflate(R.layout.limit_user, null)
        dialog.setContentView(contactView)
        dialog.show()
        val titleTv = contactView.findViewById<TextView>(R.id.title_tv)
        titleTv.text = titleStr
        val contentTv = contactView.findViewById<TextView>(R.id.content_tv)
        contentTv.text = contentStr
        val okTv = contactView.findViewById<TextView>(R.id.ok_tv)
        // Only the ok button closes the dialog; tapping a contact row starts a call but leaves the
        // dialog open.
        okTv.setOnClickListener { dialog.cancel() }
        //联系客服
        val oneLayout = contactView.findViewById<LinearLayout>(R.id.one_layout)
        // Each of the four rows dials its own fixed number through Utils.callPhone.
        oneLayout.setOnClickListener {
            Utils.callPhone(
                context,
                "10000000001"
            )
        }
        val twoLayout = contactView.findViewById<LinearLayout>(R.id.two_layout)
        twoLayout.setOnClickListener {
            Utils.callPhone(
                context,
                "10000000002"
            )
        }
        val threeLayout = contactView.findViewById<LinearLayout>(R.id.three_layout)
        threeLayout.setOnClickListener {
            Utils.callPhone(
                context,
                "10000000003"
            )
        }
        val fourLayout = contactView.findViewById<LinearLayout>(R.id.four_layout)
        fourLayout.setOnClickListener {
            Utils.callPhone(
                context,
                "10000000004"
            )
        }
    }


}
