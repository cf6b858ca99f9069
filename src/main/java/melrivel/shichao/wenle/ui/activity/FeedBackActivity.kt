/*
 * Collects user feedback: the submit button calls FeedBackVM.POST_Recommend, and the VM reports
 * back through this activity as its OnRequestUIListener.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.widget.ImageView
import android.widget.TextView

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.databinding.AcFeedBackBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.FeedBackVM

class FeedBackActivity : BaseActivity(), OnRequestUIListener {
    private lateinit var binding: AcFeedBackBinding
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_feed_back)
        return binding
    }

    private lateinit var vm: FeedBackVM
    override fun getViewModel(): BaseViewModule? {
        vm = FeedBackVM(binding, this)
        return vm
    }

    override fun initData() {
    }

    override fun init() {
        val tvTitle: TextView = binding.headView.findViewById(R.id.base_title_tv)
        tvTitle.text = "意见反馈"
        // The click handlers are wired here in init, which leaves initListener empty.
        binding.loginTv.setOnClickListener{
            vm.POST_Recommend()
        }
        val leftIV: ImageView = binding.headView.findViewById(R.id.finish_iv)
        leftIV.setOnClickListener { finish() }
    }

    override fun initListener() {
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Only a response for Urls.POST_Feed_Back counts as submitted feedback; it shows a toast
        // and closes the screen, while responses for other urls are ignored.
        if (url == Urls.POST_Feed_Back){
            Utils.toastMessage(context, "提交成功")
            finish()
        }
    }

    /**
     * Errors are not shown, so the form stays open with its content.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
    }

}
