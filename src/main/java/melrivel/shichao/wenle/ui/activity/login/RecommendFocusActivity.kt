/*
 * Shows two three-column grids of recommended stores after login, lets the user follow or unfollow
 * each store, and moves on to MainActivity. getViewModel reads binding, so getViewDataBinding must
 * run before it. init takes the user from the intent, and initData builds both adapters and starts
 * both list requests. The view model reports each result through the OnRequestUIListener
 * callbacks, which tell requests apart by URL. A successful follow or unfollow re-requests both
 * lists, so the grids show the new follow state.
 */
package melrivel.shichao.wenle.ui.activity.login

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.GridLayoutManager
import android.view.KeyEvent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

import java.util.ArrayList

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.login.RecommenFocusGoodAdapter
import melrivel.shichao.wenle.adapter.login.RecommenFocusLocalAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.RecommendAuthenBean
import melrivel.shichao.wenle.bean.login.RecommendAuthenFavorBean
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.constant.LoginInfoSavaBase
import melrivel.shichao.wenle.databinding.AcRecommendFocusBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.MainActivity
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.login.RecommendFocusVM

class RecommendFocusActivity : BaseActivity(), OnRequestUIListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private lateinit var vm: RecommendFocusVM
    private lateinit var binding: AcRecommendFocusBinding
    private lateinit var userInfo: UserInfoBean

    private lateinit var recommendGoodAdapter: RecommenFocusGoodAdapter
    private lateinit var recommendLocalAdapter: RecommenFocusLocalAdapter
    /**
     * Starts empty as the adapter's first data, and is replaced by a freshly parsed list on each
     * successful fetch.
     */
    private var recommendFavorDatas = ArrayList<RecommendAuthenFavorBean>()
    private var recommendDatas = ArrayList<RecommendAuthenBean>()

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_recommend_focus)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // binding is lateinit, so calling this before getViewDataBinding has assigned it throws.
        vm = RecommendFocusVM(binding, this)
        return vm
    }

    override fun init() {
        PreferenceUtil.setFirstLoginApp(2)
        // The cast throws if the "UserInfo" extra is missing, so the launching screen must supply
        // it; userInfo.id goes into every later request.
        userInfo = intent.getSerializableExtra("UserInfo") as UserInfoBean
        LoginInfoSavaBase.getInstance().saveinfo(userInfo)
    }

    override fun initData() {
        binding.recyclerViewGood.layoutManager = GridLayoutManager(this, 3)
        recommendGoodAdapter = RecommenFocusGoodAdapter(this, R.layout.item_recommend_focus, recommendFavorDatas)
        binding.recyclerViewGood.adapter = recommendGoodAdapter
        recommendGoodAdapter.openLoadAnimation(2)

        binding.recyclerViewLocal.layoutManager = GridLayoutManager(this, 3)
        recommendLocalAdapter = RecommenFocusLocalAdapter(this, R.layout.item_recommend_focus, recommendDatas)
        binding.recyclerViewLocal.adapter = recommendLocalAdapter
        recommendLocalAdapter.openLoadAnimation(2)

        // Both requests start together, and their results arrive in onRequestUISuccess in either
        // order.
        vm.getGoodAuthen(userInfo.id)
        vm.getLocalAuthen(userInfo.id)
    }

    override fun initListener() {
        binding.tvRefreshGood.setOnClickListener(this)
        binding.tvRefreshLocal.setOnClickListener(this)
        binding.tvInto.setOnClickListener(this)
        recommendGoodAdapter.setOnItemChildClickListener(this)
        recommendLocalAdapter.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes the field's list directly, which matches the grid because the adapter
        // shows the first items of that same list. A favor of 0 sends a follow request, and any
        // other value sends an unfollow; position is passed along to the view model.
        if (adapter==recommendGoodAdapter){
            if (recommendFavorDatas[position].favor==0){
                vm.favorsStore(userInfo.id,recommendFavorDatas[position].storeId.toString(),position)
            }else{
                vm.postDeleteFovors(userInfo.id,recommendFavorDatas[position].storeId.toString(),position)
            }
        }else if (adapter==recommendLocalAdapter){
            if (recommendDatas[position].favor==0){
                vm.favorsStore(userInfo.id,recommendDatas[position].storeId.toString(),position)
            }else{
                vm.postDeleteFovors(userInfo.id,recommendDatas[position].storeId.toString(),position)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.tvRefreshGood) {
            vm.getGoodAuthen(userInfo.id)
        } else if (v == binding.tvRefreshLocal) {
            vm.getLocalAuthen(userInfo.id)
        } else if (v == binding.tvInto) {
            // This button is the only way out of this screen, because onKeyDown swallows the back
            // press.
            goTo(MainActivity::class.java)
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.Get_Authen_Favor) {
            if (resultStr != null) {
                recommendFavorDatas.clear()
                // The old list is cleared, and then the field points to the new parsed list, so
                // later item clicks index the new data.
                recommendFavorDatas = GsonUtils.stringToList(resultStr, RecommendAuthenFavorBean::class.java)
                // Caps the grid at three entries: with 5 items this is subList(0, 3), and with 2
                // items it is subList(0, 2). The sublist is a view backed by recommendFavorDatas.
                recommendGoodAdapter.setNewData(recommendFavorDatas.subList(0, if (recommendFavorDatas.size <= 3) recommendFavorDatas.size else 3))
            }
        } else if (url == Urls.Get_Authen_Recommend) {
            if (resultStr != null) {
                recommendDatas.clear()
                recommendDatas = GsonUtils.stringToList(resultStr, RecommendAuthenBean::class.java)
                // Same three-item cap as the other grid, taken from recommendDatas.
                recommendLocalAdapter.setNewData(recommendDatas.subList(0, if (recommendDatas.size <= 3) recommendDatas.size else 3))
            }
        }else if (url==Urls.post_favors){
            // A follow changes the favor flags in both lists, so both are fetched again rather
            // than patched in place.
            vm.getGoodAuthen(userInfo.id)
            vm.getLocalAuthen(userInfo.id)
        }else if (url==Urls.post_delete_favors){
            vm.getGoodAuthen(userInfo.id)
            vm.getLocalAuthen(userInfo.id)
        }
    }

    /**
     * Only failures of the two list fetches show a toast; failed follow or unfollow requests show
     * nothing here.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.Get_Authen_Favor) {
            Utils.toastMessage(this, errorStr)
        } else if (url == Urls.Get_Authen_Recommend) {
            Utils.toastMessage(this, errorStr)
        }
    }

    // The back key is ignored on this screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of back is swallowed; other keys and back's key-up go to the base
        // handler. A null event with the back key code throws here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
