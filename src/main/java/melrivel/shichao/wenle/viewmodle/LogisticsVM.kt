/*
 * Loads an order's logistics record and an address's details for a logistics screen, and passes
 * each raw response string to the OnRequestUIListener given at construction. initData sends both
 * GET requests back to back without waiting for either one, so their results can reach the
 * listener in either order, each tagged with its url and -1. Only the logistics request switches
 * responseStateLayout between its loading, success and error views. initView must run first so
 * that layout sits inside the binding's frameLayout, and initListener wires its retry action to
 * initData.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcLogisticsBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls

class LogisticsVM(private var binding: AcLogisticsBinding,
                  private var onRequestUIListener: OnRequestUIListener,
                  var addressId:String,
                  private var orderId: String
) : BaseViewModule(){

    override fun initListener() {

        // Retry re-enters initData, so both the address request and the logistics request are sent
        // again, not only the one that failed.
        responseStateLayout.setAgainLoadlistener(object : OnResponseAgainLoadListener{
            override fun onResponseAgain() {
                initData()
            }
        })
    }

    override fun initView() {
        // responseStateLayout is attached here, and the view switches in getLogisticsInFo act on
        // it.
        binding.frameLayout.addView(responseStateLayout)
    }

    /**
     * Refresh and paging hooks are empty, so only initData or the retry action send requests from
     * this screen.
     */
    override fun onRefresh() {}

    override fun onLoadMore(offset: Int) {}

    override fun initData() {
        getAddressDetails(addressId);
        getLogisticsInFo(orderId);
    }

    /**
     * The query is passed as the map's toString form, for example "{&orderId=42}" for orderId
     * "42". On success the result is forwarded with requestType -1 before the success view
     * replaces the loading view.
     */
    private fun getLogisticsInFo(orderId: String){
        val map = HashMap<String, String>()
        map.put("&orderId", orderId)
        OkGoServer.getInstance().okGoGet(context
            , Urls.Get_Logistics
            , map.toString()
            , object : OnResponseCallback {
                override fun onResponseStart() {
                    responseStateLayout.showLoadingView()
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                    responseStateLayout.showSuccessView()
                }

                override fun onResponseComplete() {
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                    responseStateLayout.showErrorView()
                }
            })
    }

    /**
     * Unlike getLogisticsInFo, the id goes into the path (Get_Address_Details + id + "?") as well
     * as the query map. The state layout is not touched here, so a failure shows no error view and
     * only reaches onRequestUIError. Being public, it can also be called on its own, outside
     * initData.
     */
    public fun getAddressDetails(id:String){
        val map = HashMap<String, String>()
        map.put("&id", id)

        OkGoServer.getInstance().okGoGet(context
            , Urls.Get_Address_Details+ id +"?"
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


}
