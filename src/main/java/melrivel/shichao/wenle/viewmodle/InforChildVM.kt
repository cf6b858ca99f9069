/*
 * View model for one article-list tab, fixed to the typeId it was built with. It places a
 * response-state layout in the binding's frame, loads pages of 20 articles through OkGoServer and
 * hands every result or error to the OnRequestUIListener, tagged with the request type. The list
 * is loaded once in initView and reloaded from offset 0 each time onResume runs. It can also
 * report an article's read count, tagging that result -1.
 */
package melrivel.shichao.wenle.ViewModle

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmInforChildBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil

import yt.shichao.myframework.utils.Constant

class InforChildVM(private var binding: FmInforChildBinding, private var typeId:Int, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule(),OnResponseAgainLoadListener{

    /**
     * Reloads from offset 0 each time the screen resumes, as a refresh, so the list reflects
     * changes made while away.
     */
    override fun onResume() {
        super.onResume()
        getInfoListJSON(Constant.request_Refresh,0)
    }

    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
        getInfoListJSON(Constant.request_Default,0)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun initData() {

    }

    override fun onResponseAgain() {
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun onLoadMore(offset: Int) {
        getInfoListJSON(Constant.request_LoadMore, offset)
    }

    override fun onRefresh() {
        getInfoListJSON(Constant.request_Refresh,0)
    }

    private fun getInfoListJSON(requestType:Int,offset:Int){
        val map = HashMap<String, Any>()
        // Reads PreferenceUtil.getLat/getLng, not the getMyLat/getMyLng pair the home screen uses.
        map.put("&lat", PreferenceUtil.getLat())
        map.put("&lng",PreferenceUtil.getLng())
        map.put("&limit", 20)
        map.put("&typeId",typeId)
        map.put("&offset", offset)
        OkGoServer.getInstance().okGoGet(context, Urls.Get_ArticleList,map.toString(),object :OnResponseCallback{
            override fun onResponseStart() {
                // Only the initial load shows the full-screen loading view; refreshes, including
                // the one from onResume, don't.
                if (requestType == Constant.request_Default){
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr,url,requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseComplete() {

            }
        })
    }

    /****上报资讯阅读数
     * @param id  实体id
     */
   fun postReadNum(id:String){
       val httpParams = HttpParams()
       httpParams.put("id",id)
       // The article id goes into the URL between two fixed parts and is also sent again as the
       // "id" form parameter.
       OkGoServer.getInstance().okGoPost(context, Urls.Post_Read_Num + id + Urls.Post_Read_Num_End,httpParams,object :OnResponseCallback{

           override fun onResponseStart() {
           }

           override fun onResponseError(url: String, errMsg: String?) {
              onRequestUIListener.onRequestUIError(url,errMsg)
           }

           override fun onResponseSuccess(url: String?, resultStr: String?) {
               // Tagged -1 rather than a list request type, so the listener can tell this reply
               // apart from a list page.
               onRequestUIListener.onRequestUISuccess(resultStr,url,-1)
           }

           override fun onResponseComplete() {

           }
       })
    }
}
