/*
 * Shows one second-level comment with its replies, and lets the user post a comment or reply, like
 * the comment or a reply, report, and page through replies. Network work is handed to
 * SecondCommentVM, and results come back to onRequestUISuccess or onRequestUIError, sorted by
 * request URL. The type argument is the load mode (default, refresh, load-more), or for likes the
 * reply's list position, with -1 for the header comment. Click handlers set is_Comment_or_reply,
 * parentNode, childNode and artid before opening CommectDialog. onSubmitComment and the post
 * result read them later. getViewModel reads binding, so getViewDataBinding must have run first.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import org.greenrobot.eventbus.EventBus

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.WenFastSecondCommentDetailAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.WenFastSecondCommentData
import melrivel.shichao.wenle.data.commentdata.AitTattooistData
import melrivel.shichao.wenle.data.commentdata.FavorData
import melrivel.shichao.wenle.data.evenbus.MessageCommentEvent
import melrivel.shichao.wenle.databinding.AcWenFastSecondCommentBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.DateUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.KeybordUtils
import melrivel.shichao.wenle.utils.SpanUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.commect.CommectDialog
import melrivel.shichao.wenle.view.commect.OnSubmitCommentListener
import melrivel.shichao.wenle.view.commect.SoftKeyBoardListener
import melrivel.shichao.wenle.view.commect.utils.RichSpanUtils
import melrivel.shichao.wenle.view.editor.model.InsertModel
import melrivel.shichao.wenle.viewmodle.SecondCommentVM

class WenFastSecondCommentDetailActivity : BaseActivity(), BaseQuickAdapter.OnItemChildClickListener, OnRequestUIListener, OnRefreshLoadmoreListener, OnSubmitCommentListener {
    /**
     * Whether the header comment is liked. It is set only from likeStatus on the first load and is
     * then flipped locally on each header like response, not read back from the server.
     */
    private var praise_on_off: Boolean = false
    private lateinit var binding: AcWenFastSecondCommentBinding
    private lateinit var vm: SecondCommentVM
    /**
     * From the "id" extra, or -1 when absent. It is the parentNode for both comments and replies,
     * and the target of header likes and reports.
     */
    private var commentId: Int = -1
    /**
     * Starts from the "artid" extra. A reply click overwrites it with that reply's artid, and
     * upLoadPhoto receives whatever value it holds at submit time.
     */
    private var artid = -1
    private lateinit var adapter: WenFastSecondCommentDetailAdapter
    /**
     * A default or refresh load replaces this whole object, so setNewData has to be called
     * afterwards to point the adapter at the new list.
     */
    private var secondCommentData = WenFastSecondCommentData()
    /**
     * Paths of the images picked for the comment dialog, using the compressed path when one
     * exists.
     */
    private var imgLocalDatas: ArrayList<String> = arrayListOf()
    private var is_Comment_or_reply = false//是否发布评论&& 回复评论  true 评论 反之回复
    private var childNode = 0//回复的子评论id，发布评论时为0
    /**
     * Parent comment id for a submission. Every shown click handler sets it to commentId.
     */
    private var parentNode: Int = 0
    var selectList: List<LocalMedia> = arrayListOf()
    private var is_show_keybord = true//是否是显示键盘
    private lateinit var dialog: CommectDialog
    /**
     * Keyboard height recorded when the popup is shown at it.
     */
    private var view_height: Int = 0

    /**
     * The binding has to be assigned here, because getViewModel passes it into SecondCommentVM.
     */
    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_wen_fast_second_comment)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Missing extras fall back to -1.
        commentId = intent.getIntExtra("id", -1)
        artid = intent.getIntExtra("artid", -1)
        vm = SecondCommentVM(binding, commentId, this, this)
        return vm
    }

    override fun init() {
        // The dialog is created here, because initListener and the keyboard callbacks below use
        // it.
        dialog = CommectDialog(this)
        dialog.setOnSubmitCommentListener(this)
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                // If the dialog flag is already set, the comment popup is shown at the keyboard
                // height. Either way the flag is set afterwards, so a keyboard shown while the
                // flag is false only arms it for the next show.
                if (is_show_keybord) {
                    if (dialog.isIsShowDialog) {
                        view_height = height
                        dialog.showPopupCommnet(1, 1, height)
                    }
                    dialog.setIsShowDialog(true)
                }
            }

            override fun keyBoardHide(height: Int) {
                // Hiding the keyboard re-arms is_show_keybord and dismisses an open popup, so the
                // comment popup closes together with the keyboard.
                is_show_keybord = true
                if (dialog.popupWindow != null) {
                    if (dialog.isIsShowDialog) {
                        dialog.setDismiss()
                    }
                }
            }

        })
    }

    override fun initData() {
        // The list is given an empty value before the adapter is built, so the adapter never
        // starts with a null list.
        secondCommentData.list = arrayListOf()
        // The adapter holds this list object. Rows added to secondCommentData.list show up after
        // setNewData.
        adapter = WenFastSecondCommentDetailAdapter(R.layout.item_wen_fast_second_comment_detail, secondCommentData.list, this)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun initListener() {
        adapter.onItemChildClickListener = this
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        // Opens the pager on the first image, with all imgList URLs and empty content text.
        binding.rlShowImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@WenFastSecondCommentDetailActivity, ImagePagerActivity::class.java)
                intent.putExtra("image_urls", StringFormatUtils.getStringList(secondCommentData.imgList))
                intent.putExtra("content", "")
                intent.putExtra("image_index", 0)
                startActivity(intent)
                overridePendingTransition(R.anim.a5, 0)
            }
        })
        (findViewById<RelativeLayout>(R.id.rl_input)).setOnClickListener {
            // Both the input bar and the input icon prepare a new comment on this comment:
            // childNode 0 and parent commentId.
            is_Comment_or_reply = true//评论
            parentNode = commentId
            childNode = 0
            dialog.popupInputMethodWindow()
        }
        (findViewById<ImageView>(R.id.input_iv)).setOnClickListener {
            is_Comment_or_reply = true//评论
            parentNode = commentId
            childNode = 0
            dialog.popupInputMethodWindow()
        }
        (findViewById<ImageView>(R.id.praise_iv)).setOnClickListener {
            if (Utils.isLogin()) {
                // Position -1 marks the header comment. The same value comes back as type in
                // onRequestUISuccess.
                vm.postCommentAddFavor(commentId, -1)
            } else {
                Utils.gotoLogin(this)
            }
        }
        (findViewById<ImageView>(R.id.report_iv)).setOnClickListener {
            vm.showMoreSheet(commentId)
        }
        (findViewById<ImageView>(R.id.finish_iv)).setOnClickListener {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // A second-comment query is either a full load (default or refresh) or an appended page
        // (load-more).
        if (url == Urls.get_Query_Second_Comment) {//二级评论详情
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                defultAndRefreshDataDispose(type, resultStr)
            }
            if (type == Constant.request_LoadMore) {
                loadMoreDataDispose(resultStr)
            }
        } else if (url == Urls.Post_ReView) {//评论数据提交
            // A posted comment or reply clears and closes the dialog. The returned reply is
            // inserted at the top, and a -2 event carrying it is posted for EventBus subscribers.
            dialog.closeData()
            dialog.setDismiss()
            if (is_Comment_or_reply) {
                Utils.toastMessage(this, "评论成功")
            } else {
                Utils.toastMessage(this, "回复成功")
            }
            val bean = GsonUtils.classFromJson(resultStr, WenFastSecondCommentData.ListBean::class.java)
            // Index 0 puts the new reply first. The last element is still the paging cursor that
            // onLoadmore uses.
            secondCommentData.list.add(0, bean)
            adapter.setNewData(secondCommentData.list)
            EventBus.getDefault().post(MessageCommentEvent(-2, bean, null))
        } else if (url == Urls.Post_Addfavor) {//评论点赞
            val data = GsonUtils.classFromJson(resultStr, FavorData::class.java)
            if (type == -1) {//二级详情点赞
                // The count changes by one locally, e.g. liked with favorNum 5, a tap sets
                // praise_on_off to false and shows 4. The parsed FavorData then gets the header id
                // and likeStatus, and is posted as a -3 event.
                praise_on_off = !praise_on_off//取反
                if (praise_on_off) {
                    secondCommentData.favorNum++
                    binding.tvLike.text = "点赞量：" + secondCommentData.favorNum
                    (findViewById<ImageView>(R.id.praise_iv)).setImageResource(R.mipmap.icon_comments_illume_praise)
                    data.likeStatus = 1
                } else {//取消点赞
                    secondCommentData.favorNum--
                    binding.tvLike.text = "点赞量：" + secondCommentData.favorNum
                    (findViewById<ImageView>(R.id.praise_iv)).setImageResource(R.mipmap.icon_praise_big)
                    data.likeStatus = 0
                }
                data.id = secondCommentData.id
                EventBus.getDefault().post(MessageCommentEvent(-3, null, data))
            } else {
                Utils.toastMessage(this, "操作成功")
                // type is the reply's position. The old count is compared with the server count:
                // favorNum 3 and num 2 gives 1 > 0, an unlike with likeStatus 0. num 4 gives -1, a
                // like. Equal counts fall into the like branch.
                if (secondCommentData.list[type].favorNum - data.num > 0) {//取消点赞
                    secondCommentData.list[type].favorNum = data.num
                    secondCommentData.list[type].likeStatus = 0
                } else {//点赞
                    secondCommentData.list[type].favorNum = data.num
                    secondCommentData.list[type].likeStatus = 1
                }
                adapter.setNewData(secondCommentData.list)
            }
        }
    }

    /**
     * An empty page adds nothing. Both branches stop the load-more indicator when load-more is
     * enabled.
     */
    private fun loadMoreDataDispose(resultStr: String?) {
        val data = GsonUtils.classFromJson(resultStr, WenFastSecondCommentData::class.java) as WenFastSecondCommentData
        if (data.list.size > 0) {
            if (binding.smartRefreshLayout.isEnableLoadmore)
                binding.smartRefreshLayout.finishLoadmore()
            secondCommentData.list.addAll(data.list)
            adapter.setNewData(secondCommentData.list)
        } else {
            if (binding.smartRefreshLayout.isEnableLoadmore)
                binding.smartRefreshLayout.finishLoadmore()
        }
    }

    private fun defultAndRefreshDataDispose(type: Int, resultStr: String?) {
        if (type == Constant.request_Refresh) {
            if (binding.smartRefreshLayout.isRefreshing) {
                binding.smartRefreshLayout.finishRefresh()
            }
        }
        // The parsed object replaces the old one completely, including its header fields.
        secondCommentData = GsonUtils.classFromJson(resultStr, WenFastSecondCommentData::class.java)
        // The adapter always shows the parsed list, so an empty reply clears the old rows.
        adapter.setNewData(secondCommentData.list)
        // Header views are filled only on the default load. A refresh updates the reply list,
        // while the header keeps what the first load showed.
        if (type == Constant.request_Default) {
            LoadImageManager.getInstance().loadHeadImg(this, secondCommentData.avatar, binding.civHead)
            binding.tvLike.text = "点赞量：" + secondCommentData.favorNum
            binding.tvName.text = secondCommentData.nickname
            binding.tvTime.text = secondCommentData.date
            // Elapsed milliseconds since creation. For example, 30 hours is 108,000,000 ms, which
            // gives 30 > 24 and shows the date only. Anything up to 24 hours shows the relative
            // time from getLongTime.
            val his = (TimeFormatUtils.getCurrentTime() - secondCommentData.createDate).toFloat()
            if (((his) / 1000 / 60 / 60) > 24) {
                binding.tvTime.text = DateUtils.ms2DateOnlyDay(secondCommentData.createDate)
            } else {
                binding.tvTime.text = TimeFormatUtils.getLongTime(his.toInt())
            }
            // Any exception while building the rich text falls back to the plain comment text.
            try {
                //1.可用数据
                val atC = RichSpanUtils.getAitTattooistData(secondCommentData.storeId, secondCommentData.storeName)
                if (atC.size > 0) {
                    //2.需要对比的字符串
                    val richStr = RichSpanUtils.getRichStr(atC, null, secondCommentData.comContent)
                    var spanUtils = SpanUtils()
                    richStr.forEach {
                        // is_Plain ensures each segment is appended once, even if several stores
                        // share a name.
                        var is_Plain = true//是否是普通额文本
                        atC.forEach { atst ->
                            if ("@" + atst.storeName == it && is_Plain) {
                                is_Plain = false
                                spanUtils = spanUtils.append(it)
                                        .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                                        .setClickSpan(object : ClickableSpan() {
                                            override fun updateDrawState(ds: TextPaint?) {
                                                ds!!.color = context.resources.getColor(R.color.comment_second_text)
                                                ds.isLinearText = false
                                            }

                                            // Opens the mentioned store page, passing storeId as a
                                            // string.
                                            override fun onClick(widget: View?) {
                                                val intent = Intent(this@WenFastSecondCommentDetailActivity, BStoreActivity::class.java)
                                                intent.putExtra("storeId", atst.storeId.toString())
                                                startActivity(intent)
                                            }
                                        })
                            }
                        }
                        if (is_Plain) {
                            spanUtils = spanUtils.append(it).setForegroundColor(context.resources.getColor(R.color.text_1))
                        }
                    }
                    binding.tvDes.text = spanUtils.create()
                    // LinkMovementMethod is what lets the ClickableSpan segments receive taps.
                    binding.tvDes.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    binding.tvDes.text = secondCommentData.comContent
                }
            } catch (e: Exception) {
                binding.tvDes.text = secondCommentData.comContent
            }

            // The image block shows only when the first URL is non-empty. The count badge is
            // hidden for a single image and shows the total otherwise.
            if (secondCommentData.imgList.size > 0 && secondCommentData.imgList[0] != "") {
                binding.rlShowImg.visibility = View.VISIBLE
                LoadImageManager.getInstance().loadHeadImg(this, secondCommentData.imgList[0], binding.ivImg)
                if (secondCommentData.imgList.size == 1) {
                    binding.llCountShow.visibility = View.GONE
                } else {
                    binding.tvPicNum.text = secondCommentData.imgList.size.toString()
                }
            } else {
                binding.rlShowImg.visibility = View.GONE
            }

            // Only a liked state is applied. praise_on_off stays false otherwise.
            if (secondCommentData.likeStatus == 1) {
                praise_on_off = true
                (findViewById<ImageView>(R.id.praise_iv)).setImageResource(R.mipmap.icon_comments_illume_praise)
            }

            // The tag is shown only for grade above 1.
            if (secondCommentData.grade > 1) {
                binding.tagTv.visibility = View.VISIBLE
            } else {
                binding.tagTv.visibility = View.GONE
            }
        }
    }

    /**
     * Any failure stops the refresh and load-more indicators. Only post and like failures also
     * show a message.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        if (binding.smartRefreshLayout.isEnableLoadmore) {
            binding.smartRefreshLayout.finishLoadmore()
        }
        if (url == Urls.Post_ReView) {
            if (is_Comment_or_reply) {
                Utils.toastMessage(this, "评论失败，请稍候再试")
            } else {
                Utils.toastMessage(this, "回复失败，请稍候再试")
            }
        } else if (url == Urls.Post_Addfavor) {
            Utils.toastMessage(this, "操作失败，请稍候再试")
        }
    }

    /**
     * The last reply's id is the paging cursor. A null or empty list falls back to a full refresh.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        if (secondCommentData.list != null) {
            if (secondCommentData.list.size > 0) {
                val bean = secondCommentData.list[secondCommentData.list.size - 1]
                vm.onLoadMore(bean.id)
            } else {
                vm.onRefresh()
            }
        } else {
            vm.onRefresh()
        }
        // The indicator is stopped right away, before the request's result arrives.
        binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    /**
     * position indexes secondCommentData.list, the same list object the adapter shows.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view!!.id) {
            R.id.iv_reply -> {//回复
                // A reply targets this comment as parent and the tapped reply as child. artid is
                // taken from that reply, and the hint names its author.
                is_Comment_or_reply = false //回复
                parentNode = commentId
                childNode = secondCommentData.list[position].id
                artid = secondCommentData.list[position].artid
                dialog.setHintName("回复：" + secondCommentData.list[position].nickname)
                dialog.popupInputMethodWindow()
            }
            R.id.iv_praise -> {
                if (Utils.isLogin()) {
                    // The position is passed so that the like response's type identifies which row
                    // to update.
                    vm.postCommentAddFavor(secondCommentData.list[position].id, position)
                } else {
                    Utils.gotoLogin(this)
                }
            }
            R.id.iv_report -> {//更多
                vm.showMoreSheet(secondCommentData.list[position].id)
            }
        }
    }

    /**
     * Submission uses the artid, parentNode and childNode set by the last click. The non-null
     * assertions require the dialog to pass non-null arguments.
     */
    override fun onSubmitComment(comment: String?, photoData: ArrayList<String>?, tattooistData: ArrayList<AitTattooistData>?) {
        if (Utils.isLogin()) {
            vm.upLoadPhoto(artid, parentNode, childNode, photoData!!, tattooistData!!, comment!!)
        } else {
            Utils.gotoLogin(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK just reopens the keyboard on the comment input.
        if (resultCode == Activity.RESULT_OK) {
            if (CommectDialog.Popup_To_Pic == requestCode) {
                // Picked images replace the previous selection. The paths go to the dialog, and
                // the keyboard is reopened for typing.
                imgLocalDatas.clear()
                selectList = PictureSelector.obtainMultipleResult(data)
                imgLocalDatas.clear()
                selectList.forEach {
                    val compressPath = if (it.isCompressed) it.compressPath else it.path
                    imgLocalDatas.add(compressPath)
                }
                dialog.setSelectPhotos(imgLocalDatas, selectList)
                dialog.setHandlerMsg()
                KeybordUtils.openKeybord(dialog.inputComment, this)
            }
            // A chosen store is registered with the dialog and inserted into the input as an "@"
            // special string in a fixed color.
            if (CommectDialog.Popup_Ait_Author == requestCode) {
                if (data != null) {
                    val atc = data.getParcelableExtra<AitTattooistData>(Constant.result_Ait_Tattooist)
                    dialog.setTattooist(atc)
                    dialog.inputComment.insertSpecialStr(InsertModel("@", atc.storeName, "#6292CE"))
                }
                KeybordUtils.openKeybord(dialog.inputComment, this)
            }
        } else {
            KeybordUtils.openKeybord(dialog.inputComment, this)
        }
    }
}
