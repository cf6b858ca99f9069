/*
 * Screen for publishing a need, either a brand-new one or an existing one passed in for further
 * editing; the string extra stored in goToTag picks the path and the upload URLs. init builds a
 * four-column photo grid backed by imgDatas, which holds already-uploaded image URLs. On the edit
 * path, init also fills the title, content, needId and images from the passed NeedCustomData.
 * Picked images go from PictureSelector through onActivityResult to vm.upLoadPhoto, and the
 * returned URLs come back through onUpLoadNeedPhotoLis. Confirm posts imgDatas and needId through
 * vm.PostUpLoad, delete goes through a confirmation dialog to vm.DeleteNeed, and
 * onRequestUISuccess matches the request URL to show a toast and close.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.GridLayoutManager
import android.transition.Slide
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.SendNeedAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnUpLoadNeedPhotoListener
import melrivel.shichao.wenle.data.NeedCustomData
import melrivel.shichao.wenle.databinding.AcSendNeedBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.RoundAngleImageView
import melrivel.shichao.wenle.viewmodle.SendNeedVM

/**
 *
 *@描述  发布需求（新需求，已选需求继续修改）
 */
class SendNeedActivity :BaseActivity(),OnRequestUIListener, OnUpLoadNeedPhotoListener,
    BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener{
    /**
     * Taps on a whole grid item do nothing; only the child views handled in onItemChildClick
     * react.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    /**
     * Assigned in getViewDataBinding and read by getViewModel, so getViewDataBinding must run
     * first or the lateinit access throws.
     */
    private lateinit var binding: AcSendNeedBinding

    private lateinit var vm:SendNeedVM

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_send_need)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // The activity is passed as both callback listeners, so vm reports back through
        // onRequestUISuccess, onRequestUIError and onUpLoadNeedPhotoLis.
        vm= SendNeedVM(binding,this,this)
        return vm
    }

    /**
     * phtotAdapter is lateinit and assigned in init, so init must have run before this method.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        //多选照片adapter监听事件
        phtotAdapter.setOnItemChildClickListener(this)
        //多选照片adapter监听事件
        phtotAdapter.setOnItemClickListener(this)
        //选择照片展示图点击事件
        findViewById<RoundAngleImageView>(R.id.select_imag).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The picker limit is maxImgCount minus the current image count; for example, 2
                // uploaded images leave room for 3 more.
                openPictureSelectDoSelectPicture()
            }
        })
        //确认操作
        findViewById<TextView>(R.id.ok_tv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The two branches differ only in the target URL. If goToTag matches neither
                // constant, nothing is posted.
                if(vm.checkParm()){
                    if(goToTag==Constant.Intent_NewAddNeed_value){
                        // Title and content are each checked; if either fails checkBlackList, the
                        // publish is stopped with a toast.
                        if(!vm.checkBlackList(findViewById<EditText>(R.id.title_tv).text.toString())
                                ||!vm.checkBlackList(findViewById<EditText>(R.id.content_tv).text.toString())){
                            Utils.toastMessage(context,"需求标题和描述中含有敏感词汇")
                            return
                        }
                        // Sends the uploaded image URLs in imgDatas, not the local paths held in
                        // imgLocalDatas.
                        vm.PostUpLoad(imgDatas,needId, Urls.post_Send_Need) }
                    else if(goToTag==Constant.Intent_SelectNeed_value){
                        if(!vm.checkBlackList(findViewById<EditText>(R.id.title_tv).text.toString())
                                ||!vm.checkBlackList(findViewById<EditText>(R.id.content_tv).text.toString())){
                            Utils.toastMessage(context,"需求标题和描述中含有敏感词汇")
                            return
                        }
                        vm.PostUpLoad(imgDatas,needId, Urls.post_Send_Need_Select)
                    }
                }
            }
        })
        //删除操作
        findViewById<TextView>(R.id.base_right_tv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The dialog deletes only after the user confirms; on the new-need path, needId is
                // still empty here.
                showCustomizeDialog(needId)
            }
        })
    }

    /**
     * The window transition properties used below need API 21 or higher.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun init() {
        //转场动画
        //进入此窗口时候动画
        window.enterTransition = Slide().setDuration(500)
        //进入下一个窗口退出当前窗口的动画
        window.exitTransition = Slide().setDuration(500)

        //全局通用标题布局
        findViewById<TextView>(R.id.base_title_tv).text="需求发布"
        findViewById<ImageView>(R.id.finish_iv).setImageResource(R.mipmap.ic_x)
        binding.recyclerView.layoutManager=GridLayoutManager(this,4)
        binding.recyclerView.setHasFixedSize(true)
        // The adapter is built over the same imgDatas list that this activity later changes, so
        // the grid shows those changes after a notify or setNewData call.
        phtotAdapter=SendNeedAdapter(R.layout.list_item_image, imgDatas)
        binding.recyclerView.adapter=phtotAdapter
        //取出传递过来的数据，赋值
        goToTag=intent.getStringExtra(Constant.Intent_SendNeedAc_key)
        if(goToTag==Constant.Intent_NewAddNeed_value){/*添加新需求从这里进入*/}
        else if(goToTag==Constant.Intent_SelectNeed_value){/*添加已有需求从这里进入*/
            findViewById<TextView>(R.id.base_right_tv).visibility=View.VISIBLE
            findViewById<TextView>(R.id.base_right_tv).text="删除"
            // The edit path needs a NeedCustomData extra under the key data; the non-null cast
            // throws if the extra is missing.
            selectData=intent.getSerializableExtra("data") as NeedCustomData
            findViewById<EditText>(R.id.title_tv).setText(selectData.title)
            findViewById<EditText>(R.id.content_tv).setText(selectData.content)
            // needId stays empty for a new need and is still passed to PostUpLoad and upLoadPhoto.
            needId=selectData.id.toString()
            // Each existing sub-image URL is copied into imgDatas, so these count against the
            // picker limit.
            for(item in 0 until selectData.list.size){
                imgDatas.add(selectData.list[item].subImg)
            }
            // The select image is visible only when the count is exactly 0 or 4. For example, 2
            // images hide it and 4 images show it. The same rule appears after a delete and after
            // an upload.
            if(imgDatas.size==4||imgDatas.size==0){
                findViewById<RoundAngleImageView>(R.id.select_imag).visibility=View.VISIBLE
            }else{
                findViewById<RoundAngleImageView>(R.id.select_imag).visibility=View.GONE
            }
            phtotAdapter.setNewData(imgDatas)
        }
    }

    override fun initData() {
    }

    /**
     * The type argument is not used; only the URL decides what happened.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // A delete is recognised only when the URL is delete_Need followed by the id of the need
        // being edited, so needId must not change after DeleteNeed is called.
        if(url==Urls.Delete_Need+needId){
            Utils.toastMessage(context,"删除成功")
            finish()
        }
        else if (url==Urls.post_Send_Need || url==Urls.post_Send_Need_Select){
            Utils.toastMessage(context,"发布成功")
            finish()
        }
    }


    /**
     * Failures produce no feedback here.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
    }

    private lateinit var phtotAdapter : SendNeedAdapter
    // 图片最大数量
    private val maxImgCount = 5
    private var goToTag=""
    /**
     * Holds server-side image URLs, both preloaded and newly uploaded, and is what the publish
     * sends. imgLocalDatas holds only the local file paths from the latest picker result.
     */
    var imgDatas=ArrayList<String>()
    var imgLocalDatas=ArrayList<String>()
    private var selectData=NeedCustomData()
    private var needId=""
    //请求码
    val REQUEST_CODE_SELECT = 100
    /**
     * position indexes imgDatas directly, because the adapter is backed by that same list.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.delete_iv -> {
                // The removed image is dropped from the list only; no server request is made here.
                imgDatas.removeAt(position)
                phtotAdapter.notifyDataSetChanged()
                if(imgDatas.size==4||imgDatas.size==0){
                    findViewById<RoundAngleImageView>(R.id.select_imag).visibility=View.VISIBLE
                }else{
                    findViewById<RoundAngleImageView>(R.id.select_imag).visibility=View.GONE
                }
            }

            R.id.select_imag -> openPictureSelectDoSelectPicture()
        }
    }

    private lateinit var images: ArrayList<LocalMedia>
    /**
     * Only a PictureConfig.CHOOSE_REQUEST result with RESULT_OK and non-null data is handled; a
     * cancelled pick changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                // REQUEST_CODE_SELECT is not the code used here.
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    images = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    // Cleared on each pick so that only the new selection is uploaded, not paths
                    // already sent earlier.
                    imgLocalDatas.clear()
                    for(item in images){
                        // Uses the compressed file when the picker produced one, and otherwise the
                        // original path.
                        if(item.isCompressed){
                            imgLocalDatas.add(item.compressPath)
                        }else{
                            imgLocalDatas.add(item.path)
                        }
                    }
                    // Upload results arrive asynchronously in onUpLoadNeedPhotoLis, which adds
                    // them to the grid.
                    if(goToTag==Constant.Intent_NewAddNeed_value){
                        vm.upLoadPhoto(imgLocalDatas,needId,Urls.post_Send_Need)
                    }else if (goToTag==Constant.Intent_SelectNeed_value){
                        vm.upLoadPhoto(imgLocalDatas,needId,Urls.post_Send_Need_Select)
                    }
                }
            }
        }
    }
    /**
     *    打开图片选择器，自定义样式
     **/
    private fun openPictureSelectDoSelectPicture() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                   .theme(R.style.picture_Sina_style)// 主题样式设置 具体参考 values/styles
        .maxSelectNum(maxImgCount-imgDatas.size)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .selectionMode(2)// 多选
                .glideOverride(160, 160)
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST)
        //结果回调onActivityResult code
    }
    /**
     * The id is captured when the dialog opens; onRequestUISuccess recognises the result by
     * comparing the URL with Delete_Need plus the current needId.
     */
    private fun showCustomizeDialog(id:String) {
        val dialog = Dialog(context, R.style.common_dialog)
        val view=LayoutInflater.from(context).inflate(R.layout.base_hint_dialog_layout, null)
        dialog.setContentView(view)
        dialog.show()
        view.findViewById<TextView>(R.id.titleTv).text="确认删除"
        view.findViewById<TextView>(R.id.contentTv).text="注意 删除将无法恢复"
        //确认操作
        view.findViewById<TextView>(R.id.okTv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The dialog is closed right after the request is started, without waiting for the
                // result.
                vm.DeleteNeed(id)
                dialog.cancel()
            }
        })
        view.findViewById<TextView>(R.id.cancelTv).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.cancel()
            }
        })
    }

    /**
     * The returned URLs are appended after the existing images, so repeated picks build up in
     * order.
     */
    override fun onUpLoadNeedPhotoLis(imgDatasUrl: ArrayList<String>) {
        Utils.toastMessage(context,"图片上传完成")
        //上传图片成功
        for(item in 0 until imgDatasUrl.size){
            imgDatas.add(imgDatasUrl[item])
        }
        // setNewData is given the same list the adapter already holds, which refreshes the grid.
        phtotAdapter.setNewData(imgDatas)
        if(imgDatas.size==4||imgDatas.size==0){
            findViewById<RoundAngleImageView>(R.id.select_imag).visibility=View.VISIBLE
        }else{
            findViewById<RoundAngleImageView>(R.id.select_imag).visibility=View.GONE
        }
    }

    
}
