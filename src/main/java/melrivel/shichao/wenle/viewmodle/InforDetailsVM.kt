/*
 * Drives the article-detail screen through the BaseViewModule hooks. initView loads the article
 * page into the header WebView. initData, onRefresh and onLoadMore all fetch comments through
 * Get_ReView_List and differ only in request type and offset. Posting a comment, checking the
 * account's ban status and reading the stored shielded words are separate calls made by the
 * screen. Each network answer goes to the OnRequestUIListener as raw text. List loads tag it with
 * their request type and the other requests tag it with -1.
 */
package melrivel.shichao.wenle.viewmodle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcInforDetailsBinding
import melrivel.shichao.wenle.databinding.HeadViewInforDetailsBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * 纹讯详情: the article page in the header's WebView, its comment list and the comment post.
 * Every answer goes to the listener with its url; list loads carry their request type.
 */
class InforDetailsVM(private var binding: AcInforDetailsBinding,
                     private var onRequestUIListener: OnRequestUIListener,
                     private var id: String,
                     private var headBinding: HeadViewInforDetailsBinding) : BaseViewModule() {

    /**
     * The article body is the H5 detail page of this id.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // JavaScript is turned on so the H5 page can run its scripts.
        headBinding.webview.settings.javaScriptEnabled = true
        headBinding.webview.webViewClient = object : WebViewClient() {
            // Loading the url here and returning true keeps tapped links inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        headBinding.webview.loadUrl(Urls.Load_Info_Details + id)
    }

    override fun initData() {
        // The first load uses offset 0 and minId 0.
        Get_ReView_List(Constant.request_Default, 0, 0)
    }

    override fun initListener() {
    }

    override fun onRefresh() {
        Get_ReView_List(Constant.request_Refresh, 0, 0)
    }

    override fun onLoadMore(offset: Int) {
        // Paging moves only by the offset the caller passes, and minId stays at 0.
        Get_ReView_List(Constant.request_LoadMore, offset, 0)
    }

    /**
     * 获取文章评论
     * @param minId id of the last comment shown; 0 starts from the newest
     */
    fun Get_ReView_List(requestType: Int, offset: Int, minId: Int) {
        val map = HashMap<String, Any>()
        map.put("&artid", id)
        // Asks for 20 comments per request.
        map.put("&limit", 20)
        map.put("&offset", offset)
        map.put("&minId", minId)
        map.put("&sort", 0)
        map.put("&uid", PreferenceUtil.getUserID())
        // The signature uses only the sign key and the article id, so changing the paging values
        // does not change it.
        map.put("&sign", Utils.getGetSign(Urls.Sign_Query_Comment, id))
        OkGoServer.getInstance().okGoGet(context, Urls.Get_ReView_List, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // The request type goes in the code slot so the listener can tell a first load, a
                // refresh and a load-more apart.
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
     * 发表评论: posts what input_et holds when called, as a top-level comment on this article.
     */
    fun Get_ReView() {
        // Reads the input field from the hosting activity, so context has to be that Activity, or
        // the cast throws ClassCastException. The text is trimmed before it is sent.
        val comment = (context as Activity).findViewById<EditText>(R.id.input_et).text.toString().trim()
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("artid", id)
        params.put("parentNode", 0)
        params.put("childNode", 0)
        // The image and store fields are sent empty.
        params.put("imgs", "")
        params.put("storeId", "")
        params.put("storeName", "")
        params.put("comContent", comment)
        params.put("sign", Utils.getPostSign(Urls.Sign_Add_Comment, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.Get_ReView, params, object : OnResponseCallback {
            override fun onResponseStart() {
                // The loading dialog covers only the post, and onResponseComplete closes it if it
                // is still showing.
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // -1 marks an answer that is not a list load.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                if (loadingDialog.isShowing) loadingDialog.cancel()
            }
        })
    }

    /**
     * Returns false if the comment holds any entry of the stored shielded words.
     */
    fun checkBlackList(input: String): Boolean {
        // Each entry is checked with a plain substring test, so a shielded word inside a longer
        // word also rejects the input. For example, the entry "ab" makes "cabin" return false. An
        // empty stored list returns true.
        for (i in PreferenceUtil.getDataList(Constant.BlackList1, String::class.java).indices) {
            if (input.contains(PreferenceUtil.getDataList(Constant.BlackList1, String::class.java)[i])) {
                return false
            }
        }
        return true
    }

    /**
     * 查询账号是否被封停; the screen posts the comment only when neither flag is 1.
     */
    fun getProhibitionStatus() {
        val map = HashMap<String, Any>()
        map.put("&uid", PreferenceUtil.getUserID())
        OkGoServer.getInstance().okGoGet(context, Urls.Get_getProhibitionStatus, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // This answer also uses code -1, as the comment post does, so the listener has to
                // tell the two apart by url.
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
     * The blocked-account notice with the service numbers to call.
     */
    @SuppressLint("MissingPermission")
    fun showCustomContactDialog(titleStr: String, contentStr: String) {
        // The notice uses the common_dialog style and the limit_user layout. Its views are looked
        // up on the inflated view, not on the activity.
        val dialog = Dialog(context, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.limit_user, null)
        dialog.setContentView(view)
        dialog.show()
        view.findViewById<TextView>(R.id.title_tv).text = titleStr
        view.findViewById<TextView>(R.id.content_tv).text = contentStr
        // OK only closes the dialog. Each of the four rows dials its own number through
        // Utils.callPhone, and the dialog stays open.
        view.findViewById<TextView>(R.id.ok_tv).setOnClickListener { dialog.cancel() }
        view.findViewById<LinearLayout>(R.id.one_layout).setOnClickListener { Utils.callPhone(context, "10000000001") }
        view.findViewById<LinearLayout>(R.id.two_layout).setOnClickListener { Utils.callPhone(context, "10000000002") }
        view.findViewById<LinearLayout>(R.id.three_layout).setOnClickListener { Utils.callPhone(context, "10000000003") }
        view.findViewById<LinearLayout>(R.id.four_layout).setOnClickListener { Utils.callPhone(context, "10000000004") }
    }
}
