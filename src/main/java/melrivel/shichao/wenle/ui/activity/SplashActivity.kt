/*
 * Shows the splash screen and then moves on to MainActivity_v2. It asks for fine and coarse
 * location permission. Whether the user grants or denies, a 3000 ms delayed launch is scheduled.
 * onDestroy clears that pending launch so a closed splash cannot start the next screen.
 */
package melrivel.shichao.wenle.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Handler
import android.support.annotation.RequiresApi
import com.gyf.barlibrary.ImmersionBar
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.AcSplashBinding
import melrivel.shichao.wenle.permission.Acp
import melrivel.shichao.wenle.permission.AcpListener
import melrivel.shichao.wenle.permission.AcpOptions
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2
import melrivel.shichao.wenle.viewmodle.SplashVM

class SplashActivity : BaseActivity() {
    private lateinit var binding: AcSplashBinding
    private lateinit var vm: SplashVM
    /**
     * Owns the delayed launch runnable so it can be removed in onDestroy.
     */
    private val handler = Handler()
    override fun getViewDataBinding(): ViewDataBinding = DataBindingUtil.setContentView<AcSplashBinding>(this, R.layout.ac_splash)
            .apply {
                binding = this
            }


    override fun getViewModel(): BaseViewModule {
        vm = SplashVM(binding)
        return vm
    }


    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun init() {
        ImmersionBar.with(this).init()
        // Both callbacks call start, so a denied permission never blocks the app from continuing.
        Acp.getInstance(this).request(AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .build(), object : AcpListener {
            override fun onDenied(permissions: MutableList<String>?) {

                start()
            }

            override fun onGranted() {
                start()
            }
        })
    }


    override fun initData() {}

    override fun initListener() {}

    /**
     * Posts one delayed task that starts MainActivity_v2 after 3000 ms and finishes the splash, so
     * back does not return to it.
     */
    private fun start() {
        handler.postDelayed({
            val intent = Intent(this, MainActivity_v2::class.java)
            startActivity(intent)
            finish()
        }, 3000)
    }

    override fun onDestroy() {
        // Drops the pending launch first, so leaving within the 3 seconds does not open
        // MainActivity_v2 from a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }
}
