/*
 * Drives the address management screen: it loads the user's address list, deletes an address, and
 * marks an address as default, passing every raw response on to the OnRequestUIListener supplied
 * by the screen. The first load in initView uses request_Default, so the shared
 * responseStateLayout shows its loading view. Later loads come from the refresh layout: onResume
 * and the retry button both call autoRefresh, which leads to onRefresh and
 * getAddress(request_Refresh). Delete and set-default instead show loadingDialog around the call
 * and report request type -1.
 */
package melrivel.shichao.wenle.viewmodle

import java.util.HashMap

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcAddressManageBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class AddressManageVM constructor(binding: AcAddressManageBinding, onRequestUIListener: OnRequestUIListener) : BaseViewModule(), OnResponseAgainLoadListener {
    private var binding = binding
    private var onRequestUIListener = onRequestUIListener


    override fun initView() {
        // The state layout must be attached before getAddress runs, because the request's start
        // callback shows its loading view.
        binding.frameLayout.addView(responseStateLayout)
        getAddress(Constant.request_Default)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen triggers a pull-to-refresh, which reloads the list through
        // onRefresh.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun initData() {

    }

    override fun initListener() {
        // Registers this class so that tapping retry on the error view reaches onResponseAgain.
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun onResponseAgain() {
        binding.smartRefreshLayout.autoRefresh()
    }


    /**********************************网络请求区***************************************/
    /**
     * 数据获取
     */
    fun getAddress(requestType: Int) {
        // The user id is both appended to the URL path and put in the map, whose toString form is
        // passed as the query argument.
        var map: HashMap<String, String> = HashMap()
        map.put("&uid", PreferenceUtil.getUserID().toString())
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Add_Address + PreferenceUtil.getUserID() + "?", map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                // Refreshes skip the full-screen loading view, because the refresh layout shows
                // its own indicator.
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                // requestType is passed through unchanged, so the listener receives
                // request_Default for the first load and request_Refresh for pulls.
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
            }

        })

    }

    /**
     * 删除
     */
    fun deleteAddress(addressId: String) {
        var map: HashMap<String, String> = HashMap()
        map.put("&id", PreferenceUtil.getUserID().toString())
        // The sign is computed from a separate signing URL, Urls.Sign_Address_Delete plus the
        // address id, rather than from the request URL on the next line.
        map.put("&sign", Utils.getGetSign(Urls.Sign_Address_Delete + addressId + "?", addressId))
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Delete_Address + addressId + "?", map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Reports -1 instead of a Constant request type, so this result is not tagged as a
                // list load.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                // Closes the dialog that onResponseStart opened.
                loadingDialog.cancel()
            }

        })
    }

    /**
     * 设置默认
     */
    fun defaultAddress(addressId: String) {
        var map: HashMap<String, String> = HashMap()
        map.put("&id", addressId)
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Detault_Address + addressId + "?", map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

        })
    }

    /**********************************刷新区***************************************/

    override fun onRefresh() {
        getAddress(Constant.request_Refresh)
    }

    override fun onLoadMore(offset: Int) {

    }
}
