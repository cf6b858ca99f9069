/*
 * Shows a store's image gallery in a two-column staggered grid, lets the user add images from the
 * device gallery or camera, and delete them by long press. After each load, the list datas holds
 * an empty-string placeholder at index 0, which the grid shows as the add button, with image urls
 * after it. MyHomeShowVM is built with this fragment as its callbacks. Each add or delete posts
 * the whole url list, without the placeholder, under homeShowId. A successful post triggers a
 * reload, and the get_Store_Works response rebuilds datas and the grid.
 */
package melrivel.shichao.wenle.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.MyHomeShowAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnUpLoadMyHomeImgListener
import melrivel.shichao.wenle.data.MyHomeShowData
import melrivel.shichao.wenle.databinding.FmMyHomeShowBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.factory.PictureSelectorFactory
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.MyHomeShowVM

class MyHomeShowFragment : BaseFragment(),
        OnRefreshLoadmoreListener,
        BaseQuickAdapter.OnItemClickListener,
        OnRequestUIListener,
        OnUpLoadMyHomeImgListener,
        BaseQuickAdapter.OnItemLongClickListener {

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_my_home_show, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // The store id comes from the "id" argument, defaulting to 0; arguments must be set before
        // this runs, because the !! throws otherwise.
        storeId = arguments!!.getInt("id", 0)
        vm = MyHomeShowVM(this, this, storeId.toString())
        return vm
    }

    override fun initData() {
        // The adapter is built on the current datas object, which is why onRequestUISuccess must
        // call setNewData after it swaps datas for a new list.
        adapter = MyHomeShowAdapter(R.layout.item_his_home_show, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.onItemClickListener = this
        adapter.onItemLongClickListener = this
    }

    private lateinit var binding: FmMyHomeShowBinding
    private var storeId: Int = 0
    private lateinit var vm: MyHomeShowVM
    private lateinit var adapter: MyHomeShowAdapter
    private var data = MyHomeShowData()
    /**
     * Index 0 is the empty placeholder for the add button and later entries are image urls, so
     * grid position p maps to url index p - 1.
     */
    private var datas: ArrayList<String> = ArrayList()

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (position == 0)
            openPictureSelectDoSelectPicture()
        else {
            val intent = Intent(this.context, ImagePagerActivity::class.java)
            // 第一项是添加按钮，不属于图片
            val urls = ArrayList(datas)
            // For datas = ["", a, b] and a tap at position 2, urls becomes [a, b] and image_index
            // is 1.
            urls.removeAt(0)
            intent.putExtra("image_urls", StringFormatUtils.getStringList(urls))
            intent.putExtra("content", "")
            // 当前位置
            intent.putExtra("image_index", position - 1)
            startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.a5, 0)
        }
    }

    /**
     * Returns true so the long press is consumed, even on the placeholder, where no dialog opens.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) = run {
        if (position != 0)
            showCustomizeDialog(position)
        true
    }

    private fun showCustomizeDialog(pos: Int) {
        val dialog = Dialog(context, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.base_hint_dialog_layout, null)
        dialog.setContentView(view)
        dialog.show()
        (view.findViewById(R.id.titleTv) as TextView).text = "确认删除"
        (view.findViewById(R.id.contentTv) as TextView).text = "注意 删除将无法恢复"
        (view.findViewById(R.id.okTv) as TextView).setOnClickListener {
            dialog.cancel()
            // Removing pos before index 0 keeps pos pointing at the chosen image, since the other
            // order would shift it by one. For ["", a, b, c] and pos 2, b goes first and then the
            // placeholder, leaving [a, c].
            datas.removeAt(pos)
            datas.removeAt(0)
            // The list is changed locally before the post; tag -2 makes onRequestUISuccess show
            // the delete toast and reload.
            vm.PostUpLoad(datas, homeShowId, -2)
        }
        (view.findViewById(R.id.cancelTv) as TextView).setOnClickListener { dialog.cancel() }
    }

    /**
     * New urls are appended after the current images. The placeholder is dropped and the full list
     * is posted under homeShowId, tagged -1. The reload after success puts the placeholder back.
     */
    override fun onUpLoadMyHomeLietener(imgDatas: List<String>) {
        var i = 0
        val j = imgDatas.size
        // For datas ["", a] and new urls [x, y], the list becomes ["", a, x, y] and then [a, x,
        // y].
        while (i < j) {
            datas.add(imgDatas[i])
            i++
        }
        datas.removeAt(0)
        vm.PostUpLoad(datas, homeShowId, -1)
    }

    /**
     * Passed to the picker as maxSelectNum, so one pick adds at most 10 images; it does not cap
     * how many the gallery holds.
     */
    private val maxImgCount = 10 //允许选择图片最大数
    /**
     * Id of the gallery record from the last get_Store_Works load, sent with every add or delete
     * post.
     */
    private var homeShowId = ""

    /**
     * Any failed request only stops the refresh animation and leaves datas as it is.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        binding.smartRefreshLayout.finishRefresh()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // A successful add or delete shows its toast for tag -1 or -2, and any tag then triggers a
        // reload so the grid matches the server.
        if (url == Urls.post_Store_Add_Works) {
            when (type) {
                -1 -> // 上传成功
                    Utils.toastMessage(context, "上传成功")
                -2 -> // 删除成功
                    Utils.toastMessage(context, "删除成功")
            }
            vm.getStoreImg(Constant.request_Refresh)
        } else if (url == Urls.get_Store_Works) {
            data = GsonUtils.classFromJson(resultStr, MyHomeShowData::class.java)
            if (data.list != null) {
                // Clearing first empties the old list object the adapter still holds.
                datas.clear()
                // The server list becomes the backing list and gets the placeholder at index 0.
                // With no list only the placeholder remains and homeShowId is cleared, so a later post
                // goes out with an empty id.
                datas = data.list as ArrayList<String>
                datas.add(0, "")
                homeShowId = data.id.toString()
            } else {
                datas.clear()
                datas.add(0, "")
                homeShowId = ""
            }
            // Needed on both branches, because datas may now be a different object from the one
            // the adapter was built with.
            adapter.setNewData(datas)
            binding.smartRefreshLayout.finishRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful picker result is handled; a cancelled pick changes nothing.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    // media.getPath(); 为原图path
                    // media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    if (selectList.size > 0) {
                        val imgStr = ArrayList<String>()
                        for (media in selectList) {
                            // The compressed file is used when the picker produced one, else the
                            // original path.
                            if (media.isCompressed)
                                imgStr.add(media.compressPath)
                            else
                                imgStr.add(media.path)
                        }
                        // The local paths go to vm.submit, and the toast only reports that the
                        // upload has started.
                        vm.submit(imgStr)
                        Utils.toastMessage(context, "店铺环境上传中,请等待...")
                    }
                }
            }
        }
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // There is no paging, so load-more ends at once.
        binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    private fun openPictureSelectDoSelectPicture() {
        // Multi-select of 1 to maxImgCount images with camera and compression on; the result
        // returns to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(maxImgCount)
                .minSelectNum(1)
                .imageSpanCount(4)
                .previewImage(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .glideOverride(160, 160)
                .isCamera(true)
                .compress(true)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After super.onDestroy, clears the cache directory of the picture selector factory
        // instance.
        PictureSelectorFactory.getInstance(PictureSelectorFactory.PICTURE_SELECTOR, context).doDeleteCacheDirFile()
    }
}
