/*
 * Builds, validates and posts a manuscript sale listing, and deletes a need by id. PostUpLoad
 * copies each SendSellAddData into jsonImgDatas, serialises that list to JSON as the "list" field,
 * and takes the title and price from the header binding. It picks the sign value according to the
 * target api. Results of both requests go to onRequestUIListener, tagged -1 for a post and -2 for
 * a delete, so one listener can tell them apart. checkPararm is meant to pass before PostUpLoad,
 * checking the header fields, the item count and the footer checkbox.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.SendNeedJSONData
import melrivel.shichao.wenle.data.SendSellAddData
import melrivel.shichao.wenle.databinding.AcSendSellBinding
import melrivel.shichao.wenle.databinding.FooterViewSendSellBinding
import melrivel.shichao.wenle.databinding.HandViewSendSellBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class SendSellVM(
        private val binding: AcSendSellBinding,
        private val footBinding: FooterViewSendSellBinding,
        private val headBinding: HandViewSendSellBinding,
        private var onRequestUIListener: OnRequestUIListener
): BaseViewModule() {
    /**
     * This field lives as long as the view model. PostUpLoad clears and refills it.
     */
    private val jsonImgDatas = ArrayList<SendNeedJSONData>()

    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {
    }


    override fun onLoadMore(offset: Int) {
    }

    override fun onRefresh() {
    }
    /**
     * 删除需求
     */
    fun DeleteNeed(id:String){
        // The id is used three times: as a param, appended to the delete URL, and as two inputs to
        // the sign.
        var params=HttpParams()
        params.put("id",id)
        params.put("sign", Utils.getPostSign(Urls.Sign_Manuscript_D,id,"",id))
        OkGoServer.getInstance().okGoDelete(context,Urls.Delete_Need+id,params,object :OnResponseCallback{
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // -2 marks a delete result, apart from PostUpLoad's -1.
                onRequestUIListener.onRequestUISuccess(resultStr,url,-2)
            }
            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

        })
    }
    fun PostUpLoad(datas: ArrayList<SendSellAddData>,id: String,api:String){
        // The dialog is shown here, not in onResponseStart, and is closed in onResponseComplete.
        loadingDialog.show()
        // Clearing first stops a repeated call from sending items left over from an earlier one.
        jsonImgDatas.clear()
        for (i in 0 until datas.size){
            jsonImgDatas.add(SendNeedJSONData(datas[i].content,datas[i].imgUrl, datas[i].title))
        }
        var params= HttpParams()
        params.put("id",id)
        params.put("uid",PreferenceUtil.getUserID())
        // The top-level content is always empty; each item's content travels inside "list".
        params.put("content","")
        params.put("title", headBinding.isSetTv.text.toString())
        params.put("type", 1)
        params.put("price",headBinding.priceEt.text.toString())
        params.put("list",gson.toJson(jsonImgDatas))
        // The modify endpoint signs with the need id and the create endpoint signs with the user
        // id; any other api value is posted with no sign param.
        when(api){
            Urls.post_Send_Need_Select->params.put("sign",Utils.getPostSign(Urls.Sign_Maunscript_Modify,"","",id))
            Urls.post_Send_Need->params.put("sign",Utils.getPostSign(Urls.Sign_Maunscript,"","",PreferenceUtil.getUserID().toString()))
        }
        OkGoServer.getInstance().okGoPost(context,api,params,object :OnResponseCallback{
            override fun onResponseStart() {
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr,url,-1)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

        })
    }

    /**
     * 检查参数信息
     */
    fun checkPararm(datas:ArrayList<SendSellAddData>):Boolean{
        // The title check uses isNullOrEmpty, so a title of only spaces passes, while the price
        // check below uses isNullOrBlank.
        if (headBinding.isSetTv.text.isNullOrEmpty()){
            Utils.toastMessage(context,"请编辑发布主题")
            return false
        }
        if (headBinding.priceEt.text.isNullOrBlank()){
            Utils.toastMessage(context,"请输入手稿价格")
            return false
        }
        // The price is compared as a number. Zero or less is rejected, while "0.5" passes.
        if (headBinding.priceEt.text.toString().trim().toDoubleOrNull()?.let { it <= 0 } == true){
            Utils.toastMessage(context,"价格不能小于零元")
            return false
        }
        if (datas.size<1){
            Utils.toastMessage(context,"请上传一个作品")
            return false
        }
        // The listing is refused until the footer checkbox is ticked.
        if (!footBinding.checkbox.isChecked){
            Utils.toastMessage(context,"请勾选原创承诺书")
            return false
        }
        return true
    }

    /**
     * Returns false as soon as input contains any BlackList1 entry, and true when the list is
     * empty.
     */
    fun checkBlackList(input:String):Boolean{
        for (i in 0 until PreferenceUtil.getDataList(Constant.BlackList1, String::class.java).size){
            if (input.contains(PreferenceUtil.getDataList(Constant.BlackList1, String::class.java)[i]) ){
                return false
            }
        }
        return true
    }
}
