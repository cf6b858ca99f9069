/*
 * Shows one of two agreement texts picked by the "key" int extra, with the title set to match.
 * Both texts sit hidden in the layout; init reveals just one: 1 gives the service agreement,
 * anything else gives the originality pledge.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.AcAgreeOnBinding
import melrivel.shichao.wenle.viewmodle.AgreeOnVM

/**
 * Description:协议
 */
class AgreeOnActivity :BaseActivity(){
    private lateinit var  binding : AcAgreeOnBinding
    private lateinit var  agreeOnVM : AgreeOnVM

    override fun getViewDataBinding(): ViewDataBinding {
        binding= DataBindingUtil.setContentView(this,R.layout.ac_agree_on)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        agreeOnVM= AgreeOnVM()
        return agreeOnVM
    }

    override fun init() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        // A missing extra yields 0, which falls to the else branch and shows the pledge, same as
        // 2.
        var key=intent.getIntExtra("key",0)
        when(key){
            1->{
                findViewById<TextView>(R.id.base_title_tv).text="服务协议"
                findViewById<TextView>(R.id.one_tv).visibility= View.VISIBLE
            }
            2->{
                findViewById<TextView>(R.id.base_title_tv).text="原创承诺书"
                findViewById<TextView>(R.id.two_tv).visibility= View.VISIBLE
            }
            else->{
                findViewById<TextView>(R.id.base_title_tv).text="原创承诺书"
                findViewById<TextView>(R.id.two_tv).visibility= View.VISIBLE
            }
        }
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
