/*
 * Runs a settings screen. init shows the cache size, the SINA, WEIXIN and QQ authorization flags
 * and the real-name status. initListener sends most rows to other screens, and three rows open
 * confirmation sheets. Every sheet reports to the single onItemClick, which reads the state field
 * to either clear the cache or call SettingVm.postLogout with mode 0 or 2. Replies come through
 * onRequestUISuccess and onRequestUIError and are matched against the logout URL. On success, the
 * authorizations that were recorded are revoked, preferences are wiped and MainActivity_v2 is
 * started.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.widget.ImageView
import android.widget.TextView

import com.lorvinix.event.LiveBus
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.databinding.AcSettingBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2
import melrivel.shichao.wenle.sobot.SobotServer
import melrivel.shichao.wenle.utils.DataCleanManager
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.viewmodle.SettingVm

class SettingActivity : BaseActivity(), ActionSheet.MenuItemClickListener, OnRequestUIListener {
    private lateinit var binding: AcSettingBinding
    private lateinit var vm: SettingVm
    /**
     * These flags are captured only in init and read with !! after a logout succeeds. So init must
     * run before a logout reply arrives, and an authorization made later on another screen is not
     * seen here.
     */
    private var sinaIsauth: Boolean? = null
    private var weixinIsauth: Boolean? = null
    private var qqIsauth: Boolean? = null
    /**
     * Each sheet's click handler sets this right after showing the sheet. That works because the
     * item tap reaches onItemClick only later.
     */
    private var state: Int = 0
    /**
     * One instance is shared by every deleteOauth call, and its callbacks are empty, so the
     * outcome of each revocation is ignored.
     */
    private val authListener = AuthListener()
    override fun getViewDataBinding(): ViewDataBinding? {
        // init, initListener and initData all read binding, so they rely on this assignment having
        // happened first.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_setting)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // Passes this activity, which also implements OnRequestUIListener.
        vm = SettingVm(this)
        return vm
    }

    override fun init() {
        binding.cacheTv.text = DataCleanManager.getTotalCacheSize(this)
        //分享相关
        sinaIsauth = UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.SINA)
        weixinIsauth = UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN)
        qqIsauth = UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.QQ)

        // Only the value 1 counts as verified. Any other value, including an unset one, shows the
        // unverified label.
        if (PreferenceUtil.getUserAuthState() == 1) {
            binding.tvState.text = "已实名认证"
        } else {
            binding.tvState.text = "未认证"
            binding.llAuthentication.isClickable = true
        }
    }

    override fun initListener() {
        binding.headView.findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        binding.llFeedback.setOnClickListener { goTo(FeedBackActivity::class.java) }
        binding.llAbout.setOnClickListener { goTo(AboutActivity::class.java) }
        binding.llClearCache.setOnClickListener { showClearCache();
            state=1; }
        binding.okTv.setOnClickListener { showLoginOutSheet()
            state=0; }
        binding.llAuthentication.setOnClickListener {
            // setOnClickListener makes the row clickable whatever init decided. This re-check at
            // tap time is what keeps verified users away from CertificationActivity.
            if (PreferenceUtil.getUserAuthState()!= 1){
                goTo(CertificationActivity::class.java)
            }
        }
        binding.llAccountSecurity.setOnClickListener { goTo(SecurityActivity::class.java) }
        binding.llProtocol.setOnClickListener { goTo(AgreeOnActivity::class.java,"key",1) }
        binding.llTalk.setOnClickListener { SobotServer.getInstance().connectSobot(this) }
        binding.llCut.setOnClickListener { showCutLoginId();
        state=2;}
    }

    override fun initData() {
        binding.headView.findViewById<TextView>(R.id.tv_title).text = "设置"
    }

    override fun onItemClick(itemPosition: Int) {
      // state holds whichever sheet was opened last (0 logout, 1 clear cache, 2 switch account).
      // The shared listener uses it to decide what the tap means. Only the confirm item acts.
      if (itemPosition != 1) return
      when (state){//0为退出登录;1为清理缓存;2为切换账户
          // Modes 0 and 2 match the two type branches handled in onRequestUISuccess.
          0->vm.postLogout(0)
          1-> {DataCleanManager.clearAllCache(this)
          // The label is set to a fixed text instead of being recomputed with getTotalCacheSize.
          binding.cacheTv.text = "0M"
          }
          2->vm.postLogout(2)
      }
    }

    private fun showLoginOutSheet() {
        // Each sheet applies the same theme before it is built. The confirm text is added second,
        // so it is the item position that onItemClick acts on.
        this.setTheme(R.style.ActionSheetStyle_3)
        val sheet = ActionSheet(this)
        sheet.cancelButtonTitle = "取消"
        sheet.addItems("退出登录?", "确定")
        sheet.setItemClickListener(this)
        sheet.setCancelableOnTouchMenuOutside(true) // 设置点击ActionSheet外部使ActionSheet消失
        sheet.showMenu()

    }

    //    加载清理缓存
    private fun showClearCache() {
        this.setTheme(R.style.ActionSheetStyle_3)
        val sheet = ActionSheet(this)
        sheet.cancelButtonTitle = "取消"
        sheet.addItems("清理缓存?", "确定")
        sheet.setItemClickListener(this)
        sheet.setCancelableOnTouchMenuOutside(true)
        sheet.showMenu()
    }

    //切换账号
    private fun showCutLoginId() {
        this.setTheme(R.style.ActionSheetStyle_3)
        val sheet = ActionSheet(this)
        sheet.cancelButtonTitle = "取消"
        sheet.addItems("切换账号", "确定")
        sheet.setItemClickListener(this)
        sheet.setCancelableOnTouchMenuOutside(true)
        sheet.showMenu()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when (url) {
            // The expected URL is rebuilt from the user ID saved in preferences on every reply. It
            // matches only while that ID is the same as when the request was sent.
            Urls.v1_Users + PreferenceUtil.getUserID() + Urls.POST_Login_Out_End -> when (type) {
                0 -> {
                    // Only the flags recorded as authorized in init are revoked. The event is
                    // posted before preferences are wiped, and this branch does not finish the
                    // activity.
                    if (sinaIsauth!!) UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.SINA, authListener)
                    if (weixinIsauth!! ) UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener)
                    if (qqIsauth!!) UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, authListener)
                    LiveBus.getDefault().postEvent("outloginmain",  "")
                    PreferenceUtil.removeAllData()
                    startActivity(Intent(this, MainActivity_v2::class.java))
                }
                1 -> {
                }
                2 -> {
                    if (sinaIsauth!! )UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.SINA, authListener)
                    if ( weixinIsauth!!) UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener)
                    if ( qqIsauth!!) UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, authListener)
                    // finish only schedules closing, so the wipe, the event and startActivity
                    // below still run. Unlike type 0, the event here is posted after preferences
                    // are cleared.
                    finish()
                    PreferenceUtil.removeAllData()
                    LiveBus.getDefault().postEvent("outloginmain",  "")
                    startActivity(Intent(this, MainActivity_v2::class.java))
                }

                else -> {
                }
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        when (url) {
            // Errors for any other URL are dropped without a message.
            Urls.v1_Users + PreferenceUtil.getUserID() + Urls.POST_Login_Out_End -> Utils.toastMessage(context, errorStr)
        }
    }

    /**
     * A no-op listener that only satisfies deleteOauth's callback parameter.
     */
    private class AuthListener : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA?) {}

        override fun onComplete(share_media: SHARE_MEDIA?, action: Int, map: Map<String, String>?) {
        }

        override fun onError(share_media: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
        }

        override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
        }
    }

}
