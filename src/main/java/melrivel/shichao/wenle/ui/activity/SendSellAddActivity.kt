/*
 * Collects one manuscript entry (one picked image, a title and a description) and hands it back to
 * the calling activity as a Serializable extra under "addData". The binding from
 * getViewDataBinding must exist before getViewModel runs, since SendSellAddVM is built from it. A
 * tap on the works area opens the picker, and onActivityResult shows the picked image and passes
 * its file path to vm.submit. onUpLoadQiniuSuccee then writes the returned URL into data. On
 * confirm, the entry is checked through vm, the text fields are copied into data, and the activity
 * sets its result and finishes.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnUpLoadQiniuListener
import melrivel.shichao.wenle.data.SendSellAddData
import melrivel.shichao.wenle.databinding.AcSendSellAddBinding
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.BitmapFormatUtils
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.SendSellAddVM

class SendSellAddActivity : BaseActivity(), OnUpLoadQiniuListener {
    private lateinit var binding: AcSendSellAddBinding
    private lateinit var vm:SendSellAddVM
    private var imagesDatas  = ArrayList<LocalMedia>()
    /**
     * The object sent back on confirm; imgUrl is filled by an upload or taken from an entry passed
     * in, and title and content are filled only at confirm time.
     */
    private var data=SendSellAddData()
    /**
     * Passed to setResult as the result code, so the caller receives 1021 here rather than
     * RESULT_OK.
     */
    var INTENT_SEND_SELL=1021
    private var goToTag=""
    private var selectData=SendSellAddData();
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView<AcSendSellAddBinding>(this, R.layout.ac_send_sell_add)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm= SendSellAddVM(binding,this)
        return vm
    }

    override fun init() {
        val tv = findViewById<TextView>(R.id.base_title_tv)
        val str = "手稿作品添加"
        tv.text =str
        // Picks the mode: the new value leaves the form empty, and the select value fills it from
        // the "data" extra.
        goToTag=intent.getStringExtra(Constant.Intent_SendSellAddAc_Key)
        if(goToTag==Constant.Intent_SendSellAdd_New_value){
            //添加
        }else if(goToTag==Constant.Intent_SendSellAdd_Select_value){
            //显示
            selectData=intent.getSerializableExtra("data") as SendSellAddData
            LoadImageManager.getInstance().loadImg(this,selectData.imgUrl,findViewById<ImageView>(R.id.works_iv))
            findViewById<EditText>(R.id.name_et).setText(selectData.title)
            findViewById<EditText>(R.id.content_et).setText(selectData.content)
            // Keeps the existing URL so that confirming without picking a new image returns it
            // unchanged.
            data.imgUrl=selectData.imgUrl
            //处理图片已上传的问题
            imagesDatas.add(LocalMedia())
            val textV=findViewById<TextView>(R.id.works_tv)
            textV.text="已上传"
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener() {
            finish()
        }
        //上传图片
        binding.worksLayout.setOnClickListener{
            openPictureSelectDoSelectPicture()
        }
        //处理确认事件
        findViewById<TextView>(R.id.ok_tv).setOnClickListener(){
            // Nested checks: first the image list, then each text field against vm.checkBlackList;
            // the entry is returned only when all of them pass.
            if(vm.checkParm(imagesDatas)){
                if(vm.checkBlackList(findViewById<EditText>(R.id.name_et).text.toString())){
                    if(vm.checkBlackList(findViewById<EditText>(R.id.content_et).text.toString())){
                        data.content=findViewById<EditText>(R.id.content_et).text.toString()
                        data.title=findViewById<EditText>(R.id.name_et).text.toString()
                        val intent= Intent()
                        val bundle=Bundle()
                        bundle.putSerializable("addData",data)
                        intent.putExtras(bundle)
                        // Serializes data into the result intent and closes this screen; the
                        // caller reads it back under the "addData" key.
                        setResult(INTENT_SEND_SELL,intent)
                        finish()
                    }else{
                        Utils.toastMessage(context,"手稿标题和描述中含有敏感词汇")
                    }
                }else{
                    Utils.toastMessage(context,"手稿标题和描述中含有敏感词汇")
                }

            }
        }
    }

    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks leave the earlier image, its URL and the status text untouched.
        if(resultCode== Activity.RESULT_OK){
            when(requestCode){
                PictureConfig.CHOOSE_REQUEST->{
                    // 图片选择结果回调
                    imagesDatas.clear()
                    // Replaces the list with the picker's result, so at most one new image is kept
                    // (maxSelectNum is 1).
                    imagesDatas = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    if(imagesDatas.size!=0){
                        //显示到界面，同时开启网络上传并显示上传状态
                        binding.worksIv.setImageBitmap(  BitmapFormatUtils.getSmallBitmap(imagesDatas.get(0).path))
                        binding.worksTv.text="上传中..."
                        // Uploads the compressed file when the picker made one; with a 100 KB
                        // minimum, smaller images keep their original path.
                        if(imagesDatas[0].isCompressed){
                            vm.submit(imagesDatas[0].compressPath)
                        }else{
                            vm.submit(imagesDatas[0].path)
                        }
                    }
                }
            }
        }
    }

    override fun onUpLoadQiniuSuccee(imgUrl: String?) {
        // Overwrites any earlier URL, so the last successful upload is the one returned on
        // confirm.
        data.imgUrl=imgUrl
        binding.worksTv.text="已上传"
    }

    /**
     * 手稿作品选择图片
     */
    private fun openPictureSelectDoSelectPicture(){
        // Opens the gallery with the camera enabled for exactly one image, with compression turned
        // on; the result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .previewImage(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .glideOverride(160, 160)
                .isCamera(true)
                .compress(true)
                .synOrAsy(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST)

    }
}
