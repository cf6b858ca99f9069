/*
 * Shows one circle post with its comment thread: the post's CricleData arrives as a serializable
 * intent extra, is drawn as a header row chosen by its itemType, and its comments fill a
 * RecyclerView below it. All network work goes through CricleDetailsVM, which answers through
 * onRequestUISuccess and onRequestUIError, keyed by URL and an int type whose meaning changes per
 * URL. Replies, post likes, comment likes, refresh and paging all meet in that one callback. The
 * reply target fields (cricleId, parentNode, childNode, type_comment_inter) are written by
 * whichever control opens CommectDialog and read later by onSubmitComment, so every path must set
 * them before it pops up the dialog.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import java.util.ArrayList

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.CricleDetailsAdapter
import melrivel.shichao.wenle.adapter.cricleadapter.CricleInfoPictureAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.CricleData
import melrivel.shichao.wenle.data.CricleQueryCommentData
import melrivel.shichao.wenle.data.NumData
import melrivel.shichao.wenle.data.commentdata.AitTattooistData
import melrivel.shichao.wenle.databinding.AcCricleDetailsBinding
import melrivel.shichao.wenle.databinding.ItemCricleMultiplePictureBinding
import melrivel.shichao.wenle.databinding.ItemCricleNonePictureBinding
import melrivel.shichao.wenle.databinding.ItemCricleSinglePictureBinding
import melrivel.shichao.wenle.databinding.ItemCricleVideoPictureBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.module.utils.FRString
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.DateUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.KeybordUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.StrxfrmUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.CircleImageView
import melrivel.shichao.wenle.view.commect.CommectDialog
import melrivel.shichao.wenle.view.commect.OnSubmitCommentListener
import melrivel.shichao.wenle.view.commect.SoftKeyBoardListener
import melrivel.shichao.wenle.view.editor.model.InsertModel
import melrivel.shichao.wenle.viewmodle.CricleDetailsVM

/**
 * 圈子详情页面
 * */
class CricleDetailsActivity : BaseActivity(), OnRequestUIListener, OnRefreshLoadmoreListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, OnSubmitCommentListener,BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned in getViewDataBinding and needed by getViewModel, which hands it to the view model,
     * so the binding must be created first.
     */
    private lateinit var binding: AcCricleDetailsBinding //布局

    private lateinit var vm: CricleDetailsVM
    /**
     * The post on screen, read from the intent in init; the header builders, click handlers and
     * like callback all read it, and the like callback rewrites its likeStatus and favorNum in
     * place.
     */
    private lateinit var cricleData: CricleData

    //无图的headView
    private lateinit var noneHeadView: ItemCricleNonePictureBinding
    //单图的headView
    private lateinit var singlePictureHeadView: ItemCricleSinglePictureBinding
    //多图的headView
    private lateinit var multiplePictureHeadView: ItemCricleMultiplePictureBinding
    //视频的headView
    private lateinit var videoPictureHeadView: ItemCricleVideoPictureBinding

    /**
     * Comment input dialog built in openKeyboard; every reply path shows it with
     * popupInputMethodWindow, and onActivityResult feeds picked photos and @ mentions back into
     * it.
     */
    private lateinit var dialog: CommectDialog
    private lateinit var adapter: CricleDetailsAdapter
    /**
     * Comment page state: replaced on default or refresh loads, appended to on load-more and
     * prepended on a new top-level comment; adapter callback positions are used directly as
     * indexes into its list.
     */
    private var commentDatas = CricleQueryCommentData()

    //图片显示list
    private lateinit var cricleInfoPictureAdapter: CricleInfoPictureAdapter

    /**
     * Keyboard height recorded in keyBoardShow when the comment popup is opened at that height.
     */
    private var view_height: Int = 0
    //父回复Id
    private var parentNode = 0
    //子回复Id
    private var childNode = 0
    //增加赞的类型-文字图片的赞
    private val PraiseType_None: Int = -10
    /**
     * These negative codes, with PraiseType_None, are passed as the request type to postAddFavor,
     * and onRequestUISuccess compares type against them to choose which header binding's like icon
     * and count to refresh.
     */
    private val PraiseType_Single_Picture: Int = -11
    private val PraiseType_Multiple_Picture: Int = -12
    private val PraiseType_Video_Picture: Int = -13
    //发布评论的类型：回复圈子-对评论的回复
    private var type_comment_inter = 1
    //圈子Id
    private var cricleId = ""
    //评论列表空状态
    private lateinit var commentEmptyView: View


    /**
     * LocalMedia entries last returned by the picture selector, passed to the dialog with
     * imgLocalDatas.
     */
    var selectList: List<LocalMedia> = ArrayList()
    /**
     * File paths of the picked photos, taking the compressed path when the selector produced one.
     */
    var imgLocalDatas = ArrayList<String>()


    /**
     * Inflates the activity layout through data binding and returns it to BaseActivity, keeping it
     * in binding for later use.
     */
    override fun getViewDataBinding(): ViewDataBinding {
        //item详情
        binding = DataBindingUtil.setContentView(this, R.layout.ac_cricle_details)
        return binding
    }

    /**
     * Builds the view model from binding, so it relies on getViewDataBinding having run first;
     * this activity is passed as the listener that receives request results.
     */
    override fun getViewModel(): BaseViewModule {
        vm = CricleDetailsVM(binding, this)
        return vm
    }

    /**
     * Prepares the comment dialog, reads the post, then starts the first comment request with
     * Constant.request_Default, which onRequestUISuccess handles like a refresh.
     */
    override fun init() {
        //不显示
        findViewById<TextView>(R.id.tv_spare).visibility = View.GONE
        //打开键盘
        openKeyboard()

        // A missing extra or one of another type makes the cast throw; the catch prints the trace
        // and calls finish().
        try {
            cricleData = intent.getSerializableExtra("CricleData") as CricleData
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }

        // Shows the logged-in user's avatar, taken from stored preferences, beside the comment
        // input bar.
        LoadImageManager.getInstance().loadHeadImg(this, PreferenceUtil.getHeadImg(),
                findViewById<CircleImageView>(R.id.head_view_comment))

        vm.setSortAndThemeId(cricleData.id, 0)

        //请求评论数据
        vm.postCricleComment(Constant.request_Default, cricleData.id, 0, 0)
    }


    /**
     * Checked in keyBoardShow before anything else runs; keyBoardHide sets it back to true.
     */
    private var is_show_keybord = true
    //打开键盘
    private fun openKeyboard() {
        // The dialog is created before the keyboard listener is registered because both callbacks
        // below dereference it.
        dialog = CommectDialog(this)
        dialog.setOnSubmitCommentListener(this)

        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

            override fun keyBoardShow(height: Int) {//软键盘显示：执行相关操作
                if (is_show_keybord) {

                    // isIsShowDialog works as an arm flag: a keyboard show while it is false only
                    // sets it to true, and later shows record the height and open the comment
                    // popup at that height.
                    if (dialog.isIsShowDialog) {
                        view_height = height
                        dialog.showPopupCommnet(1, 1, height)
                    }

                    dialog.isIsShowDialog = true
                }
            }


            override fun keyBoardHide(height: Int) {//软键盘隐藏：执行相关操作
                is_show_keybord = true

                // Dismisses only when the popup exists and the flag is set, so a keyboard hide
                // with no comment popup built does nothing.
                if (dialog.popupWindow != null && dialog.isIsShowDialog) {
                    dialog.setDismiss()//隐藏软键盘
                }
            }
        })
    }

    /**
     * Builds the comment adapter, then inflates one header layout for itemType 1 to 4; any other
     * itemType adds no header and leaves all four header bindings uninitialized.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        // commentDatas is still the default instance here, so the adapter starts from its list and
        // is filled later through setNewData.
        var datas = commentDatas.list

        adapter = CricleDetailsAdapter(R.layout.item_wen_fast_detail_one, datas, this)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        //根据类型显示头布局
        when (cricleData.itemType) {
        //无图
            1 -> {
                // Inflated with no parent and attached through addHeaderView, so the post scrolls
                // as the first row above the comments.
                noneHeadView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_cricle_none_picture, null, false)
                setNoneCommentData(noneHeadView, cricleData)
                //将头部headView设置到adapter上
                adapter.addHeaderView(noneHeadView.root)
            }
        //单图
            2 -> {
                singlePictureHeadView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_cricle_single_picture, null, false)
                setSinglePictureCommentData(singlePictureHeadView, cricleData)
                // Taps on the single image are handled in onClick, which opens ImagePagerActivity
                // at index 0.
                singlePictureHeadView.ivPic.setOnClickListener(this)
                LoadImageManager.getInstance().loadImg(this, cricleData.imgs, singlePictureHeadView.ivPic)

                //将头部headView设置到adapter上
                adapter.addHeaderView(singlePictureHeadView.root)
            }
        //多图
            3 -> {
                multiplePictureHeadView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_cricle_multiple_picture, null, false)
                setMultiplePictureHeadViewCommentData(multiplePictureHeadView, cricleData)
                var imgList = cricleData.imgList
                // The grid shows imgList; taps reach onItemClick, which opens the pager at the
                // tapped position.
                cricleInfoPictureAdapter = CricleInfoPictureAdapter(R.layout.item_cricle_info_picture, imgList)
                //多图Header
                multiplePictureHeadView.recyclerPic.adapter = cricleInfoPictureAdapter
                // Three columns per row, so 7 images lay out as rows of 3, 3 and 1.
                multiplePictureHeadView.recyclerPic.layoutManager = GridLayoutManager(this, 3)
                //点击事件
                cricleInfoPictureAdapter.setOnItemClickListener(this)

                //将头部headView设置到adapter上
                adapter.addHeaderView(multiplePictureHeadView.root)
            }
        //视频
            4 -> {
                videoPictureHeadView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_cricle_video_picture, null, false)
                setVideoPictureHeadViewHeadViewCommentData(videoPictureHeadView, cricleData)

                // For a video URL Glide decodes a still frame; frame() takes microseconds, so
                // 1000000 asks for the frame one second in, and DiskCacheStrategy.ALL caches both
                // the source and the resized result.
                var options = RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .dontAnimate()
                        .frame(1000000)
                        .centerCrop()

                        .placeholder(ContextCompat.getDrawable(this, R.mipmap.default_picture))
                        .error(ContextCompat.getDrawable(this, R.mipmap.default_picture))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                var requestManager = Glide.with(this)

                // The video URL itself is loaded; the thumbnail comes from the frame option above.
                var builder: RequestBuilder<Drawable> = requestManager.load(cricleData.video)
                builder.apply(options).into(videoPictureHeadView.ivVideo)
                // onClick opens PlayVideoUrlActivity with this URL when the thumbnail is tapped.
                videoPictureHeadView.ivVideo.setOnClickListener(this)


                // videoTime is in milliseconds and is shown in seconds with the fraction kept.
                // For example, "2500" shows as "2.5s".
                videoPictureHeadView.tvVideoTime.setText(StringBuilder().
                        append((StrxfrmUtils.stoi(cricleData.videoTime) / 1000.0).toString())
                        .append("s").toString()
                )

                //将头部headView设置到adapter上
                adapter.addHeaderView(videoPictureHeadView.root)
            }
        }

        //当前数据数据为空的时候的默认显示数据
        commentEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_comment_status, binding.recyclerview.parent as ViewGroup, false)
        // Empty-state view built once here; it is attached as the footer only when a default or
        // refresh load returns no comments, and removed again after a new comment is posted.
        commentEmptyView.findViewById<TextView>(R.id.tv_dec).text = "— 该动态暂无评论，快来评论吧—"
    }


    /**
     * Relies on adapter already having been set by initData, since it is dereferenced on the last
     * line.
     */
    override fun initListener() {
        findViewById<TextView>(R.id.finish_iv).setOnClickListener(this@CricleDetailsActivity)
        //输入框点击
        findViewById<RelativeLayout>(R.id.rl_input).setOnClickListener(this)
        //发送数据
        findViewById<TextView>(R.id.tv_send).setOnClickListener(this)
        //自刷新
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        //内适配器的点击事件
        adapter.setOnItemChildClickListener(this)
    }

    /**
     * Back and input-bar clicks form one else-if chain; the header image checks follow as separate
     * ifs, so every click also passes through them.
     */
    override fun onClick(v: View?) {

        //返回
        if (v == findViewById<TextView>(R.id.finish_iv)) {
            finish()
        }
        //点击输入框回复圈子
        else if (v == findViewById<RelativeLayout>(R.id.rl_input) || v == findViewById<TextView>(R.id.tv_send)) {
            //赋初始值
            parentNode = 0
            // Resets the reply target to the post itself: no parent or child node, type 1 and the
            // post id.
            childNode = 0
            type_comment_inter = 1
            cricleId = cricleData.id
            //输入框弹起
            dialog.popupInputMethodWindow()
        }

        //视频
        try {
            // videoPictureHeadView is lateinit and inflated only for itemType 4; for other posts
            // reading it throws UninitializedPropertyAccessException, which this try catches so
            // the single-image check below still runs.
            if (v == videoPictureHeadView.ivVideo) {
                var intent = Intent(context, PlayVideoUrlActivity::class.java)
                var bundle = Bundle()
                bundle.putString("url", cricleData.video)
                bundle.putInt("gotoTag", 1)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        } catch (e: Exception) {
            // Reached for every click on a post that is not a video, as described above, and only
            // prints the trace.
            e.printStackTrace()
        }

        //单图
        try {
            // Same guard as the video check: singlePictureHeadView exists only for itemType 2, so
            // other posts land in the catch.
            if (v == singlePictureHeadView.ivPic) {
                var intent = Intent(context, ImagePagerActivity::class.java)
                // 如果是多张图片，将点击图片的内容和所有多张的list内容传入，如果是单张的话直接传入点击的内容
                intent.putExtra("image_urls", StringFormatUtils.getStringList(cricleData.imgs))
                // Empty caption and start index 0, since a single-image post has just one picture
                // to open on.
                intent.putExtra("content", "")
                intent.putExtra("image_index", 0)
                startActivity(intent)
                // Enters the pager with the a5 animation and no exit animation for this screen.
                overridePendingTransition(R.anim.a5, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //提交评论
    override fun onSubmitComment(comment: String?, photoData: ArrayList<String>?, tattooistData: ArrayList<AitTattooistData>?) {
        // Only logged-in users send; others are sent to the login screen instead.
        if (Utils.isLogin()) {
            // Uses the reply target fields last set by whichever control opened the dialog; the !!
            // operators throw NullPointerException if the dialog passes a null photo list, mention
            // list or comment.
            vm.upLoadPhoto(cricleId, parentNode, childNode, photoData!!, tattooistData!!, comment!!, type_comment_inter)


        } else {
            Utils.gotoLogin(this)
        }

    }

    /**
     * Only reacts to child views of the comment adapter; position is used directly as an index
     * into commentDatas.list.
     */
    override fun onItemChildClick(adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter1 == adapter) {//内部适配器的点击事件
            when (view!!.id) {
            //回复
                R.id.iv_reply -> {
                    //父类的
                    parentNode = commentDatas.list[position].id//父回复
                    // Reply to a comment: parentNode becomes that comment's id, type_comment_inter
                    // 2, and cricleId switches to the comment's themeId instead of the post id.
                    childNode = 0//子回复Id
                    type_comment_inter = 2
                    cricleId = commentDatas.list[position].themeId.toString()
                    dialog.popupInputMethodWindow()
                }
            //举报
                R.id.iv_report -> {
                    vm.showMoreSheet(1)
                }
            //赞
                R.id.iv_up -> {
                    if (Utils.isLogin()) {
                        // The row position is passed as the request type, and the comment-like
                        // branch of onRequestUISuccess reads type as an index into
                        // commentDatas.list.
                        vm.postCommentAddFavor(position, commentDatas.list[position].id.toString())
                    } else {
                        Utils.gotoLogin(this)
                    }
                }
            }
        }
    }

    /**
     * Only the multi-picture grid uses this listener; the grid's whole URL list and the tapped
     * index go to the pager, so tapping the third of five images opens it at index 2.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == cricleInfoPictureAdapter) {
            var intent = Intent(this, ImagePagerActivity::class.java)
            // 如果是多张图片，将点击图片的内容和所有多张的list内容传入，如果是单张的话直接传入点击的内容
            intent.putExtra("image_urls", StringFormatUtils.getStringList(adapter!!.data as List<String>))
            intent.putExtra("content", "")
            intent.putExtra("image_index", position)
            startActivity(intent)
            overridePendingTransition(R.anim.a5, 0)
        }
    }

    /**
     * Paging uses the id of the last loaded comment as a cursor; with no comments there is no
     * cursor, so the load-more footer is stopped at once.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        if(commentDatas.list != null && commentDatas.list.size > 0){
            vm.onLoadMore(commentDatas.list[commentDatas.list.size - 1].id)
        }else{
            binding.smartRefreshLayout.finishLoadmore()
        }

    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    /**
     * Results are routed by URL first, then by type: a load mode for the comment list, a header
     * code for post likes, a list index for comment likes, and 1 for a top-level comment add.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.post_Cricle_COmment) {//评论列表回调
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                // Default and refresh loads replace the whole page, dropping anything added by
                // earlier load-more calls.
                commentDatas = GsonUtils.classFromJson(resultStr, CricleQueryCommentData::class.java)

                if(commentDatas.list != null && commentDatas.list.size > 0){
                    adapter.setNewData(commentDatas.list)
                }else{
                    //评论为空时的空状态
                    adapter.setNewData(commentDatas.list)
                    // With no comments the empty-state footer is shown and load-more is switched
                    // off, so onLoadmore is not triggered with nothing to page from.
                    adapter.setFooterView(commentEmptyView)

                    binding.smartRefreshLayout.isEnableLoadmore = false
                }

                // Stops the spinner only if a pull-to-refresh is running; the first default load
                // starts none.
                if (binding.smartRefreshLayout.isRefreshing) {
                    binding.smartRefreshLayout.finishRefresh()
                }
            }

            if (type == Constant.request_LoadMore) {//加载更多
                // Load-more pages are appended to the current list; an empty page leaves the list
                // unchanged.
                var data = GsonUtils.classFromJson<CricleQueryCommentData>(resultStr, CricleQueryCommentData::class.java) as CricleQueryCommentData

                if (data.list.size > 0) {
                    commentDatas.list.addAll(data.list)
                    adapter.setNewData(commentDatas.list)
                    adapter.notifyDataSetChanged()
                }

                // Closes the load-more footer only while load-more is still enabled.
                if (binding.smartRefreshLayout.isEnableLoadmore) {
                    binding.smartRefreshLayout.finishLoadmore()
                }
            }

        } else if (url == Urls.post_Cricle_Add_Favor) {//增加赞回调
            // NumData carries the post's new like count as a string.
            var data = GsonUtils.classFromJson(resultStr, NumData::class.java)

            //判断是否取消的赞
            if (StrxfrmUtils.stoi(cricleData.favorNum) - StrxfrmUtils.stoi(data.num) > 0) {
                // Like state is inferred from how the count moved: stored favorNum 5 with new num
                // 4 gives 5 - 4 = 1 > 0, so "0" (not liked); new num 6 gives -1, so "1"; an
                // unchanged count also gives "1".
                cricleData.likeStatus = "0"
            } else {
                cricleData.likeStatus = "1"
            }

            // Stores the new count so the next toggle compares against it.
            cricleData.favorNum = data.num

            // Only the header matching the code is touched; each code is sent by that header's own
            // like listener, so the binding it names has been inflated.
            if (type == PraiseType_None) {
                if (StrxfrmUtils.stoi(cricleData.likeStatus) == 1) {
                    noneHeadView.ivPraise.setImageResource(R.mipmap.cricle_praise_red)
                } else {
                    noneHeadView.ivPraise.setImageResource(R.mipmap.cricle_praise)
                }
                noneHeadView.tvPraise.text = data.num

            } else if (type == PraiseType_Single_Picture) {
                if (StrxfrmUtils.stoi(cricleData.likeStatus) == 1) {
                    singlePictureHeadView.ivPraise.setImageResource(R.mipmap.cricle_praise_red)
                } else {
                    singlePictureHeadView.ivPraise.setImageResource(R.mipmap.cricle_praise)
                }
                singlePictureHeadView.tvPraise.text = data.num

            } else if (type == PraiseType_Multiple_Picture) {
                if (StrxfrmUtils.stoi(cricleData.likeStatus) == 1) {
                    multiplePictureHeadView.ivPraise.setImageResource(R.mipmap.cricle_praise_red)
                } else {
                    multiplePictureHeadView.ivPraise.setImageResource(R.mipmap.cricle_praise)
                }
                multiplePictureHeadView.tvPraise.text = data.num

            } else if (type == PraiseType_Video_Picture) {
                if (StrxfrmUtils.stoi(cricleData.likeStatus) == 1) {
                    videoPictureHeadView.ivPraise.setImageResource(R.mipmap.cricle_praise_red)
                } else {
                    videoPictureHeadView.ivPraise.setImageResource(R.mipmap.cricle_praise)
                }
                videoPictureHeadView.tvPraise.text = data.num
            }

        } else if (url == Urls.post_Cricle_comment_Add_Favor) {//增加评论-赞回调

            var data = GsonUtils.classFromJson(resultStr, NumData::class.java)//赞数目

            //判断是否取消的赞
            if (commentDatas.list[type].favorNum - StrxfrmUtils.stoi(data.num) > 0) {
                // Same inference per comment, with type as the list index: favorNum 3 and new num
                // 2 gives 1 > 0, so likeStatus 0.
                commentDatas.list[type].likeStatus = 0
            } else {
                commentDatas.list[type].likeStatus = 1
            }

            commentDatas.list[type].favorNum = StrxfrmUtils.stoi(data.num)
            // Redraws every row, since the header offset of the changed row is not worked out
            // here.
            adapter.notifyDataSetChanged()

        } else if (url == Urls.post_Cricle_Add_Comment) {//增加评论回调
            // Resets and dismisses the dialog and toasts for every successful post, whatever its
            // type.
            dialog.closeData()
            dialog.setDismiss()

            Utils.toastMessage(this, "评论成功")
            // Only type 1 results are parsed and inserted into the list; other types stop after
            // the toast.
            if (type == 1) {
                var data = GsonUtils.classFromJson(resultStr, CricleQueryCommentData.ListBeanX::class.java)

                // The list can be null after a load that returned none, so it is created before
                // the insert.
                if (commentDatas.list == null) {
                    commentDatas.list = ArrayList()
                }
                // Index 0 puts the new comment first, directly under the post header.
                commentDatas.list.add(0, data)

                //移除空状态
                adapter.removeAllFooterView()
                // The empty-state footer is removed first so it does not sit under the new
                // comment.
                adapter.setNewData(commentDatas.list)
            }
        }
    }

    /**
     * Only comment-list requests need cleanup: whichever of the refresh and load-more spinners is
     * running is stopped so the layout is not left busy.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.post_Cricle_COmment) {
            if (binding.smartRefreshLayout.isRefreshing) {
                binding.smartRefreshLayout.finishRefresh()
            }

            if (binding.smartRefreshLayout.isEnableLoadmore) {
                binding.smartRefreshLayout.finishLoadmore()
            }

        } else if (url == Urls.sign_Cricle_Add_Favor) {

        }
    }

    /**
     * Handles screens opened from CommectDialog, the photo picker and the @ picker; a result other
     * than RESULT_OK just reopens the keyboard on the dialog's input.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            if (CommectDialog.Popup_To_Pic == requestCode) {//相册
                imgLocalDatas.clear()

                // The picker result replaces the whole selection rather than adding to earlier
                // picks.
                selectList = PictureSelector.obtainMultipleResult(data)

                imgLocalDatas.clear()
                for (item in selectList) {
                    // Prefers the compressed file when the picker produced one, else the original
                    // path.
                    imgLocalDatas.add(if (item.isCompressed) item.compressPath else item.path)
                }

                // Hands both the path strings and the LocalMedia list to the dialog, then reopens
                // the keyboard so typing can continue.
                dialog.setSelectPhotos(imgLocalDatas, selectList)
                dialog.setHandlerMsg()
                KeybordUtils.openKeybord(dialog.inputComment, this)
            }

            if (CommectDialog.Popup_Ait_Author == requestCode) {//@作者
                if (data != null) {
                    // Records the chosen entry on the dialog and inserts its storeName into the
                    // input as an "@" span colored #6292CE.
                    var item = data.getParcelableExtra<AitTattooistData>(Constant.result_Ait_Tattooist)
                    dialog.setTattooist(item)
                    dialog.inputComment.insertSpecialStr(
                            InsertModel("@", item.storeName, "#6292CE"))
                }
                KeybordUtils.openKeybord(dialog.inputComment, this)
            }

        } else {
            KeybordUtils.openKeybord(dialog.inputComment, this)
        }
    }


    /**
     * The four set*CommentData methods only forward to their notify* counterpart with the
     * arguments swapped.
     */
    private fun setNoneCommentData(noneHeadView: ItemCricleNonePictureBinding, cricleD: CricleData) {
        //无图的文字详情页面
        notifyNontData(cricleD, noneHeadView)
    }


    private fun setSinglePictureCommentData(singlePictureHeadView: ItemCricleSinglePictureBinding, cricleD: CricleData) {
        //单图 图片的详情
        notifySinglePictureData(cricleD, singlePictureHeadView)
    }


    private fun setMultiplePictureHeadViewCommentData(multiplePictureHeadView: ItemCricleMultiplePictureBinding, cricleD: CricleData) {
        // 多图 图片详情
        notifyMultiplePictureData(cricleD, multiplePictureHeadView)
    }


    private fun setVideoPictureHeadViewHeadViewCommentData(videoPictureHeadView: ItemCricleVideoPictureBinding, cricleD: CricleData) {
        //视频数据 图片详情页
        notifyVideoPictureData(cricleD, videoPictureHeadView)

    }

    //无图的文字详情页面
    private fun notifyNontData(cricleD: CricleData, headView: ItemCricleNonePictureBinding) {

        // Fills the text-only header from cricleD and wires its like, comment and store links;
        // root 1 shows the authen badge, 2 or 3 the hot badge, and any other value hides it.
        if (StrxfrmUtils.stoi(cricleD.root) == 1) {
            headView.ivUserAuthenInfo.visibility = View.VISIBLE
            headView.ivUserAuthenInfo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.user_authen))

        } else if (2 <= StrxfrmUtils.stoi(cricleD.root) && 3 >= StrxfrmUtils.stoi(cricleD.root)) {//角色 1-认证用户 2普通用户 3热门用户

            headView.ivUserAuthenInfo.visibility = View.VISIBLE
            headView.ivUserAuthenInfo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.user_hot))

        } else {
            headView.ivUserAuthenInfo.visibility = View.GONE
        }

        // Poster's avatar and nickname come from the post, not from the logged-in user.
        LoadImageManager.getInstance().loadImg(this, cricleD.avatar, headView.civHead)
        headView.tvName.text = cricleD.nickname

        // gapTime is milliseconds since the post; whole hours above 24 switch to a date, so a post
        // 30 hours old shows DateDistance2now while one 24.9 hours old truncates to 24 and shows
        // getLongTime.
        var gapTime = TimeFormatUtils.getCurrentTime()!! - StrxfrmUtils.stol(cricleD.time)
        // Narrowed to Int for getLongTime; only used when the post is at most about a day old.
        var time = gapTime.toInt()
        if (gapTime / 1000 / 60 / 60 > 24) {//大于一天显示日期
            headView.tvTime.text = DateUtils.DateDistance2now(StrxfrmUtils.stol(cricleD.time))

        } else {//否则-显示时间
            headView.tvTime.text = TimeFormatUtils.getLongTime(time)
        }

        //文本内容
        if (FRString.isEmpty(cricleD.content)) {
            // An empty body hides the text view instead of leaving a blank line.
            headView.tvContent.visibility = View.GONE
        } else {
            headView.tvContent.visibility = View.VISIBLE
            headView.tvContent.text = cricleD.content
        }

        // Comment and like counts are shown as the strings the server sent.
        headView.tvMsg.text = cricleD.commentNum

        headView.tvPraise.text = cricleD.favorNum

        if (StrxfrmUtils.stoi(cricleD.likeStatus) == 1) {
            headView.ivPraise.setImageResource(R.mipmap.cricle_praise_red)
        } else {
            headView.ivPraise.setImageResource(R.mipmap.cricle_praise)
        }

        //所在城市
        if (FRString.isEmpty(cricleD.city)) {
            // The city and its separator background vBg1 are hidden or shown together.
            headView.tvAddress.visibility = View.GONE
            headView.vBg1.visibility = View.GONE
        } else {
            headView.tvAddress.visibility = View.VISIBLE
            headView.vBg1.visibility = View.VISIBLE
            headView.tvAddress.text = cricleD.city
        }

        //回复谁
        if (FRString.isEmpty(cricleD.authName)) {
            // The tvTo label and the "@name" link are hidden or shown together.
            headView.tvTo.visibility = View.GONE
            headView.tvReferTo.visibility = View.GONE
        } else {
            headView.tvTo.visibility = View.VISIBLE
            headView.tvReferTo.visibility = View.VISIBLE
            headView.tvReferTo.text = "@" + cricleD.authName
        }

        //来源圈子
        if (FRString.isEmpty(cricleD.tname)) {
            headView.tvContentTopic.visibility = View.GONE
        } else {
            headView.tvContentTopic.visibility = View.VISIBLE
            headView.tvContentTopic.text = cricleD.tname
        }

        //赞
        headView.ivPraise.setOnClickListener(object : View.OnClickListener {
            // Sends PraiseType_None as the type so the like callback refreshes this header.
            override fun onClick(v: View?) {
                //圈子增加赞
                vm.postAddFavor(PraiseType_None, cricleD.id)
            }
        })

        //评论
        headView.ivMsg.setOnClickListener(object : View.OnClickListener {
            // Points the reply target back at the post, as the input bar does, before opening the
            // dialog.
            override fun onClick(v: View?) {//点击输入框的圈子回复
                parentNode = 0
                childNode = 0
                type_comment_inter = 1
                cricleId = cricleD.id
                dialog.popupInputMethodWindow()
            }
        })

        //@的店铺
        headView.tvReferTo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //跳转到店铺页面
                var intent = Intent(context, BStoreActivity::class.java)
                // Opens the store by sid; the link can only be tapped when authName is set, since
                // tvReferTo is hidden otherwise.
                intent.putExtra("storeId", cricleD.sid)
                startActivity(intent)
            }
        })

    }

    //单图的详情页面
    private fun notifySinglePictureData(cricleD: CricleData, headView: ItemCricleSinglePictureBinding) {
        // Same steps as notifyNontData for the single-image header; only the like code differs.
        if (StrxfrmUtils.stoi(cricleD.root) == 1) {//角色 1-认证用户 2普通用户 3热门用户
            headView.ivUserAuthenInfo.visibility = View.VISIBLE
            headView.ivUserAuthenInfo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.user_authen))

        } else if (2 <= StrxfrmUtils.stoi(cricleD.root) && 3 >= StrxfrmUtils.stoi(cricleD.root)) {//角色 1-认证用户 2普通用户 3热门用户

            headView.ivUserAuthenInfo.visibility = View.VISIBLE
            headView.ivUserAuthenInfo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.user_hot))

        } else {
            headView.ivUserAuthenInfo.visibility = View.GONE
        }

        LoadImageManager.getInstance().loadImg(this, cricleD.avatar, headView.civHead)
        headView.tvName.text = cricleD.nickname

        var gapTime = TimeFormatUtils.getCurrentTime()!! - StrxfrmUtils.stol(cricleD.time)
        var time = gapTime.toInt()
        // Same 24-hour rule: whole hours since the post above 24 show a date, anything less shows
        // getLongTime.
        if (gapTime / 1000 / 60 / 60 > 24) {//大于一天显示日期
            headView.tvTime.text = DateUtils.DateDistance2now(StrxfrmUtils.stol(cricleD.time))

        } else {//否则-显示时间
            headView.tvTime.text = TimeFormatUtils.getLongTime(time)
        }

        //文本内容
        if (FRString.isEmpty(cricleD.content)) {
            headView.tvContent.visibility = View.GONE
        } else {
            headView.tvContent.visibility = View.VISIBLE
            headView.tvContent.text = cricleD.content
        }

        headView.tvMsg.text = cricleD.commentNum

        headView.tvPraise.text = cricleD.favorNum
        if (StrxfrmUtils.stoi(cricleD.likeStatus) == 1) {
            headView.ivPraise.setImageResource(R.mipmap.cricle_praise_red)
        } else {
            headView.ivPraise.setImageResource(R.mipmap.cricle_praise)
        }

        //所在城市
        if (FRString.isEmpty(cricleD.city)) {
            headView.tvAddress.visibility = View.GONE
            headView.vBg1.visibility = View.GONE
        } else {
            headView.tvAddress.visibility = View.VISIBLE
            headView.vBg1.visibility = View.VISIBLE
            headView.tvAddress.text = cricleD.city
        }

        //回复谁
        if (FRString.isEmpty(cricleD.authName)) {
            headView.tvTo.visibility = View.GONE
            headView.tvReferTo.visibility = View.GONE
        } else {
            headView.tvTo.visibility = View.VISIBLE
            headView.tvReferTo.visibility = View.VISIBLE
            headView.tvReferTo.text = "@" + cricleD.authName
        }

        //来源圈子
        if (FRString.isEmpty(cricleD.tname)) {
            headView.tvContentTopic.visibility = View.GONE
        } else {
            headView.tvContentTopic.visibility = View.VISIBLE
            headView.tvContentTopic.text = cricleD.tname
        }

        //赞
        headView.ivPraise.setOnClickListener(object : View.OnClickListener {
            // Sends PraiseType_Single_Picture so the like callback updates singlePictureHeadView.
            override fun onClick(v: View?) {
                //圈子增加赞
                vm.postAddFavor(PraiseType_Single_Picture, cricleD.id)
            }
        })

        headView.ivMsg.setOnClickListener(object : View.OnClickListener {
            // Resets the reply target to the post itself before opening the dialog.
            override fun onClick(v: View?) {//点击输入框的圈子回复
                parentNode = 0
                childNode = 0
                type_comment_inter = 1
                cricleId = cricleD.id
                dialog.popupInputMethodWindow()
            }
        })

        //@的店铺
        headView.tvReferTo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //跳转到店铺页面
                var intent = Intent(context, BStoreActivity::class.java)
                // Store page opened by sid, reachable only when the @ link is visible.
                intent.putExtra("storeId", cricleD.sid)
                startActivity(intent)
            }
        })

    }

    //多图数据 图片详情页
    private fun notifyMultiplePictureData(cricleD: CricleData, headView: ItemCricleMultiplePictureBinding) {
        // Same steps again for the multi-picture header; the image grid itself is set up in
        // initData.
        if (StrxfrmUtils.stoi(cricleD.root) == 1) {//角色 1-认证用户 2普通用户 3热门用户
            headView.ivUserAuthenInfo.visibility = View.VISIBLE
            headView.ivUserAuthenInfo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.user_authen))

        } else if (2 <= StrxfrmUtils.stoi(cricleD.root) && 3 >= StrxfrmUtils.stoi(cricleD.root)) {//角色 1-认证用户 2普通用户 3热门用户

            headView.ivUserAuthenInfo.visibility = View.VISIBLE
            headView.ivUserAuthenInfo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.user_hot))

        } else {
            headView.ivUserAuthenInfo.visibility = View.GONE
        }

        LoadImageManager.getInstance().loadImg(this, cricleD.avatar, headView.civHead)
        headView.tvName.text = cricleD.nickname

        var gapTime = TimeFormatUtils.getCurrentTime()!! - StrxfrmUtils.stol(cricleD.time)
        var time = gapTime.toInt()
        // Whole hours since the post above 24 show a date; 24 or fewer show getLongTime.
        if (gapTime / 1000 / 60 / 60 > 24) {//大于一天显示日期
            headView.tvTime.text = DateUtils.DateDistance2now(StrxfrmUtils.stol(cricleD.time))

        } else {//否则-显示时间
            headView.tvTime.text = TimeFormatUtils.getLongTime(time)
        }

        //文本内容
        if (FRString.isEmpty(cricleD.content)) {
            headView.tvContent.visibility = View.GONE
        } else {
            headView.tvContent.visibility = View.VISIBLE
            headView.tvContent.text = cricleD.content
        }

        headView.tvMsg.text = cricleD.commentNum
        headView.tvPraise.text = cricleD.favorNum
        if (StrxfrmUtils.stoi(cricleD.likeStatus) == 1) {
            headView.ivPraise.setImageResource(R.mipmap.cricle_praise_red)
        } else {
            headView.ivPraise.setImageResource(R.mipmap.cricle_praise)
        }

        //所在城市
        if (FRString.isEmpty(cricleD.city)) {
            headView.tvAddress.visibility = View.GONE
            headView.vBg1.visibility = View.GONE
        } else {
            headView.tvAddress.visibility = View.VISIBLE
            headView.vBg1.visibility = View.VISIBLE
            headView.tvAddress.text = cricleD.city
        }

        //回复谁
        if (FRString.isEmpty(cricleD.authName)) {
            headView.tvTo.visibility = View.GONE
            headView.tvReferTo.visibility = View.GONE
        } else {
            headView.tvTo.visibility = View.VISIBLE
            headView.tvReferTo.visibility = View.VISIBLE
            headView.tvReferTo.text = "@" + cricleD.authName
        }

        //来源圈子
        if (FRString.isEmpty(cricleD.tname)) {
            headView.tvContentTopic.visibility = View.GONE
        } else {
            headView.tvContentTopic.visibility = View.VISIBLE
            headView.tvContentTopic.text = cricleD.tname
        }

        //赞
        headView.ivPraise.setOnClickListener(object : View.OnClickListener {
            // Sends PraiseType_Multiple_Picture so the like callback updates
            // multiplePictureHeadView.
            override fun onClick(v: View?) {
                //圈子增加赞
                vm.postAddFavor(PraiseType_Multiple_Picture, cricleD.id)
            }
        })

        headView.ivMsg.setOnClickListener(object : View.OnClickListener {
            // Resets the reply target to the post itself before opening the dialog.
            override fun onClick(v: View?) {
                parentNode = 0
                childNode = 0
                type_comment_inter = 1
                cricleId = cricleD.id
                dialog.popupInputMethodWindow()
            }
        })

        //@的店铺
        headView.tvReferTo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //跳转到店铺页面
                var intent = Intent(context, BStoreActivity::class.java)
                // Store page opened by sid, reachable only when authName is set.
                intent.putExtra("storeId", cricleD.sid)
                startActivity(intent)
            }
        })

    }

    //视频数据 图片详情页
    private fun notifyVideoPictureData(cricleD: CricleData, headView: ItemCricleVideoPictureBinding) {
        // Same steps for the video header; the thumbnail, tap handler and duration label are set
        // in initData.
        if (StrxfrmUtils.stoi(cricleD.root) == 1) {//角色 1-认证用户 2普通用户 3热门用户
            headView.ivUserAuthenInfo.visibility = View.VISIBLE
            headView.ivUserAuthenInfo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.user_authen))

        } else if (2 <= StrxfrmUtils.stoi(cricleD.root) && 3 >= StrxfrmUtils.stoi(cricleD.root)) {//角色 1-认证用户 2普通用户 3热门用户
            headView.ivUserAuthenInfo.visibility = View.VISIBLE
            headView.ivUserAuthenInfo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.user_hot))

        } else {
            headView.ivUserAuthenInfo.visibility = View.GONE
        }

        LoadImageManager.getInstance().loadImg(this, cricleD.avatar, headView.civHead)
        headView.tvName.text = cricleD.nickname

        var gapTime = TimeFormatUtils.getCurrentTime()!! - StrxfrmUtils.stol(cricleD.time)
        var time = gapTime.toInt()
        // Whole hours since the post above 24 show a date; 24 or fewer show getLongTime.
        if (gapTime / 1000 / 60 / 60 > 24) {//大于一天显示日期
            headView.tvTime.text = DateUtils.DateDistance2now(StrxfrmUtils.stol(cricleD.time))

        } else {//否则-显示时间
            headView.tvTime.text = TimeFormatUtils.getLongTime(time)
        }

        //文本内容
        if (FRString.isEmpty(cricleD.content)) {
            headView.tvContent.visibility = View.GONE
        } else {
            headView.tvContent.visibility = View.VISIBLE
            headView.tvContent.text = cricleD.content
        }

        headView.tvMsg.text = cricleD.commentNum
        headView.tvPraise.text = cricleD.favorNum
        //是否点过赞
        if (StrxfrmUtils.stoi(cricleD.likeStatus) == 1) {
            headView.ivPraise.setImageResource(R.mipmap.cricle_praise_red)
        } else {
            headView.ivPraise.setImageResource(R.mipmap.cricle_praise)
        }

        //所在城市
        if (FRString.isEmpty(cricleD.city)) {
            headView.tvAddress.visibility = View.GONE
            headView.vBg1.visibility = View.GONE
        } else {
            headView.tvAddress.visibility = View.VISIBLE
            headView.vBg1.visibility = View.VISIBLE
            headView.tvAddress.text = cricleD.city
        }

        //回复谁
        if (FRString.isEmpty(cricleD.authName)) {
            headView.tvTo.visibility = View.GONE
            headView.tvReferTo.visibility = View.GONE
        } else {
            headView.tvTo.visibility = View.VISIBLE
            headView.tvReferTo.visibility = View.VISIBLE
            headView.tvReferTo.text = "@" + cricleD.authName
        }

        //来源圈子
        if (FRString.isEmpty(cricleD.tname)) {
            headView.tvContentTopic.visibility = View.GONE
        } else {
            headView.tvContentTopic.visibility = View.VISIBLE
            headView.tvContentTopic.text = cricleD.tname
        }

        //赞
        headView.ivPraise.setOnClickListener(object : View.OnClickListener {
            // Sends PraiseType_Video_Picture so the like callback updates videoPictureHeadView.
            override fun onClick(v: View?) {
                //圈子增加赞
                vm.postAddFavor(PraiseType_Video_Picture, cricleD.id)
            }
        })

        headView.ivMsg.setOnClickListener(object : View.OnClickListener {
            // Resets the reply target to the post itself before opening the dialog.
            override fun onClick(v: View?) {
                parentNode = 0
                childNode = 0
                type_comment_inter = 1
                cricleId = cricleD.id
                dialog.popupInputMethodWindow()
            }
        })

        //@的店铺
        headView.tvReferTo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //跳转到店铺页面
                var intent = Intent(context, BStoreActivity::class.java)
                // Store page opened by sid, reachable only when the @ link is visible.
                intent.putExtra("storeId", cricleD.sid)
                startActivity(intent)
            }
        })

    }


}
