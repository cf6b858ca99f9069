/*
 * Hosts the invite-reward web page inside an AgentWeb container and exposes a JavaScript bridge to
 * it under the name "android". init creates the bridge and the nested-scroll web view. initData
 * needs both: it builds AgentWeb around that view, loads the action URL and registers the bridge.
 * init and every onResume recompute the bridge's uid and type flag from the stored tattoo grade,
 * and onResume also reloads the page. The back arrow steps back through web history and closes the
 * screen only when there is nowhere left to go.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.databinding.ViewDataBinding
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.just.agentweb.AgentWeb
import com.just.agentweb.NestedScrollAgentWebView
import com.umeng.socialize.bean.SHARE_MEDIA
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.AcActionWebBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.wallet.InvitePrizeWalletActivity
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.ShareUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.AcActionWebVM

/**
 * 邀请有奖
 */

class ActionWebActivity : BaseActivity(), View.OnClickListener {


    private lateinit var binding: AcActionWebBinding
    private lateinit var vm: AcActionWebVM
    private lateinit var agentweb: AgentWeb
    private lateinit var webView:NestedScrollAgentWebView
    /**
     * Its uid and type must be set before the page calls getAppUserInfoParams, or the defaults of
     * 0 are sent.
     */
    private lateinit var jsFace: JavaScriptinterface // JS注册对象

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_action_web)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = AcActionWebVM()
        return vm
    }

    override fun init() {
        jsFace = JavaScriptinterface(context)
        findViewById<TextView>(R.id.tv_title).text = "邀请有奖"
        // Grades 4 and -2 map to type 0 and every other grade maps to 1, so grade 3 sends type 1.
        // onResume repeats this rule.
        if(PreferenceUtil.getTattoGrade() == 4 ||PreferenceUtil.getTattoGrade() == -2){
            jsFace.setUidAndType(PreferenceUtil.getUserID(), 0)
        }else{
            jsFace.setUidAndType(PreferenceUtil.getUserID(), 1)
        }
         // Created here so initData can give the same instance to AgentWeb and attach the bridge
         // to it.
         webView = NestedScrollAgentWebView(this)

    }

    override fun initData() {
        // The -1, -1 layout params mean MATCH_PARENT for both width and height.
        agentweb = AgentWeb.with(this)
            .setAgentWebParent(binding.layout, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebView(webView)
            .createAgentWeb()
            .ready()
            .go(Urls.Action_Url)
        jsFace.setAgentweb(agentweb)
        // WebView exposes an interface added after a load has begun only from the next page load
        // onward. The bridge therefore reaches the page once a later load happens, such as the
        // reload in onResume.
        webView.addJavascriptInterface(jsFace, "android")
    }


    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // AgentWeb gets the first chance at the key. A true result means it consumed the key, and
        // the activity's default handling is skipped.
        if (agentweb.handleKeyEvent(keyCode, event))
            return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View?) {
        when(v){
            // when compares v by equality against a fresh lookup of the back-arrow view, so only
            // that view matches this branch.
            findViewById<ImageView>(R.id.finish_iv) ->{
                if(webView.canGoBack()) webView.goBack() else finish()
            }
        }
    }

    override fun onPause() {
        // Pauses the web view before the activity's own pause runs.
        agentweb.webLifeCycle.onPause()
        super.onPause()

    }

    override fun onResume() {

        // Asks the view model for the grade, then recomputes the bridge's uid and type from the
        // grade already stored, using the same rule as init.
        vm.getGrade()
        if(PreferenceUtil.getTattoGrade() == 4 || PreferenceUtil.getTattoGrade() == -2){
            jsFace.setUidAndType(PreferenceUtil.getUserID(), 0)
        }else{
            jsFace.setUidAndType(PreferenceUtil.getUserID(), 1)
        }
        // Reloads on every resume, so returning from a screen the bridge opened shows fresh page
        // state.
        agentweb.urlLoader.reload()
        agentweb.webLifeCycle.onResume()
        super.onResume()
    }


    override fun onDestroy() {
        // The cache is cleared before AgentWeb's destroy hook runs, while the web view still
        // exists.
        agentweb.clearWebCache()
        agentweb.webLifeCycle.onDestroy()
        super.onDestroy()
    }



    /**
     * 为h5提供的对象
     */
    class JavaScriptinterface(private val mContext: Context) {

        /**
         * Must be set through setAgentweb before any call reaches isActionPageLoaded or the dialog
         * branch, or the lateinit access throws.
         */
        private lateinit var agentweb: AgentWeb
        private var uid:Int = 0
        private var useType:Int = 0
        /**
         * 获取登录用户信息 获取h5页面参数
         */
        @JavascriptInterface
        fun getAppUserInfoParams(): String {
            // Returns an empty string unless the web view is on the action page's origin, so other
            // pages do not receive the user data.
            if (!isActionPageLoaded()) return ""
            // Comma-joined uid, type, platform and phone. For example, uid 42 and type 1 give
            // "42,1,Android," followed by the phone.
            return uid.toString()+","+useType +",Android," + PreferenceUtil.getPhone()
        }

        private fun isActionPageLoaded(): Boolean {
            // A null current URL counts as not loaded, so the method returns false early.
            val actual = Uri.parse(Utils.getWebViewUrl(agentweb.webCreator.webView) ?: return false)
            val expected = Uri.parse(Urls.Action_Url)
            // Only scheme, host and port are compared, with scheme and host ignoring case, so any
            // path on the same origin passes. Uri.port is -1 when no port is written, so an
            // explicit default port does not match an omitted one.
            return expected.scheme.equals(actual.scheme, true) &&
                    expected.host.equals(actual.host, true) &&
                    expected.port == actual.port
        }

        fun setUidAndType(uid:Int,useType:Int){
            this.uid = uid
            this.useType = useType
        }

        fun setAgentweb(agentweb: AgentWeb) {
            this.agentweb = agentweb
        }

        /**
         * 跳转优惠卷页面
         */
        @JavascriptInterface
        fun gotoAndroidCouponPage() {
            val intent = Intent(mContext, CouponsActivity::class.java)
            mContext.startActivity(intent)
        }


        /**
         * 跳转登录页面
         */
        @JavascriptInterface
        fun gotoAndroidLogin() {
            Utils.gotoLogin(mContext)
        }

        /**
         * 跳查询积分页面
         */
        @JavascriptInterface
        fun gotoAndroidIntegratorQueryPage() {

            val intent = Intent(mContext, IntegratorQueryActivity::class.java)
            mContext.startActivity(intent)
        }

        /**
         * 跳纹身认证页面
         */
        @JavascriptInterface
        fun gotoAndroidTattooPage() {

            val intent = Intent(mContext, AuthenticateActivity::class.java)
            mContext.startActivity(intent)
        }


        @JavascriptInterface
        fun h5InvitePrizeWallet() {
            val intent = Intent(mContext, InvitePrizeWalletActivity::class.java)
            mContext.startActivity(intent)
        }

        /**
         * When code is -1, the content is shared straight to the platform chosen by share_type.
         * Any other code shows a bottom sheet where the user picks one of three platforms.
         */
        @JavascriptInterface
        fun h5ShowCustomizeDialog(
            url: String,
            title: String,
            description: String,
            imgUrl: String,
            code: Int, share_type: Int
        ) {
            if (-1 == code) {
                val type: SHARE_MEDIA
                // 1002 maps to WEIXIN, 1003 to WEIXIN_CIRCLE and 1004 to SINA. Any other value
                // falls back to WEIXIN, so 1005 shares like 1002.
                when (share_type) {
                    1002 -> type = SHARE_MEDIA.WEIXIN
                    1003 -> type = SHARE_MEDIA.WEIXIN_CIRCLE
                    1004 -> type = SHARE_MEDIA.SINA
                    else -> type = SHARE_MEDIA.WEIXIN
                }
                // The cast requires the bridge's context to be an Activity; any other Context type
                // throws ClassCastException.
                ShareUtils.shareWeb(mContext as Activity, url, title, description, imgUrl, type)
            } else agentweb.webCreator.webView.post {
                // JavaScript bridge methods are called off the main thread, so the dialog is built
                // inside webView.post, which runs the block on the UI thread.
                val dialog = Dialog(mContext, R.style.common_dialog)
                val view = LayoutInflater.from(mContext).inflate(R.layout.share_dialog, null)
                dialog.setContentView(view)
                dialog.show()
                val window = dialog.window

                // Clearing the decor padding, then using full width with bottom gravity, makes the
                // dialog span the bottom edge of the screen.
                window!!.decorView.setPadding(0, 0, 0, 0)
                window.setWindowAnimations(R.style.dialog_anim)
                val lp = window.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.gravity = Gravity.BOTTOM
                window.attributes = lp

                view.findViewById<TextView>(R.id.wechat_tv).setOnClickListener {
                    ShareUtils.shareWeb(
                        mContext as Activity,
                        url,
                        title,
                        description,
                        imgUrl,
                        SHARE_MEDIA.WEIXIN
                    )
                    // Each platform button shares and then dismisses, so one tap yields one share.
                    dialog.dismiss()
                }
                view.findViewById<TextView>(R.id.pengyouquan_tv).setOnClickListener {
                    ShareUtils.shareWeb(
                        mContext as Activity,
                        url,
                        title,
                        description,
                        imgUrl,
                        SHARE_MEDIA.WEIXIN_CIRCLE
                    )
                    dialog.dismiss()
                }
                view.findViewById<TextView>(R.id.weibo_tv).setOnClickListener {
                    ShareUtils.shareWeb(
                        mContext as Activity,
                        url,
                        title,
                        description,
                        imgUrl,
                        SHARE_MEDIA.SINA
                    )
                    dialog.dismiss()
                }
                // The down_layout section of the shared dialog layout is hidden for this dialog.
                view.findViewById<LinearLayout>(R.id.down_layout).visibility = View.GONE
            }

        }
    }
}
