/*
 * Fetches the details of one item by id and reports the result to the OnRequestUIListener, driving
 * the shared responseStateLayout through its loading, success or error views. The request starts
 * from initView once the layout is attached, and initData does nothing, so each initView makes one
 * request.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcOriginalBazaarDetialsBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls

class OriginalBazaarDetaislVM(private var binding: AcOriginalBazaarDetialsBinding,private var onRequestUIListener: OnRequestUIListener,
                                private var id :String
):BaseViewModule() {

    override fun initData() {
    }

    override fun initView() {
        // Attached before getDetails so the loading view is on screen when the request starts.
        binding.frameLayout.addView(responseStateLayout)
        getDetails(id)
    }

    override fun initListener() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }


    fun getDetails(id:String){
        var map=HashMap<String,String>()
        map.put("&id",id)
        // The id appears both in the path, followed by "?", and in the query string made from the
        // map.
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Manuscript+id+"?", map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                responseStateLayout.showLoadingView()
            }
            override fun onResponseSuccess(fromURL: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, fromURL,-1)
            }
            override fun onResponseError(fromURL: String, errMsg: String?) {
                // Any failure replaces the content with the error view; this class registers no
                // retry listener.
                responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(fromURL, errMsg)
            }
            override fun onResponseComplete() {

            }
        })

    }
}
