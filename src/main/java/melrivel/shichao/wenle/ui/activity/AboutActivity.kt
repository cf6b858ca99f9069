/*
 * Shows a fixed about screen. Each getter creates the binding or view model it returns and also
 * stores it in a field. init reads that stored binding, so getViewDataBinding must have run before
 * init or the lateinit access throws. init then wires the header's back arrow to close the screen
 * and sets the title and version labels.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.AcAboutBinding
import melrivel.shichao.wenle.utils.SystemUtil
import melrivel.shichao.wenle.viewmodle.AboutVM

class AboutActivity : BaseActivity() {

    private lateinit var binding: AcAboutBinding
    private lateinit var vm: AboutVM
    override fun getViewDataBinding(): ViewDataBinding? {
        // Inflates ac_about as the activity's content and keeps the binding so init can reach the
        // header views.
        binding= DataBindingUtil.setContentView(this, R.layout.ac_about)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm= AboutVM()
        return vm
    }

    @SuppressLint("SetTextI18n")
    override fun init() {

        binding.headView.findViewById<ImageView>(R.id.finish_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               finish()
            }
        })
        binding.headView.findViewById<TextView>(R.id.base_title_tv).setText("关于我们")
        // Looked up on the activity's content rather than inside the header. The fixed prefix ends
        // in "v", so a version name of 1.2.0 shows as that prefix followed by "v1.2.0".
        findViewById<TextView>(R.id.version_tv).setText("纹乐 v"+ SystemUtil.getVersionName(context))
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
