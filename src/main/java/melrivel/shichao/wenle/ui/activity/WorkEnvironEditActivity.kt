/*
 * Edits a store's work-environment photo grid, which the view model loads, uploads and saves. The
 * grid is backed by datas, whose element 0 is always an empty placeholder for the add tile,
 * followed by image strings. Every upload strips that placeholder first. Server replies come back
 * through onRequestUISuccess, where the request url and a type code (-1 add, -2 delete, 100 save)
 * decide whether to toast or close. Each post then triggers vm.onRefresh to reload the list.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.EnvironEditAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnUpLoadMyHomeImgListener
import melrivel.shichao.wenle.data.MyHomeShowData
import melrivel.shichao.wenle.databinding.AcWorkEnvironEditBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.WorkEnvironEditVM

/**
 * Implements the request, click, adapter child-click and image-upload callbacks itself, so the
 * view model and adapter report everything back to this activity.
 */
class WorkEnvironEditActivity : BaseActivity(), View.OnClickListener, OnRequestUIListener, BaseQuickAdapter.OnItemChildClickListener, OnUpLoadMyHomeImgListener {

    private lateinit var vm: WorkEnvironEditVM
    private lateinit var binding: AcWorkEnvironEditBinding

    private lateinit var adapter: EnvironEditAdapter

    /**
     * Falls back to 0 when the launching intent carries no storeId extra.
     */
    private var storeId = 0

    /**
     * Set after any successful post, so leaving by the title bar, save or back reports RESULT_OK
     * to the caller.
     */
    private var isChange = false//是否更改了数据

    private var data = MyHomeShowData()

    /**
     * Invariant: index 0 is the "" placeholder, so real images run from index 1 and size 1 means
     * no images.
     */
    private var datas = ArrayList<String>()

    /**
     * Empty when the loaded record has no list; otherwise the record id is sent with every post.
     */
    private var homeShowId = ""

    override fun getViewDataBinding(): ViewDataBinding {
        // The cast holds only while ac_work_environ_edit is bound to AcWorkEnvironEditBinding.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.ac_work_environ_edit)
        this.binding = binding as AcWorkEnvironEditBinding
        return this.binding
    }

    override fun getViewModel(): BaseViewModule {
        // Read here, not in init, because the view model needs storeId in its constructor.
        storeId = this.intent.getIntExtra("storeId", 0)
        this.vm = WorkEnvironEditVM(this, this, storeId)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.tv_title).text = "工作环境"
        findViewById<TextView>(R.id.tv_spare).text = "保存"
    }

    override fun initData() {
        adapter = EnvironEditAdapter(R.layout.item_work_environ, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        //设置拖动
        val callback = ItemDragAndSwipeCallback(adapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(binding.recyclerView)
        adapter.enableDragItem(helper, R.id.iv_pic, true)
        // Snapshot taken on drag start so a drag that ends at the top can be undone.
        val tempLis = ArrayList<String>()
        adapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {

            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                tempLis.clear()
                tempLis.addAll(datas)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // Dropping an image at position 0 would push the placeholder out of first place.
                // E.g. dragging "b" in ["", a, b] to 0 gives [b, "", a], which is reverted to ["",
                // a, b].
                if (pos == 0) {
                    datas.clear()
                    datas.addAll(tempLis)//拖到首位时恢复拖动前的数据
                    adapter.setNewData(datas)
                }
            }
        })
    }

    override fun initListener() {
        findViewById<TextView>(R.id.finish_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_spare).setOnClickListener(this)
        adapter.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Throws if the adapter passes a null view.
        when (view!!.id) {
            R.id.iv_add ->
                if (position == 0) {
                    openPictureSelectDoSelectPicture()
                }
            R.id.iv_pic -> {
                if (position == 0) {
                    openPictureSelectDoSelectPicture()
                } else {
                    val intent = Intent(this.context, ImagePagerActivity::class.java)
                    //获取当前图片地址集合
                    val imageUrls = ArrayList(datas)
                    // The viewer gets the list without the placeholder, so the index shifts down
                    // by one. Tapping position 2 in ["", a, b] opens image index 1, which is b.
                    imageUrls.removeAt(0)
                    intent.putExtra("image_urls", StringFormatUtils.getStringList(imageUrls))
                    intent.putExtra("content", "")
                    intent.putExtra("image_index", position - 1)
                    this.context.startActivity(intent)
                    (this.context as Activity).overridePendingTransition(R.anim.a5, 0)
                }
            }
            R.id.iv_delete_pic -> {//删除图片
                showCustomizeDialog(position)
            }

        }
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<TextView>(R.id.finish_iv) ->
                finish()
            findViewById<TextView>(R.id.tv_spare) ->
                if (datas.size > 1) {
                    val upList = ArrayList(datas)
                    upList.removeAt(0)
                    // Type 100 makes the success handler set RESULT_OK and finish.
                    vm.PostUpLoad(upList, homeShowId, 100)
                } else {
                    if (isChange) {
                        setResult(Activity.RESULT_OK)
                    }
                    finish()
                }
        }
    }

    //UI 界面数据更新
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // The url decides whether this reply is a list load or a post result.
        if (url == Urls.get_Store_Works) {
            data = GsonUtils.classFromJson(resultStr, MyHomeShowData::class.java) as MyHomeShowData
            if (data.list != null) {
                datas.clear()
                // Reassigns datas to the parsed list instead of copying into the old one, then
                // inserts the placeholder at the front.
                datas = data.list as ArrayList<String>
                datas.add(0, "")
                homeShowId = data.id.toString()
            } else {
                // With no list, the grid falls back to the add tile alone.
                datas.clear()
                datas.add(0, "")
                homeShowId = ""
            }
            adapter.setNewData(datas)
        } else if (url == Urls.post_Store_Add_Works) {
            // Any successful post counts as a change, whatever its type.
            isChange = true
            when (type) {
                -1 ->
                    Utils.toastMessage(this.context, "上传成功")
                -2 ->
                    Utils.toastMessage(this.context, "删除成功")
                100 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            // Runs after every post, including type 100, where finish has already been requested.
            vm.onRefresh()
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        Utils.toastMessage(this, errorStr)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The cast fails if obtainMultipleResult returns a different list type.
                val selectImages = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                if (selectImages != null && selectImages.size > 0) {
                    val picPaths = ArrayList<String>()
                    // 结果回调
                    selectImages.mapTo(picPaths) { if (it.isCompressed) it.compressPath else it.path }
                    // Hands the local paths to the view model; a toast tells the user the upload
                    // is running.
                    vm.submit(picPaths)
                    Utils.toastMessage(this.context, "店铺环境上传中,请等待...")
                }
            }
        }
    }

    /**
     * Appends the new image strings after the current ones, drops the placeholder and posts the
     * whole list with type -1. E.g. ["", a] plus [c] posts [a, c].
     */
    override fun onUpLoadMyHomeLietener(imgDatas: List<String>) {
        val size = imgDatas.size
        val upList = ArrayList(datas)
        (0 until size)
                .mapTo(upList) { imgDatas[it] }
        upList.removeAt(0)
        vm.PostUpLoad(upList, homeShowId, -1)
    }

    /**
     * Confirms before deleting. On OK the list minus the chosen item is posted with type -2.
     */
    private fun showCustomizeDialog(pos: Int) {
        val dialog = Dialog(context, R.style.common_dialog)
        val view: View = LayoutInflater.from(this.context).inflate(R.layout.base_hint_dialog_layout, null)
        dialog.setContentView(view)
        dialog.show()
        val titleTv: TextView = view.findViewById(R.id.titleTv)
        titleTv.text = "确认删除"
        val hintTv: TextView = view.findViewById(R.id.contentTv)
        hintTv.text = "注意！删除将无法恢复"
        view.findViewById<TextView>(R.id.okTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.cancel()
                val upList = ArrayList(datas)
                // The item is removed before the placeholder so that pos still points at it. E.g.
                // pos 2 in ["", a, b] removes b, then "" is removed, leaving [a].
                upList.removeAt(pos)
                upList.removeAt(0)
                vm.PostUpLoad(upList, homeShowId, -2)
            }
        })
        view.findViewById<TextView>(R.id.cancelTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.cancel()
            }
        })
    }

    /**
     * Back is handled on key down: it reports RESULT_OK if data changed, then finishes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK
                && event.action == KeyEvent.ACTION_DOWN) {
            if (isChange) {
                setResult(Activity.RESULT_OK)
            }
            finish()
            // Returns false even though the key was handled.
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Results arrive in onActivityResult under CHOOSE_REQUEST.
     */
    private fun openPictureSelectDoSelectPicture() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_Sina_style)// 主题样式
                .maxSelectNum(10)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .previewImage(true)// 是否可预览图片 true or false
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }
}
