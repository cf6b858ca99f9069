/*
 * Requests circle feed pages and the topic list, and passes each raw reply to onRequestUIListener
 * unparsed. Refresh, load-more and first load all go through okgoGetDynamic and differ only in the
 * request code and the minId offset. The listener tells replies apart by the third argument: that
 * code, -1 for topics, or a list position for a like. disposeList then sets each parsed item's
 * layout type.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseCricleModule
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
 * currentType is sent as the sort parameter of every feed request, and onRequestUIListener
 * receives every success and error from this class.
 */
open class CricleVM(var currentType: Int, var onRequestUIListener: OnRequestUIListener) : BaseCricleModule() {

    /**
     * The offset becomes minId, so the page continues from that point; tid stays -1 and tuid 0 as
     * in every feed call here.
     */
    override fun onLoadMore(offset: Int) {
        okgoGetDynamic(Constant.request_LoadMore, currentType, -1, offset, 0)
    }

    override fun initListener() {
    }

    /**
     * Starts again from minId 0 and tags the reply with request_Refresh, so the listener can tell
     * it from a load-more reply.
     */
    override fun onRefresh() {
        okgoGetDynamic(Constant.request_Refresh, currentType, -1, 0, 0)
    }

    override fun initView() {

    }

    override fun initData() {
        getTopicList()

        okgoGetDynamic(Constant.request_Default, currentType, -1, 0, 0)
    }


    /** 获取话题列表 */
    fun getTopicList() {
        OkGoServer.getInstance().okGoGet(context, CacheMode.REQUEST_FAILED_READ_CACHE, Urls.get_Topic_List,
                null, object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
            }
        })
    }



    /**
     * The query carries the arguments, the stored user id, city and coordinates, a fixed limit of
     * 10, and a sign built from Urls.Sign_Theme_List and the user id. The map is sent in its
     * toString form. Errors are forwarded without requestType.
     */
    protected fun okgoGetDynamic(requestType: Int, sort: Int, tid: Int, minId: Int, tuid: Int) {
        val map = HashMap<String, Any>()
        map.put("&sort", sort)
        map.put("&uid", PreferenceUtil.getUserID())
        map.put("&tid", tid)
        map.put("&limit", 10)
        map.put("&minId", minId)
        map.put("&city", PreferenceUtil.getCity())
        map.put("&lng", PreferenceUtil.getLng())
        map.put("&lat", PreferenceUtil.getLat())
        map.put("&tuid", tuid)
        val getSign = Utils.getGetSign(Urls.Sign_Theme_List, PreferenceUtil.getUserID().toString())
        map.put("&sign", getSign)
        OkGoServer.getInstance().okGoGet(context, CacheMode.REQUEST_FAILED_READ_CACHE, Urls.get_Theme_List, map.toString(),
                object : OnResponseCallback {
                    override fun onResponseStart() {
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
     * Changes types in place and returns the same list. Type 11 is left alone. A video gives 4.
     * Otherwise, images with more than one getImgList entry give 3, and anything else gives 2.
     */
    fun disposeList(cricleDatas: List<CricleData>): List<CricleData> {
        for (data in cricleDatas) {
            if (data.getItemType() != 11) {
                val video = data.getVideo()
                if (video.isNotEmpty()) {
                    data.setItemType(4)
                } else {
                    val imgs = data.getImgs()
                    if (imgs.isNotEmpty() && data.getImgList().size > 1) {
                        data.setItemType(3)
                    } else {
                        data.setItemType(2)
                    }
                }
                // This runs after the branches above, so an item with no video and no images ends
                // at 1, replacing the 2 it got first.
                if (data.getVideo() == null || data.getVideo()!!.isEmpty())
                    if (data.getImgs() == null || data.getImgs()!!.isEmpty())
                        data.setItemType(1)
            }
        }
        return cricleDatas
    }

    /** 发布点赞 */
    fun postAddFavor(position: Int, cricleId: String) {
        val params = HttpParams()
        params.put("id", cricleId)
        params.put("uid", PreferenceUtil.getUserID())
        params.put("sign", Utils.getPostSign(Urls.sign_Cricle_Add_Favor, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.post_Cricle_Add_Favor, params,
                object : OnResponseCallback {
                    override fun onResponseStart() {
                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        onRequestUIListener.onRequestUISuccess(resultStr, url, position)
                    }

                    override fun onResponseError(url: String?, errMsg: String?) {
                        onRequestUIListener.onRequestUIError(url, errMsg)
                    }

                    override fun onResponseComplete() {
                    }
                })
    }

    private var praiseLoading: LoadingDialog? = null
}
