/*
 * Lets the user work through a list of score tasks for one store and claim the rewards. The view
 * model loads the task list into data, and every reply comes back through onRequestUISuccess,
 * which picks its action by URL. Tapping a row either claims the reward, once its progress is
 * complete, or opens the screen for that task type: SendWorksActivity, the image gallery, or
 * EditStoreInfoActivity via a store lookup. Results from those screens reload the task list.
 * Is_Refresh records that something may have changed, so closing returns RESULT_OK to the caller.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.ImproveShopAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnUpLoadMyHomeImgListener
import melrivel.shichao.wenle.data.MyStoreData
import melrivel.shichao.wenle.data.integral.ImproveStoreInformationPointData
import melrivel.shichao.wenle.databinding.AcImproveShopBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.ImproveShopWM

class ImproveShopActivity : BaseActivity(), OnRequestUIListener, BaseQuickAdapter.OnItemChildClickListener, OnUpLoadMyHomeImgListener {

    private lateinit var binding: AcImproveShopBinding
    private lateinit var vm: ImproveShopWM
    private lateinit var adapter: ImproveShopAdapter
    /**
     * Filled from the "storeId" extra in getViewModel, which gives -1 when the extra is absent.
     */
    private var storeId: Int = 0
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private var data = ArrayList<ImproveStoreInformationPointData.ListBean>()
    private var imageDatas = ArrayList<String>()
    private var myStoreDatas = MyStoreData()
    /**
     * Set once something may have changed (a claimed award or any returned activity result); on
     * close it makes the activity report RESULT_OK.
     */
    private var Is_Refresh: Boolean = false
    /**
     * These four request codes equal the scoreType values 6 to 9 handled in onItemChildClick, so a
     * task type and its request code line up; e.g. scoreType 6 starts SendWorksActivity with
     * request code 6.
     */
    private var type_requestCode_One: Int = 6
    private var type_requestCode_Two: Int = 7
    private var type_requestCode_Three: Int = 8
    private var type_requestCode_Four: Int = 9

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_improve_shop)
        return binding
    }

    /**
     * Must run after getViewDataBinding, because binding is lateinit and is handed to
     * ImproveShopWM here.
     */
    override fun getViewModel(): BaseViewModule {
        if (intent != null) {
            storeId = intent.getIntExtra("storeId", -1)
        }
        vm = ImproveShopWM(binding, storeId, this, this)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.tv_title).text = "完善店铺信息"
        findViewById<TextView>(R.id.tv_spare).visibility = View.VISIBLE
    }

    override fun initData() {
        adapter = ImproveShopAdapter(R.layout.item_sub_base, data, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Assumes initData has already run, since adapter is lateinit and is used here.
     */
    override fun initListener() {

        onClick(findViewById<ImageView>(R.id.finish_iv))
        onClick(findViewById<TextView>(R.id.tv_spare))
        adapter.onItemChildClickListener = this

    }

    private fun onClick(view: View) {
        view.setOnClickListener {
            when (view.id) {
                R.id.finish_iv -> {
                    // Same close path as the back key in onKeyDown: report RESULT_OK only when
                    // something changed, otherwise the caller sees a cancel.
                    if (Is_Refresh) {
                        setResult(Activity.RESULT_OK)
                    }
                    finish()
                }
                R.id.tv_spare -> {
                    goTo(MyStoreActivity::class.java)
                }
            }
        }
    }

    /**
     * Replies are told apart only by URL; for the award claim, position is used as an index into
     * data to find the row to update.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, position: Int) {
        if (url == Urls.Get_Store_ScoreInfo) {
            val storeDatas = GsonUtils.classFromJson(resultStr, ImproveStoreInformationPointData::class.java)
            // Clear and refill rather than reassign, so the adapter, which holds this same list,
            // shows the new rows.
            data.clear()
            data.addAll(storeDatas.list)
            adapter.notifyDataSetChanged()

            showToast(position, storeDatas.list)
        } else if (url == Urls.post_Recevie_Award) {
            Is_Refresh = true
            //修改样式本地
            data!![position].status = 1
            adapter.notifyDataSetChanged()
        } else if (url == Urls.post_Store_Add_Works) {
            // After works are added, the task list is reloaded so the progress counts update.
            vm.getStoreScoreInfo(Constant.request_Refresh, storeId, type_requestCode_Three)
        } else if (url == Urls.get_Store_QueryByUid) {
            myStoreDatas = GsonUtils.classFromJson(resultStr, MyStoreData::class.java)
            val bundle = Bundle()
            bundle.putSerializable("data", myStoreDatas)
            // Opens the editor with request code 9, whose RESULT_OK reloads the task list in
            // onActivityResult.
            goTo(EditStoreInfoActivity::class.java, bundle, type_requestCode_Four)
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {

    }

    /**
     * A row is claimable when its reward is unclaimed (status 0) and times equals total, e.g.
     * times 3 of total 3. Otherwise, e.g. times 2 of total 3 with scoreType 7, the tap opens
     * SendWorksActivity with request code 7.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //查看进度是否到达
        if (data!![position].status == 0 && data!![position].times == data!![position].total) {
            vm.postRecevieAward(data!![position].scoreType, storeId, position)
        } else {
            when (data!![position].scoreType) {
            //发布作品
                6, 7 -> {
                    val intent = Intent(context, SendWorksActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(Constant.intent_SendWorkAc_key, Constant.intent_NewAddWork_value)
                    intent.putExtras(bundle)
                    // Both types open the same screen in new-work mode; only the request code
                    // differs, so the refresh after RESULT_OK uses the matching code.
                    if (data!![position].scoreType == 6) {
                        startActivityForResult(intent, type_requestCode_One,
                                ActivityOptions.makeSceneTransitionAnimation(context as Activity).toBundle())
                    } else if (data!![position].scoreType == 7) {
                        startActivityForResult(intent, type_requestCode_Two,
                                ActivityOptions.makeSceneTransitionAnimation(context as Activity).toBundle())
                    }
                }
            //选择店铺环境图片
                8 -> {
                    openPictureSelectDoSelectPicture()
                }
            //编辑店铺信息
                9 -> {
                    // Debounces repeated taps, since each tap would start a store lookup that ends
                    // by opening EditStoreInfoActivity.
                    if (Utils.isNotFastClick()) {
                        vm.getStoreUser(-2)
                    }
                }
            }
        }
    }

    private fun showToast(code: Int, list: List<ImproveStoreInformationPointData.ListBean>) {
        var times = 0
        val list = list.filter { it.scoreType == code }
        for (i in list) {
            when {
                code == type_requestCode_One -> times = i.times
                code == type_requestCode_Two -> times = i.times
                code == type_requestCode_Three -> times = i.times
                code == type_requestCode_Four -> times = i.times
            }
        }

    }

    /**
     * Rebuilds imageDatas on every call, so paths from an earlier upload are not carried over; a
     * null list throws at the !!.
     */
    override fun onUpLoadMyHomeLietener(imgDatas: MutableList<String>?) {
        imageDatas = ArrayList<String>()
        for (i in 0..imgDatas!!.size - 1) {
            imageDatas.add(imgDatas!![i])
        }
        vm.PostUpLoad(imageDatas, "", -1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Set before resultCode is checked, so even a cancelled child screen makes the close
        // report RESULT_OK.
        Is_Refresh = true

        if (resultCode == Activity.RESULT_OK) {
            when {
                requestCode == type_requestCode_One ->
                    vm.getStoreScoreInfo(Constant.request_Refresh, storeId, type_requestCode_One)
                requestCode == type_requestCode_Two ->
                    vm.getStoreScoreInfo(Constant.request_Refresh, storeId, type_requestCode_Two)
                requestCode == type_requestCode_Four ->
                    vm.getStoreScoreInfo(Constant.request_Refresh, storeId, type_requestCode_Four)
            //选择图片
                requestCode == PictureConfig.CHOOSE_REQUEST -> {
                    // Picture results arrive under PictureConfig.CHOOSE_REQUEST from
                    // openPictureSelectDoSelectPicture; an empty selection uploads nothing.
                    val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    if (selectList.size > 0) {
                        val images = ArrayList<String>()
                        for (media in selectList) {
                            // Uses the compressed file when the selector produced one, otherwise
                            // the original path.
                            if (media.isCompressed) {
                                images.add(media.compressPath)//压缩后地址
                            } else {
                                images.add(media.path)//原图地址
                            }
                        }
                        vm.submit(images)
                        Utils.toastMessage(context, "店铺环境上传中,请等待...")
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Only the key-down event closes the screen and is consumed; a null event throws
                // at the !!, and other keys fall through to default handling.
                if (event!!.action == KeyEvent.ACTION_DOWN) {
                    if (Is_Refresh) {
                        setResult(Activity.RESULT_OK)
                    }
                    finish()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 打开相册获取照片
     */
    private fun openPictureSelectDoSelectPicture() {
        // Multi-select of 1 to 10 images with camera and compression enabled; the result comes
        // back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(10)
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

}
