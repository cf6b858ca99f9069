/*
 * Loads the paged list of circle posts under one topic, hands the raw results to an
 * OnRequestUIListener, and posts a like for a single post. initData, onRefresh and onLoadMore all
 * go through okgoGetDynamic and differ only in the request type and minId they pass, so the
 * listener can tell the three results apart. disposeList then sets each parsed post's display
 * itemType. The like request shares praiseLoading, which initView creates and initListener wires
 * up, so initView must run before initListener or postAddFavor.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.CricleData
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

/**
 * currentType is sent as the sort parameter and topicId as tid on every list request.
 */
class FmTopicInfoVM (var currentType: Int,
                     var topicId: Int,
                     var onRequestUIListener: OnRequestUIListener)
    : BaseViewModule() {
    /**
     * lateinit: reading it before initView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var praiseLoading: LoadingDialog

    override fun initView() {
        praiseLoading = LoadingDialog.Builder(context)
                .setMessage("处理中...")
                .setCancelable(true)
                .createIos()
    }

    override fun initData() {
             okgoGetDynamic (Constant.request_Default, currentType, topicId,0,0)
    }

    override fun onRefresh() {
        okgoGetDynamic(Constant.request_Refresh, currentType, topicId,0, 0)
    }

    override fun onLoadMore(offset: Int) {
        // The offset is sent as minId, and the result is tagged request_LoadMore, so it is
        // appended.
        okgoGetDynamic(Constant.request_LoadMore, currentType, topicId, offset,0)
    }

    override fun initListener() {
       // Dismissing the dialog cancels all OkGo requests carrying the tag "HttpConstant_one";
       // requests under other tags keep running.
       praiseLoading.setOnDismissListener {
           OkGo.getInstance().cancelTag("HttpConstant_one")
       }
    }

    /**
     * 获取话题下的圈子信息
     *
     * @param requestType
     */
    protected fun okgoGetDynamic(requestType: Int, sort: Int, tid: Int, minId: Int ,tuid: Int) {
        val sign = Utils
                .getGetSign(Urls.Sign_Theme_List, PreferenceUtil.getUserID().toString())

        val map = java.util.HashMap<String, Any>()
        map["&sort"] = sort
        map["&uid"] = PreferenceUtil.getUserID()
        map["&tid"] = tid
        // Each page holds at most 10 posts; the first load and refresh send minId 0 and tuid 0.
        map["&limit"] = 10
        map["&minId"] = minId
        map["&city"] = PreferenceUtil.getCity()
        map["&lng"] = PreferenceUtil.getLng()
        map["&lat"] = PreferenceUtil.getLat()
        map["&tuid"] = tuid
        map["&sign"] = sign

        // The parameters are passed as the HashMap's toString text. REQUEST_FAILED_READ_CACHE
        // tries the network first and answers from the cache when the request fails and a cached
        // copy exists.
        OkGoServer.getInstance().okGoGet(

               context, CacheMode.REQUEST_FAILED_READ_CACHE, Urls.get_Theme_List, map.toString(),
                object : OnResponseCallback {

                    override fun onResponseStart() {
                        if (requestType == Constant.request_Default) {
                        } else if (requestType == Constant.request_Refresh) {
                        }
                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {

                        onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                    }

                    override fun onResponseError(url: String?, errMsg: String?) {
                        onRequestUIListener.onRequestUIError(url, errMsg)
                    }

                    override fun onResponseComplete() {
                    }
                })

    }

    /**
     * 处理图文状态数据
     */
    fun disposeList(cricleDatas: List<CricleData>): List<CricleData> {
        // Posts with itemType 11 are left alone. For the rest, a video outranks images, and the
        // final check overrides the earlier choice. Example: video "", imgs "a.jpg" and an imgList
        // of 1 give 2; video "" with imgs "" gives 2 and then 1.
        for (data in cricleDatas) {
            //文字+图片（1张）=2，文字+多张图片=3，文字+视频=4，文字=1
            if (data.itemType != 11) {
                if (data.video.length > 0) {
                    //视频
                    data.itemType = 4
                } else {
                    // Both imgs and imgList are checked: a non-empty imgs with 2 or more list
                    // entries gives 3, while a non-empty imgs with a single-entry list falls
                    // through to 2.
                    if (data.imgs.length > 0 && data.imgList.size > 1) {
                        //九宫
                        data.itemType = 3
                    } else {
                        data.itemType = 2
                    }
                }

                if (data.video.isNullOrEmpty() && data.imgs.isNullOrEmpty()) {
                    data.itemType = 1
                }

            }
        }
        return cricleDatas
    }


    /**
     * 点赞
     *
     * @param position
     * @param cricleId
     */
    fun postAddFavor(position: Int, cricleId: String) {

        val params = HttpParams()
        params.put("id", cricleId)
        params.put("uid", PreferenceUtil.getUserID())
        params.put("sign", Utils.getPostSign(Urls.sign_Cricle_Add_Favor, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(
                context, Urls.post_Cricle_Add_Favor, params, object : OnResponseCallback {


            override fun onResponseStart() {
                praiseLoading.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // position goes in the slot that list requests use for requestType, so the
                // listener receives the list index of the liked post instead of a request type.
                onRequestUIListener.onRequestUISuccess(resultStr, url, position)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                if (praiseLoading.isShowing)
                    praiseLoading.cancel()
            }
        })
    }
}
