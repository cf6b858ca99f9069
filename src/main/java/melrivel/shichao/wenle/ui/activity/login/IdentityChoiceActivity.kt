/*
 * Lets a user pick one of two identities (1 or 2), posts the choice through the view model, and
 * opens the next screen based on the server's reply. The user arrives in the "UserInfo" intent
 * extra. Tapping a choice stores it in intention, swaps the layouts and enables the confirm
 * button; the confirm tap sends intention with the user's id. The view model answers through the
 * OnRequestUIListener callbacks, where the returned user is saved and passed on. An EventBus
 * subscription lets another screen close this one, and the back key's down event is swallowed.
 */
package melrivel.shichao.wenle.ui.activity.login

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.constant.LoginInfoSavaBase
import melrivel.shichao.wenle.data.evenbus.CloseActivityEvent
import melrivel.shichao.wenle.databinding.AcChooseIdentityBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.AuthenticateActivity
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.viewmodle.login.IdentityChoiceVM

/**
 * @类描述：选择身份
 */
class IdentityChoiceActivity : BaseActivity(), OnRequestUIListener {

    /**
     * Starts at 0, meaning no choice yet; only the click handlers set it to 1 or 2.
     */
    private var intention: Int = 0//模式:1纹身师 2业余

    private lateinit var vm: IdentityChoiceVM
    private lateinit var binding: AcChooseIdentityBinding
    private lateinit var userInfo: UserInfoBean
    private lateinit var newUserInfo: UserInfoBean

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil
                .setContentView(this, R.layout.ac_choose_identity)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Reads binding, so getViewDataBinding must run first or the lateinit access throws.
        vm = IdentityChoiceVM(binding, this)
        return vm
    }

    override fun init() {
        setSwipeBackEnable(false)
        // The cast fails if the extra is missing, so callers must always pass a UserInfoBean under
        // "UserInfo".
        userInfo = intent.getSerializableExtra("UserInfo") as UserInfoBean

        // The isRegistered guard keeps a repeated init from registering twice, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        // With intention still 0, neither branch of checkStatusView matches, so the layouts keep
        // their XML visibility.
        checkStatusView(intention)
    }

    override fun initListener() {
        onClick(binding.rlTattooist)
        onClick(binding.rlAmateur)
        onClick(binding.tvOk)

        // Must come after onClick(binding.tvOk), because setOnClickListener makes the view
        // clickable again.
        binding.tvOk.isClickable = false
    }


    /**
     * @param view      控件
     * @Description: 点击事件
     */
    fun onClick(view: View) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                when (view) {
                    binding.rlTattooist -> {
                        binding.tvOk.isClickable = true
                        binding.tvOk.setTextColor(resources.getColor(R.color.login_text_white))
                        binding.tvOk.setBackgroundResource(R.drawable.login_sure_btok_shape)
                        checkStatusView(1)
                    }
                    binding.rlAmateur -> {
                        binding.tvOk.isClickable = true
                        binding.tvOk.setTextColor(resources.getColor(R.color.login_text_white))
                        binding.tvOk.setBackgroundResource(R.drawable.login_sure_btok_shape)
                        checkStatusView(2)
                    }
                    binding.tvOk -> {
                        // Sends the last chosen value; the reply arrives in onRequestUISuccess
                        // because the view model was given this activity as its listener.
                        vm.postSetIntention(intention, userInfo.id)
                    }
                }
            }
        })
    }

    /**
     * 网络请求成功的回调
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when (url) {
            Urls.Post_Set_Intention -> {//设置用户身份成功
                // The next screen is chosen from the intention in this parsed reply, not from the
                // local field.
                newUserInfo = GsonUtils.classFromJson(resultStr, UserInfoBean::class.java) as UserInfoBean
                LoginInfoSavaBase.getInstance().saveinfo(newUserInfo)
                //性别:0未设置 1女 2男
                when (newUserInfo.gender) {
                    0 -> {
                        // Gender 0, 1 and 2 map to stored text; any other value leaves the saved
                        // preference unchanged.
                        PreferenceUtil.setSex("未设置")
                    }
                    1 -> {
                        PreferenceUtil.setSex("女")
                    }
                    2 -> {
                        PreferenceUtil.setSex("男")
                    }
                    else -> {
                    }
                }

                val bundle = Bundle()
                bundle.putSerializable("UserInfo", newUserInfo)
                // For example, a reply with intention 1 opens AuthenticateActivity; 2 or any other
                // value opens ChoosePlaceStyleActivity.
                if (newUserInfo.intention == 1) {//跳转到认证页面
                    goTo(AuthenticateActivity::class.java, bundle)
                } else {//跳转到业余选择页面
                    goTo(ChoosePlaceStyleActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * 网络请求错误的回调
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        when (url) {
            Urls.Post_Set_Intention -> {//设置用户身份失败
            }
        }
    }

    /**
     * 身份改变
     */
    private fun checkStatusView(status: Int) {
        // Stored before the branch, so an unmatched status such as 0 still overwrites the choice
        // without changing the views.
        intention = status
        when (status) {
        //纹身师
            1 -> {
                // Status 1 shows llTattooist and llAmateur and hides their "2" variants; status 2
                // does the reverse, so exactly one layout of each pair is visible.
                binding.llTattooist.visibility = View.VISIBLE
                binding.llTattooist2.visibility = View.GONE
                binding.llAmateur.visibility = View.VISIBLE
                binding.llAmateur2.visibility = View.GONE
            }
        //业余
            2 -> {
                binding.llTattooist.visibility = View.GONE
                binding.llTattooist2.visibility = View.VISIBLE
                binding.llAmateur.visibility = View.GONE
                binding.llAmateur2.visibility = View.VISIBLE
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The !! throws if a back key code comes with a null event. Returning false here
            // without calling super skips the framework's handling of the press, so back does not
            // leave this screen.
            if (event!!.getAction() == KeyEvent.ACTION_DOWN) {
                return false//拦截事件
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCommentPost(event: CloseActivityEvent) {
        when (event.result) {
            CloseActivityEvent.Result_Close_Identity -> {//关闭身份选择页面
                // The isFinishing check avoids calling finish again if the activity is already
                // closing.
                if (!isFinishing) finish()
            }
            else -> {
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in init so the bus holds no reference to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }
}
