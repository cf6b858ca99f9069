/*
 * Places an order for an item: checkparameter checks that telTv is filled in, then getOrderInfo
 * posts the buyer, seller, item, prices, remark and address id, signed with the current user's id,
 * and hands the response to the OnRequestUIListener. A loading dialog is shown while the request
 * runs. The lifecycle hooks are empty, so the screen drives both calls itself.
 */
package melrivel.shichao.wenle.viewmodle

import android.util.Log

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.databinding.AcOriginaBazaarCreateBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class OriginalBazaarCreateVM(private var binding:AcOriginaBazaarCreateBinding,private var data: OriginalBazzarData,private var onRequestUIListener:OnRequestUIListener):BaseViewModule() {
    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }


    /**
     * Prices are sent as the caller's strings without parsing, and the remark is read from
     * remarkTv at the moment of the call.
     */
    fun getOrderInfo(sellerId : String ,
                      goodId : String,
                      totalPrice :String,
                      realPrice:String,
                      aid:String) {
        var params=HttpParams()
        params.put("buyerId",PreferenceUtil.getUserID())
        params.put("sellerId",sellerId)
        params.put("goodId",goodId)
        params.put("totalPrice",totalPrice)
        params.put("realPrice",realPrice)
        params.put("comment",binding.remarkTv.text.toString())//备注
        // No coupon discount is applied, and orderType is fixed at 2 for this purchase flow.
        params.put("couponMoney",0)//优惠券
        params.put("orderType",2)
        params.put("aid",aid)
        // Unlike the order-specific requests, the signature takes empty path parts and the user id
        // rather than an order id.
        params.put("sign",Utils.getPostSign(Urls.Sign_Orders,"","",PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.POST_Order, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }
            override fun onResponseSuccess(fromURL: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, fromURL,-1)
                Log.d("qweqwe",resultStr)
            }
            override fun onResponseError(fromURL: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(fromURL, errMsg)
            }
            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }

    /**
     * Returns false and shows a toast when telTv is null or empty, otherwise true; the caller
     * checks this before calling getOrderInfo.
     */
    fun  checkparameter():Boolean{
        if (binding.telTv.text.isNullOrEmpty()){
            Utils.toastMessage(context, "请设置收货地址")
            return  false
        }else{
            return  true
        }
    }
}
