/*
 * Loads pages of articles for a type id and hands each response string, tagged with its request
 * type, to the OnRequestUIListener. Only the initial request switches the shared state layout
 * between loading, error and success. Refresh and retry restart at offset 0, while load-more uses
 * the caller's offset. Separately, it posts a read-count increment for one article and runs two
 * 250 ms icon rotations that together make one full turn.
 */
package melrivel.shichao.wenle.viewmodle

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.lzy.okgo.model.HttpParams
import java.util.HashMap
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmWenFastBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.Utils

class WenFastVM (
    private var binding: FmWenFastBinding,
    private var typeId: Int,
    private var onRequestUIListener: OnRequestUIListener
    ) : BaseViewModule(), OnResponseAgainLoadListener {

    /**
     * Starts as the constructor's typeId. setId changes the type that later requests fetch but
     * does not start a reload.
     */
    private var id = typeId
    override fun initView() {
    }

    fun setId(id:Int){
        this.id = id
    }

    override fun initData() {
        getInfoListJSON(Constant.request_Default,0)
    }

    override fun onRefresh() {
        getInfoListJSON(Constant.request_Refresh,0)
    }

    override fun onLoadMore(offset: Int) {
        getInfoListJSON(Constant.request_LoadMore,offset)
    }

    override fun initListener() {
        // Registers this object so that the error view's reload action reaches onResponseAgain.
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun onResponseAgain() {
        //当网络错误或者其他错误时，调用此方法，填写错误后，点击重新加载数据的回调
        initData()
    }

    /**
     * The page size is fixed at 10. The three values reach okGoGet as the HashMap's string form,
     * such as {&limit=10, &typeId=3, &offset=20}, in the map's iteration order.
     */
    fun getInfoListJSON(requestType:Int,offset:Int){
        val map = HashMap<String,Int>()
        map["&limit"] = 10
        map["&typeId"] = id
        map["&offset"] = offset
        OkGoServer.getInstance().okGoGet(context, Urls.Get_ArticleList,map.toString(),object :OnResponseCallback{
            override fun onResponseError(url: String, errMsg: String?) {
                // A failed refresh or load-more keeps the current view and only notifies the
                // listener.
                if(requestType == Constant.request_Default){
                    responseStateLayout.showErrorView()
                }
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseStart() {
                if(requestType == Constant.request_Default){
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                if(requestType == Constant.request_Default){
                    responseStateLayout.showSuccessView()
                }
                // requestType is forwarded so the listener can tell which of the three paths
                // produced this result.
                onRequestUIListener.onRequestUISuccess(resultStr,url,requestType)
            }

            override fun onResponseComplete() {
            }

        })
    }

    /**
     * 文章阅读量自增接口
     */
    fun postReadNum(id:String){
        // The request URL is Post_Read_Num + id + Post_Read_Num_End, and the sign is computed from
        // the same id and ending. The result is reported with type -1, which keeps it apart from
        // list loads.
        val params = HttpParams()
        params.put("id",id)
        params.put("sign", Utils.getPostSign(Urls.Sign_Article, id, Urls.Post_Read_Num_End, id))
        OkGoServer.getInstance().okGoPost(context,Urls.Post_Read_Num+id+Urls.Post_Read_Num_End,params,object : OnResponseCallback {
            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr,url,-1)
            }

            override fun onResponseStart() {
            }

            override fun onResponseComplete() {
            }

        })
    }


    /**
     * 旋转图标向上
     */
    fun rotateAnimUp(v: View){
        // Rotates the view from 0 to 180 degrees; the attached listener does nothing.
        val animator = ObjectAnimator.ofFloat(v, "rotation", 0f,180f)
        animator.duration = 250
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        animator.start()
    }

    /**
     * 旋转图标向下
     */
    fun rotateAnimDown(v:View){
        // Continues from 180 to 360 degrees, which looks the same as 0, so a following
        // rotateAnimUp that starts at 0 does not make the icon jump.
        val animator = ObjectAnimator.ofFloat(v, "rotation", 180f,360f)
        animator.duration = 250
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        animator.start()
    }

}
