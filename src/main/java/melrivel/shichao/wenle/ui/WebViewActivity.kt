/*
 * Shows a web page in a WebView and links it to native screens, login and sharing. init() sets up
 * the WebView, installs a JavaScript bridge under the name "android" and a WebViewClient that
 * routes links, then calls loadurl(). loadurl() picks the page from the "url" extra. For an
 * activity link it also fills title, desc and share_url, which showShareDialog() reads later.
 * Pages can call back through JavaScriptinterface: to open a store, to start login, to read the
 * phone number or to open the share() sheet.
 */
package melrivel.shichao.wenle.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.umeng.socialize.bean.SHARE_MEDIA

import io.rong.imlib.statistics.UserData

import java.util.Objects

import kotlinx.android.synthetic.main.ac_webview.*

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.AcWebviewBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.ui.activity.webview.WxShare
import melrivel.shichao.wenle.utils.Base64Utils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.ShareUtils
import melrivel.shichao.wenle.module.utils.StringUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.WebViewVM

class WebViewActivity : BaseActivity() {

    /**
     * Assigned in getViewDataBinding(), which BaseActivity is expected to call before init() and
     * initListener() touch any views.
     */
    private lateinit var binding: AcWebviewBinding
    private lateinit var vm: WebViewVM

    /**
     * title, desc and share_url are set together only in loadurl()'s logged-in activity branch.
     * title is set first and share_url last, so if share_url is initialized, all three are.
     */
    private lateinit var title: String
    private lateinit var desc: String
    private lateinit var share_url: String

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_webview)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = WebViewVM();
        return vm
    }

    override fun initData() {
    }

    @SuppressLint("WrongConstant")
    override fun init() {
        val webSettings = webview.getSettings()
        webSettings.setSupportZoom(false) //不可以缩放
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setDefaultTextEncodingName("utf-8")
        webSettings.setLoadsImagesAutomatically(true)
        // The return value is discarded, so this call changes no setting.
        webSettings.supportMultipleWindows()
        //可以获取焦点
        webview.requestFocusFromTouch()
        //允许访问文件
        webSettings.setAllowFileAccess(true)
        //JavaScript可用
        webSettings.setJavaScriptEnabled(true)
        //支持自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)

        // Page scripts reach the inner-class methods as window.android.<method>, for example
        // window.android.appOpenStore(id).
        webview.addJavascriptInterface(JavaScriptinterface(this), "android")

        webview.setWebViewClient(object : WebViewClient() {
            // Returning true for every URL means the WebView never navigates on its own. Each link
            // is either handed to a native screen, opens the share dialog, or is reloaded into
            // this same WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (StringUtils.isContainsStore(url)) {
                    // Store links go to BStoreActivity with the id taken from the URL, and the
                    // WebView stays on the current page.
                    val s = StringUtils.replaceId(url)
                    val intent = Intent(this@WebViewActivity, BStoreActivity::class.java)
                    intent.putExtra("storeId", s)
                    startActivity(intent)
                } else if (Regex("[?&]uid=").containsMatchIn(url) && this@WebViewActivity::share_url.isInitialized) {
                    showShareDialog()
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        })

        loadurl()

    }

    private fun loadurl() {
        // With no "url" extra, the user gets a toast and the WebView stays empty.
        if (intent.getStringExtra("url") == null) {
            Utils.toastMessage(context, "网络异常！请稍候再试")
            return
        }
        // This local String shadows Activity.intent for the rest of the method, so from here on
        // "intent" means the URL.
        val intent = intent.getStringExtra("url")

        if (StringUtils.isContainsActivity(intent)) {
            // A user who is not logged in is sent to login, and nothing is loaded. The share
            // fields also stay unset, so the uid branch in shouldOverrideUrlLoading does not fire.
            if (!Utils.isLogin()) {
                Utils.gotoLogin(this)
            } else {
                // For activity pages the right-hand toolbar is shown with only the share button,
                // and its icon is changed.
                val rightLayout: LinearLayout = findViewById(R.id.base_right_layout)
                rightLayout.visibility = View.VISIBLE
                val likeImg: ImageView =  findViewById(R.id.like_iv)
                likeImg.visibility = View.GONE
                val chatImg: ImageView =findViewById(R.id.chat_iv)
                chatImg.visibility = View.GONE
                val shareImg: ImageView =findViewById(R.id.share_iv)
                shareImg.setImageResource(R.mipmap.tb_zf)

                title = StringUtils.replaceTitle(intent)
                desc = StringUtils.replaceContext(intent)
                share_url = (StringUtils.shareUrl(intent) + "&uid=" + PreferenceUtil.getUserID())
                // The "" + turns the user id into a String before Base64Utils.encodekt encodes it.
                // The encoded value is added as the "id" query parameter.
                webview.loadUrl(intent + "&id=" + Base64Utils.encodekt("" + PreferenceUtil.getUserID()))
            }
        } else {
            webview.loadUrl(intent)
        }
    }

    override fun initListener() {
        finish_iv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        base_title_tv.text = "详情"
        // The click reads title, desc and share_url, which are only set for a logged-in activity
        // page.
        share_iv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showShareDialog()
            }
        })
    }

    private fun showShareDialog() {
        // A fresh dialog is built on each call. show() comes before the window changes so the
        // dialog's window already exists when the padding, full width and bottom gravity are
        // applied.
        val dialog = Dialog(this, R.style.common_dialog)
        val inflate = LayoutInflater.from(context).inflate(R.layout.share_dialog, null)
        dialog.setContentView(inflate)
        dialog.show()
        val window = dialog.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp

        inflate.findViewById<TextView>(R.id.wechat_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each target shares the same page, title and description, with UserData.picture
                // as the image. The dialog then closes.
                ShareUtils.shareWeb(this@WebViewActivity, share_url, title, desc, UserData.picture, SHARE_MEDIA.WEIXIN)
                dialog.dismiss()
            }
        })

        inflate.findViewById<TextView>(R.id.pengyouquan_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ShareUtils.shareWeb(this@WebViewActivity, share_url, title, desc,
                        UserData.picture, SHARE_MEDIA.WEIXIN_CIRCLE)
                dialog.dismiss()
            }
        })

        inflate.findViewById<TextView>(R.id.weibo_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ShareUtils.shareWeb(this@WebViewActivity, share_url, title, desc, UserData.picture, SHARE_MEDIA.SINA)
                dialog.dismiss()
            }
        })

        // The download row of share_dialog is hidden in this screen.
        val down_ll = inflate.findViewById<LinearLayout>(R.id.down_layout)
        down_ll.visibility = View.GONE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Back steps through the WebView history before it closes the activity. The cache mode is
        // switched to LOAD_NO_CACHE and is not set back to LOAD_DEFAULT anywhere here, so every
        // later load in this activity also skips the cache.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            val webSettings = webview.getSettings()

            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
            webview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Called from JavaScriptinterface.appShare on the UI thread. It builds a bottom-sheet dialog
     * with the share_wx_model layout and a WxShare.Builder prepared once. Each target button sets
     * the URL and SHARE_MEDIA again on the same builder, then calls share().
     */
    fun share(title: String , content: String ,  img: String ,  url: String ) {
        val dialog = Dialog(this, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.share_wx_model, null)
        dialog.setContentView(view)
        dialog.show()
        val window = dialog.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        window.setWindowAnimations(R.style.dialog_anim)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        //微信
        val tvWeChat: TextView = view.findViewById(R.id.tv_we_chat)
        //朋友圈
        val tvFriend: TextView = view.findViewById(R.id.tv_friend)  //朋友圈
        val tvSina: TextView = view.findViewById(R.id.tv_sina)  //微博
        val tvQQ: TextView = view.findViewById(R.id.tv_qq)   //QQ
        val tvRefresh: TextView = view.findViewById(R.id.tv_refresh)  //刷新
        val tvLink: TextView = view.findViewById(R.id.tv_link)  //复制链接
        //保存图片 默认隐藏
        val tvSavePic: TextView = view.findViewById(R.id.tv_save_img)
        // The save-image button stays hidden. If it is shown, its click only shows a toast.
        tvSavePic.visibility = View.GONE

        val builder = WxShare.Builder(this)
        builder.setTitle(title).setImg(img)
                .setContent(content)
                .setShareResuteListener(object : WxShare.ShareResuteListener {
                    override fun onSuccess() {
                    }
                })
                .setUrl(url)
        tvWeChat.setOnClickListener {
            builder.setUrl(url)
                    .setType(WxShare.Share_Other)
                    .setShareMedia(SHARE_MEDIA.WEIXIN)
                    .share()
            dialog.cancel()
        }
        tvFriend.setOnClickListener {
            builder.setUrl(url)
                    .setType(WxShare.Share_Other)
                    .setShareMedia(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share()
            dialog.cancel()
        }
        tvSina.setOnClickListener {
            builder.setUrl(url)
                    .setType(WxShare.Share_Other)
                    .setShareMedia(SHARE_MEDIA.SINA)
                    .share()
            dialog.cancel()
        }
        tvQQ.setOnClickListener {
            builder.setUrl(url)
                    .setType(WxShare.Share_Other)
                    .setShareMedia(SHARE_MEDIA.QQ)
                    .share()
            dialog.cancel()
        }
        // This button only shows a toast and closes the dialog. The page is not reloaded.
        tvRefresh.setOnClickListener {
            Utils.toastMessage(this@WebViewActivity, "刷新成功")
            dialog.cancel()
        }
        tvLink.setOnClickListener {
            // The share URL is copied to the clipboard as plain text with no label.
            val manager = this@WebViewActivity.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(ClipData.newPlainText(null, url))

            if (manager.hasPrimaryClip() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Objects.requireNonNull(manager.getPrimaryClip()).getItemAt(0)
                        .getText()
            }
            Utils.toastMessage(this@WebViewActivity, "复制成功")
            dialog.cancel()
        }
        tvSavePic.setOnClickListener { Utils.toastMessage(this@WebViewActivity, "功能升级中，暂时不能使用") }
    }

    inner class JavaScriptinterface( var mContext: Context) {

        //向H5提供获取Android登录用户手机号的接口
        @JavascriptInterface
        public fun appGetPhone(): String {
            // Only the app's own pages get the phone and key; any other page gets an empty string.
            if (!isOwnPageLoaded()) return ""
            // An empty or missing phone number counts as logged out. All stored preferences are
            // cleared and login is opened, and the method returns "" at the end.
            if (PreferenceUtil.getPhone().isNullOrEmpty()) {
                //没登陆
                PreferenceUtil.removeAllData()
                Utils.gotoLogin(this@WebViewActivity)
            } else {
                // When it succeeds, the string is the phone number, then a comma, then a fixed
                // suffix.
                return PreferenceUtil.getPhone() + ",YOUR_SECRET_KEY" //秘钥
            }
            return ""
        }

        /** The page passes when its host is the app's own (Urls.Action_Url's) or a subdomain of it. */
        private fun isOwnPageLoaded(): Boolean {
            // If the WebView reports no URL, or the URL has no host, the result is false. For an
            // own host of "example.com", "example.com" and "m.example.com" pass. "badexample.com"
            // fails because of the required leading dot.
            val host = Uri.parse(Utils.getWebViewUrl(webview) ?: return false).host ?: return false
            // Urls.Action_Url must parse to a host, or !! throws here.
            val own = Uri.parse(Urls.Action_Url).host!!
            return host.equals(own, true) || host.endsWith(".$own", true)
        }


        @JavascriptInterface
        public fun appOpenStore(id: String ) {
            val intent = Intent(mContext, BStoreActivity::class.java)
            intent.putExtra("storeId", id)
            mContext.startActivity(intent)
        }


        @JavascriptInterface
        public fun appShare(title: String , content: String ,  img: String ,  url: String ) {
            // Passes all four values to share() unchanged on the UI thread.
            this@WebViewActivity.runOnUiThread { this@WebViewActivity.share(title, content, img, url) }
        }


        @JavascriptInterface
        public fun appAndroidLogin() {
            Utils.gotoLogin(this@WebViewActivity)
        }
    }
}
