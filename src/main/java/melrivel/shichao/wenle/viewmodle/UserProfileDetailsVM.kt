/*
 * Requests one user's profile when initData runs and passes the raw response string to the
 * caller's OnRequestUIListener, which parses it. disposeData is called separately, once per item,
 * to choose that item's layout type.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.CricleUserInfoData
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * 用户详情
 */
class UserProfileDetailsVM(
    var onRequestUIListener: OnRequestUIListener,
    var tid:String,
    var userType:Int) : BaseViewModule() {

    override fun initView() {
    }

    override fun initData() {
        getCricleUserInfo()
    }

    private fun getCricleUserInfo(){

        var params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        // For the caller's own profile, the target id is the stored user id and tid is ignored.
        // Otherwise tid names the profile to load.
        if(userType == Constant.cricle_My_Info){
            params.put("tuid",PreferenceUtil.getUserID())
        }else{
            params.put("tuid",tid)
        }
        params.put("sign", Utils.getPostSign(Urls.Sign_Theme_User_Info,"","",PreferenceUtil.getUserID().toString()))

        // REQUEST_FAILED_READ_CACHE makes OkGo return a cached response when the network request
        // fails. Success is reported with request type -1, because this screen's onRefresh and
        // onLoadMore do nothing.
        OkGoServer.getInstance().okGoPost(context,CacheMode.REQUEST_FAILED_READ_CACHE,Urls.Post_Theme_User_Info,params,object :
            OnResponseCallback {
            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseStart() {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr,url,-1)
            }

            override fun onResponseComplete() {
            }
        })
    }

    /**
     * Chooses itemType from the media fields. A non-empty video gives 4. Otherwise, non-empty imgs
     * with an imgList of two or more entries gives 3, and anything else gives 2. For example, imgs
     * set with an imgList of size 1 gives 2, and so does a null imgList.
     */
    fun disposeData(data: CricleUserInfoData.ThemeVoBean):CricleUserInfoData.ThemeVoBean{
        if(data.video.length> 0){
            data.itemType = 4
        }else{
            if(data.imgs.length> 0  && data.imgList!=null && data.imgList.size>1){
                data.itemType = 3
            }else{
                data.itemType = 2
            }
        }
        /*纯文字的布局*/
        if(data.video.isNullOrEmpty() && data.imgs.isNullOrEmpty()){
            // This check runs after the branches above, so when video and imgs are both empty it
            // replaces the 2 chosen there with 1.
            data.itemType = 1
        }
        return data
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun initListener() {
    }
}
