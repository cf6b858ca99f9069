/*
 * Loads the splash cover image. initData fetches the first-screen data and parses it as
 * SplashData. If it carries a picture URL, Glide loads that URL into coverIv with a default
 * placeholder. If the request fails, LoadImageManager fills coverIv instead. Both paths cast
 * context to Activity and do nothing once the activity is finishing.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Activity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.SplashData
import melrivel.shichao.wenle.databinding.AcSplashBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.GsonUtils

class SplashVM(private var binding: AcSplashBinding) : BaseViewModule() {
    override fun initView() {

    }

    override fun initData() {
        // The cover fetch starts as soon as data initialisation runs, and no loading UI is shown
        // for it.
        getCover()
    }

    fun getCover() {
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Frist_Screen, null, object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                val data = GsonUtils.classFromJson(resultStr, SplashData::class.java)
                // If parsing gives null or the URL is empty, coverIv is left untouched and no
                // fallback image is loaded.
                if (data != null && !data.getPicUrl().isNullOrEmpty()) {
                    if (!(context as Activity).isFinishing) {
                        // default_picture shows while the image loads and stays there if the load
                        // fails.
                        val options = RequestOptions()
                          .placeholder(R.mipmap.default_picture)
                          .error(R.mipmap.default_picture)
                        Glide.with(binding.coverIv.context).load(data!!.getPicUrl()).apply(options).into(binding.coverIv)
                    }

                }
            }

            override fun onResponseError(url: String, errMsg: String?) {
                if (!(context as Activity).isFinishing) {
                    // Fallback image load after a network failure, skipped while the activity is
                    // finishing.
                    LoadImageManager.getInstance().loadHeadImg(null, "", binding.coverIv)
                }
            }

            override fun onResponseComplete() {
            }

        })
    }

    override fun onRefresh() {

    }

    override fun initListener() {

    }

    override fun onLoadMore(offset: Int) {

    }
}
