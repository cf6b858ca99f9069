/*
 * Shows the details of one bazaar item and lets the user chat with its owner, share or report it,
 * and buy it. The item id comes from the intent extra "id" and is passed, together with the
 * binding and this activity as the listener, to OriginalBazaarDetaislVM. When a response arrives,
 * onRequestUISuccess parses it into data, refills the list, binds the header and page, and
 * collects the image URLs for the pager. getViewModel reads binding, so getViewDataBinding must
 * run before it. initListener uses adapter and headBinding, so init and initData must both run
 * before it.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.socialize.bean.SHARE_MEDIA

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import kotlinx.android.synthetic.main.ac_original_bazaar_detials.*

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.OriginalBazaarDetailsAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.databinding.AcOriginalBazaarDetialsBinding
import melrivel.shichao.wenle.databinding.HeadViewOriginalBazzarDetailsBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.ShareUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.OriginalBazaarDetaislVM

class OriginalBazaarDetailsActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener, OnRequestUIListener {
    private var bazaarId: String = ""
    private var datas: ArrayList<OriginalBazzarData.ListBean> = ArrayList() //原创集市详情列表集合
    /**
     * Holds a default-constructed item until the first successful response, so handlers that fire
     * earlier read its default values.
     */
    private var data: OriginalBazzarData = OriginalBazzarData()
    private lateinit var adapter: OriginalBazaarDetailsAdapter
    /**
     * Each entry is the subImg of the list entry at the same index, and the whole list is handed
     * to the image pager.
     */
    private var imgDatas: ArrayList<String> = ArrayList()
    private lateinit var vm: OriginalBazaarDetaislVM
    private lateinit var headBinding: HeadViewOriginalBazzarDetailsBinding
    private lateinit var binding: AcOriginalBazaarDetialsBinding

    override fun getViewDataBinding(): ViewDataBinding? {
        // Sets the content view and keeps the binding, which getViewModel then passes to the view
        // model.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_original_bazaar_detials)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        bazaarId = intent.getStringExtra("id")
        vm = OriginalBazaarDetaislVM(binding, this, bazaarId)
        return vm
    }

    override fun init() {
        // Inflated without a parent so that initData can add it to the adapter as a header.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.head_view_original_bazzar_details, null, false)
    }

    override fun initListener() {
        finish_iv.setOnClickListener {
            finish()
        }
        // Relies on adapter, which is only created in initData.
        adapter.setOnItemClickListener(this)
        headBinding.connectTv.setOnClickListener {
            if (Utils.isLogin()) {
                PreferenceUtil.setImCustomViewIsShow(false)
                RongIM.getInstance()
                        .startPrivateChat(context, data.uid.toString(), data.name ?: "此人没有昵称")   //uId: 单聊目标id
                RongIM.getInstance().enableUnreadMessageIcon(true)
                RongIM.getInstance().setCurrentUserInfo(UserInfo(data.uid.toString(), data.name
                        ?: "此人没有昵称", Uri.parse(data.avatar ?: "")))
                // Runs right after the previous call, so the logged-in user's id, nickname and
                // avatar from preferences are set last.
                RongIM.getInstance().setCurrentUserInfo(UserInfo(PreferenceUtil.getUserID().toString(), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())))
                RongIM.getInstance().setMessageAttachedUserInfo(true)
            } else {
                Utils.gotoLogin(this)
            }

        }
        headBinding.shareIv.setOnClickListener {
            showShareDialog()
        }

        buy_tv.setOnClickListener {
            if (Utils.isLogin()) {
                // Stops users from buying their own item. Otherwise the whole data object is
                // passed as a Serializable under the key "data" to the order screen.
                if (PreferenceUtil.getUserID() != data.user.id) {
                    var bundle = Bundle()
                    bundle.putSerializable("data", data)
                    goTo(OriginalBazaarCreateOrderActivity::class.java, bundle)
                } else {
                    Utils.toastMessage(context, "不能购买自己的手稿哦")
                }
            } else {
                Utils.gotoLogin(this)
            }
        }
    }

    override fun initData() {
        // The adapter starts on the empty datas list, and onRequestUISuccess later swaps in the
        // loaded list with setNewData.
        adapter = OriginalBazaarDetailsAdapter(R.layout.item_original_bazaar_details, datas)
        binding.recyclerView.adapter = adapter

        adapter.addHeaderView(headBinding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, OrientationHelper.VERTICAL, false)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var intent = Intent(context, ImagePagerActivity::class.java)
        // Sends every collected image URL and opens the pager at the clicked position, with an
        // empty content extra.
        intent.putExtra("image_urls", StringFormatUtils.getStringList(imgDatas))
        intent.putExtra("content", "")
        intent.putExtra("image_index", position)
        startActivity(intent)
        // Uses the a5 animation for the entering pager and none for this screen.
        overridePendingTransition(R.anim.a5, 0)
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        data = GsonUtils.classFromJson(resultStr, OriginalBazzarData::class.java)
        // Replaces the adapter's list with the parsed list, cast to ArrayList.
        datas = data.list as ArrayList<OriginalBazzarData.ListBean>
        adapter.setNewData(datas)
        headBinding.setData(data)
        binding.data = data
        // Only the exact string "0" hides the tag. Any other grade, such as "1" or null, shows it.
        if (data.grade == "0") {
            tag_iv.visibility = View.GONE
        } else {
            tag_iv.visibility = View.VISIBLE
        }
        //大图列表
        for (i in 0 until datas.size) {
            imgDatas.add(datas[i].subImg)
        }
    }

    private fun showShareDialog() {
        val mDialog = Dialog(this, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.share_dialog, null)
        mDialog.setContentView(view)
        mDialog.show()
        val window = mDialog.window
        // Removes the decor padding so the dialog can span the full screen width.
        window!!.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.dialog_anim)
        // 设置属性
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        // The attributes are assigned back so that the full width and bottom gravity take effect.
        window.attributes = layoutParams

        // 分享组件设置

        val wechat = view.findViewById<TextView>(R.id.wechat_tv)
        wechat.setOnClickListener {
            // The shared link is Share_Hand_URL followed by the item id. WeChat and Moments use
            // the fixed description text, while Weibo uses data.content.
            ShareUtils.shareWeb(this, Urls.Share_Hand_URL + data.id, data.title, "原创手稿", data.avatar, SHARE_MEDIA.WEIXIN)
            mDialog.dismiss()
        }

        val pengyouquan = view.findViewById<TextView>(R.id.pengyouquan_tv)
        pengyouquan.setOnClickListener {
            ShareUtils.shareWeb(this, Urls.Share_Hand_URL + data.id, data.title, "原创手稿", data.avatar, SHARE_MEDIA.WEIXIN_CIRCLE)
            mDialog.dismiss()
        }
        val weibo = view.findViewById<TextView>(R.id.weibo_tv)
        weibo.setOnClickListener {
            ShareUtils.shareWeb(this, Urls.Share_Hand_URL + data.id, data.title, data.content, data.avatar, SHARE_MEDIA.SINA)
            mDialog.dismiss()
        }
        view.findViewById<TextView>(R.id.report_tv).setOnClickListener {
            if (Utils.isLogin()) {
                val bundle = Bundle()
                // Reports with target type 1 and the item id. When the user is not logged in, the
                // login screen opens and the dialog stays visible.
                bundle.putInt("targetType", 1)
                bundle.putInt("id", data.id)
                goTo(ReportActivity::class.java, bundle)
                mDialog.dismiss()
            } else {
                Utils.gotoLogin(this)
            }
        }
    }

    /**
     * Errors are ignored, so the screen keeps whatever data it already has.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {

    }
}
