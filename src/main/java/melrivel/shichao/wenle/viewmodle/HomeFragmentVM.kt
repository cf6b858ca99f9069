/*
 * View model behind the home screen's data: it puts a response-state layout into the binding's
 * frame and fetches the home list, the banner and the style filter options through OkGoServer,
 * passing every result or error to the injected OnRequestUIListener. The home list request is
 * tagged with its request type so the listener can tell a first load, a refresh and a load-more
 * apart. Banner and style results are tagged -1, so only their url tells them apart. Filter values
 * set through setStyleIdElementId are read by later refresh and load-more calls. The binding is
 * nullable, so it must be set before any method that uses it runs.
 */
package melrivel.shichao.wenle.ViewModle

import android.util.Log

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmHomeBinding
import melrivel.shichao.wenle.helper.AppBarStateChangeListener
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil

import yt.shichao.myframework.utils.Constant

/**
 * Defaults binding to null, but initView, onResponseAgain and isShowBackRes dereference it with
 * !!, so they throw unless a binding is given.
 */
class HomeFragmentVM(private var binding: FmHomeBinding? = null, private var onRequestUIListener:OnRequestUIListener) : BaseViewModule(), OnResponseAgainLoadListener{
    var styleId = ""   //风格Id
    var elementId = ""  //元素Id
    var state = 0                 //状态

    override fun initView() {
        binding!!.frameLayout.addView(responseStateLayout)
        //获取首页数据
        getHomeJSON(Constant.request_Default,0,styleId,elementId,0, PreferenceUtil.getCity())
        getHomeBanner()
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun initData() {

    }

    override fun onLoadMore(offset: Int) {
        getHomeJSON(Constant.request_LoadMore,offset,styleId,elementId,state,PreferenceUtil.getCity())
    }

    override fun onResponseAgain() {
        // A retry after an error goes through the refresh layout's auto refresh instead of calling
        // getHomeJSON directly.
        binding!!.smartRefreshLayout.autoRefresh()
    }

    override fun onRefresh() {
        // Always restarts at offset 0 and reloads the banner, using whatever filters
        // setStyleIdElementId last stored.
        getHomeJSON(Constant.request_Refresh,0,styleId,elementId,state,PreferenceUtil.getCity())
        getHomeBanner()
    }

    //获取首页数据
    fun getHomeJSON(requestType: Int, offset: Int, styleId: String, elementId: String, state: Int,cityName:String) {
        // Keys carry a leading "&" and the map is sent as its toString() text, for example
        // {&limit=20, &offset=0}. Entry order follows the HashMap, not the order of the put calls.
        val map = HashMap<String, Any>()
        map.put("&lat", PreferenceUtil.getMyLat())
        map.put("&lng",PreferenceUtil.getMyLng())
        map.put("&limit", 20)
        map.put("&offset", offset)
        map.put("&status", state)
        map.put("&cityName",cityName)
        map.put("&styleId",styleId)
        map.put("&elementId",elementId)
        map.put("&uid",PreferenceUtil.getUserID())

        Log.d("asdasd1212",map.toString())
        OkGoServer.getInstance().okGoGet(context, Urls.GET_Home_Page,map.toString(),object :OnResponseCallback{
            override fun onResponseStart() {
                // Only the first load switches to the full-screen loading view; refresh and
                // load-more don't.
                if (requestType == Constant.request_Default){
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                // A failed refresh or load-more also switches the whole screen to the error view,
                // not just the first load.
                responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseComplete() {

            }
        })
    }

    //监听首页滑动
    fun isShowBackRes(state: AppBarStateChangeListener.State?) {
        // Elevation drops to 0 only when the app bar is collapsed; expanded, any other state and
        // null all give 5.
        if (state != null) {
            when (state) {
                AppBarStateChangeListener.State.EXPANDED -> {
                    binding!!.cardView.cardElevation = 5f
                }
                AppBarStateChangeListener.State.COLLAPSED -> {
                    binding!!.cardView.cardElevation = 0f
                }
                else -> {
                    binding!!.cardView.cardElevation = 5f
                }
            }
        } else {
            binding!!.cardView.cardElevation = 5f
        }
    }

    //首页轮播
    private fun getHomeBanner() {
        val map = HashMap<String, Any>()
        map.put("&limit", 100)
        // Asks for up to 100 banner items in one request, with no offset, so the banner is never
        // paged.
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Home_Banner,map.toString(),object :OnResponseCallback{
            override fun onResponseStart() {
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseComplete() {

            }

        })
    }

    //筛选条件
    fun PostStyleType(styleType:Int){
        val map = HashMap<String, Any>()
        map.put("&styleType",styleType)
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Style_Type,map.toString(),object :OnResponseCallback{
            override fun onResponseStart() {
                // Opens the dialog when the request starts; onResponseComplete closes it, so it is
                // closed whether the request succeeds or fails.
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }

    /**
     * Only stores the filters and makes no request, so the caller must trigger a refresh to load
     * the filtered list.
     */
    fun setStyleIdElementId(styleId:String,elementId:String,state:Int){
        this.styleId = styleId
        this.elementId = elementId
        this.state = state
    }
}
