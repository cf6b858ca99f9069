/*
 * Shows one circle comment with its replies, and lets the user page through the replies, like the
 * comment or a reply, post a comment or reply with photos and store mentions, and open the
 * comment's images. Requests go through CricleSecondCommentVM, and results come back to
 * onRequestUISuccess and onRequestUIError, which pick a branch by request URL. The type argument
 * means the request kind for the detail URL and the list row for a reply like. Click handlers set
 * parentNode, childNode and is_Comment_or_reply, and onSubmitComment and the add-comment result
 * read them later. getViewModel passes binding to the view model, so getViewDataBinding must run
 * first.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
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

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.CricleSecondCommentDetailAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.CricleSecondCommentData
import melrivel.shichao.wenle.data.commentdata.AitTattooistData
import melrivel.shichao.wenle.data.commentdata.FavorData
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
import melrivel.shichao.wenle.viewmodle.CricleSecondCommentVM

/**
 * 圈子二级评论详情
 */
class CricleSecondCommentDetailActivity : BaseActivity(), BaseQuickAdapter.OnItemChildClickListener, OnRequestUIListener, OnRefreshLoadmoreListener, OnSubmitCommentListener {

    /**
     * Id of the comment shown here, read from the "id" extra (-1 if absent); it is the parent of
     * every new comment or reply and the target of the header like button.
     */
    private var commentId = -1
    /**
     * Read from the "themeId" extra (-1 if absent) and passed only to upLoadPhoto when a comment
     * is submitted.
     */
    private var themeId = -1
    private lateinit var vm: CricleSecondCommentVM
    private lateinit var binding: AcWenFastSecondCommentBinding
    /**
     * Starts empty, then a default or refresh result replaces it as a whole, so the adapter must
     * be given the new list through setNewData after every replacement.
     */
    private var secondCommentData: CricleSecondCommentData = CricleSecondCommentData()
    private lateinit var dialog: CommectDialog
    private var view_height = 0
    private var is_show_keybord = true
    /**
     * True for a direct comment from the input bar and false for a reply from a row; it only
     * chooses which success or failure toast is shown.
     */
    private var is_Comment_or_reply = false
    /**
     * Kept until the next click sets it again, so onSubmitComment posts under whatever target was
     * chosen last.
     */
    private var parentNode = 0
    private var childNode = 0
    /**
     * Local file paths of the picked photos, rebuilt on each picker result and handed to the
     * dialog.
     */
    private var imgLocalDatas: ArrayList<String> = ArrayList<String>()
    private var praise_on_off = false
    private lateinit var adapter: CricleSecondCommentDetailAdapter
    var selectList: List<LocalMedia> = ArrayList()


    /**
     * Sets the content view and keeps the binding, which getViewModel and every later UI update
     * use.
     */
    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_wen_fast_second_comment)
        return binding
    }

    /**
     * Reads both ids from the intent and builds the view model with this activity as its UI
     * listener and its context.
     */
    override fun getViewModel(): BaseViewModule {
        commentId = intent.getIntExtra("id", -1)
        themeId = intent.getIntExtra("themeId", -1)
        vm = CricleSecondCommentVM(binding, commentId, this, this)
        return vm
    }

    /**
     * The keyboard listener drives the comment popup. On a keyboard show, the popup opens at the
     * keyboard height only if the dialog flag is already set, and the flag is set in both cases,
     * so a show with the flag cleared only arms the next one. A hide dismisses the popup when it
     * exists and is flagged.
     */
    override fun init() {
        dialog = CommectDialog(this)
        dialog.setOnSubmitCommentListener(this)
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                if (is_show_keybord) {
                    if (dialog.isIsShowDialog) {
                        view_height = height
                        dialog.showPopupCommnet(1, 1, height)
                    }
                    dialog.setIsShowDialog(true)
                }
            }

            override fun keyBoardHide(height: Int) {
                is_show_keybord = true
                if (null != dialog.popupWindow && dialog.isIsShowDialog) {
                    dialog.setDismiss()
                }
            }

        })
    }


    /**
     * Gives the adapter a non-null empty list before any data arrives; a later default or refresh
     * result brings a new list object that is passed in again.
     */
    override fun initData() {
        secondCommentData.list = ArrayList()
        adapter = CricleSecondCommentDetailAdapter(R.layout.item_wen_fast_second_comment_detail, secondCommentData.list, this)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }

    /**
     * Image tap opens the pager at the first image with every image URL. The header like button
     * likes the shown comment and its result arrives in the post_Cricle_Add_Favor branch. The
     * report button opens the same more sheet that rows use.
     */
    @RequiresApi(21)
    override fun initListener() {
        adapter.setOnItemChildClickListener(this)
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        binding.rlShowImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@CricleSecondCommentDetailActivity, ImagePagerActivity::class.java)
                intent.putExtra("image_urls", StringFormatUtils.getStringList(secondCommentData.imgList))
                intent.putExtra("content", "")
                intent.putExtra("image_index", 0)
                this@CricleSecondCommentDetailActivity.startActivity(intent)
                this@CricleSecondCommentDetailActivity.overridePendingTransition(R.anim.a5, 0)
            }
        })
        findViewById<RelativeLayout>(R.id.rl_input).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Marks the next submission as a direct comment, so the comment toasts are used
                // instead of the reply toasts.
                is_Comment_or_reply = true
                // A childNode of 0 posts a direct comment on commentId. A reply sets childNode to the
                // target row's id.
                parentNode = commentId
                childNode = 0
                dialog.popupInputMethodWindow()
            }

        })
        findViewById<ImageView>(R.id.praise_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isLogin()) {
                    // A -1 second argument is used for the main comment; the count comes back to
                    // the header, not to a row.
                    vm.postAddFavor(commentId, -1)
                } else {
                    Utils.gotoLogin(this@CricleSecondCommentDetailActivity)
                }
            }

        })
        findViewById<ImageView>(R.id.report_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                vm.showMoreSheet(commentId)
            }

        })
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
    }

    /**
     * The URL picks the branch. For the detail URL, type says whether this is a first load, a
     * refresh or a load more. For a reply like, type is the row position that postCommentAddFavor
     * received.
     */
    @SuppressLint("SetTextI18n")
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {

        if (url == Urls.Post_Cricle_Comment_Detail) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                defultAndRefreshDataDispose(type, resultStr)
            }
            if (type == Constant.request_LoadMore) {
                loadMoreDataDispose(resultStr)
            }
        } else if (url == Urls.post_Cricle_Add_Comment) {
            // A new comment is put at index 0, so it shows at the top without a reload; paging
            // later still follows the last row's id.
            dialog.closeData()
            dialog.setDismiss()
            if (is_Comment_or_reply) {
                Utils.toastMessage(this@CricleSecondCommentDetailActivity, "评论成功")
            } else {
                Utils.toastMessage(this@CricleSecondCommentDetailActivity, "回复成功")
            }
            val bean = GsonUtils.classFromJson(resultStr, CricleSecondCommentData.ListBean::class.java)
            secondCommentData.list.add(0, bean)
            adapter.setNewData(secondCommentData.list)

        } else if (url == Urls.post_Cricle_comment_Add_Favor) {//点赞成功
            val data = GsonUtils.classFromJson(resultStr, FavorData::class.java)
            // Like or unlike is worked out by comparing counts. If a row had 5 and the server
            // returns 4, then 5 - 4 = 1 > 0, so the row becomes unliked (0). If it returns 6, the
            // result is -1, so the row becomes liked (1). Equal counts also count as liked.
            if (secondCommentData.list[type].favorNum - data.num > 0) {
                secondCommentData.list[type].favorNum = data.num
                secondCommentData.list[type].likeStatus = 0
            } else {
                secondCommentData.list[type].favorNum = data.num
                secondCommentData.list[type].likeStatus = 1
            }
            adapter.setNewData(secondCommentData.list)
        } else if (url == Urls.post_Cricle_Add_Favor) {//点赞帖子

            val data = GsonUtils.classFromJson(resultStr, FavorData::class.java)
            // The same count comparison picks the header icon and text; secondCommentData.favorNum
            // is then updated so the next toggle compares against the new count.
            if (secondCommentData.favorNum - data.num > 0) {
                binding.tvLike.text = "点赞量：" + data.num
                findViewById<ImageView>(R.id.praise_iv).setImageResource(R.mipmap.icon_praise_big)
                data.likeStatus = 0
            } else {
                binding.tvLike.text = "点赞量：" + data.num
                findViewById<ImageView>(R.id.praise_iv).setImageResource(R.mipmap.icon_comments_illume_praise)
                data.likeStatus = 1
            }
            secondCommentData.favorNum = data.num
        }
    }

    /**
     * Appends a page to the current list and stops the load-more indicator. An empty page leaves
     * the list as it is.
     */
    private fun loadMoreDataDispose(resultStr: String?) {
        val data = GsonUtils.classFromJson(resultStr, CricleSecondCommentData::class.java)
        if (data.list.size > 0) {
            if (binding.smartRefreshLayout.isEnableLoadmore) {
                binding.smartRefreshLayout.finishLoadmore()
            }
            secondCommentData.list.addAll(data.list)
            adapter.setNewData(secondCommentData.list)
        } else {
            if (binding.smartRefreshLayout.isEnableLoadmore) {
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    /**
     * Default and refresh both replace the list. Only the first load (request_Default) fills the
     * header: avatar, name, like count, age, rich text, images, like icon and grade tag.
     */
    private fun defultAndRefreshDataDispose(type: Int, resultStr: String?) {
        if (type.equals(Constant.request_Refresh)) {
            if (binding.smartRefreshLayout.isRefreshing) {
                binding.smartRefreshLayout.finishRefresh()
            }
        }
        // The whole object is replaced, and the adapter always shows its list, so an empty
        // reply clears the old rows.
        secondCommentData = GsonUtils.classFromJson(resultStr, CricleSecondCommentData::class.java)
        adapter.setNewData(secondCommentData.list)
        if (type.equals(Constant.request_Default)) {
            LoadImageManager.getInstance().loadHeadImg(this, secondCommentData.avatar, binding.civHead)
            binding.tvLike.text = "点赞量：" + secondCommentData.favorNum
            binding.tvName.text = secondCommentData.nickname
            binding.tvTime.text = secondCommentData.date
            // The age is in milliseconds. For example, 90,000,000 ms gives 25 hours, which is over
            // 24, so only the date is shown. 3,600,000 ms gives 1 hour and is shown through
            // getLongTime.
            val time = (TimeFormatUtils.getCurrentTime() - secondCommentData.createDate).toFloat()
            val hours = time / 1000 / 60f / 60f
            if (hours > 24) {
                binding.tvTime.text = DateUtils.ms2DateOnlyDay(secondCommentData.createDate)
            } else {
                binding.tvTime.text = TimeFormatUtils.getLongTime(time.toInt())
            }
            try {
                // The content is split into pieces. A piece equal to "@" plus a mentioned store
                // name becomes a colored link that opens BStoreActivity with that store's id, and
                // every other piece is plain text. is_text makes a piece add at most one link even
                // if several stores share the name.
                val tattooistData = RichSpanUtils.getAitTattooistData(secondCommentData.storeId, secondCommentData.storeName)
                if (tattooistData.size > 0) {
                    var utils = SpanUtils()
                    val ss = RichSpanUtils.getRichStr(tattooistData, null, secondCommentData.comContent)
                    for (str in ss) {
                        var is_text = true
                        for (s in tattooistData) {
                            if ("@${s.storeName}" == str) {
                                if (is_text) {
                                    utils = utils.append(str)
                                            .setForegroundColor(context.resources.getColor(R.color.comment_second_text))
                                            .setClickSpan(object : ClickableSpan() {
                                                override fun updateDrawState(ds: TextPaint?) {
                                                    ds!!.setColor(context.resources.getColor(R.color.comment_second_text))
                                                    ds.setLinearText(false)
                                                }

                                                override fun onClick(widget: View?) {
                                                    val intent = Intent(this@CricleSecondCommentDetailActivity, BStoreActivity::class.java)
                                                    intent.putExtra("storeId", s.storeId.toString())
                                                    this@CricleSecondCommentDetailActivity.startActivity(intent)
                                                }
                                            })
                                }
                                is_text = false
                            }
                        }
                        if (is_text) {
                            utils = utils.append(str)
                                    .setForegroundColor(context.resources.getColor(R.color.text_1))
                        }
                    }
                    binding.tvDes.text = utils.create()
                    binding.tvDes.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    binding.tvDes.text = secondCommentData.comContent
                }
            } catch (e: Exception) {
                binding.tvDes.text = secondCommentData.comContent
            }
            // The image area shows only when the first URL is non-empty. A single image hides the
            // count badge, and more images show their count.
            if (secondCommentData.imgList.size > 0 && secondCommentData.imgList.get(0) != "") {
                binding.rlShowImg.visibility = View.VISIBLE
                LoadImageManager.getInstance().loadHeadImg(context, secondCommentData.imgList.get(0), binding.ivImg)
                if (secondCommentData.imgList.size == 1) {
                    binding.llCountShow.visibility = View.GONE
                } else {
                    binding.tvPicNum.text = secondCommentData.imgList.size.toString()
                }
            } else {
                binding.rlShowImg.visibility = View.GONE
            }
            // The liked icon is set only when likeStatus is 1; otherwise the icon from the layout
            // stays.
            if (secondCommentData.likeStatus == 1) {
                praise_on_off = true
                findViewById<ImageView>(R.id.praise_iv).setImageResource(R.mipmap.icon_comments_illume_praise)
            }
            // The tag shows only for a grade above 1.
            if (secondCommentData.grade > 1) {
                binding.tagTv.visibility = View.VISIBLE
            } else {
                binding.tagTv.visibility = View.GONE
            }
        }
    }

    /**
     * Stops both the refresh and load-more indicators for any failed request. A toast is shown
     * only for the two URLs checked here, and the comment or reply wording follows
     * is_Comment_or_reply.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        if (binding.smartRefreshLayout.isEnableLoadmore) {
            binding.smartRefreshLayout.finishLoadmore()
        }
        if (url == Urls.post_Cricle_COmment) {
            if (is_Comment_or_reply) {
                Utils.toastMessage(this@CricleSecondCommentDetailActivity, "评论失败，请稍候再试")
            } else {
                Utils.toastMessage(this@CricleSecondCommentDetailActivity, "回复失败，请稍候再试")
            }
        } else if (url == Urls.Post_Addfavor) {
            Utils.toastMessage(this@CricleSecondCommentDetailActivity, "操作失败，请稍候再试")
        }
    }

    /**
     * Uses the last row's id as the paging cursor. A null or empty list falls back to a full
     * refresh. The indicator is stopped right after the request is sent, so it does not wait for
     * the reply.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        if (secondCommentData.list != null) {
            if (secondCommentData.list.size > 0) {
                vm.onLoadMore(secondCommentData.list.get(secondCommentData.list.size - 1).id)
            } else {
                vm.onRefresh()
            }
        } else {
            vm.onRefresh()
        }
        binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    /**
     * position indexes secondCommentData.list, which the adapter was last given through
     * setNewData.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view!!.getId()) {
            R.id.iv_report -> {//更多
                vm.showMoreSheet(secondCommentData.list[position].id)
            }
            R.id.iv_praise -> {//点赞
                if (Utils.isLogin()) {
                    // The row position travels as the request type, so the success handler updates
                    // that same row.
                    vm.postCommentAddFavor(position, secondCommentData.list[position].id.toString())
                } else {
                    Utils.gotoLogin(this@CricleSecondCommentDetailActivity)
                }
            }
            R.id.iv_reply -> {//回复
                // Marks a reply, so the reply toasts are used, and shows the target's nickname as
                // the input hint.
                is_Comment_or_reply = false
                parentNode = commentId
                // The reply goes under commentId and targets this row.
                childNode = secondCommentData.list[position].id
                dialog.setHintName("回复：" + secondCommentData.list[position].nickname)
                dialog.popupInputMethodWindow()
            }
        }
    }

    /**
     * Posts under the parentNode and childNode set by the last input-bar or reply click. The
     * non-null assertions mean a null argument from the dialog throws here.
     */
    override fun onSubmitComment(comment: String?, photoData: ArrayList<String>?, tattooistData: ArrayList<AitTattooistData>?) {
        if (Utils.isLogin()) {
            //发布评论
            vm.upLoadPhoto(themeId, parentNode, childNode, photoData!!, tattooistData!!, comment!!)
        } else {
            Utils.gotoLogin(this@CricleSecondCommentDetailActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result just reopens the keyboard.
        if (resultCode == RESULT_OK) {
            if (CommectDialog.Popup_To_Pic == requestCode) {//返回相册图片
                // Each picked item uses its compressed path when it was compressed and its
                // original path otherwise. Both the paths and the picker items are given to the
                // dialog before the keyboard opens again.
                imgLocalDatas.clear()
                selectList = PictureSelector.obtainMultipleResult(data)
                imgLocalDatas.clear()
                for (i in selectList!!.indices) {
                    val path: String
                    //如果压缩，获取压缩path
                    path = if (selectList!![i].isCompressed) {
                        selectList!![i].compressPath
                    } else {
                        selectList!![i].path
                    }
                    imgLocalDatas.add(path)
                }
                dialog.setSelectPhotos(imgLocalDatas, selectList)
                dialog.setHandlerMsg()
                KeybordUtils.openKeybord(dialog.inputComment, this)

            }
            // A picked store is stored in the dialog and inserted as an "@name" span in the input.
            // A null result skips the insert but still reopens the keyboard.
            if (CommectDialog.Popup_Ait_Author == requestCode) {//艾特作者返回
                if (null != data) {
                    val tattooistData = data.getParcelableExtra<AitTattooistData>(Constant.result_Ait_Tattooist)
                    dialog.setTattooist(tattooistData)
                    dialog.inputComment.insertSpecialStr(InsertModel("@", tattooistData.storeName, "#6292CE"))
                }
                KeybordUtils.openKeybord(dialog.inputComment, this)

            }
        } else {
            KeybordUtils.openKeybord(dialog.inputComment, this)
        }
    }

}
