/*
 * Validates and submits an edit of a store's introduction along with its location fields. The
 * store id and address come from the constructor, and the caller supplies province, city, area and
 * coordinates. checkParam checks the introduction text in the bound content field. postUpStoreInfo
 * does not call checkParam, so a caller that wants validation must run it first. During the post a
 * loading dialog is shown at start and cancelled on completion, and results go to the
 * OnRequestUIListener.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcEditStoreInfoBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class EditStoreInfoVM(private val binding: AcEditStoreInfoBinding, private val storeId: Int,
    private val address: String, private val onRequestUIListener: OnRequestUIListener): BaseViewModule() {

    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {

    }

    /**
     * Gets its result by checking the text twice: it returns true only when the text is non-empty
     * and Utils.isEmoji reports no emoji. Each failed check shows a toast and returns false. The
     * empty check runs first, so an empty field shows only the first toast.
     */
    fun checkParam():Boolean{
        var s = false
        if(binding.contentEt.text.toString().isEmpty()){
            Utils.toastMessage(context,"请输入店铺简介")
        }else{
            if(Utils.isEmoji(binding.contentEt.text.toString())){
                Utils.toastMessage(context,"店铺简介不能含有表情")
            }else{
                s = true
            }
        }
        return s
    }

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }

    fun postUpStoreInfo(provice:String, city:String, area:String, lng:String, lat:String){
        var params = HttpParams()
        params.put("id",storeId)
        params.put("province",provice)
        params.put("city",city)
        params.put("area",area)
        params.put("address",address)
        params.put("lng",lng)
        params.put("lat",lat)
        params.put("introduce",binding.contentEt.text.toString())
        // The sign is built from the modify-sign constant and the store id only, so the
        // introduction and location values do not feed into it.
        params.put("sign",Utils.getPostSign(Urls.Sign_Stores_Modify,"","",storeId.toString()))
        OkGoServer.getInstance().okGoPost(context,Urls.Post_UpLoadStore,params, object :OnResponseCallback{
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Both success and error are only forwarded, so the caller's listener decides what
                // the screen does next.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }

    // Returns false when the input contains any of the stored blacklisted words
    fun checkBlackList(input:String):Boolean{
        // The flag starts true, so an empty stored list returns true for any input.
        var b = true
        PreferenceUtil.getDataList(Constant.BlackList1, String::class.java).forEachIndexed { index, _ ->
            if (input.contains(PreferenceUtil.getDataList(Constant.BlackList1, String::class.java)[index])) {
                b = false
                return@forEachIndexed
            }
        }
        return b
    }

}
