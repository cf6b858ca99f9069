/*
 * Lets the user compose a trade manuscript post, made of a title, a price and a list of sections,
 * either as a new post or by editing one passed in, with the mode picked from an intent extra.
 * Sections live in datas and are shown by SendSellAdapter between a header holding the title and
 * price and a footer holding the add, submit and agreement controls. Each section is created or
 * edited in SendSellAddActivity and comes back through onActivityResult. Submitting and deleting
 * go through SendSellVM, which reports to onRequestUISuccess, and the page closes when the
 * reported URL is an upload URL or this post's delete URL. getViewDataBinding must run before
 * getViewModel, and getViewModel before initData, because each reads the bindings the one before
 * it sets.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.transition.Slide
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.SendSellAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.data.SendSellAddData
import melrivel.shichao.wenle.databinding.AcSendSellBinding
import melrivel.shichao.wenle.databinding.FooterViewSendSellBinding
import melrivel.shichao.wenle.databinding.HandViewSendSellBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.module.filter.CashierInputFilter
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.SendSellVM

class SendSellActivity : BaseActivity(), OnRequestUIListener, BaseQuickAdapter.OnItemClickListener {

    private lateinit var binding: AcSendSellBinding
    private lateinit var vm: SendSellVM
    private lateinit var headBinding: HandViewSendSellBinding
    private lateinit var footBinding: FooterViewSendSellBinding
    private lateinit var adapter: SendSellAdapter
    /**
     * Index into datas of the section last opened for editing; set in onItemClick and read when
     * that edit returns.
     */
    private var selectPos = 0


    /**
     * The same list object is handed to the adapter, so adding or editing an entry here changes
     * the adapter's data directly, and setNewData only redraws it.
     */
    private var datas = ArrayList<SendSellAddData>()

    /**
     * Request codes that tell onActivityResult whether the result appends a new section or
     * replaces the fields of the section at selectPos.
     */
    val INTENT_SEND_SELL = 100
    val INTENT_SEND_SELL_SELECT = 101


    /**
     * Holds the mode from the intent and picks the upload URL on submit; a value matching neither
     * mode makes submit do nothing after validation.
     */
    private var goToTag = ""
    /**
     * Stays empty for a new post and is passed to PostUpLoad as it is.
     */
    private var postId = ""//寻求帖子的id
    private var selectData: OriginalBazzarData = OriginalBazzarData()

    /**
     * binding must be set here first, because getViewModel hands it to SendSellVM.
     */
    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_send_sell)
        return binding
    }

    /**
     * Header and footer are inflated with no parent; initData attaches them to the adapter.
     */
    override fun getViewModel(): BaseViewModule? {
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hand_view_send_sell, null, false)

        footBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.footer_view_send_sell, null, false)

        vm = SendSellVM(binding, footBinding, headBinding, this)
        return vm
    }

    /**
     * The window enter and exit transitions need API 21.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun init() {


        window.enterTransition = Slide().setDuration(500)
        window.exitTransition = Slide().setDuration(500)


        findViewById<TextView>(R.id.base_title_tv).text = "原创交易手稿发布"
        findViewById<ImageView>(R.id.finish_iv).setImageResource(R.mipmap.ic_x)

        goToTag = intent.getStringExtra(Constant.Intent_Send_SellAc_Key)

        // A new post starts blank; an edit fills the header and datas from the serialized post.
        when (goToTag) {
            Constant.Intent_NewAddSell_value -> {//新增寻求帖

            }
            Constant.Intent_SelectSell_value -> {//编辑原创交易帖
                findViewById<TextView>(R.id.base_right_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.base_right_tv).text = "删除"
                selectData = intent.getSerializableExtra("data") as OriginalBazzarData
                headBinding.isSetTv.text = selectData.title
                headBinding.priceEt.setText(selectData.price.toString())

                postId = selectData.id.toString()
                // Sub-items are copied in order, so each row's position matches its place in the
                // original list.
                for (i in 0 until selectData.list.size) {
                    var title = selectData.list[i].subTitle
                    var content = selectData.list[i].subContent
                    var url = selectData.list[i].subImg

                    datas.add(SendSellAddData(title, content, url))
                }
            }
        }
    }

    override fun initData() {

        headBinding.priceEt.filters = arrayOf(CashierInputFilter())
        adapter = SendSellAdapter(R.layout.item_send_sell, datas)
        binding.recyclerView.adapter = adapter
        // The adapter wraps datas with the header above it and the footer below it.
        adapter.addHeaderView(headBinding.root)
        adapter.addFooterView(footBinding.root)

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)


    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }

        adapter.setOnItemClickListener(this)
        footBinding.upLoadImgIv.setOnClickListener {
            var intent = Intent(this@SendSellActivity, SendSellAddActivity::class.java)
            var bundle = Bundle()
            bundle.putSerializable(Constant.Intent_SendSellAddAc_Key, Constant.Intent_SendSellAdd_New_value)
            intent.putExtras(bundle)
            startActivityForResult(intent, INTENT_SEND_SELL)
        }
        headBinding.styleLayout.setOnClickListener { showCustomizeDialog() }

        footBinding.okTv.setOnClickListener {

            // Validation happens first; goToTag then decides between the publish URL and the edit
            // URL.
            if (vm.checkPararm(datas)) {//数据校验不为空
                if (goToTag == Constant.Intent_NewAddSell_value) {//发布原创交易帖
                    vm.PostUpLoad(datas, postId, Urls.post_Send_Need)
                } else if (goToTag == Constant.Intent_SelectSell_value) {//编辑原创交易帖
                    vm.PostUpLoad(datas, postId, Urls.post_Send_Need_Select)
                }
            }
        }
        footBinding.agreeOnTv.setOnClickListener { goTo(AgreeOnActivity::class.java, "key", 2) }

        // This button is only made visible in edit mode, where postId holds the loaded post's id.
        findViewById<TextView>(R.id.base_right_tv).setOnClickListener { showCustomDeleteDialog(postId) }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The position is used directly as an index into datas, both here and in onActivityResult.
        selectPos = position
        var intent = Intent(this, SendSellAddActivity::class.java)
        var bundle = Bundle()
        bundle.putSerializable("data", datas[position])
        bundle.putSerializable(Constant.Intent_SendSellAddAc_Key, Constant.Intent_SendSellAdd_Select_value)
        intent.putExtras(bundle)
        startActivityForResult(intent, INTENT_SEND_SELL_SELECT)
    }


    /**
     * 页面状态回调
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {//请求成功后页面回调
        // Upload success and delete success are told apart by URL. The delete URL only matches
        // when it carries this post's postId.
        if (url == Urls.post_Send_Need || url == Urls.post_Send_Need_Select) {
            Utils.toastMessage(context, "手稿发布成功")
            finish()
        } else if (url == Urls.Delete_Need + postId) {
            Utils.toastMessage(context, "删除成功")
            finish()
        }

    }

    /**
     * Failures leave the page open and unchanged.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {//请求失败或者其他错误后页面回调

    }

    /**
     * 设置发布主题
     */
    private fun showCustomizeDialog() {
        // The entered title is accepted only if it is not blank and vm.checkBlackList returns
        // true. Only then does the header show it and the dialog close; otherwise a toast explains
        // the reason and the dialog stays open.
        val dialog = Dialog(this, R.style.common_dialog)
        val inflate = LayoutInflater.from(context).inflate(R.layout.add_tag_layout, null)
        dialog.setContentView(inflate)
        dialog.show()
        inflate.findViewById<TextView>(R.id.dialog_title_tv).text = "设置发布主题"
        inflate.findViewById<EditText>(R.id.input_et).hint = "发布主题(1-10个字)"
        inflate.findViewById<TextView>(R.id.cancel_tv).setOnClickListener { dialog.cancel() }
        inflate.findViewById<TextView>(R.id.ok_tv).setOnClickListener {
            if (!inflate.findViewById<EditText>(R.id.input_et).text.isBlank()) {

                if (vm.checkBlackList(inflate.findViewById<EditText>(R.id.input_et).text.toString())) {
                    // Switches the header title text to the colour used for a title that has been
                    // set.
                    headBinding.isSetTv.setTextColor(resources.getColor(R.color.need_color_black))

                    headBinding.isSetTv.text = inflate.findViewById<EditText>(R.id.input_et).text.toString()
                    dialog.cancel()
                } else {
                    Utils.toastMessage(context, "主题描述中含有敏感词汇")
                }

            } else {
                Utils.toastMessage(context, "请输入自定义标签")
            }
        }

    }

    /**
     * Both flows accept only resultCode 1021; any other code, or a null-free cancel, leaves datas
     * untouched. Example: with 3 sections, an add makes 4, while editing row 1 overwrites
     * datas[1]'s image, title and content in place and keeps the count at 3.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INTENT_SEND_SELL && resultCode == 1021) {
            var addData = data!!.getSerializableExtra("addData") as SendSellAddData
            datas.add(addData)
            adapter.setNewData(datas)
        }

        if (requestCode == INTENT_SEND_SELL_SELECT && resultCode == 1021) {
            var addData = data!!.getSerializableExtra("addData") as SendSellAddData
            datas[selectPos].imgUrl = addData.imgUrl
            datas[selectPos].title = addData.title
            datas[selectPos].content = addData.content
            adapter.setNewData(datas)
        }

    }

    /**
     * 删除帖子
     */
    private fun showCustomDeleteDialog(id: String) {
        // Confirming starts vm.DeleteNeed(id) and closes the dialog right away without waiting for
        // the reply; onRequestUISuccess finishes the page once the delete URL for this post
        // reports success.
        val dialog = Dialog(context, R.style.common_dialog)
        val inflate = LayoutInflater.from(context).inflate(R.layout.base_hint_dialog_layout, null)
        dialog.setContentView(inflate)
        dialog.show()
        inflate.findViewById<TextView>(R.id.titleTv).text = "确认删除"
        inflate.findViewById<TextView>(R.id.contentTv).text = "注意 删除将无法恢复"
        inflate.findViewById<TextView>(R.id.okTv).setOnClickListener {
            vm.DeleteNeed(id)
            dialog.cancel()
        }
        inflate.findViewById<TextView>(R.id.cancelTv).setOnClickListener { dialog.cancel() }

    }
}
