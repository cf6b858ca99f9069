/*
 * Hosts the app's main shell: a four-page ViewPager driven by bottom buttons, plus a publish
 * dialog whose choices lead to posting flows. Start-up also queries for hot patches, reports app
 * start to push, and connects Rong IM when logged in. Publishing runs through MainVM requests
 * whose results all return to onRequestUISuccess, which picks a branch by URL and by the type
 * number given when the request was made. getViewDataBinding must run before getViewModel, because
 * MainVM is built from the binding. currentItem is the shared page index that the click handler
 * and both EventBus subscribers keep in step with the pager.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.KeyEvent
import android.view.View

import com.taobao.sophix.SophixManager
import com.umeng.message.PushAgent

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.EventClickMeBtnData
import melrivel.shichao.wenle.data.MeGradeData
import melrivel.shichao.wenle.data.ProhibitionData
import melrivel.shichao.wenle.data.UpLoadApkData
import melrivel.shichao.wenle.data.evenbus.ChangeMainChooseEvent
import melrivel.shichao.wenle.data.evenbus.CurrentItemEvent
import melrivel.shichao.wenle.databinding.ActivityMainBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.sobot.receiver.SobotReceiver
import melrivel.shichao.wenle.ui.fragment.HomeLabFragment
import melrivel.shichao.wenle.module.mine.fragment.MineFragment2 as MeFragment
import melrivel.shichao.wenle.ui.fragment.TattooCircleFragment
import melrivel.shichao.wenle.ui.fragment.WenfastFramgnet
import melrivel.shichao.wenle.utils.AndroidUtils
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.DialogUtils
import melrivel.shichao.wenle.utils.FastBlurUtility
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.SystemUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.dialog.BottomOutDialog
import melrivel.shichao.wenle.viewmodle.MainVM


class MainActivity : BaseActivity(), OnRequestUIListener, BottomOutDialog.OnDialogListener {
    /**
     * Page order is fixed by init: 0 home, 1 Wenfast, 2 tattoo circle, 3 Me. Every setCurrentItem
     * call in this class relies on these indices.
     */
    private lateinit var fragments: MutableList<Fragment>
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * is always outside the 2000 ms window.
     */
    private var exitTime: Long = 0
    private lateinit var databinding: ActivityMainBinding
    private lateinit var mPushAgent: PushAgent
    private lateinit var mainVM: MainVM
    /**
     * Only the click handler and the two event subscribers write this. The Me branch reads it to
     * ignore repeat taps.
     */
    private var currentItem: Int = 0//记录点击到那个fragment

    override fun onResume() {
        super.onResume()
        // A user who has just logged in gets the Mine page (see getCount).
        databinding.viewpager.adapter?.notifyDataSetChanged()
        if (Utils.isLogin()) { //链接融云服务器
            connectRongIm()
        }
    }

    /**
     * 链接融云服务器
     */
    private fun connectRongIm() {
        // Both onTokenIncorrect and onError ask MainVM for a fresh Rong Cloud token. A successful
        // connect needs no further action here.
        RongIM.connect(PreferenceUtil.getImPassword(), object : RongIMClient.ConnectCallback() {
            override fun onTokenIncorrect() {
                mainVM.getRongCloudToken()
            }

            override fun onSuccess(s: String?) {

            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                mainVM.getRongCloudToken()
            }
        })
    }

    override fun getViewDataBinding(): ViewDataBinding? {
        // setContentView inflates the layout and attaches it in one step. The stored binding is
        // read later by getViewModel, initViewPager and every click handler.
        databinding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        return databinding
    }

    override fun getViewModel(): BaseViewModule? {
        // Passes this activity, which implements OnRequestUIListener, together with the binding
        // that must already be set.
        mainVM = MainVM(databinding, this)
        return mainVM
    }

    override fun init() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        SophixManager.getInstance().queryAndLoadNewPatch();// 查询并加载补丁
        mPushAgent = PushAgent.getInstance(this)
        mPushAgent.onAppStart() //每次进入app 都调用此方法

        PreferenceUtil.setFirstIntoApp(true)
        setSwipeBackEnable(false)
        // Keep Me as the last entry: getCount hides the last page from guests, so any other page
        // placed last would be hidden instead.
        fragments = ArrayList()
        fragments.add(HomeLabFragment())
        fragments.add(WenfastFramgnet())
        fragments.add(TattooCircleFragment())
        fragments.add(MeFragment())

        //3版本更新检测
        mainVM.getAppVersionCode()
        //4获取黑名单单
        mainVM.getBlackList(0)
        // The two blacklist calls are told apart by type 0 and type 1 when their results come
        // back. Each result is saved under its own preference key.
        mainVM.getBlackList(1)

    }

    override fun initData() {
        initViewPager()
        //注册智齿机器人 广播
        registerSobotReceiver()

    }

    /**
     * 注册智齿机器人 广播
     */
    private fun registerSobotReceiver() {
        val filter = IntentFilter()
        // 当外部需要更新消息时发送的接收广播的action
        filter.addAction("sobot_unreadCountBrocast")
        // The action string must exactly match the action the Sobot unread-count broadcast is sent
        // with.
        registerReceiver(SobotReceiver(), filter)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun initListener() {

        // All five buttons share one listener factory. Inside it, the tapped view is identified by
        // comparing it with each binding field.
        onClick(databinding.homeBtn)
        onClick(databinding.messageBtn)
        onClick(databinding.addImage)

        onClick(databinding.hendBtn)
        onClick(databinding.meBtn)

    }

    /**
     * Home, message and hend buttons only switch pages. The add button opens the publish dialog
     * and leaves the page unchanged.
     */
    private fun onClick(button: View) {
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (button == databinding.homeBtn) {
                    currentItem = 0
                    databinding.viewpager.setCurrentItem(0, true)

                } else if (button == databinding.messageBtn) {
                    currentItem = 1
                    databinding.viewpager.setCurrentItem(1, true)

                } else if (button == databinding.hendBtn) {
                    currentItem = 2
                    databinding.viewpager.setCurrentItem(2, true)

                } else if (button == databinding.meBtn) {
                    // The Me tab opens only when logged in; a guest is sent to the login. Tapping it
                    // again while it is already selected skips the extra isTattoo request and event post.
                    if (!Utils.isLogin()) {
                        Utils.gotoLogin(context)
                    } else if (currentItem != 3) {
                        mainVM.isTattoo()
                        EventBus.getDefault().post(EventClickMeBtnData())
                        databinding.viewpager.setCurrentItem(3, true)
                        currentItem = 3
                    }

                } else if (button == databinding.addImage) {
                    // 按纹身师等级选择弹窗类型
                    when (PreferenceUtil.getTattoGrade()) {
                        // Grades 1, 2 and 3 get the tattooist dialog. Any other value, such as 0
                        // or 4, gets the normal-user dialog. For example, grade 2 gives
                        // showQuickRelease(false), which builds Type_Tattooist.
                        1, 2, 3 -> showQuickRelease(false)
                        else -> showQuickRelease(true)

                    }


                }
            }
        })
    }

    /**
     * 展示 发快
     *
     * @param isNormalUser 为 true 时展示普通用户的弹窗，否则展示纹身师的弹窗
     */
    private fun showQuickRelease(isNormalUser: Boolean) {

        // onOneClick and onTwoClick compare the type they receive against these same two constants
        // to decide which flow to start.
        val dialog: BottomOutDialog
        if (isNormalUser) {
            dialog = BottomOutDialog(this, BottomOutDialog.Type_Normal)

        } else {
            dialog = BottomOutDialog(this, BottomOutDialog.Type_Tattooist)
        }
        dialog.setOnDialogListener(this)
        //        设置背景模糊图片
        databinding.ivBg.visibility = View.VISIBLE
        databinding.ivBg.setImageBitmap(FastBlurUtility.getBlurBackgroundDrawer(this))
        dialog.setOnDismissListener(DialogInterface.OnDismissListener { databinding.ivBg.visibility = View.GONE })
        dialog.show()

    }

    /**
     * For a normal user the first button opens MyNeedActivity, but only when logged in; otherwise
     * the tap does nothing.
     */
    override fun onOneClick(type: Int) {
        if (type == BottomOutDialog.Type_Normal) {//发布交易单
            if (Utils.isLogin()) {
                goTo(MyNeedActivity::class.java)
            }

        } else if (type == BottomOutDialog.Type_Tattooist) {//发布原创
            sendOriginal()

        }

    }

    override fun onTwoClick(type: Int) {

        if (type == BottomOutDialog.Type_Normal) {//原创作品
            sendOriginal()

        } else if (type == BottomOutDialog.Type_Tattooist) {//2发布作品
            sendWorks()

        }
    }

    /**
     * Each blacklist response fully replaces its list: it is cleared, refilled, then written to
     * preferences.
     */
    private val blackList1 = ArrayList<String>()
    private val blackList2 = ArrayList<String>()
    /**
     * Traced flows: sendWorks requests ban status with type 2; if not banned, GetGrade(-1) runs;
     * its result arrives under the grade URL, and grade 4 blocks posting while any other grade
     * opens SendWorksActivity. sendOriginal uses type 3, which goes straight to SendSellActivity
     * when the account is not banned.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.Get_getProhibitionStatus) {//判断当前用户 的状态
            val bean = GsonUtils.classFromJson(resultStr, ProhibitionData::class.java)
            when (type) {
                // The account counts as banned if either status equals 1. Both type 2 and type 3
                // show the same contact dialog in that case.
                2 -> if (bean.authProhibitionStatus == 1 || bean.storeProhibitionStatus == 1) {//3判断是否被禁封  0不是 1是被禁封
                    mainVM.showCustomContactDialog("抱歉您的账号因违规操作", "已暂时被封停,若对此有任何异议，请联系客服！")
                } else {
                    // 获取当前登录用户的等级
                    mainVM.GetGrade(-1)
                }
                3 -> if (bean.authProhibitionStatus == 1 || bean.storeProhibitionStatus == 1) {//3判断是否被禁封  0不是 1是被禁封
                    mainVM.showCustomContactDialog("抱歉您的账号因违规操作", "已暂时被封停,若对此有任何异议，请联系客服！")
                } else {
                    val intent1 = Intent(context, SendSellActivity::class.java)
                    val bunlder = Bundle()
                    bunlder.putString(Constant.Intent_Send_SellAc_Key, Constant.Intent_NewAddSell_value)
                    intent1.putExtras(bunlder)
                    // Scene transition animations exist only from API 21, so older devices start
                    // the activity without them.
                    if (Build.VERSION.SDK_INT >= 21) {
                        startActivity(intent1, ActivityOptions.makeSceneTransitionAnimation(context as Activity).toBundle())
                    } else {
                        startActivity(intent1)
                    }

                }
            }

        } else if (url == Urls.Get_UpData_Apks + "0?") {//3版本更新检测
            val bean = GsonUtils.classFromJson(resultStr, UpLoadApkData::class.java)
            val nowVersionName = SystemUtil.getVersionName(context)

            // The update dialog appears only when isUpdataApk, given the installed and server
            // version names, returns true.
            if (AndroidUtils.isUpdataApk(nowVersionName, bean.version)) {
                mainVM.showUpDataApkDialog(bean)
            }
        } else if (url == Urls.Get_BlackList) {//4获取黑名单单
            when (type) {
                0 -> {
                    blackList1.clear()

                    blackList1.addAll(GsonUtils.stringToList(resultStr, String::class.java))
                    PreferenceUtil.setDataList(Constant.BlackList1, blackList1)
                }
                1 -> {
                    blackList2.clear()

                    blackList2.addAll(GsonUtils.stringToList(resultStr, String::class.java))
                    PreferenceUtil.setDataList(Constant.BlackList2, blackList2)
                }
            }
        } else if (url == Urls.get_Grade + PreferenceUtil.getUserID() + "?") {//14纹身师等级
            val bean = GsonUtils.classFromJson(resultStr, MeGradeData::class.java)


            // Grade 4 blocks publishing with a contact dialog. Any other grade opens the editor in
            // new-work mode.
            if (bean.grade == 4) {
                mainVM.showCustomContactDialog("纹乐信仰值不足, 无法发布新的作品", "请及时联系客服入驻充值信仰")
            } else {

                val intent = Intent(context, SendWorksActivity::class.java)
                val bundle = Bundle()
                bundle.putString(Constant.intent_SendWorkAc_key, Constant.intent_NewAddWork_value)
                intent.putExtras(bundle)
                if (Build.VERSION.SDK_INT >= 21) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as Activity).toBundle())
                } else {
                    startActivity(intent)
                }
            }


        }
    }

    /**
     * Request failures get no UI feedback here.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {

    }


    /**
     * 发布原创
     */
    fun sendOriginal() {
        // A guest gets no response at all. Passing either real-name authentication or tattooist
        // status is enough to reach the ban check with type 3.
        if (Utils.isLogin()) {
            //2判断是否完成实名认证 0 未认证 1已认证
            if (PreferenceUtil.getUserAuthState() == 1) {//已经认证
                mainVM.getProhibitionStatus(3)//0不是 1是被禁封
            } else {//3判断纹身师状态 是否是已认证转态 0不是 1是已认证
                if (PreferenceUtil.getTattoState() == 1) {
                    mainVM.getProhibitionStatus(3)//0不是 1是被禁封
                } else {
                    DialogUtils.showApproveDialog(this, "很抱歉", "你还未进行实名认证，无法发布\n交易手稿", object : DialogUtils.OnClickButtonListener {
                        override fun onNotarize() {
                            //0展示实名认证
                            PreferenceUtil.setFirstAuthentication(1)
                            // The state is read again before navigating, rather than relying on
                            // the earlier check.
                            if (PreferenceUtil.getUserAuthState() != 1) {//未认证时跳转实名认证
                                goTo(CertificationActivity::class.java)
                            }
                        }

                        override fun onCancel() {
                            Utils.toastMessage(context, "还没进行实名认证,不能发布原创手稿")

                        }
                    })
                }
            }

        }


    }

    /**
     * 发布作品
     */
    fun sendWorks() {
        // Only an authenticated tattooist (state 1) reaches the ban check. Everyone else is
        // offered tattooist authentication.
        if (Utils.isLogin()) {
            //3判断纹身师状态 1是已认证
            if (PreferenceUtil.getTattoState() == 1) {//是已认证转态
                mainVM.getProhibitionStatus(2)// 查询是否被禁封
            } else {//跳转认证转态

                DialogUtils.showApproveDialog(this, "您还不是纹身师", "是否前往进行纹身师认证，拥有\n自己的店铺", object : DialogUtils.OnClickButtonListener {
                    override fun onNotarize() {

                        // Confirming does nothing when no saved login bean exists. Otherwise the
                        // user info is passed along with type 2.
                        val bean = PreferenceUtil.getBean("loginData") as UserInfoBean?
                        if (bean != null) {

                            val bundle = Bundle()
                            bundle.putSerializable("UserInfo", bean)
                            bundle.putInt("type", 2)
                            goTo(AuthenticateActivity::class.java, bundle)
                        }

                    }

                    override fun onCancel() {
                        Utils.toastMessage(context, "没有认证过纹身师,不能发布作品")
                    }
                })

            }

        }


    }


    /**
     * 初始化Vp
     */
    fun initViewPager() {
        // With four pages, a limit of 3 keeps every page other than the visible one alive, so
        // switching tabs never rebuilds a page.
        databinding.viewpager.offscreenPageLimit = 3
        databinding.viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            // As in the running shell, Mine (the last page) is built only for a logged-in user.
            override fun getCount(): Int {
                return if (Utils.isLogin()) fragments.size else fragments.size - 1
            }
        }
        // Marks the home button as selected, to match page 0 shown at start-up.
        databinding.mainNaviRadiogroup.check(R.id.home_btn)


    }


    /**
     * 连按两次返回键时回到桌面
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Example: a press at t toasts and records t. A press before t+2000 ms sends the user to
        // the launcher without finishing this activity. A later press toasts again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every back ACTION_DOWN is consumed. Back ACTION_UP and all other keys fall through
            // to super. A null event here would throw.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    Utils.toastMessage(this, "再按一次退出程序")
                    exitTime = System.currentTimeMillis()
                } else {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    startActivity(intent)
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the guarded registration in init, so the unregister call is made only for a
        // registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCurrentItem(event: CurrentItemEvent) {
        // Posted events return the shell to the home page, and the radio button is checked so it
        // matches the page.
        if (event.what == CurrentItemEvent.Current_A) {
            databinding.mainNaviRadiogroup.check(R.id.home_btn)
            currentItem = 0
            databinding.viewpager.setCurrentItem(0, true)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeMainChoose(event: ChangeMainChooseEvent) {
        if (event.wath == ChangeMainChooseEvent.Choose_WenFast) {
            currentItem = 1
            databinding.viewpager.setCurrentItem(1, true)
            // performClick runs the shared listener for messageBtn, which sets page 1 again. It
            // also lets the button react as it would to a real tap.
            databinding.messageBtn.performClick()

        }
    }

}
